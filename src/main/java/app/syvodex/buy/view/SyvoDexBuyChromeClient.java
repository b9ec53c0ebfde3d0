/*
 * Browser-side hooks for the buy page's WebView, acting on a SyvoDexBuyActivity. A permission
 * request from the page is put to the user in a dialog. Load progress drives the activity's
 * swipe-refresh spinner. A file input from the page launches the chooser intent built by WebView,
 * and the page's callback is stored in activity.filePathCallback while the chooser runs under
 * request code 103.
 */
package app.syvodex.buy.view;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.lantabex.ui.main.navigation.play.syvodex.syvodex_buy.SyvoDexBuyActivity;

public class SyvoDexBuyChromeClient  extends WebChromeClient {

    public final SyvoDexBuyActivity activity;

    public SyvoDexBuyChromeClient(SyvoDexBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // The dialog uses PermissionRequest methods added in Lollipop. On older versions the
        // superclass default handling is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Allow grants every resource the page asked for. Deny, or cancelling the dialog with
            // back or an outside tap, denies the request, so each of these exits answers it.
            new AlertDialog.Builder(activity)
                    .setMessage(request.getOrigin() + " is requesting access to your camera or microphone.")
                    .setPositiveButton("Allow", (dialog, which) -> request.grant(request.getResources()))
                    .setNegativeButton("Deny", (dialog, which) -> request.deny())
                    .setOnCancelListener(dialog -> request.deny())
                    .show();
            return;
        }
        super.onPermissionRequest(request);
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Any value below 100 counts as still loading; 100 stops the spinner.
        if (newProgress < 100) {
            activity.swipeRefreshLayout.setRefreshing(true);
        } else {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Only one chooser callback may be pending at a time. A previous one is answered with
        // null, which WebView treats as a cancelled selection, before the new callback replaces
        // it.
        if (activity.filePathCallback != null){
            activity.filePathCallback.onReceiveValue(null);
            activity.filePathCallback = null;
        }
        activity.filePathCallback = filePathCallback;
        Intent intent = fileChooserParams.createIntent();
        try {
            activity.startActivityForResult(intent,103);
        } catch (ActivityNotFoundException e){
            // The callback is cleared and false is returned, so this client will not invoke
            // filePathCallback for the failed launch.
            activity.filePathCallback = null;
            Toast.makeText(activity.getApplicationContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}

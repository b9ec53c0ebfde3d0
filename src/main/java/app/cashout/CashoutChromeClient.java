/*
 * Handles the browser-side callbacks of the cashout WebView for the fragment it holds. It answers
 * page permission requests, shows load progress on the fragment's swipe-refresh spinner, and sends
 * file-input requests to the system file chooser. The chooser callback is stored on the fragment,
 * and the picked files arrive through the activity result with request code 100.
 */
package app.cashout;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import app.util.AppUtils;

import com.lantabex.ui.main.cashout.CashoutFragment;

public class CashoutChromeClient extends WebChromeClient {

    public final CashoutFragment fragment;

    public CashoutChromeClient(CashoutFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only the cashout pages' own origin is granted; any other is left to super, which denies.
        // Each request is answered once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && AppUtils.isOriginOf(request.getOrigin(), "https://cashout.example/v2/cashout")) {
            String[] resources = request.getResources();
            request.grant(resources);
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Any progress below 100 keeps the spinner showing, for example 40 sets refreshing to
        // true; 100 means loading is done, so the spinner is hidden.
        if (newProgress < 100) {
            fragment.swipeRefreshLayout.setRefreshing(true);
        } else {
            fragment.swipeRefreshLayout.setRefreshing(false);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override public boolean onShowFileChooser(WebView webView,
        ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // WebView expects one answer for each chooser request, so a callback still pending from an
        // earlier chooser is answered with null (cancelled) before it is replaced, rather than
        // being left unanswered.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }

        fragment.filePathCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            // The picked result comes back to the fragment under request code 100.
            fragment.startActivityForResult(intent, 100);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the chooser intent, the stored callback is dropped and false
            // is returned, which tells WebView this callback will not be invoked.
            fragment.filePathCallback = null;
            Toast.makeText(fragment.requireContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}

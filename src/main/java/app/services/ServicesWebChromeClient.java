/*
 * Handles browser events for the services WebView: it answers page permission requests by origin
 * and opens a file chooser for the page. The pending chooser callback is stored on the fragment,
 * so the fragment's handling of request code 101 can complete it.
 */
package app.services;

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

import com.lantabex.ui.main.drawer.services.ServicesFragment;

public class ServicesWebChromeClient extends WebChromeClient {

    public final ServicesFragment fragment;

    public ServicesWebChromeClient(ServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Only the services pages' own origin is granted; any other is left to super, which
        // denies. Each request is answered once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && AppUtils.isOriginOf(request.getOrigin(), "https://payments.example/v2/load")) {
            // Every resource the page asked for is granted at once, not a filtered subset.
            request.grant(request.getResources());
        } else {
            super.onPermissionRequest(request);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Only delegates; the loading indicator is driven by the page start and finish events in
        // the WebViewClient.
        super.onProgressChanged(view, newProgress);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // A chooser that is still open is first cancelled with null, so the page's earlier request
        // is answered and not left waiting.
        if (fragment.filePathCallback != null) {
            fragment.filePathCallback.onReceiveValue(null);
            fragment.filePathCallback = null;
        }

        fragment.filePathCallback = filePathCallback;

        Intent intent = fileChooserParams.createIntent();
        try {
            // Returning true tells the WebView the callback will complete later. If no app can
            // handle the intent, the callback is dropped, a toast is shown, and false is returned.
            fragment.startActivityForResult(intent, 101);
        } catch (ActivityNotFoundException e) {
            fragment.filePathCallback = null;
            Toast.makeText(fragment.getContext(), "Cannot Open File Chooser", Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
}

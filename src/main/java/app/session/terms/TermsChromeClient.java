/*
 * Web chrome client for the terms screen that shows page loading progress on the activity's swipe
 * refresh indicator. The activity is held strongly, and its swipeRefreshLayout must be set before
 * progress callbacks arrive.
 */
package app.session.terms;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lantabex.ui.register.termsandconditions.TermsAndConditionsActivity;

public class TermsChromeClient extends WebChromeClient
{
    public final TermsAndConditionsActivity activity;

    public TermsChromeClient(TermsAndConditionsActivity activity)
    {
        super();

        this.activity = activity;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {

        super.onPermissionRequest(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress)
    {
        super.onProgressChanged(view, newProgress);
        // Any progress below 100 shows the spinner; e.g. 40 keeps it on and 100 turns it off.
        if (newProgress < 100)
        {
            activity.swipeRefreshLayout.setRefreshing(true);
        }
        else
        {
            activity.swipeRefreshLayout.setRefreshing(false);
        }
    }

}

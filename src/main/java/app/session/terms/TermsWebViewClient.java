/*
 * Web view client that loads each requested link in the same web view; the activity passed to the
 * constructor is not kept.
 */
package app.session.terms;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lantabex.ui.register.termsandconditions.TermsAndConditionsActivity;

public class TermsWebViewClient extends WebViewClient
{
    public TermsWebViewClient(TermsAndConditionsActivity termsAndConditionsActivity) {

    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return false;
    }
}

/*
 * Shows a URL passed in the fragment arguments inside a WebView, sending the identity store's ID
 * token as a bearer Authorization header, and hides the host activity's navigation while the view
 * exists. The fragment is itself the MerchantView handed to MerchantPresenter, and the WebView
 * client, chrome client and touch listener each receive it. It closes by popping the back stack,
 * either from the cancel button or three seconds after checkPaymentStatus sees a URL containing
 * "success". onPause cancels a pending pop.
 */
package com.lantabex.ui.main.navigation.merchant;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;

import app.identity.IdentityStore;

import d.i.i.c.f0.merchant.MerchantChromeClient;
import d.i.i.c.f0.merchant.MerchantPresenter;
import d.i.i.c.f0.merchant.MerchantTouchListener;
import d.i.i.c.f0.merchant.MerchantWebViewClient;
import d.i.i.c.f0.merchant.view.MerchantView;

import java.util.HashMap;

public class MerchantFragment extends Fragment implements MerchantView {

    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;

    public MerchantPresenter presenter;
    /**
     * Set only while a success pop is pending; onPause cancels it and resets it to null.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created only when absent, so a later onCreate on the same instance keeps the existing
        // presenter.
        if (presenter == null)
            presenter = new MerchantPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_merchant, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Binding has to come first because it fills webView and swipeRefreshLayout from the
        // layout, and the code below dereferences webView.
        ButterKnife.bind(this, view);
        presenter.attachView(this);

        Bundle arguments = getArguments();
        if (arguments != null && presenter != null) {
            String url = arguments.getString("MERCHANT_LINK_URL");
            MerchantPresenter merchantPresenter = presenter;
            // The page loads only while the presenter holds a view, and that view is cast back to
            // MerchantFragment to reach its WebView.
            MerchantView merchantView = merchantPresenter.view;
            // Load the merchant page with the user's credentials attached
            if (merchantView != null) {
                HashMap<String, String> headers = new HashMap<>();
                // Example: a token "abc" gives the header value "Bearer abc".
                headers.put("Authorization", String.format("Bearer %s", ((IdentityStore) merchantPresenter.identityStore).getIdToken()));
                headers.put("client-id", "YOUR_CLIENT_ID");
                ((MerchantFragment) merchantView).webView.loadUrl(url, headers);
            }
        }

        // The host is assumed to be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        if (getActivity() != null)
            ((MainActivity) getActivity()).setNavigationVisible(false);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new MerchantWebViewClient(this));
        webView.setWebChromeClient(new MerchantChromeClient(this));
        webView.setOnTouchListener(new MerchantTouchListener(this));
        webView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();

        presenter.detachView();
        webView.onPause();

        // Cancelling here stops a pending success timer from popping the back stack after the user
        // has left the page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The middle navigation hidden in onViewCreated shows again once the page closes.
        if (getActivity() != null)
            ((MainActivity) getActivity()).setNavigationVisible(true);
    }

    public void onCancelClicked() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Static entry point that only forwards to checkPaymentStatus on the given fragment.
     */
    public static void forwardPaymentStatus(MerchantFragment fragment, String url) {
        fragment.checkPaymentStatus(url);
    }

    public final void checkPaymentStatus(String url) {
        // This is a case-sensitive substring test. ".../payment/success" starts the timer,
        // ".../SUCCESS" does not, and a URL that doesn't match does nothing.
        if (url.contains("success")) {
            // The tick callback is empty. Only onFinish acts, about 3000 ms after start, with a
            // back press that pops this fragment if the activity is still attached.
            countDownTimer = new CountDownTimer(3000, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (getActivity() != null) getActivity().onBackPressed();
                }
            };

            countDownTimer.start();
        }
    }
}

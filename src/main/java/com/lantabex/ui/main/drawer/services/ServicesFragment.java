/*
 * Hosts a web page for payment services inside a fragment and changes the loaded address as the
 * user picks a tab in a ServicesNavigationView. onCreate builds the presenter with a navigator
 * holding this fragment, and onCreateView inflates the layout and binds its views. onViewCreated
 * then attaches the presenter, configures the WebView and its clients, and selects the SELL_LOAD
 * tab, which loads its page at once through onTabSelected. Back presses walk the WebView's
 * history, and a file picked in another activity is handed back to the page through
 * filePathCallback in onActivityResult.
 */
package com.lantabex.ui.main.drawer.services;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.base.BaseContract;
import app.services.ServicesNavigator;
import app.services.ServicesPresenter;
import app.services.ServicesTouchListener;
import app.services.ServicesWebChromeClient;
import app.services.ServicesWebViewClient;
import app.ui.appbar.BackPressHandler;

public class ServicesFragment extends Fragment implements BaseContract, ServicesNavigationView.OnSelectedListener, BackPressHandler {

    /**
     * Created once in onCreate and reused while non-null; onDestroyView detaches its view and then
     * drops it.
     */
    public ServicesPresenter presenter;

    public ServicesNavigationView navigationView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    public Button backButton;
    public ProgressBar loadingProgressBar;

    /**
     * Pending answer for a page's file picker, held until onActivityResult delivers the picked
     * result and clears it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    /**
     * Set true by onTabSelected; since onViewCreated selects a tab, it is true once the view is
     * set up.
     */
    public boolean tabSelected = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_services, container, false);
        // Fills the public view fields from the inflated layout; onViewCreated relies on them, so
        // they are usable only after this runs.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ServicesNavigator navigator = new ServicesNavigator(this);

        // Only built when absent, so a presenter already held is kept rather than replaced.
        if (presenter == null) {
            presenter = new ServicesPresenter(navigator);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the fragment from the presenter before dropping it, so the presenter no longer
        // points at a destroyed view.
        presenter.view = null;
        presenter = null;
        // Pauses extra processing of the page, such as its JavaScript, once the fragment's view is
        // gone.
        webView.onPause();
    }

    //region BackPressHandler

    @Override
    public boolean isBackEnabled() {
        // Back is only handled while the WebView exists and has earlier pages in its history;
        // otherwise the caller handles the press itself.
        return webView != null && webView.canGoBack();
    }

    @Override
    public void onBackPressed() {
        if (isBackEnabled()) {
            webView.goBack();
        }
    }

    //endregion

    //region View Events

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter must already exist here; it is created in onCreate, which has to run before the
        // view is built.
        presenter.attachView(this);

        // Pages get JavaScript and DOM storage, and the wide viewport plus overview mode fit the
        // page width to the screen; setSupportZoom(false) below turns zooming off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDomStorageEnabled(true);
        // Each of the two clients and the touch listener receives this fragment so it can act on
        // the fragment's views and fields.
        webView.setWebViewClient(new ServicesWebViewClient(this));
        webView.setWebChromeClient(new ServicesWebChromeClient(this));
        webView.setOnTouchListener(new ServicesTouchListener(this));

        // Hidden when the view is first shown.
        backButton.setVisibility(View.GONE);

        // The arrow icon is wrapped so it can be tinted with the primary color, then set as the
        // button's left drawable.
        Drawable drawable = DrawableCompat.wrap(requireContext().getResources().getDrawable(R.drawable.ic_arrow_left_white_24));
        int color = getResources().getColor(R.color.colorPrimary);
        drawable.setTint(color);
        backButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The listener must be set before selecting, because setSelected only calls onTabSelected
        // when a listener is present; without it no page would load.
        navigationView.setOnSelectedListener(this);
        navigationView.setSelected(ServicesNavigationView.Tab.SELL_LOAD);

        String PREF_DO_NOT_SHOW_PROMPT = "SERVICES_PROMPT_DO_NOT_SHOW";
        String PREF_NAME = "ServicesFragmentPreferences";
        String header = getString(R.string.label_services_header_popup);
        String body = getString(R.string.label_services_body_popup);

        // The intro prompt appears each time the view is created unless the stored flag under this
        // key is true; the file and key names are passed to showPromptDialog along with the texts.
        if (getActivity() != null && !getActivity().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(PREF_DO_NOT_SHOW_PROMPT, false)) {
            AppUtils.showPromptDialog(getActivity(), true, header, body, PREF_NAME, PREF_DO_NOT_SHOW_PROMPT);
        }
    }

    //endregion

    //region Tabs

    public void onTabSelected(ServicesNavigationView.Tab tab) {
        // Each tab maps to one fixed page address handed to the presenter; for example,
        // VIEW_HISTORY loads the history page.
        switch (tab) {
            case PAY_BILLS:
                presenter.loadServiceUrl("https://payments.example/v2/bills");
                break;
            case SELL_LOAD:
                presenter.loadServiceUrl("https://payments.example/v2/load");
                break;
            case VIEW_HISTORY:
                presenter.loadServiceUrl("https://payments.example/v2/services/history");
                break;
        }

        tabSelected = true;
    }

    //endregion

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 is handled; results for other requests pass through untouched.
        if (requestCode == 101) {
            if (filePathCallback == null) {
                return;
            }

            // parseResult turns the result code and intent into the Uri array the callback
            // expects, and clearing the callback afterwards makes sure each picker request is
            // answered once.
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            filePathCallback = null;
        }
    }
}

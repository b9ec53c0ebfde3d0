package app.playbacks.tabs.allmerchants;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants.AllMerchantsFragment;

import app.auth.AuthService;
import app.auth.contract.AuthContract;
import app.di.AppComponent;
import app.model.CompetitionList;
import app.mvp.ViewCallback;
import app.playbacks.tabs.allmerchants.view.MerchantsListView;

import f.b.r.b_2;

public class MerchantsPresenter implements ViewCallback {

    public f.b.m.a_2 disposables;

    public AuthContract service;

    public MerchantsListView view;
    public MerchantsNavigator navigator;

    /**
     * Injection runs first, so service is set before any load. disposables is not created here and
     * must be set before loadMerchants is called.
     */
    public MerchantsPresenter(MerchantsNavigator navigator) {
        ((AppComponent) LantaBexApplication.component).merchantsPresenterInjector.a(this);
        this.navigator = navigator;
    }

    @Override
    public void onCancel() {
        view = null;

        if (disposables != null) {
            disposables.a();
            disposables = null;
        }
    }

    public void loadMerchants(int page) {
        // The network call runs on the b_2 scheduler and the result is delivered on the a_2
        // scheduler. Both handlers cast view, so view must not be null until onCancel runs.
        disposables.c(
            ((AuthService) service).playbacksApi.getMerchants(page, 1)
                .b(b_2.a())
                .a(f.b.l.a.a_2.a())
                .a(this::onMerchantsLoaded, this::onLoadError));
    }

    public final void onMerchantsLoaded(CompetitionList items) {
        // A null result is ignored and nothing is shown.
        if (items != null) {
            ((AllMerchantsFragment) view).showMerchants(items);
        }
    }

    public final void onLoadError(Throwable err) {
        AllMerchantsFragment fragment = (AllMerchantsFragment) view;
        fragment.swipeRefreshLayout.setRefreshing(false);

        Snackbar snackbar = Snackbar.make(
            fragment.g().findViewById(R.id.fragment_playbacks_allmerchants_swiperefresh),
            "Failed to load playbacks data. Please try again.",
            Snackbar.LENGTH_LONG);

        // Retry calls back into the fragment's refresh. The snackbar is stored on the fragment so
        // it can be dismissed there.
        snackbar.setAction("Retry", view -> fragment.refresh(view));

        fragment.snackbar = snackbar;
        fragment.snackbar.j();
    }
}

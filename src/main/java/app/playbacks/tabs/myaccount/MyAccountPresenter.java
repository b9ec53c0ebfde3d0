package app.playbacks.tabs.myaccount;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.playbacks.tabs.my_account.MyAccountFragment;

import app.auth.AuthService;
import app.auth.contract.AuthContract;
import app.di.AppComponent;
import app.model.CompetitionList;
import app.mvp.ViewCallback;
import app.playbacks.tabs.myaccount.view.MyAccountView;

import f.b.r.b_2;

public class MyAccountPresenter implements ViewCallback {

    public f.b.m.a_2 disposables;

    public AuthContract service;

    public MyAccountView view;
    public MyAccountNavigator navigator;

    /**
     * service is injected before the navigator is stored. disposables must be set before
     * loadAccount is called.
     */
    public MyAccountPresenter(MyAccountNavigator navigator) {
        ((AppComponent) LantaBexApplication.component).myAccountPresenterInjector.a(this);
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

    public void loadAccount(int page) {

        // Loading happens on the b_2 scheduler and results come back on the a_2 scheduler.
        disposables.c(
            ((AuthService) service).playbacksApi.getAccount(page)
                .b(b_2.a())
                .a(f.b.l.a.a_2.a())
                .a(this::onAccountLoaded, this::onLoadError));
    }

    public final void onAccountLoaded(CompetitionList items) {
        if (items != null) {
            ((MyAccountFragment) view).onItemsLoaded(items);
        }
    }

    public final void onLoadError(Throwable err) {
        MyAccountFragment fragment = (MyAccountFragment) view;
        fragment.swipeRefreshLayout.setRefreshing(false);

        Snackbar snackbar = Snackbar.make(
            fragment.g().findViewById(R.id.fragment_playbacks_myaccount_swiperefresh),
            "Failed to load playbacks data. Please try again.",
            Snackbar.LENGTH_LONG);

        // The snackbar is kept as errorSnackbar on the fragment, where it can be dismissed.
        snackbar.setAction("Retry", view -> fragment.onRetryClick(view));

        fragment.errorSnackbar = snackbar;
        fragment.errorSnackbar.j();
    }
}

/*
 * Loads the user's cashout limits for the account limits screen. Attaching stores the view, makes
 * a new disposable set and starts the request. Results come back on the main thread and go to the
 * fragment unless the view has been detached. Detaching clears the view and disposes and nulls the
 * set, so a result still in flight is dropped.
 */
package app.limits;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.account_limits.AccountLimitsFragment;

import app.mvp.ViewCallback;
import app.account.model.CashoutLimit;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.limits.view.AccountLimitsView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

public class AccountLimitsPresenter implements ViewCallback {

    public AuthContract service;

    public AccountLimitsView view;
    public CompositeDisposable disposables;

    public AccountLimitsPresenter() {
        LantaBexApplication.appComponent.accountLimitsPresenterInjector.injectMembers(this);
    }

    @Override public void attachView(Object mvpView) {
        view = (AccountLimitsView) mvpView;
        disposables = new CompositeDisposable();

        loadLimits();
    }

    public void loadLimits() {
        disposables.add(((ApiClient) service).walletApi.getCashoutLimits()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::showLimits, this::onLoadError));
    }

    @Override public void detachView() {
        view = null;

        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public final void showLimits(CashoutLimit limits) {
        // Guards against a result delivered after detachView has cleared the view.
        if (view == null) {
            return;
        }

        ((AccountLimitsFragment) view).showAccountLimits(limits);
    }

    /**
     * Load failures are swallowed, leaving the screen as it was.
     */
    public final void onLoadError(Throwable t) {

    }
}

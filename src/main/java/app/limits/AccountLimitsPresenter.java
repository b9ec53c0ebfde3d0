package app.limits;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.account_limits.AccountLimitsFragment;

import app.di.AppComponent;
import app.mvp.ViewCallback;
import app.account.model.CashoutLimit;
import app.core.repository.auth.AuthRepository;
import app.auth.contract.AuthContract;
import app.limits.view.AccountLimitsView;

import f.b.m.a_2;

import f.b.r.b_2;

public class AccountLimitsPresenter implements ViewCallback {

    public AuthContract service;

    public AccountLimitsView view;
    public a_2 disposables;

    public AccountLimitsPresenter() {
        AppComponent appComponent = (AppComponent) LantaBexApplication.appComponent;
        appComponent.accountLimitsPresenterInjector.a(this);
    }

    @Override public void attachView(Object easyMvp) {
        view = (AccountLimitsView) easyMvp;
        disposables = new a_2();

        loadLimits();
    }

    public void loadLimits() {
        disposables.c(((AuthRepository) service).accountLimitsApi.getAccountLimits()
            .b(b_2.a())
            .a(f.b.l.a.a_2.a())
            .a(this::showLimits, this::onLoadError));
    }

    @Override public void onCancel() {
        view = null;

        if (disposables != null) {
            disposables.a();
            disposables = null;
        }
    }

    public final void showLimits(CashoutLimit limits) {
        if (view == null) {
            return;
        }

        ((AccountLimitsFragment) view).showAccountLimits(limits);
    }

    public final void onLoadError(Throwable t) {

    }
}

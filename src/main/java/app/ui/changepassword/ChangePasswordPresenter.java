/*
 * Drives the change password screen: the constructor has Dagger fill context and session, then
 * keeps the navigator. attachView stores the view with a fresh disposable container, and
 * detachView drops the view and disposes that container. Every result handler first calls
 * setLoading on the view, so handlers must only run while a view is attached.
 */
package app.ui.changepassword;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.auth.session.Session;
import app.ui.changepassword.view.ChangePasswordNavigation;
import app.ui.changepassword.view.ChangePasswordPresenterContract;
import app.ui.changepassword.view.ChangePasswordView;

import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.lantabex.LantaBexApplication;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Change passwords mvp presenter.
 */

public class ChangePasswordPresenter implements ChangePasswordPresenterContract {

    public Context context;
    public Session userSession;
    public CompositeDisposable disposables;

    public ChangePasswordView view;
    public ChangePasswordNavigation navigator;

    public ChangePasswordPresenter(ChangePasswordNavigation navigator) {
        // Dagger injection for class members.
        LantaBexApplication.appComponent
                .changePasswordPresenterInjector
                .injectMembers(this);
        this.navigator = navigator;
    }

    @Override
    public void attachView(ChangePasswordView view) {
        this.view = view;
        // A new container on each attach, since one disposed in detachView would immediately
        // dispose anything added to it later.
        disposables = new CompositeDisposable();
    }

    public final void onResendCodeError(final Throwable throwable) {
        view.setLoading(false);
        view.showMessage(throwable.getLocalizedMessage());
    }

    public final void onChangePasswordSuccess(ForgotPasswordResult result) {
        view.setLoading(false);
        // The success text goes through showToast, not showMessage.
        view.showToast("Change Password success, you can now log in.");
        // Assumes the navigator passed to the constructor is a ChangePasswordNavigator; any other
        // implementation throws ClassCastException here.
        ChangePasswordNavigator changePasswordNavigator = (ChangePasswordNavigator) navigator;
        // RESULT_OK reaches the activity that started this screen once finish closes it.
        changePasswordNavigator.activity.get().setResult(Activity.RESULT_OK);
        changePasswordNavigator.activity.get().finish();

    }

    public final void onChangePasswordFailure(final Throwable throwable) {
        view.setLoading(false);
        // TextUtils.isEmpty treats null and an empty string alike, so both fall back to the
        // generic text below.
        if (!TextUtils.isEmpty(throwable.getLocalizedMessage()))
            view.showMessage(throwable.getLocalizedMessage());
        else view.showMessage("There is an error changing your password. Please try again later.");
    }

    public final void onResendCodeSuccess(ForgotPasswordResult result) {
        view.setLoading(false);
        view.showMessage(String.format("Verification code was sent to %s. Please check your email.",
                result.getParameters().getDestination()));
    }

    @Override
    public void detachView() {
        view = null;
        // Guards a detach that comes without an earlier attach, when no container exists yet.
        if (disposables != null) disposables.dispose();
    }
}

/*
 * Handles the forgot password request outcome: Dagger fills context and session in the
 * constructor, attachView casts and stores the view with a new disposable container, and
 * detachView clears the view and disposes the container. On success it moves to the verify code
 * screen with the view's email; on failure it picks a message to show.
 */
package app.ui.forgotpassword;

import android.content.Context;

import app.auth.session.Session;
import app.mvp.ViewCallback;
import app.ui.forgotpassword.view.ForgotPasswordView;

import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.lantabex.LantaBexApplication;

import io.reactivex.disposables.CompositeDisposable;

import app.error2.ApiException;

public class ForgotPasswordPresenter implements ViewCallback {

    public Context context;
    public Session userSession;
    public ForgotPasswordView view;
    public CompositeDisposable disposables;
    public ForgotPasswordNavigator navigator;

    public ForgotPasswordPresenter(ForgotPasswordNavigator navigator) {
        // Dagger injection for class members.
        LantaBexApplication.appComponent
                .forgotPasswordPresenterInjector
                .injectMembers(this);
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {
        // The raw ViewCallback passes an Object, so a view that is not a ForgotPasswordView throws
        // ClassCastException here.
        this.view = (ForgotPasswordView) view;
        disposables = new CompositeDisposable();
    }

    public final void onForgotPasswordSuccess(ForgotPasswordResult result) {
        view.setLoading(false);
        // The email comes from the view's current input, not from the result.
        navigator.navigateToVerifyCode(view.getEmail());
    }

    public final void onForgotPasswordError(final Throwable throwable) {
        view.setLoading(false);
        if (throwable instanceof ApiException) {
            // Only an ApiException whose code equals UserNotFoundException, ignoring case, gets
            // the fixed text; other codes and other throwables show their localized message.
            if ("UserNotFoundException".equalsIgnoreCase(((ApiException) throwable).getErrorCode())) {
                view.showMessage("The email address you provided is not associated with an active Example Games account.");
            } else {
                // Retrieve localized error to show to user.
                view.showMessage(throwable.getLocalizedMessage());
            }
        } else {
            // Retrieve error to show to user.
            view.showMessage(throwable.getLocalizedMessage());
        }
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) disposables.dispose();
    }
}

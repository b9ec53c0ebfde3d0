package app.register;

import android.content.Context;

import app.di.AppComponent;
import app.mvp.ViewCallback;
import app.auth.session.Session;
import app.session.view.SignupView;

import com.amazonaws.mobile.client.results.SignUpResult;
import com.lantabex.LantaBexApplication;

import n.a.a_2;

/**
 * Routes sign-up results to verification or to finishing the screen.
 */
public class SignUpPresenter implements ViewCallback<SignupView> {
    public Context context;
    public Session repository;

    public SignupView view;
    public SignUpNavigator navigator;
    public f.b.m.a_2 disposables;

    public SignUpPresenter(SignUpNavigator navigator) {
        ((AppComponent) LantaBexApplication.component).signUpPresenterInjector.a(this);
        this.navigator = navigator;
    }

    // <editor-fold defaultstate="collapsed" desc="ViewCallback">
    @Override
    public void onSelected(SignupView view) {
        this.view = view;
        disposables = new f.b.m.a_2();
    }

    /**
     * An unconfirmed user goes to verification with the entered email and code; a confirmed user
     * finishes with RESULT_OK.
     */
    public final void onSignUpResult(SignUpResult signUpResult) {
        this.view.setBusy(false);

        a_2.c.a("signup success " + signUpResult.a);
        if (!signUpResult.a) {
            // navigate to confirm
            a_2.c.a("user not confirmed, verification sent to %s", signUpResult.b.a);
            this.navigator.navigateToVerify(this.view.getEmail(), this.view.getCode());
        } else {
            // user has been signed up, finish with a result
            a_2.c.a("signup success confirmed: go to Dashboard");
            this.navigator.finishWithResult();
        }
    }

    /**
     * Busy is cleared so the form can be resubmitted after an error.
     */
    public final void onSignUpError(Throwable error) {
        a_2.c.a(error.getMessage());
        this.view.showToast(error.getLocalizedMessage());
        this.view.setBusy(false);
    }

    @Override
    public void onCancel() {
        // Disposables are cleared but the field is kept, and onSelected replaces it.
        view = null;
        if (disposables != null) {
            disposables.a();
        }
    }
    // </editor-fold>

    public void setActive(boolean active) {
    }
}

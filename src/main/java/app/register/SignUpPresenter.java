package app.register;

import android.content.Context;

import app.mvp.ViewCallback;
import app.auth.session.Session;
import app.session.view.SignupView;

import com.amazonaws.mobile.client.results.SignUpResult;
import com.lantabex.LantaBexApplication;

import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

/**
 * Routes sign-up results to verification or to finishing the screen.
 */
public class SignUpPresenter implements ViewCallback<SignupView> {
    public Context context;
    public Session session;

    public SignupView view;
    public SignUpNavigator navigator;
    public CompositeDisposable disposables;

    public SignUpPresenter(SignUpNavigator navigator) {
        LantaBexApplication.appComponent.signUpPresenterInjector.injectMembers(this);
        this.navigator = navigator;
    }

    // <editor-fold defaultstate="collapsed" desc="ViewCallback">
    @Override
    public void attachView(SignupView view) {
        this.view = view;
        disposables = new CompositeDisposable();
    }

    /**
     * An unconfirmed user goes to verification with the entered email and password; a confirmed user
     * finishes with RESULT_OK.
     */
    public final void onSignUpResult(SignUpResult signUpResult) {
        this.view.setBusy(false);

        Timber.d("signup success " + signUpResult.getConfirmationState());
        if (!signUpResult.getConfirmationState()) {
            // navigate to confirm
            Timber.d("user not confirmed, verification sent to %s", signUpResult.getUserCodeDeliveryDetails().getDestination());
            this.navigator.navigateToVerify(this.view.getEmail(), this.view.getPassword());
        } else {
            // user has been signed up, finish with a result
            Timber.d("signup success confirmed: go to Dashboard");
            this.navigator.finishWithResult();
        }
    }

    /**
     * Busy is cleared so the form can be resubmitted after an error.
     */
    public final void onSignUpError(Throwable error) {
        Timber.d(error.getMessage());
        this.view.showError(error.getLocalizedMessage());
        this.view.setBusy(false);
    }

    @Override
    public void detachView() {
        // Disposables are cleared but the field is kept, and attachView replaces it.
        view = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }
    // </editor-fold>

    public void setActive(boolean active) {
    }
}

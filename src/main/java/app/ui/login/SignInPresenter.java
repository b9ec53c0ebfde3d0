/*
 * Handles sign-in outcomes for the login screen. Dagger fills context, session, identity store and
 * session cache in the constructor; attachView casts and stores the view as a SessionStore with a
 * new disposable container, and detachView clears the view and disposes the container. On success
 * it saves the ID token, sets the logged-in LiveData and finishes with RESULT_OK; on failure it
 * shows an error or, for an unconfirmed user, moves to verification.
 */
package app.ui.login;

import android.app.Activity;
import android.content.Context;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.auth.session2.SessionStore;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;
import app.session.SessionCache;
import app.session.api.SessionCacheApi;

import com.amazonaws.mobile.client.results.SignInResult;
import com.lantabex.LantaBexApplication;

import io.reactivex.disposables.CompositeDisposable;

import androidx.lifecycle.MutableLiveData;

import app.error2.ApiException;

/**
 * MVP Presenter for Login screen.
 */
public class SignInPresenter implements ViewCallback {

    public Context context;
    public Session userSession;
    public CompositeDisposable disposables;
    public IdentityStoreApi identityStore;
    public SessionCacheApi userState;

    public SessionStore view;
    public LoginNavigator navigator;

    public SignInPresenter(LoginNavigator navigator) {
        // Dagger injection for class members.
        LantaBexApplication.appComponent
                .loginPresenterInjector
                .injectMembers(this);
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {
        this.view = (SessionStore) view;
        disposables = new CompositeDisposable();
    }

    public final void onSignInResult(SignInResult result) {
        // Cache OpenId Connect and proceed.
        view.setLoading(false);
        ((IdentityStore) identityStore).saveIdToken(((CognitoAuthManager) userSession).getIdToken());
        // The injected cache must be a SessionCache; its LiveData is created here on first use if
        // absent.
        SessionCache sessionCache = (SessionCache) userState;
        if (sessionCache.loggedIn == null) {
            sessionCache.loggedIn = new MutableLiveData<>();
        }
        // LiveData.setValue must be called on the main thread.
        sessionCache.loggedIn.setValue(false);
        navigator.activity.get().setResult(Activity.RESULT_OK);
        navigator.activity.get().finish();

    }

    public final void onSignInError(final Throwable throwable) {
        view.setLoading(false);
        if (throwable instanceof ApiException) {
            // For an unconfirmed user the toast shows first, then the typed username and password
            // go to verification, which also finishes the login activity.
            if ("UserNotConfirmedException".equalsIgnoreCase(((ApiException) throwable).getErrorCode())) {
                view.showToast(throwable.getLocalizedMessage());
                navigator.navigateToVerify(view.getUsername(), view.getPassword());
            } else {
                view.showError(throwable.getLocalizedMessage());
            }
        } else {
            view.showError(throwable.getLocalizedMessage());
        }
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) disposables.dispose();
    }
}

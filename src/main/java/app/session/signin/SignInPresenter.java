/*
 * Drives the sign-in screen by showing loading state and errors on the attached view. After
 * sign-up it either reports that a verification code was sent or signs in automatically with the
 * view's email and password. The constructor gets the context, auth service and identity store
 * from the application injector. attachView must run before any handler, because it stores the
 * view and creates the disposables the automatic sign-in is added to. A successful sign-in returns
 * RESULT_OK, closes the activity and saves the auth manager's id token.
 */
package app.session.signin;

import android.app.Activity;
import android.content.Context;

import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.lantabex.LantaBexApplication;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.session.signin.contract.SignInRouter;
import app.session.signin.contract.SignInView;
import app.session.signin.contract.SignInViewActions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SignInPresenter implements SignInView
{
    public Context context;
    public SignInViewActions view;
    public CompositeDisposable disposables;
    public SignInRouter navigator;

    public Session authService;
    public IdentityStoreApi identityStore;


    public SignInPresenter(SignInRouter navigator)
    {
        LantaBexApplication.appComponent
                .signInPresenterInjector.injectMembers(this);

        this.navigator = navigator;
    }

    @Override
    public void attachView(SignInViewActions viewRef)
    {
        view = viewRef;
        disposables = new CompositeDisposable();
    }

    public final void onSignInSucceeded(SignInResult signInResult)
    {
        //send success result to the calling activity

        SignInNavigator signInNavigator = (SignInNavigator) navigator;
        // The casts here and below expect the router to be a SignInNavigator, the session a
        // CognitoAuthManager and the store an IdentityStore; any other type throws
        // ClassCastException.
        signInNavigator.activity.get().setResult(Activity.RESULT_OK);
        signInNavigator.activity.get().finish();


        CognitoAuthManager cognitoAuthManager = (CognitoAuthManager) authService;
        String idToken = cognitoAuthManager.getIdToken();

        ((IdentityStore) identityStore).saveIdToken(idToken);
    }

    public final void onSignInFailed(Throwable t)
    {
        view.setLoading(false);
        view.showError(t.getLocalizedMessage());
    }

    /**
     * A failed automatic sign-in is only logged; the view is not updated.
     */
    public final void onAutoSignInFailed(Throwable throwable)
    {

        timber.log.Timber.d("Auto signin Failed!");

    }

    public final void onSignUpFailed(Throwable t)
    {
        view.setLoading(false);
        view.showError(t.getLocalizedMessage());
    }

    public final void autoSignIn(SignUpResult signUpResult)
    {
        // Loading is cleared before the request starts, so no busy indicator shows during the
        // automatic sign-in.
        view.setLoading(false);

        // Subscription is added to disposables so detachView can stop it; results come back through
        // the success and auto-failure handlers.
        disposables.add(((CognitoAuthManager) authService).signIn(view.getEmail(), view.getPassword())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSignInSucceeded,
                        this::onAutoSignInFailed));
    }

    public final void onVerificationRequired(SignUpResult signUpResult)
    {
        view.setLoading(false);
        view.showError(String.format("Verification code was sent to %s. Please check your email.", view.getEmail()));
    }

    @Override
    public void detachView()
    {
        view = null;
        // Disposing stops an automatic sign-in still running, so its handlers do not run against
        // the cleared view.
        if(disposables != null) disposables.dispose();
    }
}

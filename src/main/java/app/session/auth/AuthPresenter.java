/*
 * Reacts to auth-client user state changes, sending the user to the main screen once signed in.
 * The application component's injector fills its context, identity store and auth service during
 * construction. The router passed to attachView is dropped. detachView disposes the disposables
 * container only if one was set.
 */
package app.session.auth;

import android.content.Context;

import com.amazonaws.mobile.client.UserStateDetails;
import com.lantabex.LantaBexApplication;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.session.auth.contract.AuthRouter;
import app.session.auth.contract.AuthView;
import io.reactivex.disposables.CompositeDisposable;

public class AuthPresenter implements AuthView
{
    public Context context;
    public AuthNavigator navigator;
    public CompositeDisposable disposables;

    public IdentityStoreApi identityStore;

    public Session authService;


    public AuthPresenter(AuthNavigator navigator)
    {
        this.navigator = navigator;
        // Injection runs after navigator is assigned; the injector writes only the identity store,
        // auth service and context fields, so navigator is kept.
        LantaBexApplication.appComponent
        .authPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(AuthRouter viewRef)
    {
        // The router is not kept.
    }

    public final void onError(Throwable t) {

    }


    /**
     * Only the signed-in state navigates; other handled states are logged, and unlisted states
     * are ignored.
     */
    public final void onUserStateChanged(UserStateDetails userStateDetails)
    {
        // the user state reported by the auth client
        switch (userStateDetails.getUserState())
        {
            case SIGNED_IN:
                timber.log.Timber.d("signed in..");
                // openMain also finishes the current activity, so this presenter's screen closes
                // as soon as the user is signed in.
                navigator.openMain();
                break;
            case SIGNED_OUT:
                timber.log.Timber.d("signed out....");
                break;
            case SIGNED_OUT_USER_POOLS_TOKENS_INVALID:
                timber.log.Timber.d("signed out user pool tokens invalid");
                break;

            case SIGNED_OUT_FEDERATED_TOKENS_INVALID:
                timber.log.Timber.d("signed out federated tokens invalid");
                break;
        }
    }

    @Override
    public void detachView()
    {
        // disposables is not assigned anywhere in this class, so it may still be null here.
        if(disposables != null) disposables.dispose();
    }
}

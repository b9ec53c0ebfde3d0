/*
 * Presenter for the splash screen holding the view, a disposable container, an injected identity
 * store, session and context, and a navigator. The constructor runs member injection, while attach
 * and detach set and clear the view and dispose the container; no shown method reads the injected
 * fields.
 */
package app.splash;

import android.content.Context;

import com.lantabex.LantaBexApplication;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;
import app.splash.view.SplashView;

import io.reactivex.disposables.CompositeDisposable;

public class SplashPresenter implements ViewCallback {

    public SplashView view;
    public CompositeDisposable disposables;

    public IdentityStoreApi identityStore;
    public Session session;
    public Context context;

    public SplashNavigator navigator;

    public SplashPresenter(SplashNavigator navigator) {
        this.navigator = navigator;

        // Perform injection
        LantaBexApplication.appComponent.splashPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object viewRef) {
        view = (SplashView) viewRef;

        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;

        if (disposables != null) {
            disposables.dispose();
        }
    }
}

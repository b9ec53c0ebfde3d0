/*
 * Presenter for a password-change screen. The constructor injects the context, session and
 * identity store, and the presenter is bound to a view between attachView and detachView. The
 * result handlers update the view's loading state and messages, and a successful change finishes
 * the navigator's activity.
 */
package app.password;

import android.content.Context;

import com.lantabex.LantaBexApplication;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;
import app.password.view.PasswordChangeView;

import io.reactivex.disposables.CompositeDisposable;

public class PasswordChangePresenter implements ViewCallback {

    public Context context;
    public PasswordChangeView view;
    public Session session;
    public IdentityStoreApi identityStore;
    public CompositeDisposable disposables;
    public PasswordChangeNavigator navigator;

    public PasswordChangePresenter(PasswordChangeNavigator navigator) {
        LantaBexApplication.appComponent
                .passwordChangePresenterInjector
                .injectMembers(this);

        this.navigator = navigator;
    }

    @Override
    public void attachView(Object view) {
        this.view = (PasswordChangeView) view;
        // Each attach gets a fresh container, because a container disposed by detachView rejects
        // anything added to it later.
        disposables = new CompositeDisposable();
    }

    /**
     * Call this and the other handlers only while a view is attached, because view is null after
     * detachView.
     */
    public final void onPasswordChangeError(Throwable throwable) {
        view.showError(throwable.getLocalizedMessage());
        view.setLoading(false);
    }

    public final void onPasswordChanged() {
        view.showMessage("Password change success.");
        view.setLoading(false);
        navigator.activity.get().finish();
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public final void onPasswordChangeResult(Void v) {
    }
}

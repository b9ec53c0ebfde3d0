package app.password;

import android.content.Context;

import com.lantabex.LantaBexApplication;

import app.auth.session.Session;
import app.di.AppComponent;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;
import app.password.view.PasswordChangeView;

public class PasswordChangePresenter implements ViewCallback {

    public Context context;
    public PasswordChangeView view;
    public Session passwordRepository;
    public IdentityStoreApi sessionStore;
    public f.b.m.a_2 disposables;
    public PasswordChangeNavigator navigator;

    public PasswordChangePresenter(PasswordChangeNavigator navigator) {
        ((AppComponent) LantaBexApplication.component)
                .thumbnailLoader
                .a(this);

        this.navigator = navigator;
    }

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
    public void onCancel() {
        view = null;
        if (disposables != null) {
            disposables.a();
        }
    }

    public final void onPasswordChangeResult(Void v) {
    }
}

/*
 * A minimal presenter for the merchant screen. It gets its session and identity store from the
 * injector at construction and keeps the attached view. It owns a disposable container that
 * detachView disposes. It starts no requests itself.
 */
package d.i.i.c.f0.merchant;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;

import com.lantabex.LantaBexApplication;

import d.i.i.c.f0.merchant.view.MerchantView;

import io.reactivex.disposables.CompositeDisposable;

public class MerchantPresenter implements ViewCallback {

    public Session session;
    public IdentityStoreApi identityStore;

    public MerchantView view;
    public CompositeDisposable disposables;

    public MerchantPresenter() {
        LantaBexApplication.appComponent.merchantPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object view) {
        // Any view that is not a MerchantView throws ClassCastException here.
        this.view = (MerchantView) view;
        // A new container per attach, since detachView disposed the previous one.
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

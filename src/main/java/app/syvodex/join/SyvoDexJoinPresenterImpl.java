/*
 * Holds what the join screen's callbacks read directly: the injected service, the view and the
 * navigator. attachView stores the view and creates a disposable container. detachView clears the
 * view and disposes the container.
 */
package app.syvodex.join;

import app.auth.contract.AuthContract;
import app.syvodex.join.contract.SyvoDexJoinPresenter;
import app.syvodex.join.contract.SyvoDexJoinView;

import com.lantabex.LantaBexApplication;

public class SyvoDexJoinPresenterImpl implements SyvoDexJoinPresenter {

    public AuthContract service;

    public io.reactivex.disposables.CompositeDisposable disposables;

    public SyvoDexJoinView view;

    public SyvoDexJoinNavigator navigator;

    public SyvoDexJoinPresenterImpl(SyvoDexJoinNavigator navigator) {
        // Injection runs before the navigator is assigned, so service is set by the time the
        // constructor returns.
        LantaBexApplication.appComponent.syvoDexJoinPresenterInjector.injectMembers(this);
        this.navigator = navigator;
    }

    /**
     * Each attach starts a new subscription container, which detachView disposes.
     */
    @Override
    public void attachView(SyvoDexJoinView view) {
        this.view = view;
        disposables = new io.reactivex.disposables.CompositeDisposable();

    }

    @Override
    public void detachView() {
        view = null;
        // The null check lets detachView run twice, or before any attach, without failing.
        if(disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }
}

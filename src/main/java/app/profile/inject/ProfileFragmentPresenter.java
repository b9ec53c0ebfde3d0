package app.profile.inject;

import com.lantabex.LantaBexApplication;

import app.auth.contract.AuthContract;
import app.mvp.ViewCallback;
import app.profile.inject.view.ProfileFragmentView;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter whose dependencies are filled by the app component's members injector during
 * construction.
 */
public class ProfileFragmentPresenter implements ViewCallback {

    public CompositeDisposable disposables;
    public AuthContract repository;

    /**
     * The holder argument is not stored; only injection happens here.
     */
    public ProfileFragmentPresenter(ProfileFragmentHolder holder) {
        // Perform injection
        LantaBexApplication.appComponent.profileFragmentPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object attachedView) {
        ProfileFragmentView view = (ProfileFragmentView) attachedView;

        // A fresh container per attach, so disposal in detachView applies only to this attachment.
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        // Guards against detachView arriving before any attach.
        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void release() {
    }
}

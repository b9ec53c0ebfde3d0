/*
 * Presenter for the profile screen that fetches the user over the network, caches it in the
 * identity store and pushes it to the fragment and the navigator. The constructor fills
 * identityStore and repository through the application injector; attachView must run before
 * loadProfile, which needs the view and a live disposable container. A successful load saves the
 * profile as JSON, and a failed load falls back to the user info last stored there.
 */
package app.profile;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.profile.ProfileFragment;

import app.auth.contract.AuthContract;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.mvp.ViewCallback;
import app.model.UserProfile;
import app.network.ApiClient;
import app.profile.marker.ProfileEditMarker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProfilePresenter implements ViewCallback {

    public ProfileEditMarker view;
    public CompositeDisposable disposables;

    public IdentityStoreApi identityStore;
    public AuthContract repository;

    public ProfileNavigator navigator;
    public UserProfile user;

    public ProfilePresenter(ProfileNavigator navigator) {
        this.navigator = navigator;

        // Perform injection
        LantaBexApplication.appComponent.profilePresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object attachedView) {
        // loadProfile and both callbacks cast this to ProfileFragment, so the attached object must
        // be one.
        view = (ProfileEditMarker) attachedView;

        // A new container on each attach, since a disposed CompositeDisposable immediately
        // disposes anything added to it later.
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;

        if (disposables != null) {
            disposables.dispose();
        }
    }

    public void loadProfile() {
        ((ProfileFragment) view).swipeRefreshLayout.setRefreshing(true);

        // Added to the container so detachView can dispose an in-flight request.
        disposables.add(((ApiClient) repository)
                .getUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded, this::onLoadError));
    }

    public final void onLoadError(Throwable throwable) {
        // Reads the user saved by an earlier successful load, then shows personal info with no
        // arguments.
        user = ((IdentityStore) identityStore).getUserInfo();
        navigator.showPersonalInfo(null);

        ((ProfileFragment) view).swipeRefreshLayout.setRefreshing(false);
        ((ProfileFragment) view).showProfile(user.getProfilePicture(), user);
        ((ProfileFragment) view).showActionButtons();
    }


    public final void onProfileLoaded(UserProfile profile) {
        user = profile;
        ((IdentityStore) identityStore).saveUserInfo(profile.toJson());
        navigator.showPersonalInfo(profile);

        ((ProfileFragment) view).swipeRefreshLayout.setRefreshing(false);
        ((ProfileFragment) view).showProfile(profile.getProfilePicture(), profile);
        ((ProfileFragment) view).showActionButtons();
    }
}

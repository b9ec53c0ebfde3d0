/*
 * Presenter for the main screen. It loads the user's profile and the banner items through the API
 * client, pushes them into the attached MainView, and turns middle-navigation selections into
 * navigator calls. Dependencies arrive in public fields filled by a members injector called from
 * the constructor, and are later cast to ApiClient, IdentityStore and CognitoAuthManager.
 * attachView has to come first: it stores the view, creates the disposable container, starts both
 * loads and registers a UserStateHandler for sign-out. Requests run on the io scheduler and their
 * results arrive on the Android main thread. detachView then cancels pending work and drops the
 * view.
 */
package app.main;

import android.content.Context;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.services.ServicesFragment;
import com.lantabex.ui.main.navigation.MiddleNavigationAdapter;
import com.lantabex.ui.main.navigation.play.PlayNavigationView;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksFragment;

import app.auth.contract.AuthContract;
import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.session.api.SessionCacheApi;
import app.model.MediaItem;
import app.model.UserProfile;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MainPresenter implements MainPresenterContract {

  public IdentityStoreApi identityStore;

  public Session authManager;

  public Context context;

  public AuthContract apiClient;

  public SessionCacheApi sessionCache;

  public MainView view;
  /**
   * Starts at NONE so that the first selection of any real destination navigates. resetNavigation
   * puts it back to NONE, so the next selection navigates even when it repeats the last one.
   */
  public MiddleNavigationAdapter.Destination currentDestination = MiddleNavigationAdapter.Destination.NONE;
  public MainNavigation navigator;

  /**
   * A new container is created on each attach, and the loaders create one lazily if they run
   * before attachView.
   */
  public CompositeDisposable disposables;

  public MainNavigation getNavigator() {
    return navigator;
  }

  public MainPresenter(MainNavigation navigator) {

    this.navigator = navigator;

    // Injects this instance through the component's members injector as soon as it is built.
    LantaBexApplication.appComponent.mainPresenterInjector.injectMembers(this);
  }


  @Override
  public void attachView(MainView view) {

    this.view = view;
    // A new container per attach, so a later detach disposes only this attach's work.
    disposables = new CompositeDisposable();
    // Runs after the view is stored, so loadBanners can ask that view whether its banners are
    // already loaded.
    loadBanners();
    // loadProfile casts and dereferences apiClient without a check, so it relies on the injected
    // client being present.
    loadProfile();

    ((CognitoAuthManager) authManager).addUserStateListener(new UserStateHandler(this));
  }

  public final void loadProfile() {

    // Lazy creation lets this run outside attachView. After detachView has disposed the container,
    // CompositeDisposable disposes any newly added subscription immediately.
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }

    // The result is delivered on the main thread, which lets onProfileLoaded update the view
    // directly.
    disposables.add(
        ((ApiClient) apiClient).profileApi.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onProfileLoaded, this::onProfileLoadError)
    );
  }

  public final void loadBanners() {

    // Without an injected API client there is nothing to load.
    if (apiClient == null) {
      return;
    }

    // Skips loading while the view reports its banners loaded, so loading only happens until they
    // are.
    if (view != null && view.areBannersLoaded()) {
      return;
    }

    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(
        ((ApiClient) apiClient).bannerApi.getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onItemsLoaded, this::onItemsLoadError)
    );
  }


  public void resetNavigation() {
    currentDestination = MiddleNavigationAdapter.Destination.NONE;
  }

  public void onNavigationSelected(MiddleNavigationAdapter.Destination destination) {
    // Re-selecting the current destination does nothing, but currentDestination is still stored.
    if (this.currentDestination != destination) {
      // Each case casts the navigator to MainNavigator, so the constructor must receive a
      // MainNavigator for any selection to navigate.
      switch (destination) {
        // Destinations without a case, such as NONE, navigate nowhere but are still stored below.
        default:
          break;
        case FREE_PLAY:
          ((MainNavigator) navigator).showPlay(PlayNavigationView.Tab.FREE_PLAY);
          break;
        case MISSIONS:
          ((MainNavigator) navigator).showMissions();
          break;
        case SERVICES: {
          // The services entry also collapses the app bar and hides the ad banner before showing its
          // screen.
          view.setAppBarExpanded(false);
          view.hideAdBanner();
          MainNavigator mainNavigator = (MainNavigator) navigator;
          // Creates the services screen lazily in the navigator's own cache, so later selections
          // reuse the same fragment.
          if (mainNavigator.servicesFragment == null) {
            mainNavigator.servicesFragment = new ServicesFragment();
          }
          mainNavigator.replaceFragment(mainNavigator.servicesFragment);
          break;
        }
        case PLAYBACKS: {
          MainNavigator mainNavigator = (MainNavigator) navigator;
          if (mainNavigator.playbacksFragment == null) {
            mainNavigator.playbacksFragment = new PlaybacksFragment();
          }
          mainNavigator.replaceFragment(mainNavigator.playbacksFragment);
          break;
        }
        // The destinations from SHOPPING to FOOD each map to a leaderboard category string.
        case SHOPPING:
          ((MainNavigator) navigator).showLeaderboard("shopping");
          break;
        case E_MONEY:
          ((MainNavigator) navigator).showLeaderboard("e-money");
          break;
        case LOAD:
          ((MainNavigator) navigator).showLeaderboard("load");
          break;
        case BILLS:
          ((MainNavigator) navigator).showLeaderboard("bills");
          break;
        case SUBSCRIPTIONS:
          ((MainNavigator) navigator).showLeaderboard("subscriptions");
          break;
        case RIDES:
          ((MainNavigator) navigator).showLeaderboard("rides");
          break;
        case LOANS:
          ((MainNavigator) navigator).showLeaderboard("loans");
          break;
        case REWARDS:
          ((MainNavigator) navigator).showLeaderboard("rewards");
          break;
        case FOOD:
          ((MainNavigator) navigator).showLeaderboard("food");
          break;
      }
    }
    this.currentDestination = destination;
  }

  public final void onProfileLoaded(UserProfile profile) {
    // A null profile is ignored. Otherwise the profile is saved to the identity store as JSON
    // before the view is updated.
    if (null != profile) {
      timber.log.Timber.d("MainActivity fetchUserProfile success!");
      String email = profile.getEmail();
      String name = profile.getName();
      String totalCredits = profile.getTotalCredits();
      ((IdentityStore) identityStore).saveUserInfo(profile.toJson());
      view.setName(name);
      view.setEmail(email);
      view.setAvatar(profile.getProfilePicture());
      // The credits string is parsed as a double and formatted with US grouping and at most three
      // decimals, so "12345.5" becomes "12,345.5" and "1.23456" becomes "1.235". A null string
      // throws NullPointerException and a non-numeric one throws NumberFormatException.
      view.setBalance(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(totalCredits)));
    }
  }

  public final void onItemsLoaded(List<MediaItem> mediaItems) {
    // Only a null list is dropped; an empty list is still passed to the view.
    if (null != mediaItems) {
      view.showItems(mediaItems);
    }
  }

  public final void onItemsLoadError(Throwable throwable) {
    timber.log.Timber.e("Error fetching profile: " + throwable.getLocalizedMessage());
  }

  public final void onProfileLoadError(Throwable throwable) {
    timber.log.Timber.e("Error fetching profile: " + throwable.getLocalizedMessage());
  }

  @Override
  public void detachView() {
    // Dropping the view makes loadBanners run again on the next call, since it only skips loading for
    // a view whose banners are loaded.
    view = null;
    // The null check covers a detach with no prior attach. Disposing cancels in-flight loads, so
    // no result callback reaches the cleared view.
    if(disposables != null) {
      disposables.dispose();
    }
  }
}

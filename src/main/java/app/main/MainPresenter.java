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

/**
 * Binds account data to the main screen and routes navigation choices to the navigator.
 */
public class MainPresenter implements MainPresenterContract {

  public IdentityStoreApi userRepository;

  public Session authManager;

  public Context context;

  public AuthContract profileRepository;

  public SessionCacheApi dataRepository;

  public MainView view;
  public MiddleNavigationAdapter.Destination currentDestination = MiddleNavigationAdapter.Destination.NONE;
  public MainNavigation navigator;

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

    this.view = (MainView) view;
    // A new container per attach, so a later cancel disposes only this attach's work.
    disposables = new CompositeDisposable();
    observeCredits();
    loadProfile();

    ((CognitoAuthManager) authManager).addUserStateListener(new UserStateHandler(this));
  }

  public final void loadProfile() {

    // Guards calls made before attach or after the container is cleared.
    if (disposables == null) {
      disposables = new CompositeDisposable();
    }

    disposables.add(
        ((ApiClient) profileRepository).profileApi.getProfile()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onProfileLoaded, this::onItemsError)
    );
  }

  public final void observeCredits() {

    // Without an injected repository there is nothing to observe.
    if (profileRepository == null) {
      return;
    }

    // Skips loading while the view reports attached, so loading only happens without an attached
    // view.
    if (view != null && view.isAttached()) {
      return;
    }

    if (disposables == null) {
      disposables = new CompositeDisposable();
    }
    disposables.add(
        ((ApiClient) profileRepository).bannerApi.getBanners()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onItemsLoaded, this::onProfileError)
    );
  }


  public void resetNavigation() {
    currentDestination = MiddleNavigationAdapter.Destination.NONE;
  }

  public void onNavigationSelected(MiddleNavigationAdapter.Destination paramDestination) {
    // Re-selecting the current destination does nothing, but currentDestination is still stored.
    if (this.currentDestination != paramDestination) {
      // Cases follow the declaration order of MiddleNavigationAdapter.Destination
      switch (paramDestination.ordinal()) {
        default:
          break;
        case 0:
          ((MainNavigator) navigator).showPlay(PlayNavigationView.Tab.FREE_PLAY);
          break;
        case 1:
          ((MainNavigator) navigator).showMissions();
          break;
        case 2: {
          // The services entry also opens the drawer before showing its screen.
          view.setLoading(false);
          view.openDrawer();
          MainNavigator mainNavigator = (MainNavigator) navigator;
          if (mainNavigator.servicesFragment == null) {
            mainNavigator.servicesFragment = new ServicesFragment();
          }
          mainNavigator.replaceFragment(mainNavigator.servicesFragment);
          break;
        }
        case 3: {
          MainNavigator mainNavigator = (MainNavigator) navigator;
          if (mainNavigator.playbacksFragment == null) {
            mainNavigator.playbacksFragment = new PlaybacksFragment();
          }
          mainNavigator.replaceFragment(mainNavigator.playbacksFragment);
          break;
        }
        // Ordinals 4 to 12 map each destination to a leaderboard category string.
        case 4:
          ((MainNavigator) navigator).showLeaderboard("shopping");
          break;
        case 5:
          ((MainNavigator) navigator).showLeaderboard("e-money");
          break;
        case 6:
          ((MainNavigator) navigator).showLeaderboard("load");
          break;
        case 7:
          ((MainNavigator) navigator).showLeaderboard("bills");
          break;
        case 8:
          ((MainNavigator) navigator).showLeaderboard("subscriptions");
          break;
        case 9:
          ((MainNavigator) navigator).showLeaderboard("rides");
          break;
        case 10:
          ((MainNavigator) navigator).showLeaderboard("loans");
          break;
        case 11:
          ((MainNavigator) navigator).showLeaderboard("rewards");
          break;
        case 12:
          ((MainNavigator) navigator).showLeaderboard("food");
          break;
      }
    }
    this.currentDestination = paramDestination;
  }

  public final void onProfileLoaded(UserProfile profile) {
    if (null != profile) {
      timber.log.Timber.d("MainActivity fetchUserProfile success!", new Object[0]);
      String email = profile.getEmail();
      String name = profile.getName();
      String totalCredits = profile.getTotalCredits();
      ((IdentityStore) userRepository).saveUserInfo(profile.toJson());
      view.setName(name);
      view.setEmail(email);
      view.setAvatar(profile.getProfilePicture());
      // Formats with US grouping, e.g. "1234.5" becomes 1,234.5; a null or non-numeric value
      // throws.
      view.setBalance(NumberFormat.getNumberInstance(Locale.US).format(Double.parseDouble(totalCredits)));
    }
  }

  public final void onItemsLoaded(List<MediaItem> mediaItems) {
    if (null != mediaItems) {
      view.showItems(mediaItems);
    }
  }

  /**
   * Both error handlers log the same text, so the log doesn't show which stream failed.
   */
  public final void onProfileError(Throwable paramThrowable) {
    timber.log.Timber.e("Error fetching profile: " + paramThrowable.getLocalizedMessage(), new Object[0]);
  }

  public final void onItemsError(Throwable paramThrowable) {
    timber.log.Timber.e("Error fetching profile: " + paramThrowable.getLocalizedMessage(), new Object[0]);
  }

  @Override
  public void onCancel() {
    // Dropping the view makes observeCredits run again on the next call, since it only loads when no
    // attached view exists.
    view = null;
    if(disposables != null) {
      // Disposes all subscriptions so no result reaches a detached view.
      disposables.dispose();
    }
  }
}

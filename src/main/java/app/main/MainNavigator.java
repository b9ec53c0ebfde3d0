/*
 * Switches the main screen's content between fragments and launches the video and splash
 * activities. Most screens keep a single fragment instance, created on first use and reused
 * afterwards, while the profile and leaderboard screens are rebuilt on every call. Every fragment
 * switch goes through replaceFragment, which empties the back stack and then swaps the new
 * fragment into the activity's main container. The activity is held only through a weak reference,
 * so the navigator does not keep it alive, and each method reads it again with get().
 */
package app.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantabex.R;
import com.lantabex.ui.main.cashout.CashoutFragment;
import com.lantabex.ui.main.drawer.account_limits.AccountLimitsFragment;
import com.lantabex.ui.main.drawer.activity.ActivityFragment;
import com.lantabex.ui.main.drawer.faqs.FaqsFragment;
import com.lantabex.ui.main.drawer.games.GamesFragment;
import com.lantabex.ui.main.drawer.policies.PoliciesFragment;
import com.lantabex.ui.main.drawer.profile.ProfileFragment;
import com.lantabex.ui.main.drawer.services.ServicesFragment;
import com.lantabex.ui.main.navigation.missions.MissionsFragment;
import com.lantabex.ui.main.navigation.play.PlayFragment;
import com.lantabex.ui.main.navigation.play.PlayNavigationView;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksFragment;
import com.lantabex.ui.splash.SplashActivity;
import com.lantabex.ui.video.VideoActivity;

import app.leaderboard2.LeaderboardFragment;

import java.lang.ref.WeakReference;

public class MainNavigator implements MainNavigation {
  public WeakReference<AppCompatActivity> activityRef;

  /**
   * Cached screen instances, where null means the screen has not been shown yet. MainPresenter
   * fills servicesFragment and playbacksFragment directly.
   */
  public PlayFragment playFragment;
  public ActivityFragment activityFragment;
  public PlaybacksFragment playbacksFragment;
  public MissionsFragment missionsFragment;
  public ServicesFragment servicesFragment;
  public GamesFragment gamesFragment;
  public FaqsFragment faqsFragment;
  public CashoutFragment cashoutFragment;
  public ProfileFragment profileFragment;
  public AccountLimitsFragment accountLimitsFragment;
  public PoliciesFragment policiesFragment;
  public LeaderboardFragment leaderboardFragment;

  public MainNavigator(AppCompatActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  public void showPlay(PlayNavigationView.Tab tab) {
    if (playFragment == null) {
      playFragment = new PlayFragment();
    }
    // Each call builds a fresh bundle that replaces the reused fragment's arguments, so the
    // fragment reads the tab passed in this call.
    Bundle bundle = new Bundle();
    bundle.putString("play_tab", tab.toString());
    playFragment.setArguments(bundle);
    replaceFragment(playFragment);
  }

  public void showActivity() {
    if (activityFragment == null) {
      activityFragment = new ActivityFragment();
    }
    replaceFragment(activityFragment);
  }

  public void showFreePlay() {
    this.showPlay(PlayNavigationView.Tab.FREE_PLAY);
  }

  public void showMissions() {
    if (missionsFragment == null) {
      missionsFragment = new MissionsFragment();
    }
    replaceFragment(missionsFragment);
  }

  public void showProfile() {
    // Built anew on every call, unlike the cached screens, so the profile screen always starts
    // fresh.
    profileFragment = new ProfileFragment();
    replaceFragment(profileFragment);
  }

  public void showLeaderboard(String category) {

    if (leaderboardFragment != null) {
      leaderboardFragment = null;
    }
    // Each call creates a new instance carrying its own category; for example,
    // showLeaderboard("food") stores "food" under LEADERBOARD_CATEGORY.
    leaderboardFragment = new LeaderboardFragment();
    Bundle bundle = new Bundle();
    bundle.putString("LEADERBOARD_CATEGORY", category);
    leaderboardFragment.setArguments(bundle);
    replaceFragment(leaderboardFragment);
  }

  public void openVideo(String url, long position) {
    Intent intent = new Intent(activityRef.get(), VideoActivity.class);
    intent.putExtra("VIDEO_CURRENT_URL", url);
    intent.putExtra("VIDEO_CURRENT_POSITION_KEY", position);
    // The URL and position travel as extras, and request code 1001 is what the activity's result
    // handler must match to receive the video screen's result.
    activityRef.get().startActivityForResult(intent, 1001);
  }

  public void openSplash() {
    Intent intent = new Intent(activityRef.get(), SplashActivity.class);
    activityRef.get().startActivity(intent);
    // Finishing the current activity after starting the splash screen means back does not return
    // to it.
    activityRef.get().finish();
  }

  // Clears the back stack, then puts the fragment into the main container
  public final void replaceFragment(Fragment fragment) {
    FragmentManager fm = activityRef.get().getSupportFragmentManager();
    String fragmentName = fragment.getClass().getSimpleName();
    // Calls popBackStack once per existing entry. Each pop is queued rather than run at once, and
    // the queued pops run before the transaction committed below.
    for (int i = fm.getBackStackEntryCount(); i > 0; i--) {
      fm.popBackStack();
    }
    FragmentTransaction ft = fm.beginTransaction();
    // The class's simple name becomes the tag, for example "PlayFragment", so findFragmentByTag
    // can find the screen. The transaction is not added to the back stack.
    ft.replace(R.id.activity_main_fragment_container, fragment, fragmentName);
    // This must run before the activity saves its state, because commit() throws
    // IllegalStateException after that point.
    ft.commit();
  }
}

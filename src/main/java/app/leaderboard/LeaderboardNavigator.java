package app.leaderboard;

import androidx.fragment.app.Fragment;

import b.m.a.a_2;
import b.m.a.j_2;
import b.m.a.k_2;
import b.m.a.r;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.available_leaderboards.AvailableLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.playback_history.PlaybackHistoryFragment;

import java.lang.ref.WeakReference;

public class LeaderboardNavigator {

    public WeakReference<Fragment> fragmentRef;
    public ActiveLeaderboardsFragment activeFragment;
    public PlaybackHistoryFragment historyFragment;
    public AvailableLeaderboardsFragment availableFragment;

    public LeaderboardNavigator(Fragment fragmentRef) {
        this.fragmentRef = new WeakReference<>(fragmentRef);
    }

    public final void replaceFragment(Fragment fragment) {
        j_2 manager = fragmentRef.get().g().I();
        String tag = fragment.getClass().getSimpleName();

        // clear the back stack before showing the new page
        int count = manager.b();
        while (count > 0) {
            manager.d();
            count--;
        }

        r transaction = new a_2((k_2) manager);
        transaction.a(R.id.fragment_activity_container, fragment, tag);

        transaction.a();
    }
}

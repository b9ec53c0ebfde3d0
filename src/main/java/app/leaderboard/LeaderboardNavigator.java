/*
 * Swaps the leaderboard pages shown in the activity container of the host fragment's activity. The
 * host is held through a weak reference. showFragment needs that fragment to still be alive and
 * attached to an activity. Before replacing the container content, it empties the back stack, so
 * the new page has no earlier page to return to.
 */
package app.leaderboard;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.activity.active_leaderboards.ActiveLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.available_leaderboards.AvailableLeaderboardsFragment;
import com.lantabex.ui.main.drawer.activity.playback_history.PlaybackHistoryFragment;

import java.lang.ref.WeakReference;

public class LeaderboardNavigator {

    public WeakReference<Fragment> fragmentRef;
    public ActiveLeaderboardsFragment activeLeaderboardsFragment;
    public PlaybackHistoryFragment playbackHistoryFragment;
    public AvailableLeaderboardsFragment availableLeaderboardsFragment;

    public LeaderboardNavigator(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager manager = fragmentRef.get().getActivity().getSupportFragmentManager();
        // The page's tag is its class's simple name, for example "PlaybackHistoryFragment", so the
        // page can be found by its type name.
        String tag = fragment.getClass().getSimpleName();

        // clear the back stack before showing the new page
        int count = manager.getBackStackEntryCount();
        // popBackStack is asynchronous and only queues each pop; with 3 entries, three pops are
        // queued ahead of the replace.
        while (count > 0) {
            manager.popBackStack();
            count--;
        }

        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_activity_container, fragment, tag);

        // commit is queued as well and runs after the pops queued above.
        transaction.commit();
    }
}

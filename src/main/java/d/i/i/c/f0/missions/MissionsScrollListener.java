/*
 * When a downward scroll brings the last item into view, this listener asks for the next page of
 * missions. It uses the total count from the RewardTaskList it was created with.
 */
package d.i.i.c.f0.missions;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantabex.ui.main.navigation.missions.MissionsFragment;

import app.model.RewardTaskList;

public class MissionsScrollListener extends RecyclerView.OnScrollListener {

    public final MissionsFragment fragment;
    public final RewardTaskList rewardTaskList;

    public MissionsScrollListener(MissionsFragment fragment, RewardTaskList rewardTaskList) {
        this.fragment = fragment;
        this.rewardTaskList = rewardTaskList;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            int visibleItemCount = ((LinearLayoutManager)recyclerView.getLayoutManager()).getChildCount();
            int totalItemCount = ((LinearLayoutManager)recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // The last item is visible when visible plus first reaches the total, and canLoadMore
            // must still be true.
            if (fragment.canLoadMore && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                // With a count of 45: page 0 gives 45 > 20, so the next offset is 20; page 20
                // gives 45 > 40, so the next offset is 40; page 40 gives 45 > 60, which is false,
                // so paging stops.
                boolean hasNextPage = rewardTaskList.getCount() > fragment.page + 20;
                // Cleared before the request, so repeated scroll events do not load twice;
                // onMissionsLoaded sets it true again.
                fragment.canLoadMore = false;
                if (hasNextPage) {
                    fragment.swipeRefreshLayout.setRefreshing(true);
                    fragment.page += 20;
                    // The request goes through the fragment's loadMissions rather than the
                    // presenter directly.
                    fragment.loadMissions(fragment.page);
                }
            }
        }
    }
}

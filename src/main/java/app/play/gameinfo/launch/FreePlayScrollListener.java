/*
 * When a downward scroll brings the last item into view, this listener loads another page of
 * free-play games. Each instance holds the GameList of the page that created it, and it compares
 * that list's total count with the fragment's item offset to decide whether another page exists.
 */
package app.play.gameinfo.launch;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantabex.ui.main.navigation.play.freeplay.FreePlayFragment;

import app.model.GameList;

public class FreePlayScrollListener extends RecyclerView.OnScrollListener {

    public final FreePlayFragment fragment;
    public final GameList gameList;

    public FreePlayScrollListener(FreePlayFragment fragment, GameList gameList) {
        this.fragment = fragment;
        this.gameList = gameList;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Only downward scrolls are considered.
        if (dy > 0) {
            int visibleItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getChildCount();
            int totalItemCount = ((LinearLayoutManager) recyclerView.getLayoutManager()).getItemCount();
            int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            // The last item is on screen when visible plus first reaches the total; for example,
            // 10 visible from position 20 of 30 items triggers a load.
            if (fragment.hasNextPage && (visibleItemCount + firstVisibleItem >= totalItemCount)) {
                /// check if there is still data in the next page
                boolean hasNextPage = gameList.getCount() > fragment.page + 30;
                // The flag is cleared before loading, so further scroll events cannot send
                // duplicate requests; onGamesLoaded sets it true again. When no page remains, it
                // stays false.
                fragment.hasNextPage = false;
                if (hasNextPage) {
                    /// if there is load data from the next page
                    fragment.swipeRefreshLayout.setRefreshing(true);
                    fragment.page += 30;
                    ((FreePlayPresenter) fragment.presenter).loadGamesPage(fragment.page);
                }
            }
        }
    }
}

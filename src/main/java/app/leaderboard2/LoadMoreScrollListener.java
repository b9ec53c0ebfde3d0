/*
 * Requests the next page of 20 when the user scrolls down to the end of the list. It uses the
 * total count from the response that registered it, together with the fragment's offset and
 * hasMore, as shared paging state.
 */
package app.leaderboard2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CompetitionList;

public class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final LeaderboardFragment fragment;
    /**
     * The page response that created this listener; its count is the total used to decide whether
     * more pages exist.
     */
    public final CompetitionList response;

    public LoadMoreScrollListener(LeaderboardFragment fragment, CompetitionList response) {
        this.fragment = fragment;
        this.response = response;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) { //check for scroll down
            final LinearLayoutManager layoutManager =
                    (LinearLayoutManager) recyclerView.getLayoutManager();

            int visibleItemCount = layoutManager.getChildCount();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            boolean canLoadMore = false;

            if (fragment.hasMore) {
                // The end is reached when the first visible position plus the visible count covers
                // every item: with 20 items, 7 visible from position 13 gives 20.
                if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                    // pages hold 20 entries
                    if (response.getCount() > fragment.offset + 20) {
                        canLoadMore = true;
                    }

                    // prevent more requests
                    fragment.hasMore = false;

                    if (canLoadMore) {
                        fragment.swipeRefresh.setRefreshing(true);

                        // Offset advances before the request, so after an error the snackbar's
                        // Retry asks for this same page again.
                        fragment.offset += 20;
                        LeaderboardPresenterImpl presenter = (LeaderboardPresenterImpl) fragment.presenter;
                        presenter.fetchPage(presenter.category, fragment.offset);
                    }
                }
            }
        }
    }
}

/*
 * Fetches score summaries from the leaderboard API and shows them as the playback history list in
 * the attached fragment. attachView stores the view, creates a disposable container and starts
 * loadHistory. Results come back on the main thread to showHistory or showHistoryError, which cast
 * the view to PlaybackHistoryFragment. Both handlers do nothing once detachView has set the view
 * to null. detachView only clears the view and keeps the disposable container.
 */
package app.ui.drawer.history.playback;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.activity.playback_history.PlaybackHistoryFragment;
import com.lantabex.ui.main.drawer.activity.playback_history.interfaces.PlaybackHistoryAdapter;

import app.mvp.ViewCallback;
import app.model.Competition;
import app.model.CompetitionList;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.ui.drawer.history.playback.view.PlaybackHistoryView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PlaybackHistoryPresenter implements ViewCallback {

    public AuthContract api;
    public CompositeDisposable disposables;
    public PlaybackHistoryView view;

    public PlaybackHistoryPresenter() {
        // Fills api before attachView can start a request.
        LantaBexApplication.appComponent.playbackHistoryPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object view) {
        this.view = (PlaybackHistoryView) view;
        disposables = new CompositeDisposable();
        loadHistory();
    }

    public void loadHistory() {
        // disposables is created in attachView, so loadHistory must not run before it.
        disposables.add(((ApiClient) api).leaderboardApi.getScoreSummaries()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showHistory, this::showHistoryError));
    }

    @Override
    public void detachView() {
        view = null;
    }

    public final void showHistory(CompetitionList response) {
        // A null response or a detached view makes this a no-op, and in that case the refresh
        // spinner is left as it was.
        if (response != null && view != null) {
            List<Competition> history = response.getItems();
            PlaybackHistoryFragment fragment = (PlaybackHistoryFragment) view;
            // The spinner stops for any non-null response, even one whose list is null. A null
            // list leaves both the adapter and the empty-state layout unchanged.
            fragment.swipeRefreshLayout.setRefreshing(false);
            if (history != null) {
                // For example, three competitions hide the empty-state layout and replace the
                // adapter's items. Zero competitions instead show the layout with the
                // completed-leaderboards header and body strings, and the adapter keeps its old
                // items.
                if (history.size() > 0) {
                    fragment.noDataLayout.setVisibility(View.GONE);
                    PlaybackHistoryAdapter adapter = fragment.adapter;
                    adapter.items = history;
                    // notify the adapter's observers that the data changed
                    adapter.notifyDataSetChanged();
                } else {
                    fragment.noDataLayout.setVisibility(View.VISIBLE);
                    fragment.noDataHeaderTV.setText(fragment.getString(R.string.no_data_completed_leaderboards_header));
                    fragment.noDataBodyTV.setText(fragment.getString(R.string.no_data_completed_leaderboards_body));
                }
            }
        }
    }

    /**
     * A long snackbar offers Retry instead of replacing the list.
     */
    public final void showHistoryError(Throwable throwable) {
        // A detached view makes the error a no-op.
        if (view != null) {
            PlaybackHistoryFragment fragment = (PlaybackHistoryFragment) view;
            fragment.swipeRefreshLayout.setRefreshing(false);
            // The anchor is looked up through the fragment's activity. Retry calls the fragment's
            // refresh with the tapped view.
            fragment.snackbar = Snackbar.make(fragment.getActivity().findViewById(R.id.fragment_activity_history_swipe_refresh),
                    "Failed to load the playback history. Please try again.", Snackbar.LENGTH_LONG);
            fragment.snackbar.setAction("Retry", v -> fragment.refresh(v));
            fragment.snackbar.show();
        }
    }

}

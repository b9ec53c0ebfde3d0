package app.ui.drawer.leaderboards.available.view;

import app.model.CompetitionList;

/**
 * Type the fragment is referred to by; it is cast to the concrete fragment.
 */
public interface AvailableLeaderboardsMarker {
    void onLeaderboardsLoaded(CompetitionList competitions);

    void showError(String errorMessage, boolean withRetry);
}

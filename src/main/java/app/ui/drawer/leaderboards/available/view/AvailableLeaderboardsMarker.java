package app.ui.drawer.leaderboards.available.view;

/**
 * Empty type the fragment is referred to by; it is cast to the concrete fragment.
 */
public interface AvailableLeaderboardsMarker {
}

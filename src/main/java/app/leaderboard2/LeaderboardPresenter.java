/*
 * Declares the leaderboard presenter as a ViewCallback bound to LeaderboardView.
 */
package app.leaderboard2;

import app.mvp.ViewCallback;

public interface LeaderboardPresenter extends ViewCallback<LeaderboardView> { }

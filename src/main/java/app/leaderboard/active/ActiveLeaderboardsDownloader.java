/*
 * Turns a session-creation response into a game launch. Only a successful response whose body
 * carries both a submit-score URL and a token launches the game's package with them; in every
 * other case nothing happens.
 */
package app.leaderboard.active;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import java.lang.ref.WeakReference;

import app.model.ScoreSubmission;

import retrofit2.Response;

public class ActiveLeaderboardsDownloader {

    public ActiveLeaderboardsDownloader(Fragment fragment) {
        new WeakReference<>(fragment);
    }

    public void handleResponse(Context context, String packageName, Response<ScoreSubmission> response) {
        if (response.isSuccessful()) {
            String redirectUrl = response.body().getSubmitScoreUrl();
            String token = response.body().getToken();

            if (redirectUrl != null && token != null) {
                AppUtils.launchGame(context, packageName, redirectUrl, token);
            }
        }
    }
}

package app.leaderboard.active;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.v.f0;

import java.lang.ref.WeakReference;

import app.model.ScoreSubmission;

import l.c0;

public class ActiveLeaderboardsDownloader {

    public ActiveLeaderboardsDownloader(Fragment fragmentRef) {
        new WeakReference<>(fragmentRef);
    }

    public void handleResponse(Context context, String packageName, c0<ScoreSubmission> response) {
        if (response.a()) {
            String redirectUrl = response.b.getSubmitScoreUrl();
            String leaderboardId = response.b.getToken();

            if (redirectUrl != null && leaderboardId != null) {
                f0.a(context, packageName, redirectUrl, leaderboardId);
            }
        }
    }
}

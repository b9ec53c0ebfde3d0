package app.ui.drawer.leaderboards.available;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.v.f0;

import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

import app.model.ScoreSubmission;

import java.lang.ref.WeakReference;

import l.c0;

/**
 * Holds the fragment weakly so a pending join callback does not keep it alive.
 */
public class LeaderboardJoinHandler {

    public WeakReference<Fragment> fragmentRef;
    public MerchantFragment merchantFragment;

    public LeaderboardJoinHandler(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Acts only on a successful response that has both a submit URL and a token; anything else is
     * ignored.
     */
    public void showJoinResult(Context context, String packageN, c0<ScoreSubmission> response) {
        if (response.a()) {
            String submitLink = response.b.getSubmitScoreUrl();
            String token = response.b.getToken();
            boolean validSubmitLink = (submitLink != null && token != null);
            if (!validSubmitLink) {
                return;
            }
            f0.a(context, packageN, submitLink, token);
        }
    }

}

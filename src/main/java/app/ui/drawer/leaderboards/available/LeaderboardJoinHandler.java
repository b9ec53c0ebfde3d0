/*
 * Turns a successful session response into a game launch. It passes the package name, submit-score
 * URL and token to AppUtils.launchGame.
 */
package app.ui.drawer.leaderboards.available;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.util.AppUtils;

import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

import app.model.ScoreSubmission;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class LeaderboardJoinHandler {

    /**
     * Held weakly so this handler does not keep the fragment reachable.
     */
    public WeakReference<Fragment> fragmentRef;
    public MerchantFragment merchantFragment;

    public LeaderboardJoinHandler(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void launchGame(Context context, String packageName, Response<ScoreSubmission> response) {
        // An unsuccessful response, or a missing URL or token, returns without launching. A
        // successful response is expected to carry a body.
        if (response.isSuccessful()) {
            String submitLink = response.body().getSubmitScoreUrl();
            String token = response.body().getToken();
            boolean validSubmitLink = (submitLink != null && token != null);
            if (!validSubmitLink) {
                return;
            }
            AppUtils.launchGame(context, packageName, submitLink, token);
        }
    }

}

package app.leaderboard2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.helpers.BundleHelper;
import app.model.ScoreSubmission;
import app.util.AppUtils;

import b.m.a.j_2;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

import java.lang.ref.WeakReference;

import l.c0;

/**
 * Holds the fragment weakly so navigation does not keep it alive.
 */
public class LeaderboardNavigator {

    public MerchantFragment merchantFragment;

    public WeakReference<Fragment> fragmentRef;

    public LeaderboardNavigator(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void navigateToMerchants(String url) {
        // One merchant fragment is reused; each call replaces its arguments.
        if (merchantFragment == null) {
            merchantFragment = new MerchantFragment();
        }

        Bundle args = BundleHelper.createBundle("MERCHANT_LINK_URL", url);

        merchantFragment.e(args);

        // Throws if the fragment was collected or has no activity.
        j_2 fm = fragmentRef.get().g().I();
        String tag = MerchantFragment.class.getSimpleName();
        b.m.a.r transaction = fm.a();
        transaction.a(R.id.activity_main_fragment_container, merchantFragment, tag);
        // Added to the back stack so Back returns to the leaderboard.
        transaction.a(tag);
        transaction.a();
    }

    public void openGame(Context context, String gameId, c0<ScoreSubmission> result) {
        // Only a successful response that carries both a url and a token starts a session;
        // anything else does nothing.
        if (result.a()) {
            String submitScoreUrl = result.b.getSubmitScoreUrl();
            String token = result.b.getToken();
            boolean isValid = submitScoreUrl != null && token != null;
            if (isValid) {
                AppUtils.startGameSession(context, gameId, submitScoreUrl, token);
            }
        }
    }
}

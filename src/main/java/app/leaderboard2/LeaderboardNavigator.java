/*
 * Carries out navigation for the leaderboard screen through a weak reference to its fragment. For
 * a merchant URL it swaps the main container for a merchant page. After a session request it
 * starts a game, but only when the response carries a submit-score URL and a token.
 */
package app.leaderboard2;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.model.ScoreSubmission;
import app.util.AppUtils;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class LeaderboardNavigator {

    /**
     * Created once and reused, so each navigation overwrites its arguments with the new URL.
     */
    public MerchantFragment merchantFragment;

    /**
     * Weak so the navigator does not keep the fragment alive; if get() returns null or the
     * fragment has no activity, navigateToMerchants throws.
     */
    public WeakReference<Fragment> fragmentRef;

    public LeaderboardNavigator(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void navigateToMerchants(String url) {
        if (merchantFragment == null) {
            merchantFragment = new MerchantFragment();
        }

        Bundle args = app.shared.util.helpers.AppUtils.bundleOf("MERCHANT_LINK_URL", url);

        merchantFragment.setArguments(args);

        // The merchant page replaces the main container and is pushed onto the back stack under
        // the class's simple name, so Back returns to the list.
        FragmentManager fm = fragmentRef.get().getActivity().getSupportFragmentManager();
        String tag = MerchantFragment.class.getSimpleName();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.activity_main_fragment_container, merchantFragment, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    /**
     * Launches only for a successful response whose body has both a submit-score URL and a token;
     * any other response is dropped without feedback.
     */
    public void openGame(Context context, String packageName, Response<ScoreSubmission> result) {
        if (result.isSuccessful()) {
            String submitScoreUrl = result.body().getSubmitScoreUrl();
            String token = result.body().getToken();
            boolean isValid = submitScoreUrl != null && token != null;
            if (isValid) {
                AppUtils.launchGame(context, packageName, submitScoreUrl, token);
            }
        }
    }
}

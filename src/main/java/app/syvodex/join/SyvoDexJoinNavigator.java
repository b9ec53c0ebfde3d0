package app.syvodex.join;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import b.m.a.a_2;
import b.m.a.j_2;
import b.m.a.k_2;
import b.m.a.r;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.play.syvodex.SyvoDexFragment;
import com.lantabex.ui.main.navigation.play.syvodex.syvodex_buy.SyvoDexBuyActivity;

import java.lang.ref.WeakReference;

/**
 * Opens the buy screen and shows the join fragment. The host fragment is held weakly.
 */
public class SyvoDexJoinNavigator {

    public SyvoDexFragment fragment;

    public WeakReference<Fragment> fragmentRef;

    public SyvoDexJoinNavigator(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * If the host fragment has been collected, fragmentRef.get() returns null and this throws.
     */
    public void openBuyActivity() {
        Intent newActivity = new Intent(fragmentRef.get().g(), SyvoDexBuyActivity.class);
        fragmentRef.get().l().startActivity(newActivity);
    }

    /**
     * Reuses a single SyvoDexFragment instance across calls.
     */
    public void showJoinFragment() {
        if (fragment == null) {
            fragment = new SyvoDexFragment();
        }

        SyvoDexFragment destinationFragment = fragment;

        j_2 fragmentManager = fragmentRef.get().g().I();
        String backStateName = destinationFragment.getClass().getSimpleName();
        // Clear the whole back stack first
        for(int i = fragmentManager.b(); i > 0; i--) {
            fragmentManager.d();
        }

        r ft = new a_2((k_2) fragmentManager);
        ft.a(R.id.fragment_play_container, destinationFragment, backStateName);
        // The entry's name is the class's simple name, for example "SyvoDexFragment".
        ft.a(backStateName);
        ft.a();
    }
}

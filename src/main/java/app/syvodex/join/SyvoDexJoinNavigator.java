package app.syvodex.join;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        Intent intent = new Intent(fragmentRef.get().getActivity(), SyvoDexBuyActivity.class);
        fragmentRef.get().getContext().startActivity(intent);
    }

    /**
     * Reuses a single SyvoDexFragment instance across calls.
     */
    public void showJoinFragment() {
        if (fragment == null) {
            fragment = new SyvoDexFragment();
        }

        SyvoDexFragment destinationFragment = fragment;

        FragmentManager fragmentManager = fragmentRef.get().getActivity().getSupportFragmentManager();
        String backStateName = destinationFragment.getClass().getSimpleName();
        // Clear the whole back stack first
        for(int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStack();
        }

        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.replace(R.id.fragment_play_container, destinationFragment, backStateName);
        // The entry's name is the class's simple name, for example "SyvoDexFragment".
        ft.addToBackStack(backStateName);
        ft.commit();
    }

    /**
     * Leaves the join screen for the one under it on the back stack.
     */
    public void goBack() {
        fragmentRef.get().getActivity().getSupportFragmentManager().popBackStack();
    }
}

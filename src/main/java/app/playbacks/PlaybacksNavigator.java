/*
 * Replaces whatever fragment is in the playbacks container with the fragment passed to showTab. It
 * reaches the fragment manager through the activity of a weakly held host fragment. The three
 * public tab fields are slots that callers can fill; showTab reads none of them and is given its
 * target directly.
 */
package app.playbacks;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.playbacks.tabs.all_merchants.AllMerchantsFragment;
import com.lantabex.ui.main.navigation.playbacks.tabs.my_account.MyAccountFragment;
import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import java.lang.ref.WeakReference;

public class PlaybacksNavigator {

    public TransactionsFragment transactionsTab;
    public AllMerchantsFragment allMerchantsTab;
    public MyAccountFragment myAccountTab;

    /**
     * Weak, so the navigator does not keep the host alive. showTab dereferences it and its
     * activity without checks, so it must run while the host is attached.
     */
    public WeakReference<Fragment> fragmentRef;

    public PlaybacksNavigator(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public final void showTab(Fragment selectedFragment) {
        FragmentManager fragmentManager = fragmentRef.get().getActivity().getSupportFragmentManager();
        String backStateName = selectedFragment.getClass().getSimpleName();
        // Clear the whole back stack first
        for(int i = fragmentManager.getBackStackEntryCount(); i > 0; i--) {
            fragmentManager.popBackStack();
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // The fragment is tagged with its class's simple name, for example "TransactionsFragment".
        // There is no addToBackStack call, so switching tabs adds no back-stack entry.
        ft.replace(R.id.fragment_playbacks_container, selectedFragment, backStateName);
        ft.commit();
    }
}

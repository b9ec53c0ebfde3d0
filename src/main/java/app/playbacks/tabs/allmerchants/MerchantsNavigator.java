/*
 * Swaps fragments inside the playbacks container for a host fragment, which it holds only weakly
 * so the navigator does not keep it alive. Each shown fragment goes on the back stack, tagged and
 * named by its simple class name, so Back restores the one before.
 */
package app.playbacks.tabs.allmerchants;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantabex.R;
import com.lantabex.ui.main.navigation.merchant.MerchantFragment;
import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import java.lang.ref.WeakReference;

public class MerchantsNavigator {

    public WeakReference<Fragment> fragmentRef;

    public MerchantFragment merchantFragment;

    public AccountInfoFragment accountInfoFragment;

    public MerchantsNavigator(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public final void showFragment(Fragment fragment) {

        // Reaches the fragment manager through the host's activity, so the host must still be
        // referenced and attached when this runs.
        FragmentManager manager = fragmentRef.get().getActivity().getSupportFragmentManager();
        String fragmentTag = fragment.getClass().getSimpleName();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.fragment_playbacks_container, fragment, fragmentTag);
        transaction.addToBackStack(fragmentTag);
        transaction.commit();
    }
}

/*
 * Holds a weak reference to a host fragment and a fragment field; it defines no navigation
 * methods.
 */
package app.playbacks.tabs.myaccount;

import androidx.fragment.app.Fragment;

import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import java.lang.ref.WeakReference;

public class MyAccountNavigator {

    public WeakReference<Fragment> fragmentRef;

    public AccountInfoFragment accountInfoFragment;

    public MyAccountNavigator(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }
}

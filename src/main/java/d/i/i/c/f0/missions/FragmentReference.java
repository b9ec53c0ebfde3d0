/*
 * Holds a fragment through a weak reference, so this holder does not keep it from being
 * garbage-collected. merchantFragment is a plain strong field.
 */
package d.i.i.c.f0.missions;

import androidx.fragment.app.Fragment;

import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

import java.lang.ref.WeakReference;

public class FragmentReference {

    public MerchantFragment merchantFragment;
    public WeakReference<Fragment> fragmentRef;

    public FragmentReference(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }
}

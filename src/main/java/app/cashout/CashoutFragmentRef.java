/*
 * Serves as the argument type of CashoutPresenter's constructor; it keeps no field that refers to
 * the fragment.
 */
package app.cashout;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

public class CashoutFragmentRef {

    public CashoutFragmentRef(Fragment fragment) {
        new WeakReference<>(fragment);
    }
}

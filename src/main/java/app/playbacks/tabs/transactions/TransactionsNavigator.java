/*
 * Opens the receipt-info activity from a host fragment held through a weak reference.
 */
package app.playbacks.tabs.transactions;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info.ReceiptInfoActivity;

import java.lang.ref.WeakReference;

public class TransactionsNavigator {

    public WeakReference<Fragment> fragmentRef;

    public TransactionsNavigator(Fragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    public void openReceiptInfo() {

        Intent intent = new Intent(fragmentRef.get().getActivity(), ReceiptInfoActivity.class);
        // Starts through the fragment's context, so the host must still be attached when this
        // runs.
        fragmentRef.get().requireContext().startActivity(intent);
    }
}

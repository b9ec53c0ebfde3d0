package com.lantabex.ui.main.drawer.logout;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.lantabex.R;
import com.lantabex.ui.main.MainActivity;

import app.auth.cognito.CognitoAuthManager;
import app.identity.IdentityStore;
import app.main.MainNavigator;
import app.main.MainPresenter;

/**
 * Asks before logging out; OK signs out and returns to the splash screen.
 */
public class LogoutDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.label_logout_header)
                .setMessage(R.string.label_logout_body)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> logout())
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /**
     * Signs out the way UserStateHandler does: Cognito, the stored identity, then the splash screen.
     */
    public void logout() {
        // Needs the host to be MainActivity; requireActivity throws once the dialog is detached.
        // Splash opens only after Cognito sign-out and clearing the stored identity.
        MainPresenter presenter = (MainPresenter) ((MainActivity) requireActivity()).presenter;
        ((CognitoAuthManager) presenter.authManager).signOut();
        ((IdentityStore) presenter.identityStore).clear();
        ((MainNavigator) presenter.navigator).openSplash();
    }
}

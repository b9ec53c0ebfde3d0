package app.splash;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.lantabex.ui.splash.SplashActivity;

import java.lang.ref.WeakReference;

public class SplashNavigator {

    public WeakReference<DialogFragment> fragmentRef;

    /**
     * Holds the fragment weakly so the navigator does not keep it alive.
     */
    public SplashNavigator(DialogFragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * Each step dereferences the weak reference again; a collected fragment throws
     * NullPointerException.
     */
    public void openSplash() {
        Intent intent = new Intent(fragmentRef.get().requireContext(), SplashActivity.class);
        fragmentRef.get().startActivity(intent);
        fragmentRef.get().getActivity().finish();
    }
}

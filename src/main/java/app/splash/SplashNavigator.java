package app.splash;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.lantabex.ui.splash.SplashActivity;

import java.lang.ref.WeakReference;

public class SplashNavigator {

    public WeakReference<DialogFragment> activityRef;

    /**
     * Holds the activity weakly so the navigator does not keep it alive.
     */
    public SplashNavigator(DialogFragment activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Each step dereferences the weak reference again; a collected activity throws
     * NullPointerException.
     */
    public void openSplash() {
        Intent intent = new Intent(activityRef.get().requireContext(), SplashActivity.class);
        activityRef.get().startActivity(intent);
        activityRef.get().getActivity().finish();
    }
}

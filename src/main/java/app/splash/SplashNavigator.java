package app.splash;

import android.content.Intent;

import b.m.a.c_2;

import com.lantabex.ui.splash.SplashActivity;

import java.lang.ref.WeakReference;

public class SplashNavigator {

    public WeakReference<c_2> activityRef;

    /**
     * Holds the activity weakly so the navigator does not keep it alive.
     */
    public SplashNavigator(c_2 activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Each step dereferences the weak reference again; a collected activity throws
     * NullPointerException.
     */
    public void openSplash() {
        Intent intent = new Intent(activityRef.get().l(), SplashActivity.class);
        activityRef.get().a(intent);
        activityRef.get().g().finish();
    }
}

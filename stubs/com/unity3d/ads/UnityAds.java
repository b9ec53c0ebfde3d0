// Stand-in for Unity Ads SDK 3.x com.unity3d.ads.UnityAds: no real ads. After load a placement is ready;
// show tells the listeners it started and then finished (COMPLETED). Listeners are called on the main
// looper (posted), as the SDK does. Test helper (not in the real SDK): reset().
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INITIALIZE_FAILED, INVALID_ARGUMENT, SHOW_ERROR, INTERNAL_ERROR }

    private static final Set<IUnityAdsListener> listeners = new CopyOnWriteArraySet<>();
    private static final Set<String> ready = new HashSet<>();
    private static boolean initialized;

    private UnityAds() {
    }

    /**
     * All arguments are ignored and initialisation never fails, unlike the SDK, which can report
     * INITIALIZE_FAILED.
     */
    public static synchronized void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad) {
        initialized = true;
    }

    public static void load(final String placementId, final IUnityAdsLoadListener listener) {
        synchronized (UnityAds.class) {
            ready.add(placementId);
        }
        post(() -> {
            for (IUnityAdsListener l : listeners) l.onUnityAdsReady(placementId);
        });
    }

    public static synchronized boolean isReady(String placementId) {
        return initialized && ready.contains(placementId);
    }

    /**
     * The activity is unused and nothing is displayed; the SDK shows the ad in it.
     */
    public static void show(Activity activity, final String placementId) {
        if (!isReady(placementId)) {
            final UnityAdsError error = initialized ? UnityAdsError.SHOW_ERROR : UnityAdsError.NOT_INITIALIZED;
            post(() -> {
                for (IUnityAdsListener l : listeners) l.onUnityAdsError(error, "Placement " + placementId + " is not ready");
            });
            return;
        }
        synchronized (UnityAds.class) {
            ready.remove(placementId);
        }
        post(() -> {
            for (IUnityAdsListener l : listeners) l.onUnityAdsStart(placementId);
            for (IUnityAdsListener l : listeners) l.onUnityAdsFinish(placementId, FinishState.COMPLETED);
        });
    }

    /** Test helper (not in the real SDK): forget listeners, loaded placements and initialisation. */
    public static synchronized void reset() {
        listeners.clear();
        ready.clear();
        initialized = false;
    }

    public static void addListener(IUnityAdsListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public static void removeListener(IUnityAdsListener listener) {
        listeners.remove(listener);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

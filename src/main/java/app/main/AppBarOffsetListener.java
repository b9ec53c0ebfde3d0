/*
 * Pauses the main activity's banner player when the app bar reports that it has collapsed.
 * Expanding the bar again does not resume playback, so resuming has to happen elsewhere.
 */
package app.main;

import com.google.android.material.appbar.AppBarLayout;
import com.lantabex.ui.main.MainActivity;

import app.ui.appbar.AppBarStateListener;

public class AppBarOffsetListener extends AppBarStateListener {

	/**
	 * Kept for the listener's lifetime so that each state change can reach the activity's banner
	 * adapter.
	 */
	public final MainActivity mainActivity;
	
    public AppBarOffsetListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout appBarLayout, AppBarStateListener.State state)
    {
        // Only COLLAPSED pauses the banner video
        switch (state) {
            default:
                break;
            case EXPANDED:
                break;
            case COLLAPSED:
                mainActivity.bannerAdapter.pausePlayer();
                break;
        }
    }
}

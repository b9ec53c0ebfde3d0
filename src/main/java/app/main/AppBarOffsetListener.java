package app.main;

import com.google.android.material.appbar.AppBarLayout;
import com.lantabex.ui.main.MainActivity;

import app.ui.appbar.AppBarStateListener;

/**
 * Reacts to app bar collapse state changes for the banner.
 */
public class AppBarOffsetListener extends AppBarStateListener {

	public final MainActivity mainActivity;
	
    public AppBarOffsetListener(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onStateChanged(AppBarLayout paramAppBarLayout, AppBarStateListener.State paramBarState)
    {
        // Only the state declared second in State (COLLAPSED) pauses the banner video
        switch (paramBarState.ordinal()) {
            default:
                break;
            case 0:
                break;
            case 1:
                mainActivity.bannerAdapter.pausePlayer();
                break;
        }
    }
}

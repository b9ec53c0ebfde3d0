/*
 * Keeps the main activity's left and right arrow indicators in step with a horizontally scrolling
 * RecyclerView. After each scroll, an arrow shows only while the list can still scroll further in
 * its direction.
 */
package app.main;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lantabex.ui.main.MainActivity;

public class ArrowScrollListener extends RecyclerView.OnScrollListener {

	public final MainActivity mainActivity;
	
    public ArrowScrollListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Direction 1 asks whether there is more content to the right. GONE, unlike INVISIBLE,
        // also gives up the arrow's layout space.
        if (recyclerView.canScrollHorizontally(1)) {
        	mainActivity.rightArrowIndicator.setVisibility(View.VISIBLE);
        } else {
        	mainActivity.rightArrowIndicator.setVisibility(View.GONE);
        }
        // Direction -1 checks the left side, so at the very start of the list only the right arrow
        // is visible.
        if (recyclerView.canScrollHorizontally(-1)) {
        	mainActivity.leftArrowIndicator.setVisibility(View.VISIBLE);
        } else {
        	mainActivity.leftArrowIndicator.setVisibility(View.GONE);
        }
    }
}

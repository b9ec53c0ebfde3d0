package app.services;

import android.view.MotionEvent;
import android.view.View;

import com.lantabex.ui.main.drawer.services.ServicesFragment;

/**
 * Lets the pull-to-refresh gesture start only while the WebView is scrolled to its top, so
 * scrolling up inside the page does not pull the refresh.
 */
public class ServicesTouchListener implements View.OnTouchListener {

    public final ServicesFragment fragment;

    public ServicesTouchListener(ServicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Checked on every touch event, so refresh turns back on as soon as the page is at the top
        // again and turns off once it scrolls down.
        fragment.swipeRefreshLayout.setEnabled(fragment.webView.getScrollY() == 0);
        // The touch still goes on to the WebView.
        return false;
    }
}

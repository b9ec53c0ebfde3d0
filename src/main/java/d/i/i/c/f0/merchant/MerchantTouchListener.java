package d.i.i.c.f0.merchant;

import android.view.MotionEvent;
import android.view.View;

import com.lantabex.ui.main.navigation.merchant.MerchantFragment;

/**
 * Reads the fragment's swipeRefreshLayout and webView on every touch, so both must be bound before
 * this listener is attached.
 */
public class MerchantTouchListener implements View.OnTouchListener {

    public final MerchantFragment fragment;

    public MerchantTouchListener(MerchantFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Pull-to-refresh may start only while the page is scrolled to its top; the touch still
        // goes on to the WebView.
        fragment.swipeRefreshLayout.setEnabled(fragment.webView.getScrollY() == 0);
        return false;
    }
}

/*
 * Fans one click out to each listener in the list, in list order.
 */
package app.ui.listener;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups multiple {@link android.view.View.OnClickListener} into a single one.
 */

public class ClickListenerGroup implements View.OnClickListener {

    public List<View.OnClickListener> listeners = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // An empty list ignores the click; a listener that throws stops the ones after it.
        for (View.OnClickListener listener : listeners) listener.onClick(v);
    }
}

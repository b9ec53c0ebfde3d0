/*
 * A tab bar that inflates its own layout, tags each clickable tab view with its Tab value, and
 * reports taps and programmatic selections to a listener. Clicks and setSelected both end in
 * setTab, which marks at most one of the two tab views as selected. Both also forward the tab to
 * onTabSelected, which requires the listener to be a ServicesFragment.
 */
package com.lantabex.ui.main.drawer.services;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lantabex.R;

public class ServicesNavigationView extends LinearLayout {

    /**
     * PAY_BILLS has no view in this bar; selecting it clears both highlights.
     */
    public enum Tab {
        PAY_BILLS,
        SELL_LOAD,
        VIEW_HISTORY
    }

    public View sellLoadView;

    public View viewHistoryView;

    public View rootView;
    public OnSelectedListener listener;

    public ServicesNavigationView(Context context) {
        super(context);
        init(context);
    }

    public ServicesNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ServicesNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated views are added under this LinearLayout, and the
        // returned view is this layout itself.
        rootView = inflater.inflate(R.layout.navigation_services, this, true);
        ButterKnife.bind(this, rootView);

        // The tag carries the Tab, so one shared click listener can tell which view was tapped.
        sellLoadView.setTag(Tab.SELL_LOAD);
        viewHistoryView.setTag(Tab.VIEW_HISTORY);

        // The listener is told before the highlight changes; with no listener set, a tap still
        // updates the highlight.
        View.OnClickListener clickListener = view -> {
            if (this.listener != null) {
                Tab tab = (Tab) view.getTag();
                ((ServicesFragment) this.listener).onTabSelected(tab);
            }

            setTab((Tab) view.getTag());
        };

        sellLoadView.setOnClickListener(clickListener);
        viewHistoryView.setOnClickListener(clickListener);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelected(Tab tab) {
        setTab(tab);
        // Unlike a click, this updates the highlight first and notifies second.
        if (listener != null) {
            ((ServicesFragment) listener).onTabSelected(tab);
        }
    }

    private void setTab(Tab tab) {
        switch (tab) {
            case PAY_BILLS:
                sellLoadView.setSelected(false);
                viewHistoryView.setSelected(false);
                break;
            case SELL_LOAD:
                sellLoadView.setSelected(true);
                viewHistoryView.setSelected(false);
                break;
            case VIEW_HISTORY:
                sellLoadView.setSelected(false);
                viewHistoryView.setSelected(true);
                break;
        }
    }

    /**
     * Declares no methods, so callers cast to ServicesFragment to reach onTabSelected.
     */
    public interface OnSelectedListener {
    }
}

/*
 * Draws a three-item tab bar for the Playbacks screen and reports taps to the owning fragment.
 * init inflates navigation_playbacks into this layout, binds the three item views, tags each one
 * with its Tab and gives all three a single click listener. A tap calls
 * PlaybacksFragment.selectTab when a listener is set, and then calls setTab, which marks exactly
 * one item view as selected.
 */
package com.lantabex.ui.main.navigation.playbacks;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lantabex.R;

public class PlaybacksNavigationView extends LinearLayout {
    public View rootView;
    public View myAccountView;
    public View allMerchantsView;
    public View transactionsView;

    public OnSelectedListener listener;

    public enum Tab {
        MY_ACCOUNT(0),
        ALL_MERCHANTS(1),
        TRANSACTIONS(2);

        /**
         * The index argument is not stored, so a Tab is identified by the constant itself.
         */
        Tab(int index) {}
    }

    /**
     * Declares no methods; the listener is cast to PlaybacksFragment wherever it is used, so any
     * other implementation would throw ClassCastException.
     */
    public interface OnSelectedListener {}

    public PlaybacksNavigationView(Context context) {
        super(context);
        init(context);
    }

    public PlaybacksNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PlaybacksNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Final because every constructor calls it, so a subclass cannot replace it before
     * construction finishes.
     */
    public final void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // With attachToRoot set to true, inflate returns this view itself, so rootView is this
        // layout holding the inflated children.
        rootView = inflater.inflate(R.layout.navigation_playbacks, this, true);
        ButterKnife.bind(this, rootView);

        myAccountView.setTag(Tab.MY_ACCOUNT);
        allMerchantsView.setTag(Tab.ALL_MERCHANTS);
        transactionsView.setTag(Tab.TRANSACTIONS);

        View.OnClickListener clickListener = (v) -> {
            if (listener != null) {
                // The tag set above maps the tapped view back to its Tab; for example,
                // allMerchantsView gives ALL_MERCHANTS.
                Tab tab = (Tab) v.getTag();
                ((PlaybacksFragment) listener).selectTab(tab);
            }

            // This runs even without a listener, so the highlight still moves; with a listener it
            // repeats what selectTab already did, which only sets the same flags again.
            setTab((Tab) v.getTag());
        };

        myAccountView.setOnClickListener(clickListener);
        allMerchantsView.setOnClickListener(clickListener);
        transactionsView.setOnClickListener(clickListener);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Overloads View.setSelected(boolean) with a Tab argument; it changes nothing when no listener
     * is set.
     */
    public void setSelected(Tab tab) {
        if (listener != null)
            ((PlaybacksFragment) listener).selectTab(tab);
    }

    public void setTab(Tab tab) {
        switch (tab) {
            case MY_ACCOUNT:
                myAccountView.setSelected(true);
                allMerchantsView.setSelected(false);
                transactionsView.setSelected(false);
                break;
            case ALL_MERCHANTS:
                myAccountView.setSelected(false);
                allMerchantsView.setSelected(true);
                transactionsView.setSelected(false);
                break;
            case TRANSACTIONS:
                myAccountView.setSelected(false);
                allMerchantsView.setSelected(false);
                transactionsView.setSelected(true);
                break;
        }
    }
}

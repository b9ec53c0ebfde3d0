/*
 * Shows a three-item tab bar for the leaderboards area. init, run by every constructor, inflates
 * the layout into this view, binds the three item views, tags each with its Tab and gives them one
 * shared click listener. A click forwards the tab to the listener's onTabSelected, which shows the
 * matching screen, and then setTab updates which item is selected.
 */
package com.lantabex.ui.main.drawer.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.lantabex.R;

public class ActivityNavigationView extends LinearLayout
{
    // Interfaces
    public interface OnSelectedListener
    {
    }

    // Enums
    public enum Tab
    {
        AVAILABLE_LEADERBOARDS(0),
        ACTIVE_LEADERBOARDS(1),
        PLAYBACK_HISTORY(2);

        Tab(int index) {}
    }

    // MemberData
    public OnSelectedListener onSelectedListener;

    // Views
    public View rootView;

    public View availableLeaderboardsView;
    public View activeLeaderboardsView;
    public View playbackHistoryView;


    // Functions
    public final void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true the inflated items become children of this LinearLayout, and
        // inflate returns this view itself.
        rootView = inflater.inflate(R.layout.navigation_leaderboards, this, true);
        ButterKnife.bind(this, rootView);

        // The tags let the single shared listener tell which item was clicked.
        availableLeaderboardsView.setTag(Tab.AVAILABLE_LEADERBOARDS);
        activeLeaderboardsView.setTag(Tab.ACTIVE_LEADERBOARDS);
        playbackHistoryView.setTag(Tab.PLAYBACK_HISTORY);

        final OnClickListener navigationClickListener = view ->
        {
            if (onSelectedListener != null)
            {
                Tab tab = (Tab) view.getTag();
                // The listener is expected to be the hosting ActivityFragment
                ((ActivityFragment) onSelectedListener).onTabSelected(tab);
            }
            // Runs even when no listener is set, so the highlight moves although no screen
            // changes.
            setTab((Tab)view.getTag());
        };

        availableLeaderboardsView.setOnClickListener(navigationClickListener);
        activeLeaderboardsView.setOnClickListener(navigationClickListener);
        playbackHistoryView.setOnClickListener(navigationClickListener);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener)
    {
        this.onSelectedListener = onSelectedListener;
    }

    /**
     * Overloads rather than overrides View.setSelected(boolean); a selection made from code goes
     * through the listener and has no effect when none is set.
     */
    public void setSelected(Tab tab)
    {
        if (onSelectedListener != null)
        {
            ((ActivityFragment) onSelectedListener).onTabSelected(tab);
        }
    }

    /**
     * Marks exactly one item selected and clears the other two, so the items' selected-state
     * styling follows the current tab.
     */
    public void setTab(Tab tab)
    {
        switch (tab)
        {
            case AVAILABLE_LEADERBOARDS:
            {
                availableLeaderboardsView.setSelected(true);
                activeLeaderboardsView.setSelected(false);
                playbackHistoryView.setSelected(false);
                break;
            }
            case ACTIVE_LEADERBOARDS:
            {
                availableLeaderboardsView.setSelected(false);
                activeLeaderboardsView.setSelected(true);
                playbackHistoryView.setSelected(false);
                break;
            }
            case PLAYBACK_HISTORY:
            {
                availableLeaderboardsView.setSelected(false);
                activeLeaderboardsView.setSelected(false);
                playbackHistoryView.setSelected(true);
                break;
            }
        }
    }


    // LinearLayout
    public ActivityNavigationView(Context context)
    {
        super(context);
        // Every constructor ends in init, so the items are bound and wired whether the view is
        // built in code or inflated from XML.
        init(context);
    }

    public ActivityNavigationView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ActivityNavigationView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }



}

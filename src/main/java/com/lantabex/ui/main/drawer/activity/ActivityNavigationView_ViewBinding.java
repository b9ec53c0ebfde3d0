/*
 * Binds ActivityNavigationView's three item fields to the views with the navigation_leaderboards
 * ids and clears them on unbind. findRequiredView throws IllegalStateException when an id is
 * missing but, unlike findRequiredViewAsType, does not check the view's class, since these fields
 * are plain Views.
 */
package com.lantabex.ui.main.drawer.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class ActivityNavigationView_ViewBinding implements Unbinder
{
    private ActivityNavigationView target;

    public ActivityNavigationView_ViewBinding(ActivityNavigationView target, View source)
    {
        this.target = target;
        target.availableLeaderboardsView = Utils.findRequiredView(source, R.id.navigation_leaderboards_available, "field 'availableLeaderboardsView'");
        target.activeLeaderboardsView    = Utils.findRequiredView(source, R.id.navigation_leaderboards_active,    "field 'activeLeaderboardsView'");
        target.playbackHistoryView       = Utils.findRequiredView(source, R.id.navigation_leaderboards_history,   "field 'playbackHistoryView'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ActivityNavigationView target = this.target;
        this.target = null;
        target.availableLeaderboardsView = null;
        target.activeLeaderboardsView = null;
        target.playbackHistoryView = null;
    }
}

package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import app.click.c_2;

import com.lantabex.R;

/**
 * Fills the fragment's views from fragment_activity_leaderboards. The no-data text views use
 * layout_no_data_with_icon ids, so that layout must be part of the fragment's view.
 */
public class ActiveLeaderboardsFragment_ViewBinding implements Unbinder {
  public ActiveLeaderboardsFragment_ViewBinding(
      ActiveLeaderboardsFragment target, View source) {
    target.recyclerView =
        c_2.b(
            source,
            R.id.fragment_activity_leaderboards_recycler_view,
            "field 'recyclerView'",
            RecyclerView.class);
    target.swipeRefreshLayout =
        c_2.b(
            source,
            R.id.fragment_activity_leaderboards_swipe_refresh,
            "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.noDataLayout =
        c_2.b(
            source,
            R.id.fragment_activity_leaderboards_no_data_layout,
            "field 'noDataLayout'",
            ConstraintLayout.class);
    target.noDataHeaderTV =
        c_2.b(
            source,
            R.id.layout_no_data_with_icon_header_textview,
            "field 'noDataHeaderTV'",
            TextView.class);
    target.noDataBodyTV =
        c_2.b(
            source, R.id.layout_no_data_with_icon_body_textview,
                "field 'noDataBodyTV'", TextView.class);
    // Bound as a TextView, so a Button or any other TextView subclass in the layout fits.
    target.noDataRedirectButton =
        c_2.b(
            source,
            R.id.layout_no_data_with_icon_redirect_button,
            "field 'noDataRedirectButton'",
            TextView.class);
  }
}

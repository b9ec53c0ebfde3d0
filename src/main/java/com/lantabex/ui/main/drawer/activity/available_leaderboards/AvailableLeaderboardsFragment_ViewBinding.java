/*
 * Looks up the six views of the available-leaderboards screen in the fragment's inflated layout
 * and stores them in its fields. Each lookup throws an exception naming the field when its id is
 * missing or the view has another type, so the layout must keep these ids.
 */
package com.lantabex.ui.main.drawer.activity.available_leaderboards;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class AvailableLeaderboardsFragment_ViewBinding implements Unbinder {
  public AvailableLeaderboardsFragment_ViewBinding(AvailableLeaderboardsFragment target, View source) {

    target.swipeRefreshLayout = Utils.findRequiredViewAsType
            (source, R.id.fragment_available_leaderboards_swipe_refresh,
            "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    target.recyclerView = Utils.findRequiredViewAsType
            (source, R.id.fragment_available_leaderboards_recycler_view,
            "field 'recyclerView'", RecyclerView.class);

    target.noDataLayout = Utils.findRequiredViewAsType
            (source, R.id.fragment_available_leaderboards_no_data_layout,
            "field 'noDataLayout'", ConstraintLayout.class);

    // The no-data header, body and button use layout_no_data_with_icon ids, so those views must be
    // inside the fragment's view.
    target.noDataHeaderTV = Utils.findRequiredViewAsType
            (source, R.id.layout_no_data_with_icon_header_textview,
            "field 'noDataHeaderTV'", TextView.class);

    target.noDataBodyTV = Utils.findRequiredViewAsType
            (source, R.id.layout_no_data_with_icon_body_textview,
            "field 'noDataBodyTV'", TextView.class);

    target.noDataRedirectButton = Utils.findRequiredViewAsType
            (source, R.id.layout_no_data_with_icon_redirect_button,
            "field 'noDataRedirectButton'", Button.class);

  }

  /**
   * unbind does nothing, so the fields keep their views after the fragment's view is destroyed.
   */
  @Override
  public void unbind() {
  }
}

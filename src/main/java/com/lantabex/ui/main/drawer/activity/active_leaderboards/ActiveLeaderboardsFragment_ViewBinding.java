/*
 * Finds the list, the refresh layout, the empty-state container and its three views in the
 * fragment's layout by id, and assigns each to the matching fragment field. unbind drops the
 * binding's own reference and nulls those fields. onViewCreated and showError read these fields,
 * so binding must happen before either runs; after unbind, any code that reads the nulled fields
 * would fail.
 */
package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class ActiveLeaderboardsFragment_ViewBinding implements Unbinder {
  /**
   * Kept only until unbind sets it to null.
   */
  private ActiveLeaderboardsFragment target;

  public ActiveLeaderboardsFragment_ViewBinding(
      ActiveLeaderboardsFragment target, View source) {
    this.target = target;
    // Each lookup throws, naming the field, when the id is missing from source or the view is not
    // of the given class, so a layout mismatch fails when binding.
    target.recyclerView =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_activity_leaderboards_recycler_view,
            "field 'recyclerView'",
            RecyclerView.class);
    target.swipeRefreshLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_activity_leaderboards_swipe_refresh,
            "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);
    target.noDataLayout =
        Utils.findRequiredViewAsType(
            source,
            R.id.fragment_activity_leaderboards_no_data_layout,
            "field 'noDataLayout'",
            ConstraintLayout.class);
    target.noDataHeaderTV =
        Utils.findRequiredViewAsType(
            source,
            R.id.layout_no_data_with_icon_header_textview,
            "field 'noDataHeaderTV'",
            TextView.class);
    target.noDataBodyTV =
        Utils.findRequiredViewAsType(
            source, R.id.layout_no_data_with_icon_body_textview,
                "field 'noDataBodyTV'", TextView.class);
    // The redirect control is requested as a TextView, so a Button or any other TextView subclass
    // in the layout satisfies it.
    target.noDataRedirectButton =
        Utils.findRequiredViewAsType(
            source,
            R.id.layout_no_data_with_icon_redirect_button,
            "field 'noDataRedirectButton'",
            TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled next; the remaining lines clear the
    // fragment's fields through it.
    ActiveLeaderboardsFragment target = this.target;
    this.target = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noDataLayout = null;
    target.noDataHeaderTV = null;
    target.noDataBodyTV = null;
    target.noDataRedirectButton = null;
  }
}

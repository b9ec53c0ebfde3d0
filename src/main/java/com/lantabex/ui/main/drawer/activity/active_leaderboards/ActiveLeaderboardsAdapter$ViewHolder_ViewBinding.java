/*
 * Looks up each view of one leaderboard row by resource id and stores it in the matching public
 * field of the row holder, so bind code can set text, images and listeners on them. unbind then
 * drops the binding's own reference and nulls every one of those fields. The constructor must run
 * before any of the holder's view fields are read.
 */
package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class ActiveLeaderboardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only between construction and unbind, which sets it to null.
   */
  private ActiveLeaderboardsAdapter.ViewHolder target;

  public ActiveLeaderboardsAdapter$ViewHolder_ViewBinding(
      ActiveLeaderboardsAdapter.ViewHolder target, View source) {
    this.target = target;
    // findRequiredView throws, with the given field description in its message, when source has no
    // view with this id. A layout missing any of these ids therefore fails here rather than at
    // first use.
    target.rootView =
        Utils.findRequiredView(
            source, R.id.view_holder_activity_root_view, "field 'rootView'");
    // The AsType variant also casts the found view to the given class, so a view of another type
    // fails at bind time too.
    target.credits =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_credits_value, "field 'credits'", TextView.class);
    target.timeRemaining =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_time_value, "field 'timeRemaining'", TextView.class);
    target.cutoff =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_cutoff_value, "field 'cutoff'", TextView.class);
    target.score =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_score_value, "field 'score'", TextView.class);
    target.rank =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_rank_value, "field 'rank'", TextView.class);
    target.logo =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_merchant_logo, "field 'logo'", ImageView.class);
    target.launchButton =
        Utils.findRequiredViewAsType(
            source, R.id.view_holder_activity_button, "field 'launchButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the field is nulled next; the remaining lines clear the
    // holder's view references through it.
    ActiveLeaderboardsAdapter.ViewHolder target = this.target;
    this.target = null;
    target.rootView = null;
    target.credits = null;
    target.timeRemaining = null;
    target.cutoff = null;
    target.score = null;
    target.rank = null;
    target.logo = null;
    target.launchButton = null;
  }
}

package com.lantabex.ui.main.drawer.activity.active_leaderboards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import app.click.c_2;

import com.lantabex.R;

/**
 * Fills each ViewHolder field from the view with the matching id inside source. Every id must
 * exist in view_holder_activity. The quoted name is the field being filled.
 */
public class ActiveLeaderboardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ActiveLeaderboardsAdapter$ViewHolder_ViewBinding(
      ActiveLeaderboardsAdapter.ViewHolder target, View source) {
    // rootView passes no class, so it stays a plain View; the other fields pass the type they are
    // declared as.
    target.rootView =
        c_2.a(
            source, R.id.view_holder_activity_root_view, "field 'rootView'");
    target.credits =
        c_2.b(
            source, R.id.view_holder_activity_credits_value, "field 'credits'", TextView.class);
    target.timeRemaining =
        c_2.b(
            source, R.id.view_holder_activity_time_value, "field 'timeRemaining'", TextView.class);
    target.cutoff =
        c_2.b(
            source, R.id.view_holder_activity_cutoff_value, "field 'cutoff'", TextView.class);
    target.score =
        c_2.b(
            source, R.id.view_holder_activity_score_value, "field 'score'", TextView.class);
    target.rank =
        c_2.b(
            source, R.id.view_holder_activity_rank_value, "field 'rank'", TextView.class);
    target.logo =
        c_2.b(
            source, R.id.view_holder_activity_merchant_logo, "field 'logo'", ImageView.class);
    target.launchButton =
        c_2.b(
            source, R.id.view_holder_activity_button, "field 'launchButton'", Button.class);
  }
}

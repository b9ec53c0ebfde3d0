/*
 * Binds the row views of PlaybackHistoryAdapter.ViewHolder by id within one inflated row. The root
 * view is taken as a plain View, and every other field is cast to its declared widget type. The
 * lookups fail if any id is missing from the row layout.
 */
package com.lantabex.ui.main.drawer.activity.playback_history.interfaces;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class PlaybackHistoryAdapter$ViewHolder_ViewBinding implements Unbinder
{
    public PlaybackHistoryAdapter$ViewHolder_ViewBinding(PlaybackHistoryAdapter.ViewHolder holder, View view)
    {
        // findRequiredView does no cast, because rootView is only used for its background.
        holder.rootView = Utils.findRequiredView(view, R.id.view_holder_activity_root_view, "field 'rootView'");
        holder.credits = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_credits_value, "field 'credits'", TextView.class);
        holder.dateEnded = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_time_value, "field 'dateEnded'", TextView.class);
        holder.cutoff = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_cutoff_value, "field 'cutoff'", TextView.class);
        holder.score = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_score_value, "field 'score'", TextView.class);
        holder.rank = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_rank_value, "field 'rank'", TextView.class);
        holder.logo = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_merchant_logo, "field 'logo'", ImageView.class);
        // The button is bound here even though the holder's constructor hides it right after
        // binding.
        holder.button = Utils.findRequiredViewAsType(view, R.id.view_holder_activity_button, "field 'button'", Button.class);
    }

    @Override
    public void unbind()
    {
        // Nothing is released on unbind.
    }
}

/*
 * Runs when a rank row holder is built and fills its four view fields from the row view; unbind
 * nulls them and drops the target, so a binding is not used again after unbind.
 */
package com.lantabex.ui.main.navigation.play.syvodex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

/**
 * Binds the rank row's views by layout id; each must exist in view_holder_syvodex_rank with the
 * named type.
 */
public class SyvoDexAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SyvoDexAdapter.ViewHolder target;

    public SyvoDexAdapter$ViewHolder_ViewBinding(SyvoDexAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.trophyIc = Utils.findRequiredViewAsType(source, R.id.view_holder_syvodex_rank_trophy_ic, "field 'trophyIc'", ImageView.class);
        target.rankTv = Utils.findRequiredViewAsType(source, R.id.view_holder_syvodex_rank_place_tv, "field 'rankTv'", TextView.class);
        target.prizeTv = Utils.findRequiredViewAsType(source, R.id.view_holder_syvodex_rank_prize_tv, "field 'prizeTv'", TextView.class);
        // The row root is where SyvoDexAdapter sets the alternating background.
        target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.view_holder_syvodex_rank_root, "field 'constraintLayout'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        target.trophyIc = null;
        target.rankTv = null;
        target.prizeTv = null;
        target.constraintLayout = null;
        // A second unbind would fail on the null target.
        target = null;
    }
}

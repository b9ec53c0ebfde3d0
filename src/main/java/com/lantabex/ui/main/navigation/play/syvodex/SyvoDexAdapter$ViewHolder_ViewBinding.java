package com.lantabex.ui.main.navigation.play.syvodex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.c_2;

import com.lantabex.R;

/**
 * Binds the rank row's views by layout id; each must exist in view_holder_syvodex_rank with the
 * named type.
 */
public class SyvoDexAdapter$ViewHolder_ViewBinding implements Unbinder {

    public SyvoDexAdapter$ViewHolder_ViewBinding(SyvoDexAdapter.ViewHolder target, View source) {
        target.trophyIc = c_2.b(source, R.id.view_holder_syvodex_rank_trophy_ic, "field 'trophyIc'", ImageView.class);
        target.rankTv = c_2.b(source, R.id.view_holder_syvodex_rank_place_tv, "field 'rankTv'", TextView.class);
        target.prizeTv = c_2.b(source, R.id.view_holder_syvodex_rank_prize_tv, "field 'prizeTv'", TextView.class);
        target.constraintLayout = c_2.b(source, R.id.view_holder_syvodex_rank_root, "field 'constraintLayout'", ConstraintLayout.class);
    }

}

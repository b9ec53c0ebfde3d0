/*
 * Wires one free play grid item by looking up the title text, card, icon and bonus progress bar by
 * id in the item view. Each view is stored in the matching ViewHolder field after its type is
 * checked against the expected widget class. It runs from the ViewHolder constructor's
 * ButterKnife.bind call, so once per created holder rather than on every bind. unbind clears all
 * four fields and the target.
 */
package com.lantabex.ui.main.navigation.play.freeplay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class FreePlayAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FreePlayAdapter.ViewHolder target;

    public FreePlayAdapter$ViewHolder_ViewBinding(FreePlayAdapter.ViewHolder target, View view) {
        this.target = target;
        target.gameTitle = Utils.findRequiredViewAsType(view, R.id.view_holder_freeplay_game_title, "field 'gameTitle'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(view, R.id.view_holder_freeplay_cardview, "field 'cardView'", CardView.class);
        target.gameIcon = Utils.findRequiredViewAsType(view, R.id.view_holder_freeplay_game_icon, "field 'gameIcon'", ImageView.class);
        target.bonusProgress = Utils.findRequiredViewAsType(view, R.id.view_holder_freeplay_bonus_progressbar, "field 'bonusProgress'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        target.gameTitle = null;
        target.cardView = null;
        target.gameIcon = null;
        target.bonusProgress = null;
        target = null;
    }
}

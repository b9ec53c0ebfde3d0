/*
 * Fills a trailer holder's player view, thumbnail container, thumbnail image and full-screen
 * button from its item layout when ButterKnife.bind runs in the holder's constructor. Each lookup
 * is required, so a missing id or a wrong type throws while the holder is created.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.lantabex.R;

public class ImagesAdapter$GameTrailerHolder_ViewBinding implements Unbinder {
    public ImagesAdapter$GameTrailerHolder_ViewBinding(@NonNull ImagesAdapter.GameTrailerHolder target, View source) {
        target.playerView = Utils.findRequiredViewAsType(source,
                R.id.view_holder_gameinfo_trailer_playerview, "field 'playerView'", PlayerView.class);
        target.thumbnailLayout = Utils
                .findRequiredViewAsType(source, R.id.view_holder_gameinfo_trailer_player_thumbnail_layout,
                        "field 'thumbnailLayout'", ConstraintLayout.class);
        target.thumbnail =
                Utils.findRequiredViewAsType(source, R.id.layout_thumbnail_bg,
                        "field 'thumbnail'", ImageView.class);
        // The button is searched for through the whole item tree, which includes the player view's
        // control layout, so one of them must carry this id.
        target.fullScreenButton =
                Utils.findRequiredViewAsType(source, R.id.exo_fullscreen,
                        "field 'fullScreenButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
    }
}

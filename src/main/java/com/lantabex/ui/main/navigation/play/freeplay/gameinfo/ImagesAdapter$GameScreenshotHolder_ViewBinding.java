/*
 * Fills a screenshot holder's image view from its item layout when ButterKnife.bind runs in the
 * holder's constructor, throwing if the view is absent or not an ImageView.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class ImagesAdapter$GameScreenshotHolder_ViewBinding implements Unbinder {
    public ImagesAdapter$GameScreenshotHolder_ViewBinding(@NonNull ImagesAdapter.GameScreenshotHolder target, View source) {
        target.imageView = Utils
                .findRequiredViewAsType(source, R.id.view_holder_gameinfo_image_view, "field 'imageView'",
                ImageView.class);
    }

    @Override
    public void unbind() {}
}

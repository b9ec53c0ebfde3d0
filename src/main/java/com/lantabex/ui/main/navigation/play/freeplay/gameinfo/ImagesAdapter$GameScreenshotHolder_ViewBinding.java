package com.lantabex.ui.main.navigation.play.freeplay.gameinfo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.Unbinder;

import c.b.c_2;

import com.lantabex.R;

public class ImagesAdapter$GameScreenshotHolder_ViewBinding implements Unbinder {
    /**
     * Binds the image view shared by the portrait and landscape layouts.
     */
    public ImagesAdapter$GameScreenshotHolder_ViewBinding(@NonNull ImagesAdapter.GameScreenshotHolder target, View source) {
        target.imageView = c_2
                .b(source, R.id.view_holder_gameinfo_image_view, "field 'imageView'",
                ImageView.class);
    }

    @Override
    public void unbind() {}
}

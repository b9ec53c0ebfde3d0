package com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.github.chrisbanes.photoview.PhotoView;
import com.lantabex.R;

/**
 * Binds the PhotoView of one full-screen image page by its layout id.
 */
public class ImageViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {

    public ImageViewPagerAdapter$ViewHolder_ViewBinding(ImageViewPagerAdapter.ViewHolder target,
            View source) {
        target.image = c_2.b(source, R.id.view_holder_image_fullscreen_view, "field 'image'", PhotoView.class);
    }

}

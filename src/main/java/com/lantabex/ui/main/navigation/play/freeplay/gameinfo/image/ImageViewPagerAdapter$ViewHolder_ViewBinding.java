/*
 * Sets a gallery page holder's PhotoView field from the page view by id when the holder is built;
 * unbind clears it and the target.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lantabex.R;

public class ImageViewPagerAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ImageViewPagerAdapter.ViewHolder target;

    public ImageViewPagerAdapter$ViewHolder_ViewBinding(ImageViewPagerAdapter.ViewHolder target,
            View source) {
        this.target = target;
        // Throws if the page layout lacks this id or the view is not a PhotoView.
        target.image = Utils.findRequiredViewAsType(source, R.id.view_holder_image_fullscreen_view, "field 'image'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        target.image = null;
        target = null;
    }

}

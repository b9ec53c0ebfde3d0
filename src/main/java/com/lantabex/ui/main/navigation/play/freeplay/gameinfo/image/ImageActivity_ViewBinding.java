/*
 * Copies ImageActivity's three view fields out of the content view by id and type, and unbind
 * nulls them and the target, so each binding object serves one bind-unbind cycle.
 */
package com.lantabex.ui.main.navigation.play.freeplay.gameinfo.image;

import android.view.View;

import androidx.annotation.CallSuper;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.lantabex.R;

import me.relex.circleindicator.CircleIndicator3;

public class ImageActivity_ViewBinding implements Unbinder {
    private ImageActivity target;

    public ImageActivity_ViewBinding(ImageActivity target, View source) {
        this.target = target;
        // Fails with an exception if the id is absent or the view is not a PhotoView, and names
        // the field in the message.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.activity_image_photoview, "field 'imageView'", PhotoView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_image_viewpager, "field 'viewPager'", ViewPager2.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.activity_image_viewpager_indicator, "field 'circleIndicator'", CircleIndicator3.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        target.imageView = null;
        target.viewPager = null;
        target.circleIndicator = null;
        target = null;
    }

}

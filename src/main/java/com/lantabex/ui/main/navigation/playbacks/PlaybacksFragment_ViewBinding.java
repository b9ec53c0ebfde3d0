/*
 * Binds the Playbacks navigation view from fragment_playbacks into the fragment's navigationView
 * field and clears it again on unbind; the view must exist in that layout or the lookup fails.
 */
package com.lantabex.ui.main.navigation.playbacks;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class PlaybacksFragment_ViewBinding implements Unbinder {
    private PlaybacksFragment target;

    public PlaybacksFragment_ViewBinding(PlaybacksFragment target, View source) {
        this.target = target;

        target.navigationView = Utils.findRequiredViewAsType(source, R.id.fragment_playbacks_navigation_view, "field 'navigationView'", PlaybacksNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        target.navigationView = null;
        this.target = null;
    }
}

/*
 * Finds the free play and syvodex tab buttons by id in the inflated navigation layout and assigns
 * them to the target view's fields. If either id is missing, the constructor throws. unbind nulls
 * both fields and the target reference.
 */
package com.lantabex.ui.main.navigation.play;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class PlayNavigationView_ViewBinding implements Unbinder {
    private PlayNavigationView target;

    public PlayNavigationView_ViewBinding(PlayNavigationView target, View view) {
        this.target = target;
        target.freePlayView = Utils.findRequiredView(view, R.id.navigation_play_freeplay, "field 'freePlayView'");
        target.syvoDexView = Utils.findRequiredView(view, R.id.navigation_play_syvodex, "field 'syvoDexView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        target.freePlayView = null;
        target.syvoDexView = null;
        target = null;
    }
}

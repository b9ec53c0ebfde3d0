/*
 * Finds the navigation view by id in the fragment's inflated layout and stores it in the
 * fragment's navigationView field; unbind clears that field and drops the fragment reference.
 */
package com.lantabex.ui.main.navigation.play;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class PlayFragment_ViewBinding implements Unbinder {
    private PlayFragment target;

    public PlayFragment_ViewBinding(PlayFragment target, View view) {
        this.target = target;
        // Throws, naming the field, if the id is absent or the view is not a PlayNavigationView.
        target.navigationView = Utils.findRequiredViewAsType(view, R.id.fragment_play_navigation_view, "field 'navigationView'", PlayNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        target.navigationView = null;
        target = null;
    }
}

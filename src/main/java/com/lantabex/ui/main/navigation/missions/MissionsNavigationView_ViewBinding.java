/*
 * Fills the two tab views of MissionsNavigationView. init calls it through ButterKnife.bind right
 * after inflating navigation_missions, and a missing id throws IllegalStateException.
 */
package com.lantabex.ui.main.navigation.missions;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantabex.R;

public class MissionsNavigationView_ViewBinding implements Unbinder {

    public MissionsNavigationView_ViewBinding(MissionsNavigationView target, View source) {
        target.missionsActive = Utils.findRequiredView(source, R.id.navigation_missions_active, "field 'missionsActive'");
        target.missionsCompleted = Utils.findRequiredView(source, R.id.navigation_missions_completed, "field 'missionsCompleted'");
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds ActivityFragment's tab bar field to the navigation view in its layout and clears it on
 * unbind; a missing id, or a view that is not an ActivityNavigationView, throws
 * IllegalStateException at bind time.
 */
package com.lantabex.ui.main.drawer.activity;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class ActivityFragment_ViewBinding implements Unbinder
{
    private ActivityFragment target;

    public ActivityFragment_ViewBinding(ActivityFragment target, View source)
    {
        this.target = target;
        target.navigationView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_navigation_view, "field 'navigationView'", ActivityNavigationView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ActivityFragment target = this.target;
        this.target = null;
        target.navigationView = null;
    }
}

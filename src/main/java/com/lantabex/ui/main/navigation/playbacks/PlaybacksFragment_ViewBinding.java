package com.lantabex.ui.main.navigation.playbacks;

import android.view.View;

import butterknife.Unbinder;

import c.b.c_2;

import com.lantabex.R;

public class PlaybacksFragment_ViewBinding implements Unbinder {
    public PlaybacksFragment_ViewBinding(PlaybacksFragment target, View source) {
        // The layout must contain fragment_playbacks_navigation_view of this type.
        target.navigationView = c_2.b(source, R.id.fragment_playbacks_navigation_view, "field 'navigationView'", PlaybacksNavigationView.class);
    }
}

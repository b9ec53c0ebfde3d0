/*
 * Assigns MissionsFragment's eight view fields from fragment_missions and routes the help button
 * to onHelpClicked. It runs from ButterKnife.bind in the fragment's onViewCreated, before any of
 * those fields is used.
 */
package com.lantabex.ui.main.navigation.missions;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class MissionsFragment_ViewBinding implements Unbinder {

    public MissionsFragment_ViewBinding(final MissionsFragment target, View source) {
        // Every lookup is required: a missing id throws IllegalStateException whose message names
        // the field, so each id must exist in the layout.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_missions_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_missions_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.missionsNavigationView = Utils.findRequiredViewAsType(source, R.id.fragment_missions_navigation_view, "field 'missionsNavigationView'", MissionsNavigationView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.fragment_missions_no_data_layout, "field 'noDataLayout'", ConstraintLayout.class);
        // noDataImage and noDataSpiel use the layout_no_data ids, which are searched for anywhere
        // under the fragment's root, including inside an included layout.
        target.noDataImage = Utils.findRequiredViewAsType(source, R.id.layout_no_data_image, "field 'noDataImage'", ImageView.class);
        target.noDataSpiel = Utils.findRequiredViewAsType(source, R.id.layout_no_data_spiel, "field 'noDataSpiel'", TextView.class);
        target.chestImage = Utils.findRequiredViewAsType(source, R.id.fragment_missions_chest_img, "field 'chestImage'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_missions_progressbar, "field 'progressBar'", ProgressBar.class);
        // The help button has no field; it is looked up only to attach the click handler.
        View helpButton = Utils.findRequiredView(source, R.id.fragment_missions_help_button, "method 'onHelpClicked'");
        // Debounced, so a quick double tap opens the help dialog once.
        helpButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}

/*
 * Binds the free play screen by looking up the grid, the refresh layout, the bottom progress bar
 * and the leaderboard header widgets by id and storing them in the fragment's fields. It also
 * wires the header's retry button and the help button with debounced click handlers. Both handlers
 * read target when clicked, so they depend on unbind not having cleared it yet. unbind nulls every
 * field set here, while the click listeners stay on their views.
 */
package com.lantabex.ui.main.navigation.play.freeplay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

import app.play.gameinfo.launch.FreePlayPresenter;

public class FreePlayFragment_ViewBinding implements Unbinder {
    private FreePlayFragment target;

    public FreePlayFragment_ViewBinding(FreePlayFragment target, View view) {
        this.target = target;
        // Each lookup throws, naming the field, if the id is absent or the view has the wrong
        // type.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.fragment_freeplay_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.fragment_freeplay_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(view, R.id.fragment_freeplay_progressbar, "field 'progressBar'", ProgressBar.class);
        target.descriptionTV = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_description, "field 'descriptionTV'", TextView.class);
        target.merchantLogo = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_header_image, "field 'merchantLogo'", ImageView.class);
        target.creditsTV = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_value, "field 'creditsTV'", TextView.class);
        target.detailsGroup = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_details_group, "field 'detailsGroup'", Group.class);
        target.failedGroup = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_failed_group, "field 'failedGroup'", Group.class);
        target.loadingPB = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_loading_progressbar, "field 'loadingPB'", ProgressBar.class);
        target.dropdownButton = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_dropdown_button, "field 'dropdownButton'", ImageView.class);
        target.installButton = Utils.findRequiredViewAsType(view, R.id.view_holder_leaderboards_install_button, "field 'installButton'", Button.class);
        // Retry puts the screen back in its loading state and reloads the free play board
        // without clearing pages.
        Utils.findRequiredView(view, R.id.view_holder_leaderboards_retry_button, "method 'onRetryClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the same four visibility states as onViewCreated, so a retry looks like the
                // first load; the grid and paging are left untouched.
                FreePlayFragment fragment = target;
                fragment.detailsGroup.setVisibility(View.INVISIBLE);
                fragment.failedGroup.setVisibility(View.INVISIBLE);
                fragment.loadingPB.setVisibility(View.VISIBLE);
                fragment.dropdownButton.setVisibility(View.INVISIBLE);
                ((FreePlayPresenter) fragment.presenter).loadFreePlayBoard();
            }
        });
        // Debouncing keeps a quick double tap from creating two help dialogs.
        Utils.findRequiredView(view, R.id.fragment_freeplay_help_button, "method 'onHelpClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Only the fields assigned in the constructor are cleared; the fragment's presenter,
        // adapter and dialogs are left as they are.
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.progressBar = null;
        target.descriptionTV = null;
        target.merchantLogo = null;
        target.creditsTV = null;
        target.detailsGroup = null;
        target.failedGroup = null;
        target.loadingPB = null;
        target.dropdownButton = null;
        target.installButton = null;
        target = null;
    }
}

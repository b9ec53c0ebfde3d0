/*
 * Binds a leaderboard row's views to a LeaderboardsAdapter.ViewHolder and makes its dropdown
 * button toggle a details section. The constructor fills each public field from the row by id and
 * fails if a view is missing or has the wrong type. It keeps the button so its listener can be
 * removed in unbind, which clears every field.
 */
package com.lantabex.ui.main.navigation;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class LeaderboardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LeaderboardsAdapter.ViewHolder target;
  private View dropdownButton;

  public LeaderboardsAdapter$ViewHolder_ViewBinding(final LeaderboardsAdapter.ViewHolder target, View source) {
    this.target = target;
    target.playbackImage = Utils.findRequiredViewAsType(source, R.id.view_holder_leaderboards_header_image, "field 'playbackImage'", ImageView.class);
    target.playbackValue = Utils.findRequiredViewAsType(source, R.id.view_holder_leaderboards_value, "field 'playbackValue'", TextView.class);
    target.playbackDescription = Utils.findRequiredViewAsType(source, R.id.view_holder_leaderboards_description, "field 'playbackDescription'", TextView.class);
    target.playbackInstallButton = Utils.findRequiredViewAsType(source, R.id.view_holder_leaderboards_install_button, "field 'playbackInstallButton'", Button.class);
    View view = Utils.findRequiredView(source, R.id.view_holder_leaderboards_dropdown_button, "field 'dropdownButton' and method 'onDropdownClicked'");
    dropdownButton = view;
    target.dropdownButton = Utils.castView(view, R.id.view_holder_leaderboards_dropdown_button, "field 'dropdownButton'", ImageView.class);
    // The handler reads target.dropdownLayout only when tapped, so it works even though that field
    // is bound further down in this constructor.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        int visibility = target.dropdownLayout.getVisibility();
        // Toggles between VISIBLE and GONE and swaps the icon to match: a visible section is
        // hidden with the purple arrow, and a hidden one is shown with the aquamarine arrow. An
        // INVISIBLE section matches neither case and is left unchanged.
        switch (visibility) {
          case View.VISIBLE:
            target.dropdownLayout.setVisibility(View.GONE);
            target.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_purple_circle);
            break;
          case View.GONE:
            target.dropdownLayout.setVisibility(View.VISIBLE);
            target.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_aquamarine_circle);
        }
      }
    });
    target.dropdownLayout = Utils.findRequiredViewAsType(source, R.id.view_holder_leaderboards_dropdown_layout, "field 'dropdownLayout'", ConstraintLayout.class);
    target.eligibleText = Utils.findRequiredViewAsType(source, R.id.layout_playback_dropdown_eligible_value, "field 'eligibleText'", TextView.class);
    target.guidelinesText = Utils.findRequiredViewAsType(source, R.id.layout_playback_dropdown_guidelines_value, "field 'guidelinesText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    target.playbackImage = null;
    target.playbackValue = null;
    target.playbackDescription = null;
    target.playbackInstallButton = null;
    target.dropdownButton = null;
    target.dropdownLayout = null;
    target.eligibleText = null;
    target.guidelinesText = null;
    // The listener is removed through the kept view reference, because target.dropdownButton was
    // already nulled above.
    dropdownButton.setOnClickListener(null);
    dropdownButton = null;
    target = null;
  }
}

/*
 * Wires one leaderboard row's views into an AvailableLeaderboardsAdapter.ViewHolder and adds the
 * expand and collapse behaviour of its details section. Each lookup goes through ButterKnife's
 * Utils, which throws an exception naming the field when the id is missing from the row or the
 * view has another type. The dropdown button's click handler switches the dropdown layout between
 * shown and gone and swaps the button icon to match. That handler reads the holder's fields when
 * the click happens. unbind leaves every field set.
 */
package com.lantabex.ui.main.drawer.activity.available_leaderboards;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class AvailableLeaderboardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AvailableLeaderboardsAdapter$ViewHolder_ViewBinding(AvailableLeaderboardsAdapter.ViewHolder target, View source) {

    target.playbackImage = Utils.findRequiredViewAsType
            (source, R.id.view_holder_leaderboards_header_image,
            "field 'playbackImage'", ImageView.class);

    target.playbackValue = Utils.findRequiredViewAsType
            (source,
            R.id.view_holder_leaderboards_value,
            "field 'playbackValue'", TextView.class);

    target.playbackDescription = Utils.findRequiredViewAsType
            (source, R.id.view_holder_leaderboards_description,
            "field 'playbackDescription'", TextView.class);

    target.playbackInstallButton = Utils.findRequiredViewAsType
            (source, R.id.view_holder_leaderboards_install_button,
            "field 'playbackInstallButton'", Button.class);

    View view;
    // The dropdown button is looked up once as a plain View, so the same instance can be cast into
    // the field and also receive the click listener.
    view = Utils.findRequiredView
            (source, R.id.view_holder_leaderboards_dropdown_button,
            "field 'dropdownButton' and method 'onDropdownClicked'");
    target.dropdownButton = Utils.castView
            (view, R.id.view_holder_leaderboards_dropdown_button,
            "field 'dropdownButton'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {

        // Only VISIBLE and GONE are handled, so a layout set to INVISIBLE stays unchanged on
        // click. dropdownLayout is assigned further down, which works because a click can only
        // arrive after this constructor returns.
        int v = target.dropdownLayout.getVisibility();

        switch (v) {
          case View.VISIBLE:
            target.dropdownLayout.setVisibility(View.GONE);
            target.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_purple_circle);
            break;
          case View.GONE:
            target.dropdownLayout.setVisibility(View.VISIBLE);
            target.dropdownButton.setImageResource(R.drawable.ic_arrow_drop_down_aquamarine_circle);
            break;
        }
      }
    });

    target.carrotIc = Utils.findRequiredViewAsType
            (source, R.id.view_holder_leaderboards_carrot_ic,
            "field 'carrotIc'", ImageView.class);

    target.dropdownLayout = Utils.findRequiredViewAsType
            (source, R.id.view_holder_leaderboards_dropdown_layout,
            "field 'dropdownLayout'", ConstraintLayout.class);

    target.eligibleText = Utils.findRequiredViewAsType
            (source, R.id.layout_playback_dropdown_eligible_value,
            "field 'eligibleText'", TextView.class);

    target.guidelinesText = Utils.findRequiredViewAsType
            (source, R.id.layout_playback_dropdown_guidelines_value,
            "field 'guidelinesText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}

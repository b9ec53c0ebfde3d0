/*
 * Connects ProfileFragment's public view fields and click handlers to its inflated layout.
 * ButterKnife.bind(fragment, view) finds this class by its name and calls the constructor. The
 * constructor looks up each view by id in source, checks its type, and assigns it to the matching
 * field. The lookups are "required", so a missing view or a view of the wrong type fails with a
 * message naming the field. Both buttons get debouncing click listeners that forward to the
 * fragment's handlers. unbind leaves every field and listener in place.
 */
package com.lantabex.ui.main.drawer.profile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_profile_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_root_view, "field 'rootView'", ConstraintLayout.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.fragment_profile_image, "field 'profileImage'", ImageView.class);
    target.profileHeaderBG = Utils.findRequiredViewAsType(source, R.id.fragment_profile_header_bg, "field 'profileHeaderBG'", ImageView.class);
    target.fullNameTV = Utils.findRequiredViewAsType(source, R.id.fragment_profile_fullname, "field 'fullNameTV'", TextView.class);
    target.genderAgeTV = Utils.findRequiredViewAsType(source, R.id.fragment_profile_gender_age, "field 'genderAgeTV'", TextView.class);
    View view;
    // The view is fetched once and then used twice: it is cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.fragment_profile_update_button, "field 'updateButton' and method 'onUpdateProfileClicked'");
    target.updateButton = Utils.castView(view, R.id.fragment_profile_update_button, "field 'updateButton'", Button.class);
    // DebouncingOnClickListener drops a second click that arrives in quick succession, so rapid
    // double taps open the edit screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onUpdateProfileClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_profile_reset_button, "field 'resetButton' and method 'onResetPasswordClicked'");
    // The reset control is typed as a TextView, not a Button, and must match that type in the
    // layout.
    target.resetButton = Utils.castView(view, R.id.fragment_profile_reset_button, "field 'resetButton'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onResetPasswordClicked();
      }
    });
  }

  @Override public void unbind() {
  }
}

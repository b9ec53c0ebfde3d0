/*
 * Connects the edit-profile activity to its layout. The constructor finds each view by id under
 * the given source view and stores it in a public field of the activity. It also sets debounced
 * click listeners on five views, which call the activity's handlers. unbind reverses this by
 * removing those listeners and setting every bound field back to null. It expects to run once,
 * after the constructor, since it reads the stored target and views before clearing them.
 */
package com.lantabex.ui.main.drawer.profile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RACountryCodePicker;
import com.lantabex.ui.custom.RabbitErrorView;

public class EditProfileActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity's fields; unbind sets it to null.
   */
  private EditProfileActivity target;
  /**
   * The five clickable views are kept here so unbind can remove their listeners without another
   * lookup.
   */
  private View birthdateView;
  private View cameraView;
  private View galleryView;
  private View uploadView;
  private View updateView;

  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    this.target = target;
    // The quoted description names the field in the error ButterKnife raises when the id is
    // missing from the layout; the root view is taken as a plain View, with no type check.
    target.rootView = Utils.findRequiredView(source, R.id.activity_edit_profile_root_view, "field 'rootView'");
    target.profilePicImageView = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_pic, "field 'profilePicImageView'", ImageView.class);
    target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_phone_etext, "field 'mobileNumberET'", RACountryCodePicker.class);
    target.nicknameET = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_nickname_etext, "field 'nicknameET'", EditText.class);
    target.nameET = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_name_etext, "field 'nameET'", EditText.class);
    target.addressET = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_address_etext, "field 'addressET'", EditText.class);
    // One local is reused for every clickable view, so each must be saved to its own field before
    // the next lookup overwrites it.
    View view;
    // The description lists the field and both methods, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_birthdate_etext, "field 'birthdateET', method 'onBirthdateClicked', and method 'onBirthdateTouched'");
    this.birthdateView = view;
    // castView checks that the view already found is an EditText instead of searching the layout
    // again.
    target.birthdateET = Utils.castView(view, R.id.activity_edit_profile_birthdate_etext, "field 'birthdateET'", EditText.class);
    // A single click on the birth date field runs both bound handlers
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // On each accepted click, onBirthdateClicked runs first and onBirthdateTouched second.
        target.onBirthdateClicked();
        target.onBirthdateTouched();
      }
    });
    target.sexRBG = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_radiogroup, "field 'sexRBG'", RadioGroup.class);
    target.birthdateTL = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_birthdate_textinput, "field 'birthdateTL'", TextInputLayout.class);
    target.maleRGB = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_male_rgb, "field 'maleRGB'", RadioButton.class);
    target.femaleRGB = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_female_rgb, "field 'femaleRGB'", RadioButton.class);
    target.kycIDTV = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_uploaded_id, "field 'kycIDTV'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_toolbar, "field 'toolbar'", Toolbar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_error_view, "field 'errorView'", RabbitErrorView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_edit_profile_progress, "field 'progressIndicator'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_camera, "method 'onPickFromCameraClicked'");
    this.cameraView = view;
    // A debouncing listener ignores clicks that arrive before the previous one has been
    // dispatched, so a quick double tap on camera starts one pick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The camera, gallery and upload handlers get the clicked view; the update handler takes
        // no argument.
        target.onPickFromCameraClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_gallery, "method 'onPickFromGalleryClicked'");
    this.galleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPickFromGalleryClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_upload_button, "method 'onUploadIDClicked'");
    this.uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUploadIDClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_profile_update_button, "method 'onUpdateClicked'");
    this.updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onUpdateClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because this.target is cleared first; the field resets below go
    // through it.
    EditProfileActivity target = this.target;
    this.target = null;
    // Listeners are removed before the references are dropped, so the views stop holding callbacks
    // that refer to the activity.
    birthdateView.setOnClickListener(null);
    birthdateView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    galleryView.setOnClickListener(null);
    galleryView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
    updateView.setOnClickListener(null);
    updateView = null;
    // After these resets, code in the activity that reads a bound view field gets null.
    target.rootView = null;
    target.profilePicImageView = null;
    target.mobileNumberET = null;
    target.nicknameET = null;
    target.nameET = null;
    target.addressET = null;
    target.birthdateET = null;
    target.sexRBG = null;
    target.birthdateTL = null;
    target.maleRGB = null;
    target.femaleRGB = null;
    target.kycIDTV = null;
    target.toolbar = null;
    target.errorView = null;
    target.progressIndicator = null;
  }
}

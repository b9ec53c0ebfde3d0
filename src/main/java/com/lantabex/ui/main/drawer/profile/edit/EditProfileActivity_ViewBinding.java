package com.lantabex.ui.main.drawer.profile.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RACountryCodePicker;
import com.lantabex.ui.custom.RabbitErrorView;

/**
 * Wires views and click handlers of the edit-profile screen onto the activity's public fields, so
 * those fields must keep the names and types the binder assigns.
 */
public class EditProfileActivity_ViewBinding implements Unbinder {
  public EditProfileActivity_ViewBinding(final EditProfileActivity target, View source) {
    // Root view is taken as a plain View with no cast, so any layout type works for it.
    target.rootView = c_2.a(source, R.id.activity_edit_profile_root_view, "field 'rootView'");
    target.profilePicImageView = c_2.b(source, R.id.activity_edit_profile_pic, "field 'profilePicImageView'", ImageView.class);
    // The phone field is the custom country-code picker, not a plain EditText, and the cast must
    // match the layout.
    target.mobileNumberET = c_2.b(source, R.id.activity_edit_profile_phone_etext, "field 'mobileNumberET'", RACountryCodePicker.class);
    target.nicknameET = c_2.b(source, R.id.activity_edit_profile_nickname_etext, "field 'nicknameET'", EditText.class);
    target.nameET = c_2.b(source, R.id.activity_edit_profile_name_etext, "field 'nameET'", EditText.class);
    target.addressET = c_2.b(source, R.id.activity_edit_profile_address_etext, "field 'addressET'", EditText.class);
    View view;
    // The birth date view is looked up once and reused both for the field and for the click
    // listener.
    view = c_2.a(source, R.id.activity_edit_profile_birthdate_etext, "field 'birthdateET', method 'onBirthdateClicked', and method 'onBirthdateTouched'");
    target.birthdateET = c_2.a(view, R.id.activity_edit_profile_birthdate_etext, "field 'birthdateET'", EditText.class);
    // A single click on the birth date field runs both bound handlers
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onBirthdateClicked();
        target.onBirthdateTouched();
      }
    });
    target.sexRBG = c_2.b(source, R.id.activity_edit_profile_radiogroup, "field 'sexRBG'", RadioGroup.class);
    target.birthdateTL = c_2.b(source, R.id.activity_edit_profile_birthdate_textinput, "field 'birthdateTL'", TextInputLayout.class);
    target.maleRGB = c_2.b(source, R.id.activity_edit_profile_male_rgb, "field 'maleRGB'", RadioButton.class);
    target.femaleRGB = c_2.b(source, R.id.activity_edit_profile_female_rgb, "field 'femaleRGB'", RadioButton.class);
    target.kycIDTV = c_2.b(source, R.id.activity_edit_profile_uploaded_id, "field 'kycIDTV'", TextView.class);
    target.toolbar = c_2.b(source, R.id.activity_edit_profile_toolbar, "field 'toolbar'", Toolbar.class);
    target.errorView = c_2.b(source, R.id.activity_edit_profile_error_view, "field 'errorView'", RabbitErrorView.class);
    target.progressIndicator = c_2.b(source, R.id.activity_edit_profile_progress, "field 'progressIndicator'", ProgressBar.class);
    // Camera, gallery, upload and update views are bound only for clicks and are never stored on
    // the activity.
    view = c_2.a(source, R.id.activity_edit_profile_camera, "method 'onPickFromCameraClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onPickFromCameraClicked(view);
      }
    });
    view = c_2.a(source, R.id.activity_edit_profile_gallery, "method 'onPickFromGalleryClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onPickFromGalleryClicked(view);
      }
    });
    view = c_2.a(source, R.id.activity_edit_profile_upload_button, "method 'onUploadIDClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onUploadIDClicked(view);
      }
    });
    // onUpdateClicked takes no view argument, unlike the other three click handlers.
    view = c_2.a(source, R.id.activity_edit_profile_update_button, "method 'onUpdateClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.onUpdateClicked();
      }
    });
  }
}

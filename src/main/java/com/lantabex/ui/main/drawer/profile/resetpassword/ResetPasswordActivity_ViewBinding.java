package com.lantabex.ui.main.drawer.profile.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;

/**
 * Binds the reset-password views and the submit button onto the activity's public fields.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    target.toolbar = c_2.b(source, R.id.activity_reset_password_toolbar, "field 'toolbar'", Toolbar.class);
    // Root view is read as a plain View for use as the snackbar anchor.
    target.rootView = c_2.a(source, R.id.activity_reset_password_root_view, "field 'rootView'");
    target.oldPasswordET = c_2.b(source, R.id.activity_reset_old_password_etext, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = c_2.b(source, R.id.activity_reset_new_password_etext, "field 'newPasswordET'", EditText.class);
    target.reenterPasswordET = c_2.b(source, R.id.activity_reset_reenter_password_etext, "field 'reenterPasswordET'", EditText.class);
    target.oldPasswordTL = c_2.b(source, R.id.activity_reset_old_password_textinput, "field 'oldPasswordTL'", TextInputLayout.class);
    target.newPasswordTL = c_2.b(source, R.id.activity_reset_new_password_textinput, "field 'newPasswordTL'", TextInputLayout.class);
    target.reenterPasswordTL = c_2.b(source, R.id.activity_reset_reenter_password_textinput, "field 'reenterPasswordTL'", TextInputLayout.class);
    target.progressIndicator = c_2.b(source, R.id.activity_reset_password_progress, "field 'progressIndicator'", ProgressBar.class);
    View view;
    // The submit button is bound only for its click and is not stored as a field.
    view = c_2.a(source, R.id.activity_reset_password_button, "method 'onResetPasswordClicked'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        // The clicked view is passed through, though the handler does not use it.
        target.onResetPasswordClicked(view);
      }
    });
  }
}

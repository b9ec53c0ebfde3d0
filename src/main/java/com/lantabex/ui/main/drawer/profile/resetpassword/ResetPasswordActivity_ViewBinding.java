/*
 * Binds the reset-password layout into the activity's public fields: the toolbar, root view, three
 * password fields with their input layouts, and the progress bar. Each is found by id and
 * type-checked, except the root view. The reset button gets a debounced listener that calls
 * onResetPasswordClicked; unbind removes it and sets every bound field to null.
 */
package com.lantabex.ui.main.drawer.profile.resetpassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;
  /**
   * Kept so unbind can remove the reset button's listener.
   */
  private View buttonView;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;
    // The toolbar is bound here, so it is ready when onCreate passes it to setSupportActionBar
    // after binding.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_reset_password_toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredView(source, R.id.activity_reset_password_root_view, "field 'rootView'");
    target.oldPasswordET = Utils.findRequiredViewAsType(source, R.id.activity_reset_old_password_etext, "field 'oldPasswordET'", EditText.class);
    target.newPasswordET = Utils.findRequiredViewAsType(source, R.id.activity_reset_new_password_etext, "field 'newPasswordET'", EditText.class);
    target.reenterPasswordET = Utils.findRequiredViewAsType(source, R.id.activity_reset_reenter_password_etext, "field 'reenterPasswordET'", EditText.class);
    target.oldPasswordTL = Utils.findRequiredViewAsType(source, R.id.activity_reset_old_password_textinput, "field 'oldPasswordTL'", TextInputLayout.class);
    target.newPasswordTL = Utils.findRequiredViewAsType(source, R.id.activity_reset_new_password_textinput, "field 'newPasswordTL'", TextInputLayout.class);
    target.reenterPasswordTL = Utils.findRequiredViewAsType(source, R.id.activity_reset_reenter_password_textinput, "field 'reenterPasswordTL'", TextInputLayout.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_reset_password_progress, "field 'progressIndicator'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_reset_password_button, "method 'onResetPasswordClicked'");
    this.buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on; a click arriving before the previous one has been
        // dispatched is dropped.
        target.onResetPasswordClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied before being cleared, and the listener is removed before the field resets,
    // so the button no longer calls into the activity.
    ResetPasswordActivity target = this.target;
    this.target = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    target.toolbar = null;
    target.rootView = null;
    target.oldPasswordET = null;
    target.newPasswordET = null;
    target.reenterPasswordET = null;
    target.oldPasswordTL = null;
    target.newPasswordTL = null;
    target.reenterPasswordTL = null;
    target.progressIndicator = null;
  }
}

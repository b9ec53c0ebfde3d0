/*
 * Binds VerifyCodePasswordActivity. Each view is looked up under source by id and stored in the
 * activity's public fields. The submit button and the resend text get debouncing listeners that
 * call onSubmitClicked and onResendCodeClicked. The Utils lookups throw if an id is missing or the
 * view has another type, naming the field or method from the quoted description. unbind does
 * nothing, so the fields are never cleared.
 */
package com.lantabex.ui.login.forgotpassword.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;

public class VerifyCodePasswordActivity_ViewBinding implements Unbinder {
  public VerifyCodePasswordActivity_ViewBinding(final VerifyCodePasswordActivity target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_toolbar, "field 'toolbar'", Toolbar.class);
    target.rootView = Utils.findRequiredView(source, R.id.activity_verify_code_password_root_view, "field 'rootView'");
    target.verificationCodeET = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_code_etext, "field 'verificationCodeET'", EditText.class);
    // The id without a qualifier is the new-password input and the reenter_password id is the
    // second entry; swapping them would make getNewPassword return the re-entry.
    target.passwordET = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_etext, "field 'passwordET'", EditText.class);
    target.reenterPasswordET = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_reenter_password_etext, "field 'reenterPasswordET'", EditText.class);
    target.verificationCodeTL = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_code_textinput, "field 'verificationCodeTL'", TextInputLayout.class);
    // Each input has a matching TextInputLayout, and the activity's show*Error methods set their
    // error text on these layouts.
    target.passwordTL = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_textinput, "field 'passwordTL'", TextInputLayout.class);
    target.reenterPasswordTL = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_reenter_password_textinput, "field 'reenterPasswordTL'", TextInputLayout.class);
    target.spielUserVerificationTV = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_spiel, "field 'spielUserVerificationTV'", TextView.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_progress, "field 'progressIndicator'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.activity_verify_code_password_error_view, "field 'errorView'", RabbitErrorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_verify_code_password_button, "method 'onSubmitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The clicked view is passed on; onSubmitClicked takes it but reads every input from the
        // bound fields.
        target.onSubmitClicked(view);
      }
    });
    // Resend is wired to the view with the resend_spiel id; its click opens the resend dialog, not
    // a request.
    view = Utils.findRequiredView(source, R.id.activity_verify_code_password_resend_spiel, "method 'onResendCodeClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onResendCodeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

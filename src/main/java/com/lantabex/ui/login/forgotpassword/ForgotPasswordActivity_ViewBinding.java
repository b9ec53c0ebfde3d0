/*
 * Binds ForgotPasswordActivity. Each required view under source is looked up by id and stored in
 * the activity's public fields. The submit button gets a debouncing listener that calls
 * onSubmitClicked. A missing id or wrong view type makes the lookup throw, naming the field or
 * method from the quoted text, and unbind does nothing.
 */
package com.lantabex.ui.login.forgotpassword;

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
import com.lantabex.ui.custom.RabbitErrorView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_toolbar, "field 'toolbar'", Toolbar.class);
    target.emailET = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_email_etext, "field 'emailET'", EditText.class);
    // emailLT is the layout around the email input; showEmailError sets its errors on this layout,
    // not on emailET.
    target.emailLT = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_email_textinput, "field 'emailLT'", TextInputLayout.class);
    target.rootView = Utils.findRequiredView(source, R.id.activity_forgot_password_root_view, "field 'rootView'");
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_progress, "field 'progressIndicator'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_error_view, "field 'errorView'", RabbitErrorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_forgot_password_button, "method 'onSubmitClicked'");
    // Further clicks are ignored until the listener re-enables itself, so a quick double tap does
    // not start two forgotPassword requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSubmitClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Binds LoginActivity. The constructor looks up each required view under source by its id and
 * stores it in the activity's public fields. It then attaches debouncing click listeners that call
 * onLoginButtonClick and onForgotPasswordClick. A missing id or a view of the wrong type makes the
 * Utils lookup throw, naming the field or method from the quoted text. unbind does nothing, so the
 * fields are never cleared.
 */
package com.lantabex.ui.login;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    target.rootView = Utils.findRequiredView(source, R.id.activity_login_root_view, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_login_toolbar, "field 'toolbar'", Toolbar.class);
    target.usernameEtext = Utils.findRequiredViewAsType(source, R.id.activity_login_username_etext, "field 'usernameEtext'", TextInputEditText.class);
    target.passwordEtext = Utils.findRequiredViewAsType(source, R.id.activity_login_password_etext, "field 'passwordEtext'", TextInputEditText.class);
    target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_login_progress, "field 'progressIndicator'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.activity_login_error_view, "field 'errorView'", RabbitErrorView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_login_button, "method 'onLoginButtonClick'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so one
    // quick double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLoginButtonClick();
      }
    });
    // The same local is reused for the second clickable view; each listener captures target, not
    // view.
    view = Utils.findRequiredView(source, R.id.activity_login_forgot_password_text, "method 'onForgotPasswordClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onForgotPasswordClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Connects the three splash buttons to their SplashActivity click methods through debouncing
 * listeners, which ignore rapid repeated taps. No reference to the activity is kept, so unbind has
 * nothing to clear.
 */
package com.lantabex.ui.splash;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    // Each button is required; a layout without one of these ids makes binding fail with an
    // exception.
    Utils.findRequiredView(source, R.id.activity_splash_activation_button, "method 'onActivationClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onActivationClicked();
      }
    });
    Utils.findRequiredView(source, R.id.activity_splash_login_button, "method 'onLoginClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onLoginClicked();
      }
    });
    Utils.findRequiredView(source, R.id.activity_splash_create_account_button, "method 'onCreateAccountClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCreateAccountClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}

package com.lantabex.ui.splash;

import android.view.View;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.lantabex.R;

/**
 * Connects the three splash buttons to their click methods on the activity.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(final SplashActivity target, View source) {
    // The activation button is bound even though its handler is empty.
    c_2.a(source, R.id.activity_splash_activation_button, "method 'onActivationClicked'").setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onActivationClicked();
      }
    });
    c_2.a(source, R.id.activity_splash_login_button, "method 'onLoginClicked'").setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onLoginClicked();
      }
    });
    c_2.a(source, R.id.activity_splash_create_account_button, "method 'onCreateAccountClicked'").setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        target.onCreateAccountClicked();
      }
    });
  }
}

/*
 * Opens the verify code screen on top of the forgot password activity, which it holds only weakly,
 * and hands over the email.
 */
package app.ui.forgotpassword;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lantabex.ui.login.forgotpassword.verify.VerifyCodePasswordActivity;

import java.lang.ref.WeakReference;

/**
 * Navigator class for Forgot Password.
 */
public class ForgotPasswordNavigator {
    public WeakReference<AppCompatActivity> activity;

    public ForgotPasswordNavigator(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void navigateToVerifyCode(String email) {
        Intent intent = new Intent(activity.get(), VerifyCodePasswordActivity.class);
        intent.putExtra("user_email_key", email);
        // Started for a result, so the verify screen's result comes back to this activity's
        // onActivityResult with request code 1001.
        activity.get().startActivityForResult(intent, 1001);
    }
}

/*
 * Starts the forgot password and signup verification screens from the login activity, which it
 * holds through a weak reference.
 */
package app.ui.login;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lantabex.ui.login.forgotpassword.ForgotPasswordActivity;
import com.lantabex.ui.register.verify.VerifySignupActivity;

import java.lang.ref.WeakReference;

/**
 * Login navigator.
 */
public class LoginNavigator {
    public WeakReference<AppCompatActivity> activity;

    public LoginNavigator(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void navigateToForgotPassword() {
        Intent intent = new Intent(activity.get(), ForgotPasswordActivity.class);
        // A plain start, so the login activity stays underneath the forgot password screen.
        activity.get().startActivity(intent);
    }

    /**
     * The email and password travel under the verify screen's email and password keys.
     */
    public void navigateToVerify(String email, String password) {
        Intent intent = new Intent(activity.get(), VerifySignupActivity.class);
        intent.putExtra("verify_user_email_key", email);
        intent.putExtra("verify_user_password_key", password);
        intent.putExtra("from_activity_key", "from_login_activity");
        activity.get().startActivity(intent);
        // Finishing after the start removes the login activity, so backing out of verification
        // does not return to it.
        activity.get().finish();
    }
}

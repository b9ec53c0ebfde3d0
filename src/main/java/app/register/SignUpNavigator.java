/*
 * Holds the sign-up activity weakly and moves on from it. It can open email verification for a
 * result, open the terms and conditions screen, or finish the activity with RESULT_OK. Each method
 * dereferences the weak reference, so it must be called while the activity is still alive.
 */
package app.register;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.lantabex.ui.register.termsandconditions.TermsAndConditionsActivity;
import com.lantabex.ui.register.verify.VerifySignupActivity;

import java.lang.ref.WeakReference;

public class SignUpNavigator {
    public WeakReference<AppCompatActivity> activity;

    public SignUpNavigator(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void navigateToVerify(String email, String password) {
        Intent intent = new Intent(this.activity.get(), VerifySignupActivity.class);
        intent.putExtra("verify_user_email_key", email);
        intent.putExtra("verify_user_password_key", password);
        // The extras tell the verification screen that the user came from account creation.
        // Request code 1001 identifies its result.
        intent.putExtra("from_activity_key", "from_create_account_activity");
        this.activity.get().startActivityForResult(intent, 1001);
    }

    public void navigateToTerms() {
        Intent intent = new Intent(this.activity.get(), TermsAndConditionsActivity.class);
        this.activity.get().startActivity(intent);
    }

    public void finishWithResult() {
        this.activity.get().setResult(Activity.RESULT_OK);
        this.activity.get().finish();
    }
}

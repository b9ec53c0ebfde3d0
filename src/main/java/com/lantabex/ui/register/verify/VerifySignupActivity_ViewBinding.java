package com.lantabex.ui.register.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;

/**
 * Binds the verification screen views and wires submit and resend clicks to the activity.
 */
public class VerifySignupActivity_ViewBinding implements Unbinder {
    public VerifySignupActivity_ViewBinding(final VerifySignupActivity target, View source) {
        target.rootView = c_2.a(source, R.id.activity_verify_signup_root_view, "field 'rootView'");
        target.toolbar = c_2.b(source, R.id.activity_verify_signup_toolbar, "field 'toolbar'", Toolbar.class);
        target.verificationCodeET = c_2.b(source, R.id.activity_verify_signup_code_etext, "field 'verificationCodeET'", EditText.class);
        target.userVerificationSpiel = c_2.b(source, R.id.activity_verify_signup_spiel, "field 'userVerificationSpiel'", TextView.class);
        target.progressIndicator = c_2.b(source, R.id.activity_verify_signup_progress, "field 'progressIndicator'", ProgressBar.class);
        target.errorView = c_2.b(source, R.id.activity_verify_error_view, "field 'errorView'", RabbitErrorView.class);
        // The submit button runs onSubmitClicked on the bound activity.
        c_2.a(source, R.id.activity_verify_signup_code_button, "method 'onSubmitClicked'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onSubmitClicked();
            }
        });
        // The resend text itself is clickable and opens the resend dialog.
        c_2.a(source, R.id.activity_verify_signup_resend_spiel, "method 'onResendVerificationCodeClicked'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onResendVerificationCodeClicked();
            }
        });
    }

    /**
     * Nothing is released here.
     */
    public void unbind() {
    }
}

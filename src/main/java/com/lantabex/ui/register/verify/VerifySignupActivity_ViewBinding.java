/*
 * Wires VerifySignupActivity to its layout. It looks up the root view, toolbar, code input, prompt
 * text, progress bar and error view by id into the activity's public fields. It then attaches
 * debounced click listeners: the submit button calls onSubmitClicked, and the resend text view
 * calls onResendVerificationCodeClicked.
 */
package com.lantabex.ui.register.verify;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;

public class VerifySignupActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required, so a missing id or wrong view type fails during ButterKnife.bind
     * in onCreate.
     */
    public VerifySignupActivity_ViewBinding(final VerifySignupActivity target, View source) {
        // Stored as a plain View with no cast, since only its presence is needed.
        target.rootView = Utils.findRequiredView(source, R.id.activity_verify_signup_root_view, "field 'rootView'");
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_verify_signup_toolbar, "field 'toolbar'", Toolbar.class);
        target.verificationCodeET = Utils.findRequiredViewAsType(source, R.id.activity_verify_signup_code_etext, "field 'verificationCodeET'", EditText.class);
        target.userVerificationSpiel = Utils.findRequiredViewAsType(source, R.id.activity_verify_signup_spiel, "field 'userVerificationSpiel'", TextView.class);
        target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_verify_signup_progress, "field 'progressIndicator'", ProgressBar.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.activity_verify_error_view, "field 'errorView'", RabbitErrorView.class);
        // The debouncing drops rapid repeat taps, so one burst of clicks starts at most one
        // confirm request.
        Utils.findRequiredView(source, R.id.activity_verify_signup_code_button, "method 'onSubmitClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitClicked();
            }
        });
        // The resend prompt is a text view but is clickable, and it opens the resend dialog.
        Utils.findRequiredView(source, R.id.activity_verify_signup_resend_spiel, "method 'onResendVerificationCodeClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onResendVerificationCodeClicked();
            }
        });
    }

    /**
     * Nothing is released; the fields and listeners stay in place.
     */
    public void unbind() {
    }
}

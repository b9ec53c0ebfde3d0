/*
 * Checks the code screen's input validation before any request is sent: each field's input layout
 * gets its own error message, and a message clears once its input is valid.
 */
package com.lantabex.ui.login.forgotpassword.verify;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.lantabex.R;
import com.lantabex.ui.login.AuthScreens;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class VerifyCodePasswordActivityTest extends AuthScreens {

    @Test
    public void eachCheckShowsItsMessage() {
        // The email is passed in the "user_email_key" extra.
        VerifyCodePasswordActivity code = start(VerifyCodePasswordActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), VerifyCodePasswordActivity.class)
                        .putExtra("user_email_key", "rookie@example.com"));
        // An empty code and a six-character password are flagged together on one click.
        type(code, R.id.activity_verify_code_password_etext, "Short1");
        click(code, R.id.activity_verify_code_password_button);
        assertEquals("Invalid verification code", code.verificationCodeTL.getError());
        assertEquals("Password must be at least 8 characters in length", code.passwordTL.getError());

        type(code, R.id.activity_verify_code_password_code_etext, "123456");
        type(code, R.id.activity_verify_code_password_etext, "NewPass99");
        type(code, R.id.activity_verify_code_password_reenter_password_etext, "NewPass98");
        click(code, R.id.activity_verify_code_password_button);
        // A six-digit code clears the code error, and the mismatched passwords are flagged on both
        // password fields.
        assertNull(code.verificationCodeTL.getError());
        assertEquals("Password and Re-enter Password are not the same", code.passwordTL.getError());
        assertEquals("Password and Re-enter Password are not the same", code.reenterPasswordTL.getError());
    }
}

package app.auth.cognito;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignUpResult;

import app.error2.ApiException;

import f.b.f_2;

/**
 * Sends a resend-code result or error to the emitter.
 */
public class ResendCodeCallback implements Callback<SignUpResult> {

    final public f_2<SignUpResult> emitter;

    public ResendCodeCallback(CognitoAuthManager authService, f_2<SignUpResult> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void a(SignUpResult signInResult) {
        // Result and completion are sent only while emitter.b() is false.
        if (!emitter.b()) {
            emitter.a(signInResult);
            emitter.c();
        }
    }


    @Override
    public void a(final Exception e) {
        // If building the ApiException throws, the raw exception is passed on instead.
        try {
            ApiException ae = new ApiException(e.getMessage(), e);
            if (!emitter.b()) {
                emitter.a(ae);
            }
        } catch (Exception ex) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
    }
}

package app.auth.cognito;

import com.amazonaws.mobile.client.Callback;

import app.error2.ApiException;

import f.b.f_2;

/**
 * A successful password change carries no value, so only completion is signalled.
 */
public class PasswordChangeCallback implements Callback<Void> {

    final public f_2<Void> emitter;

    public PasswordChangeCallback(CognitoAuthManager authService, f_2<Void> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void a(Void result) {
        emitter.c();
    }


    @Override
    public void a(final Exception e) {
        try {
            ApiException ae = new ApiException(e.getMessage(), e);
            // A null error code throws here, and the catch then forwards the raw exception.
            if (ae.getErrorCode().equals("NotAuthorizedException")) {
                // A NotAuthorizedException is shown to the user as "Invalid Password".
                ae.summary = "Invalid Password";
            }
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

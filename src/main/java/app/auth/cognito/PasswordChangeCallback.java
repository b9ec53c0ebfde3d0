/*
 * Reports the outcome of changePassword to its emitter, completing with no item on success.
 */
package app.auth.cognito;

import com.amazonaws.mobile.client.Callback;

import app.error2.ApiException;

import io.reactivex.ObservableEmitter;

public class PasswordChangeCallback implements Callback<Void> {

    final public ObservableEmitter<Void> emitter;

    public PasswordChangeCallback(CognitoAuthManager authService, ObservableEmitter<Void> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onResult(Void result) {
        // The Void result carries nothing, so success is only a completion signal, sent without a
        // disposal check.
        emitter.onComplete();
    }


    @Override
    public void onError(final Exception e) {
        try {
            ApiException ae = new ApiException(e.getMessage(), e);
            // An error code of NotAuthorizedException gets the summary "Invalid Password"; if
            // creating the ApiException or reading its code throws, the raw exception is sent
            // instead.
            if (ae.getErrorCode().equals("NotAuthorizedException")) {
                ae.summary = "Invalid Password";
            }
            if (!emitter.isDisposed()) {
                emitter.onError(ae);
            }
        } catch (Exception ex) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }
}

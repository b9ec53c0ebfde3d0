/*
 * Used by resendConfirmationCode, it forwards the SignUpResult to that subscription's emitter and
 * completes, or reports an error. Only the emitter is stored.
 */
package app.auth.cognito;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignUpResult;

import app.error2.ApiException;

import io.reactivex.ObservableEmitter;

public class SignUpCallback implements Callback<SignUpResult> {

    final public ObservableEmitter<SignUpResult> emitter;

    public SignUpCallback(CognitoAuthManager authService, ObservableEmitter<SignUpResult> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onResult(SignUpResult signUpResult) {
        // Result and completion are sent only while emitter.isDisposed() is false.
        if (!emitter.isDisposed()) {
            emitter.onNext(signUpResult);
            emitter.onComplete();
        }
    }


    @Override
    public void onError(final Exception e) {
        try {
            // The subscriber sees an ApiException wrapping the failure; should creating it throw,
            // the unwrapped exception is delivered instead, and a disposed emitter gets nothing.
            ApiException ae = new ApiException(e.getMessage(), e);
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

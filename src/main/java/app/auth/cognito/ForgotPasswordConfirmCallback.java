/*
 * Forwards the outcome of confirmForgotPassword to that subscription's emitter: a
 * ForgotPasswordResult followed by completion, or an error. The constructor keeps just the
 * emitter.
 */
package app.auth.cognito;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;

import app.error2.ApiException;

import io.reactivex.ObservableEmitter;

public class ForgotPasswordConfirmCallback implements Callback<ForgotPasswordResult> {

    final public ObservableEmitter<ForgotPasswordResult> emitter;

    public ForgotPasswordConfirmCallback(CognitoAuthManager authService, ObservableEmitter<ForgotPasswordResult> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onResult(ForgotPasswordResult forgotPasswordResult) {
        // Result and completion are sent only while emitter.isDisposed() is false.
        if (!emitter.isDisposed()) {
            emitter.onNext(forgotPasswordResult);
            emitter.onComplete();
        }
    }


    @Override
    public void onError(final Exception e) {
        try {
            // Errors are wrapped in ApiException with the original as cause; if wrapping itself
            // fails, the catch branch sends the untouched exception. Both paths skip a disposed
            // emitter.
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

/*
 * Carries the client's sign-in outcome to the emitter of one signIn subscription: the SignInResult
 * then completion, or an error. The auth manager argument is ignored.
 */
package app.auth.cognito;

import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.results.SignInResult;

import app.error2.ApiException;

import io.reactivex.ObservableEmitter;

public class SignInCallback implements Callback<SignInResult> {

    final public ObservableEmitter<SignInResult> emitter;

    public SignInCallback(CognitoAuthManager authService, ObservableEmitter<SignInResult> emitter) {
        this.emitter = emitter;
    }


    @Override
    public void onResult(SignInResult signInResult) {
        // Result and completion are sent only while emitter.isDisposed() is false.
        if (!emitter.isDisposed()) {
            emitter.onNext(signInResult);
            emitter.onComplete();
        }
    }


    @Override
    public void onError(final Exception e) {
        try {
            // Sends an ApiException carrying the original message and cause; if that constructor
            // throws, the original exception is sent. Either way a disposed emitter is skipped.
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

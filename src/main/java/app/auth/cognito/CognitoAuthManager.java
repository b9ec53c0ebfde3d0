/*
 * Turns the shared AWSMobileClient's callback-based account operations into RxJava Observables for
 * the Session interface. Each Observable is lazy, so the client call runs once per subscription
 * rather than when the method is invoked. A new callback bound to that subscription's emitter
 * forwards the result or a wrapped ApiException. initialize sets up the shared client from the
 * app's AWS configuration. signOut, getIdToken and addUserStateListener call the singleton
 * directly, with no Observable.
 */
package app.auth.cognito;

import android.content.Context;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.internal.keyvaluestore.AWSKeyValueStore;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.UserStateListener;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.config.AWSConfiguration;

import app.auth.session.Session;
import app.error2.ApiException;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Wraps the shared AWSMobileClient calls, each as an Observable built around a callback that reports to
 * its emitter.
 */
public class CognitoAuthManager implements Session {

    /**
     * Each subscription starts one sign-up with the given attributes; ResendCodeCallback emits the
     * result once and then completes.
     */
    public Observable<SignUpResult> signUp(String username, String password, HashMap<String, String> userAttributes) {
        final Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, String> entry : userAttributes.entrySet()) {
            fields.put(entry.getKey(), entry.getValue());
        }

        // The null argument leaves the client's validation data unset.
        return Observable.create((ObservableOnSubscribe<SignUpResult>) emitter ->
                AWSMobileClient.getInstance().signUp(username, password, userAttributes, null, new ResendCodeCallback(this, emitter)));
    }

    public Observable<SignInResult> signIn(String username, String password) {
        // Passes null as the extra sign-in data; SignInCallback emits the single SignInResult and
        // then completes.
        return Observable.create(emitter -> AWSMobileClient.getInstance().signIn(username, password, null, new SignInCallback(this, emitter)));
    }

    /**
     * Resends the sign-up code for the user; SignUpCallback delivers the SignUpResult.
     */
    public Observable<SignUpResult> resendConfirmationCode(String username) {
        return Observable.create((ObservableOnSubscribe<SignUpResult>) emitter ->
                AWSMobileClient.getInstance().resendSignUp(username, new SignUpCallback(this, emitter)));
    }

    /**
     * Sends the code the user received; SignUpConfirmCallback delivers the result.
     */
    public Observable<SignUpResult> confirmSignUp(String username, String confirmationCode) {
        return Observable.create((ObservableOnSubscribe<SignUpResult>) emitter ->
                AWSMobileClient.getInstance().confirmSignUp(username, confirmationCode, new SignUpConfirmCallback(this, emitter)));
    }

    public Observable<ForgotPasswordResult> forgotPassword(String username) {
        return Observable.create((ObservableOnSubscribe<ForgotPasswordResult>) emitter ->
                AWSMobileClient.getInstance().forgotPassword(username, new ForgotPasswordCallback(this, emitter)));
    }

    /**
     * Signs out through the shared client.
     */
    public void signOut(){
        AWSMobileClient.getInstance().signOut();
    }

    /**
     * Takes the code first but hands the client the new password first, in the order the client
     * call takes them; no username is passed here.
     */
    public Observable<ForgotPasswordResult> confirmForgotPassword(String confirmationCode, String newPassword) {
        return Observable.create((ObservableOnSubscribe<ForgotPasswordResult>) emitter ->
                AWSMobileClient.getInstance().confirmForgotPassword(newPassword, confirmationCode, new ForgotPasswordConfirmCallback(this, emitter)));
    }

    /**
     * The user id argument is not sent, and only the old and new passwords reach the client.
     */
    public Observable<Void> changePassword(String userId, String oldPassword, String newPassword) {
        // Emits no items: PasswordChangeCallback only completes on success, so subscribers should
        // react to onComplete.
        return Observable.create((ObservableOnSubscribe<Void>) emitter ->
                AWSMobileClient.getInstance().changePassword(oldPassword, newPassword, new PasswordChangeCallback(this, emitter)));
    }

    public Observable<UserStateDetails> initialize(Context context) {
        return Observable.create(new ObservableOnSubscribe<UserStateDetails>() {
            @Override
            public void subscribe(ObservableEmitter<UserStateDetails> emitter) {
                // The configuration is rebuilt from the context on every subscription, and
                // setConfiguration picks its "Prod" section.
                AWSConfiguration configuration = new AWSConfiguration(context);
                configuration.setConfiguration("Prod");
                AWSMobileClient.getInstance().initialize(context, configuration, new Callback<UserStateDetails>() {
                    @Override
                    public void onResult(UserStateDetails userStateDetails) {
                        // A disposed subscriber gets nothing; otherwise the state is emitted once,
                        // followed by completion.
                        if (!emitter.isDisposed()) {
                            emitter.onNext(userStateDetails);
                            emitter.onComplete();
                        }
                    }

                    public void onError(final Exception e) {
                        try {
                            // Wraps the failure in ApiException; if that construction throws, the
                            // catch forwards the raw exception, and in both cases only to a live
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
                });
            }
        });
    }

    public String getIdToken() {
        String idToken = null;
        try {
            // Any exception along this chain is logged and null is returned, so callers must
            // handle a null token.
            idToken = AWSMobileClient.getInstance().getTokens().getIdToken().getTokenString();
        } catch (Exception e) {
            timber.log.Timber.e("Exception in getting id Token: %s", e.getMessage());
        }
        return idToken;
    }

    public void addUserStateListener(UserStateListener listener) {
        // Registers the listener on the shared client itself, not per Observable.
        AWSMobileClient.getInstance().addUserStateListener(listener);
    }
}

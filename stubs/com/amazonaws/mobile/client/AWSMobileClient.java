// Stand-in for aws-android-sdk-mobile-client 2.16.13 com.amazonaws.mobile.client.AWSMobileClient (Cognito user
// pool sign-in): the members the app calls, same names and signatures, over users kept in memory.
// Callbacks and user-state listeners run synchronously on the calling thread.
// Test helpers (not in the real SDK): reset(), getLastCode(), invalidateTokens().
package com.amazonaws.mobile.client;

import android.content.Context;
import android.util.Log;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AWSMobileClient {

    private static final String TAG = "AWSMobileClient";

    private static AWSMobileClient instance = new AWSMobileClient();
    private static String lastCode;

    private static final class User {
        String username;
        String password;
        String sub;
        String code;
        boolean confirmed;
        Map<String, String> attributes = new HashMap<>();
    }

    private interface Op<R> {
        R run() throws Exception;
    }

    private final Map<String, User> users = new HashMap<>();
    private final List<UserStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private User signedIn;
    private Tokens tokens;
    private boolean tokensInvalid;
    private User forgotPasswordUser;
    private UserState userState = UserState.SIGNED_OUT;

    /**
     * The real client holds no accounts of its own, since they live in the Cognito user pool. This
     * stub seeds three accounts, two confirmed and one not, all with the same password, and the
     * tests sign in and sign up against them.
     */
    private AWSMobileClient() {
        seedUser("player@example.com", "Passw0rd!", true, "Pat", "Player", "+639171234567");
        seedUser("rookie@example.com", "Passw0rd!", true, "Robin", "Rookie", "+639181234567");
        seedUser("pending@example.com", "Passw0rd!", false, "Penny", "Pending", "+639191234567");
    }

    public static synchronized AWSMobileClient getInstance() {
        return instance;
    }

    /** Test helper: a fresh client (seed users only, signed out, no listeners, no code). */
    public static synchronized void reset() {
        instance = new AWSMobileClient();
        lastCode = null;
    }

    /** Test helper: the last confirmation code made by signUp, resendSignUp or forgotPassword. */
    public static synchronized String getLastCode() {
        return lastCode;
    }

    /** Test helper: the signed-in user's tokens become invalid; listeners hear SIGNED_OUT_USER_POOLS_TOKENS_INVALID. */
    public static void invalidateTokens() {
        AWSMobileClient client = getInstance();
        synchronized (client) {
            if (client.signedIn == null) return;
            client.tokensInvalid = true;
        }
        client.setUserState(UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID);
    }

    /**
     * The context and configuration are ignored in this stub. The SDK's initialize reads the
     * configuration and restores any saved sign-in, whereas this reports only the in-memory state.
     */
    public void initialize(Context context, AWSConfiguration awsConfig, Callback<UserStateDetails> callback) {
        callback.onResult(new UserStateDetails(currentState(), new HashMap<String, String>()));
    }

    public void addUserStateListener(UserStateListener listener) {
        listeners.add(listener);
    }

    /**
     * validationData is ignored in this stub, while the SDK passes it on to the user pool with the
     * sign-up request.
     */
    public void signUp(String username, String password, Map<String, String> userAttributes,
                       Map<String, String> validationData, Callback<SignUpResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                if (users.containsKey(key(username))) throw error("UsernameExistsException", "User already exists");
                User user = new User();
                user.username = username;
                user.password = password;
                user.sub = UUID.randomUUID().toString();
                if (userAttributes != null) user.attributes.putAll(userAttributes);
                users.put(key(username), user);
                newCode(user);
                return new SignUpResult(false, delivery(user));
            }
        });
    }

    public void confirmSignUp(String username, String signUpChallengeResponse, Callback<SignUpResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username, "Username/client id combination not found.");
                if (user.confirmed) throw error("NotAuthorizedException", "User cannot be confirmed. Current status is CONFIRMED");
                if (user.code == null || !user.code.equals(signUpChallengeResponse)) throw codeMismatch();
                user.confirmed = true;
                user.code = null;
                return new SignUpResult(true, null);
            }
        });
    }

    public void resendSignUp(String username, Callback<SignUpResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username, "Username/client id combination not found.");
                if (user.confirmed) throw error("InvalidParameterException", "User is already confirmed.");
                newCode(user);
                return new SignUpResult(false, delivery(user));
            }
        });
    }

    public void signIn(String username, String password, Map<String, String> validationData,
                       Callback<SignInResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username, "User does not exist.");
                if (!user.password.equals(password)) throw error("NotAuthorizedException", "Incorrect username or password.");
                if (!user.confirmed) throw error("UserNotConfirmedException", "User is not confirmed.");
                signedIn = user;
                tokensInvalid = false;
                tokens = new Tokens(jwt(user));
            }
            setUserState(UserState.SIGNED_IN);
            return SignInResult.DONE;
        });
    }

    public void forgotPassword(String username, Callback<ForgotPasswordResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username, "Username/client id combination not found.");
                if (!user.confirmed) {
                    throw error("InvalidParameterException",
                            "Cannot reset password for the user as there is no registered/verified email or phone_number");
                }
                newCode(user);
                forgotPasswordUser = user;
                ForgotPasswordResult result = new ForgotPasswordResult();
                result.setParameters(delivery(user));
                return result;
            }
        });
    }

    public void confirmForgotPassword(String password, String forgotPasswordChallengeResponse,
                                      Callback<ForgotPasswordResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = forgotPasswordUser;
                if (user == null) throw new IllegalStateException("confirmForgotPassword called before initiating forgotPassword");
                if (user.code == null || !user.code.equals(forgotPasswordChallengeResponse)) throw codeMismatch();
                user.password = password;
                user.code = null;
                forgotPasswordUser = null;
                return new ForgotPasswordResult();
            }
        });
    }

    public void changePassword(String oldPassword, String newPassword, Callback<Void> callback) {
        answer(callback, () -> {
            synchronized (this) {
                if (signedIn == null || tokensInvalid) throw new Exception("Operation requires a signed-in state");
                if (!signedIn.password.equals(oldPassword)) throw error("NotAuthorizedException", "Incorrect username or password.");
                signedIn.password = newPassword;
                return null;
            }
        });
    }

    /**
     * Tokens are returned as stored: unlike the SDK, nothing here checks their exp claim or
     * refreshes them, so they only turn invalid through invalidateTokens.
     */
    public synchronized Tokens getTokens() throws Exception {
        if (signedIn == null) throw new Exception("getTokens does not support retrieving tokens while signed-out");
        if (tokensInvalid) throw error("NotAuthorizedException", "Refresh Token has expired");
        return tokens;
    }

    public void signOut() {
        synchronized (this) {
            signedIn = null;
            tokens = null;
            tokensInvalid = false;
        }
        setUserState(UserState.SIGNED_OUT);
    }

    private synchronized UserState currentState() {
        return userState;
    }

    /** Listeners hear a state only when it changes, as in the SDK. */
    private void setUserState(UserState state) {
        synchronized (this) {
            if (state == userState) return;
            userState = state;
        }
        for (UserStateListener listener : listeners) {
            listener.onUserStateChanged(new UserStateDetails(state, new HashMap<String, String>()));
        }
    }

    private static <R> void answer(Callback<R> callback, Op<R> op) {
        R result;
        try {
            result = op.run();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResult(result);
    }

    private void seedUser(String email, String password, boolean confirmed, String givenName, String familyName, String phone) {
        User user = new User();
        user.username = email;
        user.password = password;
        user.confirmed = confirmed;
        user.sub = UUID.nameUUIDFromBytes(email.getBytes(StandardCharsets.UTF_8)).toString();
        user.attributes.put("email", email);
        user.attributes.put("given_name", givenName);
        user.attributes.put("family_name", familyName);
        user.attributes.put("phone_number", phone);
        user.attributes.put("custom:country_code", "PH");
        users.put(key(email), user);
    }

    private static String key(String username) {
        return username == null ? "" : username.trim().toLowerCase(Locale.US);
    }

    private User find(String username, String notFoundText) {
        User user = users.get(key(username));
        if (user == null) throw error("UserNotFoundException", notFoundText);
        return user;
    }

    /**
     * In the SDK the user pool makes the code and sends it by email or SMS. This stub makes a
     * six-digit code itself, from 000000 to 999999, and only logs it and keeps it for getLastCode.
     */
    private void newCode(User user) {
        user.code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        synchronized (AWSMobileClient.class) {
            lastCode = user.code;
        }
        Log.i(TAG, "Confirmation code for " + user.username + ": " + user.code);
    }

    /** Where the code went, masked as Cognito does: p***@e***.com */
    private static UserCodeDeliveryDetails delivery(User user) {
        String email = user.attributes.containsKey("email") ? user.attributes.get("email") : user.username;
        int at = email.indexOf('@');
        int dot = email.lastIndexOf('.');
        String masked = at > 0 && dot > at + 1
                ? email.charAt(0) + "***@" + email.charAt(at + 1) + "***" + email.substring(dot)
                : email;
        return new UserCodeDeliveryDetails(masked);
    }

    /** Unsigned JWT (header.payload. in base64url) carrying the user's attributes as claims. */
    /** The user's id token. */
    private static String jwt(User user) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("sub", user.sub);
        for (Map.Entry<String, String> attribute : user.attributes.entrySet()) {
            claims.addProperty(attribute.getKey(), attribute.getValue());
        }
        claims.addProperty("email_verified", user.confirmed);
        claims.addProperty("phone_number_verified", false);
        claims.addProperty("cognito:username", user.username);
        claims.addProperty("token_use", "id");
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + 3600);
        Base64.Encoder encoder = Base64.getUrlEncoder().withoutPadding();
        return encoder.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + encoder.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    private static AmazonServiceException codeMismatch() {
        return error("CodeMismatchException", "Invalid verification code provided, please try again.");
    }

    /** Message as the SDK writes it: text (Service: ...; Status Code: 400; Error Code: X; Request ID: ...) */
    private static AmazonServiceException error(String code, String text) {
        AmazonServiceException e = new AmazonServiceException(text);
        e.setServiceName("AmazonCognitoIdentityProvider");
        e.setStatusCode(400);
        e.setErrorCode(code);
        e.setRequestId(UUID.randomUUID().toString());
        return e;
    }
}

/*
 * Reacts to Cognito user state changes on MainPresenter's behalf. When the user-pool tokens are
 * reported invalid, it signs the user out, clears the stored identity and sends the app back to
 * the splash screen, which also finishes the current activity. Every other state is only logged.
 */
package app.main;

import com.amazonaws.mobile.client.UserState;
import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.UserStateListener;

import app.auth.cognito.CognitoAuthManager;
import app.identity.IdentityStore;

public class UserStateHandler implements UserStateListener {

	public final MainPresenter presenter;
	
    public UserStateHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void onUserStateChanged(UserStateDetails details) {
        // Only SIGNED_OUT_USER_POOLS_TOKENS_INVALID is handled; other states are just logged.
        if (details.getUserState() != UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID) {
            // The %S conversion upper-cases the state name in the log line.
            timber.log.Timber.d("%S : unsupported", details.getUserState().name());
        } else {
            // Sign-out comes before the identity store is cleared and the splash screen opens, so
            // no signed-in session remains when the splash screen starts.
            timber.log.Timber.e("SIGNED_OUT_USER_POOLS_TOKENS_INVALID");


            ((CognitoAuthManager) presenter.authManager).signOut();
            ((IdentityStore) presenter.identityStore).clear();
            ((MainNavigator) presenter.navigator).openSplash();
        }

    }
}

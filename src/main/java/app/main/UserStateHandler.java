package app.main;

import com.amazonaws.mobile.client.UserStateDetails;
import com.amazonaws.mobile.client.UserStateListener;

import app.auth.cognito.CognitoAuthManager;
import app.identity.IdentityStore;

/**
 * Signs out and returns to splash when the user pool tokens become invalid.
 */
public class UserStateHandler implements UserStateListener {

	public final MainPresenter presenter;
	
    public UserStateHandler(MainPresenter presenter) {
        this.presenter = presenter;
    }

    public void onUserStateChanged(UserStateDetails details) {
        // Only the fourth declared state, ordinal 3, is handled; others are just logged.
        if (details.getUserState().ordinal() != 3) {
            timber.log.Timber.d("%S : unsupported", new Object[] { details.getUserState().name() });
        } else {
            timber.log.Timber.e("SIGNED_OUT_USER_POOLS_TOKENS_INVALID", new Object[0]);


            ((CognitoAuthManager) presenter.authManager).signOut();
            ((IdentityStore) presenter.userRepository).clear();
            ((MainNavigator) presenter.navigator).openSplash();
        }

    }
}

package app.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lantabex.ui.main.MainActivity;

import app.identity.IdentityStore;
import app.model.UserProfile;

/**
 * Refreshes drawer header fields from stored and loaded profile data whenever the drawer callback
 * fires.
 */
public class DrawerToggleListener extends MainActivity.MainDrawerToggle {

	public final MainActivity mainActivity;
	
    public DrawerToggleListener(MainActivity paramAppCompatActivity, Activity paramActivity, DrawerLayout paramDrawerLayout, Toolbar paramToolbar, int paramInt1, int paramInt2) {
        paramAppCompatActivity.super(paramActivity, paramDrawerLayout, paramToolbar, paramInt1, paramInt2);
        this.mainActivity = paramAppCompatActivity;
    }

    @Override
    public void onDrawerOpened(View paramView) {
        super.onDrawerOpened(paramView);
    	mainActivity.refreshPresenter();
    	// Assumes the refreshed presenter is a MainPresenter with an attached view.
    	MainPresenter presenter = (MainPresenter) mainActivity.presenter;
    	
        IdentityStore userRepository = (IdentityStore) presenter.userRepository;
        UserProfile profile = userRepository.getUserInfo();
        if (profile != null) {

            presenter.view.setAvatar(profile.getProfilePicture());
            timber.log.Timber.d("user name: %s", new Object[] { profile.getName() });
            String email = profile.getEmail();
            // An empty or null email leaves the email view unchanged.
            if (!TextUtils.isEmpty(email)) {
                presenter.view.setEmail(email);
            }
        }

        
        app.auth.session.model.UserProfile user = userRepository.loadUserProfile();
        // Unlike the stored profile, this result is not null-checked.
        presenter.view.setName(user.getGivenName()); 
    }
}

/*
 * Refreshes the navigation drawer's header each time the drawer opens. It first refreshes the
 * activity's presenter, then reads that presenter's identity store. The cached user info supplies
 * the avatar and the email, and a separately loaded user profile supplies the given name, and both
 * are pushed to the presenter's view.
 */
package app.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lantabex.ui.main.MainActivity;

import app.identity.IdentityStore;
import app.model.UserProfile;

public class DrawerToggleListener extends MainActivity.MainDrawerToggle {

	public final MainActivity mainActivity;
	
    public DrawerToggleListener(MainActivity mainActivity, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        // The qualified super call is required because MainDrawerToggle is an inner class of
        // MainActivity, so every instance must be bound to an enclosing activity.
        mainActivity.super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.mainActivity = mainActivity;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
    	// The presenter is read only after this refresh, so the casts below see whatever presenter
    	// the refresh leaves in place.
    	mainActivity.refreshPresenter();
    	MainPresenter presenter = (MainPresenter) mainActivity.presenter;
    	
        IdentityStore identityStore = (IdentityStore) presenter.identityStore;
        UserProfile profile = identityStore.getUserInfo();
        // A null cached profile skips the avatar and the email only; the name below is still set.
        if (profile != null) {

            presenter.view.setAvatar(profile.getProfilePicture());
            timber.log.Timber.d("user name: %s", profile.getName());
            String email = profile.getEmail();
            // An empty or null email leaves the email view unchanged.
            if (!TextUtils.isEmpty(email)) {
                presenter.view.setEmail(email);
            }
        }

        
        // The name comes from a different profile type than the avatar and email, and it is set
        // whether or not cached user info exists.
        app.auth.session.model.UserProfile user = identityStore.loadUserProfile();
        presenter.view.setName(user.getGivenName()); 
    }
}

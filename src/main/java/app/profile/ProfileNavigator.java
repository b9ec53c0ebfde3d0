package app.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b.m.a.j_2;
import b.m.a.r;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.profile.edit.EditProfileActivity;
import com.lantabex.ui.main.drawer.profile.personalinfo.PersonalInfoFragment;
import com.lantabex.ui.main.drawer.profile.resetpassword.ResetPasswordActivity;

import app.model.UserProfile;

import java.lang.ref.WeakReference;

/**
 * Keeps the fragment weakly; every method throws NullPointerException if it has been collected.
 */
public class ProfileNavigator {

    public WeakReference<Fragment> activityRef;

    public ProfileNavigator(Fragment activity) {
        activityRef = new WeakReference<>(activity);
    }

    public void openResetPassword() {
        Intent intent = new Intent(activityRef.get().g(), ResetPasswordActivity.class);
        activityRef.get().l()
                .startActivity(intent);
    }

    /**
     * Null info leaves the new fragment without arguments.
     */
    public void showPersonalInfo(UserProfile info) {
        Bundle args = new Bundle();
        Fragment personalinfo = new PersonalInfoFragment();

        if (info != null) {
            // The receiving fragment reads the profile under this key.
            args.putParcelable("personal_info_key", info);
            personalinfo.e(args);
        }

        j_2 fm =
                activityRef.get().g().I();
        String tag = PersonalInfoFragment.class.getSimpleName();
        r transaction = fm.a();
        // Uses add, not replace, so repeated calls stack fragments sharing the same tag.
        transaction.a(R.id.fragment_profile_personal_info_container, personalinfo, tag);

        transaction.a();
    }

    public void openEditProfile(UserProfile profile) {
        Intent intent = new Intent(activityRef.get().g(), EditProfileActivity.class);
        Bundle args = new Bundle();
        // The editor reads the profile under "user_key".
        args.putParcelable("user_key", profile);
        intent.putExtras(args);
        // Request code 1000 identifies this result in the activity's result callback.
        activityRef.get().g().startActivityForResult(intent, 1000);
    }
}

/*
 * Navigation helper for the profile screen: starts the reset-password and edit-profile activities
 * and puts a PersonalInfoFragment into the profile container. It holds the host fragment weakly
 * and dereferences it on every call, so each method needs the fragment still alive and attached to
 * an activity.
 */
package app.profile;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.lantabex.R;
import com.lantabex.ui.main.drawer.profile.edit.EditProfileActivity;
import com.lantabex.ui.main.drawer.profile.personalinfo.PersonalInfoFragment;
import com.lantabex.ui.main.drawer.profile.resetpassword.ResetPasswordActivity;

import app.model.UserProfile;

import java.lang.ref.WeakReference;

public class ProfileNavigator {

    public WeakReference<Fragment> fragmentRef;

    public ProfileNavigator(Fragment fragment) {
        fragmentRef = new WeakReference<>(fragment);
    }

    public void openResetPassword() {
        // A collected fragment makes get() return null, and this line then throws
        // NullPointerException.
        Intent intent = new Intent(fragmentRef.get().getActivity(), ResetPasswordActivity.class);
        fragmentRef.get().requireContext()
                .startActivity(intent);
    }

    public void showPersonalInfo(UserProfile info) {
        Bundle args = new Bundle();
        Fragment personalInfo = new PersonalInfoFragment();

        // With null info the new fragment gets no arguments bundle at all.
        if (info != null) {
            args.putParcelable("personal_info_key", info);
            personalInfo.setArguments(args);
        }

        FragmentManager fm =
                fragmentRef.get().getActivity().getSupportFragmentManager();
        String tag = PersonalInfoFragment.class.getSimpleName();
        FragmentTransaction transaction = fm.beginTransaction();
        // Uses replace, so repeated calls leave one fragment under this tag.
        transaction.replace(R.id.fragment_profile_personal_info_container, personalInfo, tag);

        transaction.commit();
    }

    public void openEditProfile(UserProfile profile) {
        Intent intent = new Intent(fragmentRef.get().getActivity(), EditProfileActivity.class);
        Bundle args = new Bundle();
        args.putParcelable("user_key", profile);
        intent.putExtras(args);
        // Started from the activity, so request code 1000 and its result reach the activity's
        // onActivityResult, with the profile carried under user_key.
        fragmentRef.get().getActivity().startActivityForResult(intent, 1000);
    }
}

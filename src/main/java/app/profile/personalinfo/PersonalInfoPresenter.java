/*
 * Shows the profile held by the identity store on a personal-info screen. Injection happens in
 * attachView rather than in a constructor, so identityStore is null until a view attaches. The
 * profile is then read once and pushed to the view field by field.
 */
package app.profile.personalinfo;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.profile.personalinfo.PersonalInfoFragment;

import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.model.UserProfile;
import app.mvp.ViewCallback;
import app.profile.personalinfo.view.PersonalInfoView;

public class PersonalInfoPresenter implements ViewCallback {

    public PersonalInfoView view;
    public IdentityStoreApi identityStore;

    @Override
    public void attachView(Object view) {
        this.view = (PersonalInfoView) view;

        LantaBexApplication.appComponent
                .personalInfoPresenterInjector
                .injectMembers(this);

        showProfile();
    }

    @Override
    public void detachView() {
        view = null;
    }

    public void showProfile() {
        // A null profile leaves the view untouched. Otherwise the attached view must be a
        // PersonalInfoFragment, because each field is set through that type.
        UserProfile profile = ((IdentityStore) identityStore).getUserInfo();
        if (profile != null) {
            ((PersonalInfoFragment) view).showName(profile.getName());
            ((PersonalInfoFragment) view).showAddress(profile.getAddress());
            ((PersonalInfoFragment) view).showEmail(profile.getEmail());
            ((PersonalInfoFragment) view).showMobileNumber(profile.getPhone());
            ((PersonalInfoFragment) view).showAge(profile.getAge());
            ((PersonalInfoFragment) view).showBirthdate(profile.getDateOfBirth());
            ((PersonalInfoFragment) view).showSex(profile.getSex());
        }
    }
}

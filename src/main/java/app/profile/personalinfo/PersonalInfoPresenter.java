package app.profile.personalinfo;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.profile.personalinfo.PersonalInfoFragment;

import app.di.AppComponent;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.model.UserProfile;
import app.mvp.ViewCallback;
import app.profile.personalinfo.view.PersonalInfoView;

public class PersonalInfoPresenter implements ViewCallback {

    public PersonalInfoView view;
    public IdentityStoreApi sessionStore;

    @Override
    public void attach(Object view) {
        this.view = (PersonalInfoView) view;

        ((AppComponent) LantaBexApplication.component)
                .sessionStore
                .a(this);

        showProfile();
    }

    public void showProfile() {
        UserProfile profile = ((IdentityStore) sessionStore).getUserInfo();
        if (profile != null) {
            ((PersonalInfoFragment) view).showName(profile.getName());
            ((PersonalInfoFragment) view).showAddress(profile.getAddress());
            ((PersonalInfoFragment) view).showEmail(profile.getEmail());
            ((PersonalInfoFragment) view).showPhone(profile.getPhone());
            ((PersonalInfoFragment) view).showAge(profile.getAge());
            ((PersonalInfoFragment) view).showBirthdate(profile.getDateOfBirth());
            ((PersonalInfoFragment) view).showSex(profile.getSex());
        }
    }
}

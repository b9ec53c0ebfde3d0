/*
 * Shows the user's address, email and phone number, taking the profile from the fragment's
 * arguments when present and otherwise asking the presenter to show it. onCreate creates a
 * presenter only when none is set. onViewCreated binds the views, attaches this fragment to the
 * presenter, then fills the fields. Each show method replaces an empty value with an italic
 * prompt, and the message and error callbacks do nothing.
 */
package com.lantabex.ui.main.drawer.profile.personalinfo;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.model.UserProfile;
import app.profile.personalinfo.PersonalInfoPresenter;
import app.profile.personalinfo.view.PersonalInfoView;

public class PersonalInfoFragment extends Fragment implements PersonalInfoView {

    public TextView addressTV;

    public TextView emailTV;

    public TextView phoneTV;

    public TextView birthdateTV;

    /**
     * Public, and created in onCreate only when null, so a presenter assigned before onCreate is
     * kept.
     */
    public PersonalInfoPresenter presenter;
    public UserProfile personalInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_personal_info, container, false);
    }

    public void showMessage(String message) {

    }

    public void showMessageResource(int message) {

    }

    public void showError(String errorMessage) {

    }

    /**
     * Name, age and sex have no view here: the profile header above shows them.
     */
    public void showName(String name) {

    }

    public void showAge(int age) {

    }

    public void showSex(String sex) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (presenter == null) {
            presenter = new PersonalInfoPresenter();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first: the TextView fields stay null until then and every show method
        // writes to them.
        ButterKnife.bind(this, view);

        presenter.attachView(this);

        // With no arguments, personalInfo keeps whatever it held before.
        if (getArguments() != null) {
            // A missing key yields null, which sends the fragment down the presenter branch below.
            personalInfo   = getArguments().getParcelable("personal_info_key");
        }

        // From the parcel, only address, phone and email are written to views.
        if (personalInfo != null) {
            personalInfo.getName();
            String address = personalInfo.getAddress();
            personalInfo.getSex();
            String phone = personalInfo.getPhone();
            String email = personalInfo.getEmail();
            personalInfo.getAge();

            showAddress(address);
            showMobileNumber(phone);
            showEmail(email);

        } else {
            // The presenter was attached to this fragment above, so it can call back into these
            // show methods.
            presenter.showProfile();
        }
    }

    public void showEmail(String email) {
        // TextUtils.isEmpty treats null and a zero-length string alike; for example, a null email
        // becomes the italic text Please update your email.
        if (TextUtils.isEmpty(email)) {
            // ITALIC is applied on top of the current typeface, so its family is kept.
            emailTV.setTypeface(emailTV.getTypeface(), Typeface.ITALIC);
            email = "Please update your email";
        }

        emailTV.setText(email);
    }

    public void showMobileNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneTV.setTypeface(phoneTV.getTypeface(), Typeface.ITALIC);
            phoneNumber = "Please update your phone number";
        }

        phoneTV.setText(phoneNumber);
    }

    public void showBirthdate(String birthdate) {
        if (TextUtils.isEmpty(birthdate)) {
            birthdateTV.setTypeface(birthdateTV.getTypeface(), Typeface.ITALIC);
            birthdate = "Please update your birth date";
        }

        birthdateTV.setText(birthdate);
    }

    public void showAddress(String address) {
        if (TextUtils.isEmpty(address)) {
            addressTV.setTypeface(addressTV.getTypeface(), Typeface.ITALIC);
            address = "Please update your address";
        }

        addressTV.setText(address);
    }
}

package com.lantabex.ui.main.drawer.profile.personalinfo;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.c_2;

import com.lantabex.R;

/**
 * Binds the four text views of the personal-info fragment; all must exist in its layout with these
 * ids and types.
 */
public class PersonalInfoFragment_ViewBinding implements Unbinder {
  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    target.addressTV = c_2.b(source, R.id.fragment_personal_info_addresss, "field 'addressTV'", TextView.class);
    target.emailTV = c_2.b(source, R.id.fragment_personal_info_email, "field 'emailTV'", TextView.class);
    target.phoneTV = c_2.b(source, R.id.fragment_personal_info_phone, "field 'phoneTV'", TextView.class);
    target.birthdateTV = c_2.b(source, R.id.fragment_personal_info_birthdate, "field 'birthdateTV'", TextView.class);
  }
}

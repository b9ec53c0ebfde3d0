/*
 * Binds the four TextViews of the personal-info layout into the fragment's public fields, failing
 * with the quoted field name if an id is missing or not a TextView; unbind sets them back to null.
 */
package com.lantabex.ui.main.drawer.profile.personalinfo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.lantabex.R;

public class PersonalInfoFragment_ViewBinding implements Unbinder {
  private PersonalInfoFragment target;

  public PersonalInfoFragment_ViewBinding(PersonalInfoFragment target, View source) {
    this.target = target;
    target.addressTV = Utils.findRequiredViewAsType(source, R.id.fragment_personal_info_addresss, "field 'addressTV'", TextView.class);
    target.emailTV = Utils.findRequiredViewAsType(source, R.id.fragment_personal_info_email, "field 'emailTV'", TextView.class);
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.fragment_personal_info_phone, "field 'phoneTV'", TextView.class);
    target.birthdateTV = Utils.findRequiredViewAsType(source, R.id.fragment_personal_info_birthdate, "field 'birthdateTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before this.target is cleared, and unbind expects a single
    // call.
    PersonalInfoFragment target = this.target;
    this.target = null;
    target.addressTV = null;
    target.emailTV = null;
    target.phoneTV = null;
    target.birthdateTV = null;
  }
}

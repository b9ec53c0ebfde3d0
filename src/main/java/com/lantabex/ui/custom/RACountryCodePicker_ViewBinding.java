/*
 * Looks up the three child views of an RACountryCodePicker by id and casts each to its expected
 * type, with findRequiredViewAsType failing when a view is missing. unbind clears the same fields
 * again.
 */
package com.lantabex.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.lantabex.R;

public class RACountryCodePicker_ViewBinding implements Unbinder {
    private RACountryCodePicker target;

    public RACountryCodePicker_ViewBinding(RACountryCodePicker picker, View view) {
        this.target = picker;
        picker.errorTV = Utils.findRequiredViewAsType(view, R.id.view_country_code_picker_error, "field 'errorTV'", TextView.class);
        picker.countryCodePicker = Utils.findRequiredViewAsType(view, R.id.view_country_code_picker_ccp, "field 'countryCodePicker'", CountryCodePicker.class);
        picker.countryCodeET = Utils.findRequiredViewAsType(view, R.id.view_country_code_picker_etext, "field 'countryCodeET'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RACountryCodePicker target = this.target;
        // After unbind the picker's view fields are null, so any picker method that uses them
        // would throw a NullPointerException.
        this.target = null;
        target.errorTV = null;
        target.countryCodePicker = null;
        target.countryCodeET = null;
    }
}

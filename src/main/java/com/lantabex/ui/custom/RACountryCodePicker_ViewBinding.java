package com.lantabex.ui.custom;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import app.click.ButterKnifeUtils;

import com.hbb20.CountryCodePicker;
import com.lantabex.R;

public class RACountryCodePicker_ViewBinding implements Unbinder {
    /**
     * Finds the three views by id inside view and assigns them to the picker. setError and setHint
     * in initView need them to be set.
     */
    public RACountryCodePicker_ViewBinding(RACountryCodePicker picker, View view) {
        picker.errorTV = ButterKnifeUtils.findRequiredView(view, R.id.view_country_code_picker_error, "field 'errorTV'", TextView.class);
        picker.countryCodePicker = ButterKnifeUtils.findRequiredView(view, R.id.view_country_code_picker_ccp, "field 'countryCodePicker'", CountryCodePicker.class);
        picker.countryCodeET = ButterKnifeUtils.findRequiredView(view, R.id.view_country_code_picker_etext, "field 'countryCodeET'", EditText.class);
    }
}

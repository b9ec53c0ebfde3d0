/*
 * Wires CompleteProfileActivity to its layout. It looks up each required view by id, casts it, and
 * stores it in the activity's public fields. It also attaches a debounced click listener on the
 * submit button that calls onSubmitButtonClicked.
 */
package com.lantabex.ui.register.completeprofile;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;

public class CompleteProfileActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequiredViewAsType fails if the id is missing or the view has another type, and its
     * error message uses the quoted description.
     */
    public CompleteProfileActivity_ViewBinding(final CompleteProfileActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_toolbar, "field 'toolbar'", Toolbar.class);
        target.firstnameTL = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_firstname_textinput, "field 'firstnameTL'", TextInputLayout.class);
        target.lastnameTL = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_lastname_textinput, "field 'lastnameTL'", TextInputLayout.class);
        target.mobileNumberTL = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_mobile_textinput, "field 'mobileNumberTL'", TextInputLayout.class);
        target.firstnameET = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_firstname_etext, "field 'firstnameET'", EditText.class);
        target.lastnameET = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_lastname_etext, "field 'lastnameET'", EditText.class);
        target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.activity_complete_profile_mobile_etext, "field 'mobileNumberET'", EditText.class);
        // The debouncing listener drops rapid repeat taps, so one burst of clicks gives one
        // submit.
        Utils.findRequiredView(source, R.id.activity_complete_profile_button, "method 'onSubmitButtonClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSubmitButtonClicked();
            }
        });
    }

    /**
     * Nothing is released here; the activity fields keep their view references.
     */
    public void unbind() {
    }
}

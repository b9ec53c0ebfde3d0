package com.lantabex.ui.register.completeprofile;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;

/**
 * Fills the activity's view fields by resource id and wires the submit button; the fields are only
 * usable after ButterKnife binds in onCreate.
 */
public class CompleteProfileActivity_ViewBinding implements Unbinder {
    public CompleteProfileActivity_ViewBinding(final CompleteProfileActivity target, View source) {
        target.toolbar = c_2.b(source, R.id.activity_complete_profile_toolbar, "field 'toolbar'", Toolbar.class);
        target.firstnameTL = c_2.b(source, R.id.activity_complete_profile_firstname_textinput, "field 'firstnameTL'", TextInputLayout.class);
        target.lastnameTL = c_2.b(source, R.id.activity_complete_profile_lastname_textinput, "field 'lastnameTL'", TextInputLayout.class);
        target.mobileNumberTL = c_2.b(source, R.id.activity_complete_profile_mobile_textinput, "field 'mobileNumberTL'", TextInputLayout.class);
        target.firstnameET = c_2.b(source, R.id.activity_complete_profile_firstname_etext, "field 'firstnameET'", EditText.class);
        target.lastnameET = c_2.b(source, R.id.activity_complete_profile_lastname_etext, "field 'lastnameET'", EditText.class);
        target.mobileNumberET = c_2.b(source, R.id.activity_complete_profile_mobile_etext, "field 'mobileNumberET'", EditText.class);
        // The click listener holds the target activity, so each click runs onSubmitButtonClicked
        // on the bound instance.
        c_2.a(source, R.id.activity_complete_profile_button, "method 'onSubmitButtonClicked'").setOnClickListener(new b_2() {
            @Override
            public void a(View clickedView) {
                target.onSubmitButtonClicked();
            }
        });
    }

    /**
     * Nothing is released here; the field references stay on the activity.
     */
    public void unbind() {
    }
}

/*
 * Wires CreateAccountActivity to its layout. The constructor assigns each view field from its id
 * under the source view and attaches three handlers. A checked-state change on the terms checkbox
 * goes to onTermsCheckChanged, and a click on the create-account button goes to
 * onCreateAccountButtonClick. A focus change on the source view itself goes to onTermsFocused.
 * unbind clears the stored target, the activity's view fields and the checkbox's listener.
 */
package com.lantabex.ui.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RACountryCodePicker;
import com.lantabex.ui.custom.RabbitErrorView;

public class CreateAccountActivity_ViewBinding implements Unbinder {
    private CreateAccountActivity target;

    /**
     * Each lookup throws, naming the quoted field, when the id is absent or the view has the wrong
     * type, so a layout change surfaces at bind time rather than later.
     */
    public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_create_account_toolbar, "field 'toolbar'", Toolbar.class);
        target.emailTL = Utils.findRequiredViewAsType(source, R.id.activity_create_account_email_textinput, "field 'emailTL'", TextInputLayout.class);
        target.emailET = Utils.findRequiredViewAsType(source, R.id.activity_create_account_email_etext, "field 'emailET'", EditText.class);
        target.passwordTL = Utils.findRequiredViewAsType(source, R.id.activity_create_account_password_textinput, "field 'passwordTL'", TextInputLayout.class);
        target.passwordET = Utils.findRequiredViewAsType(source, R.id.activity_create_account_password_etext, "field 'passwordET'", EditText.class);
        target.reenterPasswordTL = Utils.findRequiredViewAsType(source, R.id.activity_create_account_reenter_password_textinput, "field 'reenterPasswordTL'", TextInputLayout.class);
        target.reenterPasswordET = Utils.findRequiredViewAsType(source, R.id.activity_create_account_reenter_password_etext, "field 'reenterPasswordET'", EditText.class);
        target.firstNameTL = Utils.findRequiredViewAsType(source, R.id.activity_create_account_firstname_textinput, "field 'firstNameTL'", TextInputLayout.class);
        target.firstNameET = Utils.findRequiredViewAsType(source, R.id.activity_create_account_firstname_etext, "field 'firstNameET'", EditText.class);
        target.lastNameTL = Utils.findRequiredViewAsType(source, R.id.activity_create_account_lastname_textinput, "field 'lastNameTL'", TextInputLayout.class);
        target.lastNameET = Utils.findRequiredViewAsType(source, R.id.activity_create_account_lastname_etext, "field 'lastNameET'", EditText.class);
        target.mobileNumberET = Utils.findRequiredViewAsType(source, R.id.activity_create_account_mobile_etext, "field 'mobileNumberET'", RACountryCodePicker.class);
        target.rootView = Utils.findRequiredView(source, R.id.activity_create_account_root_view, "field 'rootView'");
        target.progressIndicator = Utils.findRequiredViewAsType(source, R.id.activity_create_account_progress, "field 'progressIndicator'", ProgressBar.class);
        // The checkbox is both a field and a listener source, so it is looked up once without a
        // type, then cast and checked for the field.
        View view = Utils.findRequiredView(source, R.id.activity_create_terms_and_conditions_checkbox, "field 'termsCheckbox' and method 'onTermsCheckChanged'");
        target.termsCheckbox = Utils.castView(view, R.id.activity_create_terms_and_conditions_checkbox, "field 'termsCheckbox'", CheckBox.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.onTermsCheckChanged(isChecked);
            }
        });
        target.termsAndConditionsSpiel = Utils.findRequiredViewAsType(source, R.id.activity_create_terms_and_conditions_spiel, "field 'termsAndConditionsSpiel'", TextView.class);
        target.errorView = Utils.findRequiredViewAsType(source, R.id.activity_create_account_error_view, "field 'errorView'", RabbitErrorView.class);
        // The button is only needed for its click handler, so it is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.activity_create_account_button, "method 'onCreateAccountButtonClick'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, which stops a double tap
        // from submitting sign-up twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onCreateAccountButtonClick();
            }
        });
        // This listener is set on the source view passed in, not on the checkbox, so focus changes
        // there trigger the keyboard hiding.
        source.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onTermsFocused();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the view fields can still
        // be cleared through it.
        CreateAccountActivity target = this.target;
        this.target = null;
        target.toolbar = null;
        target.emailTL = null;
        target.emailET = null;
        target.passwordTL = null;
        target.passwordET = null;
        target.reenterPasswordTL = null;
        target.reenterPasswordET = null;
        target.firstNameTL = null;
        target.firstNameET = null;
        target.lastNameTL = null;
        target.lastNameET = null;
        target.mobileNumberET = null;
        target.rootView = null;
        target.progressIndicator = null;
        // The checkbox listener is removed before the field is nulled, so a later check change no
        // longer calls into the activity.
        target.termsCheckbox.setOnCheckedChangeListener(null);
        target.termsCheckbox = null;
        target.termsAndConditionsSpiel = null;
        target.errorView = null;
    }
}

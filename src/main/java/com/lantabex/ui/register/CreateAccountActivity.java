/*
 * Runs the sign-up screen: it collects name, mobile number with country, email and a password
 * entered twice, plus acceptance of the terms. The activity also acts as the SignupView of a
 * SignUpPresenter. The presenter is created in onCreate, gets this view when the window attaches
 * and drops it on detach. Pressing the create-account button checks every field and shows or
 * clears each error. When all checks pass, it calls the presenter's session signUp off the main
 * thread and hands the outcome back to the presenter. A 1001 result from a later screen with
 * RESULT_OK ends this screen through the presenter's navigator.
 */
package com.lantabex.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AppUtils;

import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import app.auth.cognito.CognitoAuthManager;
import app.register.SignUpNavigator;
import app.register.SignUpPresenter;
import app.register.TermsClickableSpan;
import app.session.view.SignupView;
import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RACountryCodePicker;
import com.lantabex.ui.custom.RabbitErrorView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CreateAccountActivity extends AppCompatActivity implements SignupView {

    /**
     * These view fields are filled by ButterKnife.bind in onCreate and must not be used before it.
     */
    public Toolbar toolbar;
    public TextInputLayout emailTL;
    public EditText emailET;
    public TextInputLayout passwordTL;
    public EditText passwordET;
    public TextInputLayout reenterPasswordTL;
    public EditText reenterPasswordET;
    public TextInputLayout firstNameTL;
    public EditText firstNameET;
    public TextInputLayout lastNameTL;
    public EditText lastNameET;
    public RACountryCodePicker mobileNumberET;
    public View rootView;
    public ProgressBar progressIndicator;
    public CheckBox termsCheckbox;
    public TextView termsAndConditionsSpiel;
    public RabbitErrorView errorView;

    public SignUpPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_account);
        // Binding has to come before the toolbar and terms text are touched, since both are null
        // until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        String currentString = getString(R.string.spiel_terms_and_conditions);
        SpannableString spiel = new SpannableString(currentString);
        // Only the text from index 29 to the end opens the terms link. LinkMovementMethod below is
        // what makes that span respond to taps.
        spiel.setSpan(new TermsClickableSpan(this), 29, spiel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        termsAndConditionsSpiel.setText(spiel);
        termsAndConditionsSpiel.setMovementMethod(LinkMovementMethod.getInstance());

        SignUpNavigator navigator = new SignUpNavigator(this);
        // The navigator holds this activity, which lets the presenter move between screens and
        // finish this one.
        presenter = new SignUpPresenter(navigator);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK answer to request 1001 closes this screen. Any other result leaves the
        // form in place.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                presenter.navigator.finishWithResult();
            }
        }

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // presenter.view is set only between these two callbacks, and the button handler reads
        // presenter.view throughout.
        presenter.attachView(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

    @Override
    public void setBusy(boolean isBusy) {
        // Going busy hides an earlier server error. Leaving busy only hides the spinner, so an
        // error shown meanwhile stays visible.
        if (isBusy) {
            errorView.setVisibility(View.GONE);
            progressIndicator.setVisibility(View.VISIBLE);
        } else {
            progressIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isTermsAccepted() {
        return termsCheckbox.isChecked();
    }

    @Override
    public void showPasswordError(boolean show, String message) {
        // Passing show as false with a null message clears both the error text and its reserved
        // space.
        passwordTL.setErrorEnabled(show);
        passwordTL.setError(message);
    }

    @Override
    public void showEmailError(boolean show, String message) {
        emailTL.setErrorEnabled(show);
        emailTL.setError(message);
    }

    @Override
    public void showMobileNumberError(boolean show, String message) {
        // This setter forwards only the message to the picker. The show flag is not passed on.
        mobileNumberET.setError(message);
    }

    @Override
    public void showTermsError(boolean show, String message) {
        if (show) {
            termsCheckbox.setError(message);
        } else {
            // The two-argument setError with null text and null icon removes the checkbox's error
            // mark.
            termsCheckbox.setError(null, null);
        }
    }

    @Override
    public void showFirstNameError(boolean show, String message) {
        firstNameTL.setErrorEnabled(show);
        firstNameTL.setError(message);
    }

    @Override
    public void showLastNameError(boolean show, String message) {
        lastNameTL.setErrorEnabled(show);
        lastNameTL.setError(message);
    }

    @Override
    public void showReenteredPasswordError(boolean show, String message) {
        reenterPasswordTL.setErrorEnabled(show);
        reenterPasswordTL.setError(message);
    }

    @Override
    public void showError(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }

    /**
     * Each getter returns the text of its field, and null when that text is empty.
     */
    @Override
    public String getMobileNumber() {
        String mobileNumber = mobileNumberET.getValue();
        return TextUtils.isEmpty(mobileNumber) ? null : mobileNumber;
    }

    @Override
    public String getCountryNameCode() {
        return mobileNumberET.getCountryNameCode();
    }

    @Override
    public String getEmail() {
        String email = emailET.getText().toString().replaceAll("\\s+","");
        return TextUtils.isEmpty(email) ? null : email;
    }

    @Override
    public String getPassword() {
        // Unlike the email, passwords are returned exactly as typed.
        String password = passwordET.getText().toString();
        return TextUtils.isEmpty(password) ? null : password;
    }

    @Override
    public String getReenteredPassword() {
        String reenteredPassword = reenterPasswordET.getText().toString();
        return TextUtils.isEmpty(reenteredPassword) ? null : reenteredPassword;
    }

    @Override
    public String getFirstName() {
        String firstName = firstNameET.getText().toString();
        return TextUtils.isEmpty(firstName) ? null : firstName;
    }

    @Override
    public String getLastName() {
        String lastName = lastNameET.getText().toString();
        return TextUtils.isEmpty(lastName) ? null : lastName;
    }

    /**
     * Tapping the checkbox also closes the soft keyboard. It then passes the new checked state to
     * the presenter.
     */
    public void onTermsCheckChanged(boolean isChecked) {
        AppUtils.hideKeyboard(rootView, this);
        presenter.setActive(isChecked);
    }

    @OnFocusChange
    public void onTermsFocused() {
        AppUtils.hideKeyboard(rootView, this);
    }

    /**
     * Every check runs even after one fails, so all field errors appear after a single press. The
     * screen is marked busy first and made idle again only when a check fails.
     */
    public void onCreateAccountButtonClick() {
        SignUpPresenter presenter = this.presenter;
        presenter.view.setBusy(true);

        boolean firstNameValid;
        if (TextUtils.isEmpty(presenter.view.getFirstName())) {
            presenter.view.showFirstNameError(true, "Invalid Firstname");
            firstNameValid = false;
        } else {
            presenter.view.showFirstNameError(false, null);
            firstNameValid = true;
        }

        boolean lastNameValid;
        if (TextUtils.isEmpty(presenter.view.getLastName())) {
            presenter.view.showLastNameError(true, "Invalid Lastname");
            lastNameValid = false;
        } else {
            presenter.view.showLastNameError(false, null);
            lastNameValid = true;
        }

        boolean mobileValid;
        // Because getMobileNumber maps empty input to null, this check catches both an empty and a
        // missing number.
        if (TextUtils.isEmpty(presenter.view.getMobileNumber())) {
            presenter.view.showMobileNumberError(true, "Invalid mobile number");
            mobileValid = false;
        } else {
            presenter.view.showMobileNumberError(false, null);
            mobileValid = true;
        }

        boolean emailValid;
        // The whitespace-stripped email is validated.
        if (!AppUtils.isValidEmail(presenter.view.getEmail())) {
            presenter.view.showEmailError(true, "Invalid Email");
            emailValid = false;
        } else {
            presenter.view.showEmailError(false, null);
            emailValid = true;
        }

        // Both passwords are read once here for the equality test further down.
        String password = presenter.view.getPassword();
        String reenteredPassword = presenter.view.getReenteredPassword();

        boolean passwordLengthValid;
        if (!AppUtils.isValidPassword(presenter.view.getPassword())) {
            presenter.view.showPasswordError(true, "Password must be at least 8 characters in length");
            passwordLengthValid = false;
        } else {
            presenter.view.showPasswordError(false, null);
            passwordLengthValid = true;
        }

        boolean passwordValid;
        // The re-entered password is checked only when the first one passes. If the first fails,
        // the re-entered field keeps whatever error it had before.
        if (passwordLengthValid) {
            boolean reenteredLengthValid;
            if (!AppUtils.isValidPassword(presenter.view.getReenteredPassword())) {
                presenter.view.showReenteredPasswordError(true, "Password must be at least 8 characters in length");
                reenteredLengthValid = false;
            } else {
                presenter.view.showReenteredPasswordError(false, null);
                reenteredLengthValid = true;
            }
            if (reenteredLengthValid) {
                // Example: "abc12345" and "abc12346" both pass the length check but differ, so
                // both fields get the mismatch message. Equal values clear both errors.
                if (password.equals(reenteredPassword)) {
                    presenter.view.showPasswordError(false, null);
                    presenter.view.showReenteredPasswordError(false, null);
                    passwordValid = true;
                } else {
                    presenter.view.showPasswordError(true, "Password and Re-enter Password are not the same");
                    presenter.view.showReenteredPasswordError(true, "Password and Re-enter Password are not the same");
                    passwordValid = false;
                }
            } else {
                passwordValid = false;
            }
        } else {
            passwordValid = false;
        }

        boolean termsAccepted;
        // The terms error is shown or cleared on each press, independently of the other fields.
        if (presenter.view.isTermsAccepted()) {
            presenter.view.showTermsError(false, null);
            termsAccepted = true;
        } else {
            presenter.view.showTermsError(true, "You must agree to terms and conditions");
            termsAccepted = false;
        }

        if (firstNameValid && lastNameValid && mobileValid && emailValid && passwordValid && termsAccepted) {
            String email = presenter.view.getEmail();
            String accountPassword = presenter.view.getPassword();
            presenter.view.getReenteredPassword();
            String firstName = presenter.view.getFirstName();
            String lastName = presenter.view.getLastName();
            String mobileNumber = presenter.view.getMobileNumber();
            String countryCode = presenter.view.getCountryNameCode();
            // The keys are Cognito user attribute names. The "custom:" prefix marks a user-pool
            // custom attribute, here the picker's country name code.
            HashMap<String, String> attributes = new HashMap<>();
            attributes.put("email", email);
            attributes.put("phone_number", mobileNumber);
            attributes.put("given_name", firstName);
            attributes.put("family_name", lastName);
            attributes.put("custom:country_code", countryCode);
            // presenter.session must be a CognitoAuthManager for this cast to succeed. The sign-up
            // runs on the io scheduler, and its result or error is delivered to the presenter on
            // the main thread. The subscription goes into the presenter's disposables.
            presenter.disposables.add(((CognitoAuthManager) presenter.session).signUp(email, accountPassword, attributes)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.onSignUpResult(result),
                            throwable -> presenter.onSignUpError(throwable)));
        } else {
            // On a validation failure nothing is sent, and the spinner is hidden again so the user
            // can correct the fields.
            presenter.view.setBusy(false);
        }
    }

}

/*
 * Collects a first name, last name and mobile number, checks each one on submit, and moves on to
 * the main screen only when all three are filled. The binding class fills the view fields during
 * onCreate. onCreate then builds the navigator and presenter, and onAttachedToWindow hands this
 * activity to the presenter. onSubmitButtonClicked reads the inputs and shows errors through
 * presenter.view rather than through the fields directly, so it depends on attachView having run
 * first.
 */
package com.lantabex.ui.register.completeprofile;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;

import app.session.nav.MainNavigator;
import app.session.nav.MainPresenter;
import app.session.nav.contract.MainView;

/**
 * Screen for first name, last name and mobile number.
 */
public class CompleteProfileActivity extends AppCompatActivity implements MainView
{
    /**
     * Created in onCreate and null before it, so any call that reaches it earlier fails.
     */
    public MainPresenter presenter;

    /**
     * These views are assigned by CompleteProfileActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and are unset until then.
     */
    public Toolbar toolbar;
    public EditText firstnameET;
    public EditText lastnameET;
    public EditText mobileNumberET;
    public TextInputLayout firstnameTL;
    public TextInputLayout lastnameTL;
    public TextInputLayout mobileNumberTL;

    public CompleteProfileActivity() {}

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true tells the framework that up navigation was handled.
        onBackPressed();
        return true;
    }

    @Override
    public void showFirstNameError(boolean show, String errorMessage) {
        // Submit calls this with (true, message) to show an error and with (false, null) to clear
        // it.
        firstnameTL.setErrorEnabled(show);
        firstnameTL.setError(errorMessage);
    }

    @Override
    public void showLastNameError(boolean show, String errorMessage) {
        lastnameTL.setErrorEnabled(show);
        lastnameTL.setError(errorMessage);
    }

    @Override
    public void showMobileNumberError(boolean show, String errorMessage) {
        mobileNumberTL.setErrorEnabled(show);
        mobileNumberTL.setError(errorMessage);
    }

    @Override
    public String getMobileNumber() {
        // An empty field gives "" and comes back as null, so callers see one value for "nothing
        // entered". Whitespace such as "  " is returned unchanged and later passes the emptiness
        // check.
        String input = mobileNumberET.getText().toString();
        if(!TextUtils.isEmpty(input)) {
            return input;
        } else {
            return null;
        }
    }

    @Override
    public String getLastName() {
        String input = lastnameET.getText().toString();
        if(!TextUtils.isEmpty(input)) {
            return input;
        } else {
            return null;
        }
    }

    @Override
    public String getFirstName() {
        String input = firstnameET.getText().toString();
        if(!TextUtils.isEmpty(input)) {
            return input;
        } else {
            return null;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The framework calls this after onCreate, so the presenter already exists here.
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_profile);
        ButterKnife.bind(this);
        // Hides the status bar while this screen is open.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Toolbar must be set as the action bar before getSupportActionBar() calls use it.
        this.setSupportActionBar(this.toolbar);
        // Safe to use because the toolbar was installed as the action bar on the line above.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        MainNavigator navigator = new MainNavigator(this);
        // The navigator is given this activity so navigateToMain can start the next screen from
        // it.
        presenter = new MainPresenter(navigator);
    }

    /**
     * Called by the debounced click listener that the binding class puts on the submit button.
     */
    public void onSubmitButtonClicked() {
        MainPresenter presenter = this.presenter;
        String firstname = presenter.view.getFirstName();
        String lastname = presenter.view.getLastName();
        String mobileNumber = presenter.view.getMobileNumber();
        // All three checks run without short-circuiting, so every field shows or clears its own
        // error in one pass. For example, with only the first name filled, the first name error
        // clears, the other two appear, and there is no navigation.
        boolean firstnameValid;
        if (TextUtils.isEmpty(firstname)) {
            presenter.view.showFirstNameError(true, "Please enter a valid firstname");
            firstnameValid = false;
        } else {
            presenter.view.showFirstNameError(false, null);
            firstnameValid = true;
        }
        boolean lastnameValid;
        if (TextUtils.isEmpty(lastname)) {
            presenter.view.showLastNameError(true, "Please enter a valid lastname");
            lastnameValid = false;
        } else {
            presenter.view.showLastNameError(false, null);
            lastnameValid = true;
        }
        boolean mobileNumberValid;
        if (TextUtils.isEmpty(mobileNumber)) {
            presenter.view.showMobileNumberError(true, "Please enter a valid mobile number");
            mobileNumberValid = false;
        } else {
            presenter.view.showMobileNumberError(false, null);
            mobileNumberValid = true;
        }
        // Navigation happens only when all three flags are true.
        if (firstnameValid && lastnameValid && mobileNumberValid) {
            presenter.navigator.navigateToMain();
        }
    }
}

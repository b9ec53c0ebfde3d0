/*
 * Finishes a password reset. The user enters the emailed code, a new password and the same
 * password again, and the activity sends code and password to
 * CognitoAuthManager.confirmForgotPassword. onCreate builds a ChangePasswordPresenter around a
 * ChangePasswordNavigator. The presenter is attached and the email extra read when the window
 * attaches, and it is detached in onDestroy. Checks, requests and the resend flow all go through
 * the presenter's view and disposables, with network calls on the io scheduler and results
 * delivered to presenter callbacks on the main thread. Resending opens a ResendCodeDialogFragment
 * whose onConfirmed callback calls forgotPassword again for the same email.
 */
package com.lantabex.ui.login.forgotpassword.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;
import com.lantabex.ui.resendcode.ResendCodeDialogFragment;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.ui.changepassword.ChangePasswordNavigator;
import app.ui.changepassword.ChangePasswordPresenter;
import app.ui.changepassword.view.ChangePasswordPresenterContract;
import app.ui.changepassword.view.ChangePasswordView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class VerifyCodePasswordActivity extends AppCompatActivity implements ChangePasswordView, ResendCodeDialogFragment.Listener {

    // Views are bound by VerifyCodePasswordActivity_ViewBinding
    public View rootView;
    public Toolbar toolbar;
    public EditText verificationCodeET;
    public EditText passwordET;
    public EditText reenterPasswordET;
    public TextInputLayout verificationCodeTL;
    public TextInputLayout passwordTL;
    public TextInputLayout reenterPasswordTL;
    public TextView spielUserVerificationTV;
    public ProgressBar progressIndicator;
    public RabbitErrorView errorView;
    /**
     * Set from the "user_email_key" extra in setup and handed to the resend dialog; it stays null
     * until the window has attached.
     */
    public String userEmail;
    /**
     * Held as the contract type, but several methods cast it to ChangePasswordPresenter to reach
     * view, disposables, userSession and navigator, so another implementation would make those
     * casts throw.
     */
    public ChangePasswordPresenterContract presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_verify_code_password);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        ChangePasswordNavigator navigator = new ChangePasswordNavigator(this);
        presenter = new ChangePasswordPresenter(navigator);
    }

    private void setup() {
        userEmail =getIntent().getStringExtra("user_email_key");
        spielUserVerificationTV.setText(getString(R.string.spiel_enter_verfication_code_password_x, userEmail));
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
        // setup runs after attachView on every window attach, so the spiel text is rebuilt each
        // time.
        setup();
    }

    /**
     * Checks run in order: a non-empty code, then the password against isValidPassword,
     * then the re-entered one, and only then a comparison of the two. Each failing step sets its
     * own field error, and the request starts only when all of them pass.
     */
    public void onSubmitClicked(View view) {
        ChangePasswordPresenter presenter = (ChangePasswordPresenter) this.presenter;
        // Loading is turned off again only when a check fails; on the success path it is left on.
        presenter.view.setLoading(true);
        boolean validCode;
        // The code is only checked for being non-empty; its length and characters are not checked
        // here.
        if (TextUtils.isEmpty(presenter.view.getVerificationCode())) {
            presenter.view.showVerificationCodeError(true, "Invalid verification code");
            validCode = false;
        } else {
            presenter.view.showVerificationCodeError(false, null);
            validCode = true;
        }
        // Both passwords are captured for the equality test, while the validity checks call the
        // getters again; both read the same fields, so the values agree.
        String password = presenter.view.getNewPassword();
        String reenteredPassword = presenter.view.getReenteredPassword();
        boolean validPassword;
        if (!AppUtils.isValidPassword(presenter.view.getNewPassword())) {
            presenter.view.showPasswordError(true, "Password must be at least 8 characters in length");
            validPassword = false;
        } else {
            presenter.view.showPasswordError(false, null);
            validPassword = true;
        }
        boolean passwordsValid;
        // The re-entered field is checked only when the first password passes; otherwise it keeps
        // any error it had. For example, if "abcdefgh" and "abcdefgi" both pass isValidPassword,
        // equals fails, both fields get the mismatch message and loading is turned off.
        if (validPassword) {
            boolean validReenteredPassword;
            if (!AppUtils.isValidPassword(presenter.view.getReenteredPassword())) {
                presenter.view.showReenteredPasswordError(true, "Password must be at least 8 characters in length");
                validReenteredPassword = false;
            } else {
                presenter.view.showReenteredPasswordError(false, null);
                validReenteredPassword = true;
            }
            if (validReenteredPassword) {
                if (password.equals(reenteredPassword)) {
                    presenter.view.showPasswordError(false, null);
                    presenter.view.showReenteredPasswordError(false, null);
                    passwordsValid = true;
                } else {
                    presenter.view.showPasswordError(true, "Password and Re-enter Password are not the same");
                    presenter.view.showReenteredPasswordError(true, "Password and Re-enter Password are not the same");
                    passwordsValid = false;
                }
            } else {
                passwordsValid = false;
            }
        } else {
            passwordsValid = false;
        }
        if (validCode && passwordsValid) {
            presenter.view.getEmail();
            String code = presenter.view.getVerificationCode();
            String newPassword = presenter.view.getNewPassword();
            // The subscription is kept in presenter.disposables, and the outcome goes to
            // onChangePasswordSuccess or onChangePasswordFailure on the main thread.
            presenter.disposables.add(((CognitoAuthManager) presenter.userSession).confirmForgotPassword(code, newPassword)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.onChangePasswordSuccess(result),
                            error -> presenter.onChangePasswordFailure(error)));
        } else {
            presenter.view.setLoading(false);
        }
    }

    public void onResendCodeClicked() {
        ChangePasswordPresenterContract presenter = this.presenter;
        String userEmail = this.userEmail;
        // The fragment manager comes from the activity the navigator holds, not from this; the
        // cast chain assumes a ChangePasswordPresenter with a ChangePasswordNavigator.
        FragmentManager fragmentManager = ((ChangePasswordNavigator) ((ChangePasswordPresenter) presenter).navigator)
                .activity.get().getSupportFragmentManager();
        // The dialog gets userEmail, the value 2000 and this activity as its Listener, so
        // confirming it calls onConfirmed; the class's simple name serves as the fragment tag.
        new ResendCodeDialogFragment(userEmail, 2000, this).show(fragmentManager, ResendCodeDialogFragment.class.getSimpleName());
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override public String getVerificationCode() {
        return verificationCodeET.getText().toString();
    }

    @Override public String getNewPassword() {
        return passwordET.getText().toString();
    }

    @Override public String getReenteredPassword() {
        return reenterPasswordET.getText().toString();
    }

    @Override public String getEmail() {
        // Reads the extra on each call instead of using userEmail, so it works before setup has
        // run; it returns null if the extra is absent.
        return getIntent().getStringExtra("user_email_key");
    }

    @Override public void showVerificationCodeError(boolean show, String verificationCodeError) {
        // The error text is set whatever show is; callers pass null with false, which clears it.
        verificationCodeTL.setErrorEnabled(show);
        verificationCodeTL.setError(verificationCodeError);
    }

    @Override public void showPasswordError(boolean show, String passwordError) {
        passwordTL.setErrorEnabled(false);
        passwordTL.setError(passwordError);
    }

    @Override public void showReenteredPasswordError(boolean show, String reEnterPasswordError) {
        reenterPasswordTL.setErrorEnabled(show);
        reenterPasswordTL.setError(reEnterPasswordError);
    }

    @Override public void setLoading(boolean loading) {
        // Showing progress hides the error view; hiding progress leaves a shown message in place.
        if (loading) {
            errorView.setVisibility(View.GONE);
            progressIndicator.setVisibility(View.VISIBLE);
        } else {
            progressIndicator.setVisibility(View.GONE);
        }
    }

    @Override public void showMessage(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(message);
    }

    @Override public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Shows progress and requests a resend for the email from the intent. The outcome goes to
     * onResendCodeSuccess or onResendCodeError.
     */
    @Override public void onConfirmed() {
        ChangePasswordPresenter presenter = (ChangePasswordPresenter) this.presenter;
        presenter.view.setLoading(true);
        CompositeDisposable disposables = presenter.disposables;
        Session authRepository = presenter.userSession;
        // The email comes from the intent through getEmail rather than from userEmail, though both
        // read the same extra.
        String email = presenter.view.getEmail();
        disposables.add(((CognitoAuthManager) authRepository).forgotPassword(email)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> presenter.onResendCodeSuccess(result), error -> presenter.onResendCodeError(error)));
    }
}

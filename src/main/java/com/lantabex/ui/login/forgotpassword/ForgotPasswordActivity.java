/*
 * Runs the forgot-password screen. It sets up the layout and toolbar the same way as sign-in, with
 * a ForgotPasswordPresenter around a ForgotPasswordNavigator, attached when the window attaches
 * and detached in onDestroy. A submit click validates the whitespace-stripped email. If the email
 * passes, it subscribes to CognitoAuthManager.forgotPassword on the io scheduler, and the
 * presenter handles success or error on the main thread. A result for request code 1001 with
 * RESULT_OK finishes the activity the navigator holds.
 */
package com.lantabex.ui.login.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;

import app.auth.cognito.CognitoAuthManager;
import app.ui.forgotpassword.ForgotPasswordNavigator;
import app.ui.forgotpassword.ForgotPasswordPresenter;
import app.ui.forgotpassword.view.ForgotPasswordView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordActivity extends AppCompatActivity implements ForgotPasswordView {

    // Views are bound by ForgotPasswordActivity_ViewBinding
    public EditText emailET;
    public TextInputLayout emailLT;
    public View rootView;
    public Toolbar toolbar;
    public ProgressBar progressIndicator;
    public RabbitErrorView errorView;
    public ForgotPasswordPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.actiivty_forgot_password);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ForgotPasswordNavigator navigator = new ForgotPasswordNavigator(this);
        // The presenter must exist before onAttachedToWindow, which calls attachView on it.
        presenter = new ForgotPasswordPresenter(navigator);
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
    }

    public void onSubmitClicked() {
        checkForErrors();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    /**
     * Progress is shown before validation. It is hidden here only when the email fails the AppUtils
     * check; after a valid email it is left visible.
     */
    private void checkForErrors() {
        ForgotPasswordPresenter presenter = this.presenter;
        boolean valid = true;
        presenter.view.setLoading(true);
        if (!AppUtils.isValidEmail(presenter.view.getEmail())) {
            presenter.view.showEmailError(true, "Please enter a valid email");
            valid = false;
        } else {
            // A valid email clears any error left on the input layout by an earlier failed
            // attempt.
            presenter.view.showEmailError(false, null);
        }
        if (valid) {
            // The email is read a second time; both reads strip whitespace the same way, so the
            // value sent equals the value checked.
            String email = presenter.view.getEmail();
            presenter.disposables.add(((CognitoAuthManager) presenter.userSession).forgotPassword(email)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.onForgotPasswordSuccess(result),
                            error -> presenter.onForgotPasswordError(error)));
        } else {
            presenter.view.setLoading(false);
        }
    }

    @Override public String getEmail() {
        // Unlike LoginActivity.getUsername, an empty field yields an empty string here, not null.
        return emailET.getText().toString().replaceAll("\\s+", "");
    }

    @Override public void setLoading(boolean loading) {
        if (loading) {
            // Hiding progress leaves any message from showMessage visible; only showing progress
            // hides it.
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

    @Override public void showEmailError(boolean show, String message) {
        // With show false the message argument is never used; setError runs only after errors are
        // enabled.
        emailLT.setErrorEnabled(show);
        if (show) emailLT.setError(message);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 with RESULT_OK finishes the screen; other results are ignored
        // here beyond the super call.
        if (1001 == requestCode) {
            if (resultCode == RESULT_OK) {
                presenter.navigator.activity.get().finish();
            }
        }
    }
}

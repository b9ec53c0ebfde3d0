/*
 * Lets a user enter the emailed verification code to confirm sign-up, or ask for the code again.
 * The email, password and origin screen come from intent extras read in onAttachedToWindow; the
 * origin picks the prompt text. Submit and resend both reach the presenter through a cast to
 * SignInPresenter, read the email back through presenter.view, and start work on the io scheduler.
 * Their results are delivered on the main thread to the presenter's callbacks. setLoading and
 * showError switch between the progress bar and the error view.
 */
package com.lantabex.ui.register.verify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;
import com.lantabex.ui.resendcode.ResendCodeDialogFragment;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.session.signin.SignInNavigator;
import app.session.signin.SignInPresenter;
import app.session.signin.contract.SignInView;
import app.session.signin.contract.SignInViewActions;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class VerifySignupActivity extends AppCompatActivity implements SignInViewActions, ResendCodeDialogFragment.Listener
{
    /**
     * Read from the intent; "from_login_activity" in any letter case picks the verify-email
     * prompt, and any other value picks the sign-up prompt.
     */
    public String fromActivity;
    /**
     * Declared as SignInView but always created as SignInPresenter in onCreate, which the click
     * handlers rely on when they cast it.
     */
    public SignInView presenter;
    /**
     * Set in onAttachedToWindow and returned by getEmail; null if the extra is absent.
     */
    public String userEmail;
    public String password;

    public View rootView;
    public Toolbar toolbar;
    public EditText verificationCodeET;
    public TextView userVerificationSpiel;
    public ProgressBar progressIndicator;
    public RabbitErrorView errorView;

    public VerifySignupActivity() {
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void showError(String errorMessage) {
        // The error stays visible until setLoading(true) hides it again.
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMessage);
    }

    @Override
    public String getCode() {
        // Returns "" when the field is empty; onSubmitClicked turns that into the "enter the
        // verification code" error.
        return verificationCodeET.getText().toString();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
        // The extras are read here rather than in onCreate, so getEmail returns null before the
        // window is attached.
        userEmail = getIntent().getStringExtra("verify_user_email_key");
        password = getIntent().getStringExtra("verify_user_password_key");
        fromActivity = getIntent().getStringExtra("from_activity_key");
        // The constant is the receiver, so a missing extra gives false instead of a
        // NullPointerException.
        if("from_login_activity".equalsIgnoreCase(fromActivity)) {
            userVerificationSpiel.setText(getString(R.string.spiel_verify_email_x, userEmail));
        } else {
            userVerificationSpiel.setText(getString(R.string.spiel_enter_verfication_code_signup_x, userEmail));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_signup);
        ButterKnife.bind(this);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        SignInNavigator navigator = new SignInNavigator(this);
        // The navigator wraps this activity; onResendVerificationCodeClicked later gets the
        // fragment manager from it.
        presenter = new SignInPresenter(navigator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds, including the disposables that in-flight
        // confirm and resend calls were added to.
        presenter.detachView();
    }

    /**
     * Opens the resend dialog for the current email and passes this activity as its listener.
     */
    public void onResendVerificationCodeClicked() {
        SignInPresenter presenter = (SignInPresenter) this.presenter;
        String email = presenter.view.getEmail();
        FragmentManager fragmentManager = ((SignInNavigator) presenter.navigator).activity.get().getSupportFragmentManager();
        new ResendCodeDialogFragment(email, 1000, this).show(fragmentManager, ResendCodeDialogFragment.class.getSimpleName());
    }

    public void onSubmitClicked() {
        SignInPresenter presenter = (SignInPresenter) this.presenter;
        String code = presenter.view.getCode();
        // Loading is shown before the check, so the empty-code branch below has to turn it off
        // again.
        presenter.view.setLoading(true);
        if (!TextUtils.isEmpty(code)) {
            String email = presenter.view.getEmail();
            // The code is read a second time from the same field, so it matches the value just
            // checked as non-empty.
            String verificationCode = presenter.view.getCode();
            // Work runs on the io scheduler and results come back on the main thread; the
            // subscription is added to disposables so onDestroy can cancel it.
            presenter.disposables.add(((CognitoAuthManager) presenter.authService).confirmSignUp(email, verificationCode)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.autoSignIn(result), error -> presenter.onSignUpFailed(error)));
        } else {
            // Hides the progress bar before showing the error. This order matters because
            // setLoading(true) hides the error view, while setLoading(false) does not touch it.
            presenter.view.setLoading(false);
            presenter.view.showError("You need to enter the verification code");
        }
    }

    @Override
    public String getEmail() {
        return userEmail;
    }

    @Override
    public void onConfirmed() {
        // Asks for a new confirmation code for the current email. Success goes to
        // onVerificationRequired and failure to onSignInFailed, both on the main thread.
        SignInPresenter presenter = (SignInPresenter) this.presenter;
        presenter.view.setLoading(true);
        CompositeDisposable disposables = presenter.disposables;
        Session authRepository = presenter.authService;
        String email = presenter.view.getEmail();
        disposables.add(((CognitoAuthManager) authRepository).resendConfirmationCode(email)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> presenter.onVerificationRequired(result), error -> presenter.onSignInFailed(error)));
    }

    @Override
    public String getPassword() {
        return password;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // Hiding the progress bar leaves the error view as it was, so an error shown after loading
        // stays visible.
        if(isLoading) {
            errorView.setVisibility(View.GONE);
            progressIndicator.setVisibility(View.VISIBLE);
        } else {
            progressIndicator.setVisibility(View.GONE);
        }
    }
}

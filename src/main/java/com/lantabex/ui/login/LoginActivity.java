/*
 * Runs the sign-in screen. It inflates the login layout, lets the ButterKnife binding fill the
 * public view fields and wire the buttons, and builds a SignInPresenter around a LoginNavigator.
 * The presenter is attached when the window attaches and detached when it detaches. A login click
 * reads both fields back through presenter.view and validates them with AppUtils. If both pass, it
 * subscribes to CognitoAuthManager.signIn on the io scheduler, and the result or error goes to the
 * presenter on the main thread.
 */
package com.lantabex.ui.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;

import app.auth.cognito.CognitoAuthManager;
import app.ui.login.LoginNavigator;
import app.ui.login.SignInPresenter;
import app.auth.session2.SessionStore;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity implements SessionStore {

    // Views are bound by LoginActivity_ViewBinding
    public View rootView;
    public Toolbar toolbar;
    public TextInputEditText usernameEtext;
    public TextInputEditText passwordEtext;
    public ProgressBar progressIndicator;
    public RabbitErrorView errorView;
    public SignInPresenter presenter;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        // ButterKnife.bind has to follow setContentView so the binding can find the layout's
        // views; it fills the public fields and sets the click listeners.
        ButterKnife.bind(this);

        // The bound toolbar is installed as the action bar before its display options are set, so
        // the up arrow and the hidden title apply to it.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        LoginNavigator navigator = new LoginNavigator(this);
        // The presenter is created here, before the window attaches, because onAttachedToWindow
        // calls attachView on it.
        presenter = new SignInPresenter(navigator);
    }

    @Override public void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.attachView(this);
    }

    @Override public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        presenter.detachView();
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * getUsername supplies the username and getPassword the password, each null when empty. The
     * request starts only if both pass the AppUtils checks. Otherwise progress is hidden again and one
     * shared message covers both fields.
     */
    public void onLoginButtonClick() {
        SignInPresenter presenter = this.presenter;
        String username = presenter.view.getUsername();
        String password = presenter.view.getPassword();
        // Loading starts before validation; this hides any earlier error view, and the else branch
        // turns progress off again.
        presenter.view.setLoading(true);
        boolean validEmail = AppUtils.isValidEmail(username);
        boolean validPassword = AppUtils.isValidPassword(password);
        if (validEmail && validPassword) {
            // userSession is cast to CognitoAuthManager to reach signIn, and the subscription is
            // kept in presenter.disposables.
            presenter.disposables.add(((CognitoAuthManager) presenter.userSession).signIn(username, password)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.onSignInResult(result), error -> presenter.onSignInError(error)));
        } else {
            presenter.view.setLoading(false);
            presenter.view.showError("Please check your email and password");
        }
    }

    public void onForgotPasswordClick() {
        presenter.navigator.navigateToForgotPassword();
    }

    /**
     * Showing progress also hides the error view, but hiding progress leaves the error view alone,
     * so a message from showError stays visible.
     */
    @Override public void setLoading(boolean show) {
        if (show) {
            errorView.setVisibility(View.GONE);
            progressIndicator.setVisibility(View.VISIBLE);

        } else {
            progressIndicator.setVisibility(View.GONE);

        }
    }

    @Override public void showError(String errorMsg) {
        errorView.setVisibility(View.VISIBLE);
        errorView.setText(errorMsg);
    }

    @Override public String getUsername() {
        String username;
        username = usernameEtext.getText().toString().replaceAll("\\s+", "");
        if (TextUtils.isEmpty(username)) {
            username = null;
        }
        return username;
    }

    @Override public String getPassword() {
        // The password is kept exactly as typed, spaces included; only an empty field turns into
        // null.
        String password = passwordEtext.getText().toString();
        if (TextUtils.isEmpty(password)) {
            password = null;
        }
        return password;
    }

    @Override public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Lets the user change their password: three fields are checked when the reset button is clicked,
 * and a valid change is sent through the presenter's session, with results going to the
 * presenter's callbacks. The activity is the presenter's view: onCreate creates the presenter,
 * onAttachedToWindow gives it this view and a new CompositeDisposable, and onDestroy detaches it.
 * The checks run in the click handler through presenter.view, so the window must be attached
 * first.
 */
package com.lantabex.ui.main.drawer.profile.resetpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;

import app.auth.cognito.CognitoAuthManager;
import app.identity.IdentityStore;
import app.password.PasswordChangeNavigator;
import app.password.PasswordChangePresenter;
import app.password.view.PasswordChangeView;
import app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ResetPasswordActivity extends AppCompatActivity implements PasswordChangeView {

    public EditText oldPasswordET;

    public EditText newPasswordET;

    public EditText reenterPasswordET;

    public TextInputLayout oldPasswordTL;

    public TextInputLayout newPasswordTL;

    public TextInputLayout reenterPasswordTL;

    public ProgressBar progressIndicator;

    public View rootView;

    public Toolbar toolbar;

    /**
     * Created in onCreate; its view and disposables are only set once the window is attached.
     */
    public PasswordChangePresenter presenter;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        PasswordChangePresenter presenter = this.presenter;
        // Each attach gives the presenter this activity as its view and an empty set of
        // subscriptions.
        presenter.view = this;
        presenter.disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);

        // Views must be bound before setSupportActionBar reads the toolbar field.
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        PasswordChangeNavigator navigator = new PasswordChangeNavigator(this);
        presenter = new PasswordChangePresenter(navigator);

        setSupportActionBar(this.toolbar);
        // The action bar exists here because the toolbar was just installed; its up arrow leads to
        // onSupportNavigateUp.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    public void onResetPasswordClicked(View view) {
        PasswordChangePresenter presenter = this.presenter;
        // Starts true and is cleared by any failed check; the request is sent only if it is still
        // true at the end.
        boolean valid = true;
        // The progress bar is shown and old errors are cleared before checking; every rejected
        // path ends by hiding the progress bar again.
        presenter.view.setLoading(true);
        presenter.view.clearErrors();
        String oldPassword = presenter.view.getOldPassword();
        String newPassword = presenter.view.getNewPassword();
        String confirmPassword = presenter.view.getConfirmPassword();
        // All three fields must be filled, long enough, and the new password must match its confirmation
        if (!TextUtils.isEmpty(oldPassword) && !TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
            // Each field is checked separately so that each failing one gets its own error: for
            // example, a valid old password with an invalid new and confirm clears the old field's
            // error and flags the other two.
            boolean oldValid = AppUtils.isValidPassword(oldPassword);
            boolean newValid = AppUtils.isValidPassword(newPassword);
            boolean confirmValid = AppUtils.isValidPassword(confirmPassword);
            if (oldValid && newValid && confirmValid) {
                // An exact, case-sensitive match: abcdefgh against abcdefgH flags both the new and
                // confirm fields.
                if (newPassword.equals(confirmPassword)) {
                    presenter.view.showNewPasswordError(false, null);
                    presenter.view.showConfirmPasswordError(false, null);
                } else {
                    presenter.view.showNewPasswordError(true, "Password and Re-enter Password are not the same");
                    presenter.view.showConfirmPasswordError(true, "Password and Re-enter Password are not the same");
                    valid = false;
                }
            } else {
                if (!oldValid) {
                    presenter.view.showOldPasswordError(true, "Password should be > 7");
                } else {
                    presenter.view.showOldPasswordError(false, null);
                }
                if (!newValid) {
                    presenter.view.showNewPasswordError(true, "Password should be > 7");
                } else {
                    presenter.view.showNewPasswordError(false, null);
                }
                if (!confirmValid) {
                    presenter.view.showConfirmPasswordError(true, "Password should be > 7");
                } else {
                    presenter.view.showConfirmPasswordError(false, null);
                }
                valid = false;
            }
        } else {
            // Any blank field gives one snackbar and no field-level errors, which clearErrors
            // already removed.
            presenter.view.showError("Please fill all fields");
            valid = false;
        }
        if (valid) {
            // The presenter's identityStore and session fields are cast to their concrete types;
            // the user id comes from the stored user info.
            String userId = ((IdentityStore) presenter.identityStore).getUserInfo().getId();
            // The fields are read again for the request, which runs on the io scheduler and
            // delivers its results on the main thread.
            String currentPassword = presenter.view.getOldPassword();
            String updatedPassword = presenter.view.getNewPassword();
            // The request is added to the presenter's disposables so detachView can drop it; results
            // come back through the presenter's callbacks.
            presenter.disposables.add(((CognitoAuthManager) presenter.session).changePassword(userId, currentPassword, updatedPassword)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> presenter.onPasswordChangeResult(result), error -> presenter.onPasswordChangeError(error),
                            () -> presenter.onPasswordChanged()));
        } else {
            // Only the rejected paths hide the progress bar here; once a request is sent, it stays
            // visible.
            presenter.view.setLoading(false);
        }
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading){
            progressIndicator.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden bar takes no layout space.
            progressIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String errorMessage) {
        // The keyboard is hidden before the snackbar so it does not cover the message.
        AppUtils.hideKeyboard(rootView,this);
        Snackbar.make(rootView,errorMessage,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public String getNewPassword() {
        // Returns the text as typed, so an empty field gives an empty string, which the click
        // handler reports as unfilled.
        return newPasswordET.getText().toString();
    }

    @Override
    public String getOldPassword() {
        return oldPasswordET.getText().toString();
    }

    @Override
    public String getConfirmPassword() {
        return reenterPasswordET.getText().toString();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like back; returning true marks the event handled.
        onBackPressed();
        return true;
    }

    @Override
    public void clearErrors() {
        // Turning error display off on each layout removes any message left from the last attempt.
        reenterPasswordTL.setErrorEnabled(false);
        newPasswordTL.setErrorEnabled(false);
        oldPasswordTL.setErrorEnabled(false);
    }

    @Override
    public void showConfirmPasswordError(boolean visible, String errorMessage) {
        // Passing false with null hides and clears the error; passing true with a message shows it
        // under the field.
        reenterPasswordTL.setErrorEnabled(visible);
        reenterPasswordTL.setError(errorMessage);
    }

    @Override
    public void showNewPasswordError(boolean visible, String errorMessage) {
        newPasswordTL.setErrorEnabled(visible);
        newPasswordTL.setError(errorMessage);
    }

    @Override
    public void showOldPasswordError(boolean visible, String errMsg) {
        oldPasswordTL.setErrorEnabled(visible);
        oldPasswordTL.setError(errMsg);
    }

    @Override
    public void showMessage(String message) {
        // Unlike showError, messages go to a long toast and the keyboard is left as is.
        Toast.makeText(this, message,Toast.LENGTH_LONG).show();
    }
}

/*
 * Splash screen that checks the stored auth state and sends the user on from there. onCreate
 * creates an AuthPresenter around an AuthNavigator for this activity. Each onResume subscribes to
 * CognitoAuthManager.initialize on an io thread and passes user states or errors to the presenter
 * on the main thread. The buttons open login or account creation through the navigator. A
 * successful result for either of two request codes opens the main screen. The presenter is
 * attached and detached as the window attaches and detaches.
 */
package com.lantabex.ui.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.auth.cognito.CognitoAuthManager;
import app.auth.session.Session;
import app.session.auth.AuthNavigator;
import app.session.auth.AuthPresenter;
import app.session.auth.contract.AuthRouter;
import app.session.auth.contract.AuthView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SplashActivity extends AppCompatActivity implements AuthRouter {

  public AuthView presenter;

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only these two request codes together with RESULT_OK open the main screen; any other code,
    // or a cancelled result, leaves the splash screen showing.
    if ((requestCode == 1001 || requestCode == 1002)
        && resultCode == Activity.RESULT_OK) {
      ((AuthPresenter) presenter).navigator.openMain();
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // onCreate has already assigned presenter, because it runs before the window attaches.
    presenter.attachView(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    // The fullscreen flag hides the status bar while the splash screen is shown.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    ButterKnife.bind(this);
    AuthNavigator navigator = new AuthNavigator(this);
    // The presenter is created before the duplicate-launch check, so an instance that finishes at
    // once still has one for its detach callbacks.
    presenter = new AuthPresenter(navigator);
    // Prevent duplicate instances when the launcher starts the app while a task already exists
    if (!isTaskRoot()
        && getIntent()
        .hasCategory(Intent.CATEGORY_LAUNCHER)
        && getIntent().getAction() != null
        && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
      finish(); // This ends this current instance of the activity if it exists
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Pairs with the attach in onAttachedToWindow.
    presenter.detachView();
  }

  @Override
  public void onResume() {
    super.onResume();
    AuthPresenter authPresenter = (AuthPresenter) presenter;
    // Every resume creates a new CompositeDisposable and a new subscription, so initialize runs
    // again each time the activity comes back to the front.
    authPresenter.disposables = new CompositeDisposable();
    CompositeDisposable disposables = authPresenter.disposables;
    // authService is typed as Session but cast to CognitoAuthManager below; any other Session
    // implementation would throw ClassCastException.
    Session authManager = authPresenter.authService;
    Context context = authPresenter.context;
    // Subscribe to the user state and hand results and errors to the presenter
    disposables.add(((CognitoAuthManager) authManager).initialize(context)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(userState -> authPresenter.onUserStateChanged(userState),
            error -> authPresenter.onError(error)));
  }

  public void onActivationClicked() {

  }

  /**
   * The navigator is reached through a cast to AuthPresenter, the only type that onCreate assigns.
   */
  public void onLoginClicked() {
    ((AuthPresenter) presenter).navigator.openLogin();
  }

  public void onCreateAccountClicked() {
    ((AuthPresenter) presenter).navigator.openCreateAccount();
  }
}

package com.lantabex.ui.resendcode;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.lantabex.R;

import app.session.resend.ResendCodeNavigator;
import app.session.resend.ResendCodePresenter;
import app.session.resend.contract.ResendCodeRouter;
import app.session.resend.contract.ResendCodeView;

/**
 * Dialog that tells the user a verification code is being resent to the destination; OK notifies
 * the listener, close only dismisses.
 */
public class ResendCodeDialogFragment extends DialogFragment implements ResendCodeRouter {

  public TextView messageTV;

  public ResendCodeView presenter;
  public String destination;
  public Listener listener;

  public interface Listener {
    void onConfirmed();
  }

  /**
   * Used by the framework when it re-creates the dialog, e.g. after a rotation; onCreate then
   * takes the destination from the arguments and the activity as listener.
   */
  public ResendCodeDialogFragment() {
  }

  /**
   * The type argument is not kept; only destination and listener are stored.
   */
  public ResendCodeDialogFragment(String destination, int type, Listener listener) {
    this.destination = destination;
    this.listener = listener;
    Bundle arguments = new Bundle();
    arguments.putString("destination", destination);
    setArguments(arguments);
  }

  @Override
  public void onStart() {
    super.onStart();
    // getDialog() is read without a null check on this line, while the later window is checked, so this
    // assumes the dialog exists at this point.
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      // Full-width, content-height layout on a transparent background lets the layout draw its own
      // card edges.
      window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.dialog_resend_code_password, container);
    // The title feature is requested before the content is shown, which the platform requires.
    getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
    return v;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (savedInstanceState != null) {
      destination = getArguments().getString("destination");
      listener = (Listener) getActivity();
    }
    ResendCodeNavigator navigator = new ResendCodeNavigator(this);
    // The presenter is built here, before the view is created, so the listener passed to the
    // constructor must already be set.
    presenter = new ResendCodePresenter(navigator, listener);
  }

  @Override
  public void onDestroyView() {
    // Marks the base lifecycle call as done
    super.onDestroyView();
    // The presenter is cancelled when the view goes away; attach happens again in the view-created
    // callback.
    presenter.detachView();
  }

  @Override
  public void onViewCreated(View v, Bundle savedInstanceState) {
    ButterKnife.bind(this, v);
    // The dialog cannot be dismissed by back press or outside touch
    setCancelable(false);
    Dialog dialog = getDialog();
    if (dialog != null) {
      // The dialog's own flag is set as well, so both the fragment flag and the dialog agree.
      dialog.setCancelable(false);
    }
    presenter.attachView(this);
    // Needs messageTV bound by ButterKnife above; the destination fills the string's single
    // placeholder.
    messageTV.setText(getString(R.string.spiel_resend_verification_code_s, destination));
  }
}

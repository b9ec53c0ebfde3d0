/*
 * Connects the resend-code dialog layout to ResendCodeDialogFragment. It finds the message text
 * view and sets handlers on the OK and close buttons. Each handler casts target.presenter to
 * ResendCodePresenter when clicked, so the fragment's onCreate must have set the presenter first.
 */
package com.lantabex.ui.resendcode;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantabex.R;

import app.session.resend.ResendCodePresenter;

public class ResendCodeDialogFragment_ViewBinding implements Unbinder {
  private ResendCodeDialogFragment target;

  public ResendCodeDialogFragment_ViewBinding(final ResendCodeDialogFragment target, View source) {
    this.target = target;
    // A missing id or a view of the wrong type makes binding fail with an exception.
    target.messageTV = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_resend_message, "field 'messageTV'", TextView.class);
    Utils.findRequiredView(source, R.id.dialog_fragment_resend_ok_button, "method 'onOKClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Notify the listener, then close the dialog
        ResendCodePresenter presenter = (ResendCodePresenter) target.presenter;
        // The listener runs before dismiss; if it throws, the dialog stays open.
        presenter.listener.onConfirmed();
        presenter.navigator.dismiss();
      }
    });
    // Close only dismisses the dialog; the listener is not notified.
    Utils.findRequiredView(source, R.id.dialog_fragment_resend_close_button, "method 'onCloseClicked'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        ((ResendCodePresenter) target.presenter).navigator.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied locally before the field is cleared, so messageTV can still be released;
    // unbind must be called only once.
    ResendCodeDialogFragment target = this.target;
    this.target = null;
    target.messageTV = null;
  }
}

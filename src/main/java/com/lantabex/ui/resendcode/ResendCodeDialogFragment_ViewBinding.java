package com.lantabex.ui.resendcode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.lantabex.R;

import app.session.resend.ResendCodePresenter;

/**
 * Wires the message field and the two buttons of the resend dialog to the fragment.
 */
public class ResendCodeDialogFragment_ViewBinding implements Unbinder {
  public ResendCodeDialogFragment_ViewBinding(final ResendCodeDialogFragment target, View source) {
    target.messageTV = c_2.b(source, R.id.dialog_fragment_resend_message, "field 'messageTV'", TextView.class);
    c_2.a(source, R.id.dialog_fragment_resend_ok_button, "method 'onOKClicked'").setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        // Notify the listener, then close the dialog
        ResendCodePresenter presenter = (ResendCodePresenter) target.presenter;
        // The listener runs before dismissal so it acts while the dialog still exists.
        presenter.listener.onConfirmed();
        presenter.navigator.dismiss();
      }
    });
    c_2.a(source, R.id.dialog_fragment_resend_close_button, "method 'onCloseClicked'").setOnClickListener(new b_2() {
      @Override
      public void a(View clicked) {
        ((ResendCodePresenter) target.presenter).navigator.dismiss();
      }
    });
  }
}

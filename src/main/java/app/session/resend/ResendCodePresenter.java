/*
 * Keeps the resend-code navigator and the dialog's listener, both passed to the constructor.
 * Attaching and detaching a view do nothing here, so no view or router reference is held.
 */
package app.session.resend;

import app.session.resend.contract.ResendCodeRouter;
import app.session.resend.contract.ResendCodeView;

import com.lantabex.ui.resendcode.ResendCodeDialogFragment;

public class ResendCodePresenter implements ResendCodeView
{
    public ResendCodeDialogFragment.Listener listener;
    public ResendCodeNavigator navigator;

    public ResendCodePresenter(ResendCodeNavigator navigator, ResendCodeDialogFragment.Listener listener)
    {
        this.navigator = navigator;
        this.listener = listener;
    }

    @Override
    public void attachView(ResendCodeRouter viewRef)
    {
        // The router is not stored.
    }

    @Override
    public void detachView() {

    }
}

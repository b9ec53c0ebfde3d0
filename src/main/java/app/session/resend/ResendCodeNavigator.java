/*
 * Closes the resend code dialog through a weak reference, so the navigator does not keep the
 * fragment alive; dismiss needs the fragment still reachable.
 */
package app.session.resend;

import androidx.fragment.app.DialogFragment;

import java.lang.ref.WeakReference;

public class ResendCodeNavigator
{

    public WeakReference<DialogFragment> fragment;

    public ResendCodeNavigator(DialogFragment dialogFragment)
    {
        this.fragment = new WeakReference<DialogFragment>(dialogFragment);
    }

    public void dismiss()
    {
        fragment.get().dismiss();
    }

}

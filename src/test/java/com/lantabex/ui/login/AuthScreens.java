/*
 * Helpers that let the sign-in screen tests act the way a user would. start sets an activity up
 * and drains the main looper. type and click act on views by id, and click drains the looper
 * afterwards. next waits for the next started activity, and the other helpers read error texts,
 * answer the resend dialog and open the stored identity.
 */
package com.lantabex.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.lantabex.AppTestBase;
import com.lantabex.R;
import com.lantabex.ui.custom.RabbitErrorView;
import com.lantabex.ui.resendcode.ResendCodeDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import app.identity.IdentityStore;

import static org.robolectric.Shadows.shadowOf;

/** What the sign-in screens' tests do the way a user would: start, type, click, read. */
public abstract class AuthScreens extends AppTestBase {

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /**
     * This runs only the work already queued on the main looper; results that come from io threads
     * have to be waited for with await.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The next activity this one started, waiting for it. */
    protected static IntentForResult next(Activity activity) {
        IntentForResult[] next = new IntentForResult[1];
        // The one-slot array lets the lambda hand out the intent it polled;
        // getNextStartedActivityForResult takes each entry off the queue, so the first non-null
        // one must be kept.
        await(() -> (next[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        return next[0];
    }

    protected static String text(RabbitErrorView errorView) {
        return errorView.spielTV.getText().toString().trim();
    }

    /** The resend dialog's text; then its OK button. */
    protected static String confirmResend(FragmentActivity activity) {
        // The dialog is looked up by the tag it is shown under, its simple class name, and its
        // message is read before OK is clicked.
        ResendCodeDialogFragment dialog = (ResendCodeDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ResendCodeDialogFragment.class.getSimpleName());
        String message = dialog.messageTV.getText().toString();
        dialog.getView().findViewById(R.id.dialog_fragment_resend_ok_button).performClick();
        idle();
        return message;
    }

    protected static IdentityStore identityStore() {
        // A new IdentityStore over the application context, used to read back what the screens
        // stored.
        return new IdentityStore(ApplicationProvider.getApplicationContext());
    }
}

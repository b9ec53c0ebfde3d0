/*
 * Opens the terms and conditions screen when the linked text is tapped. It reaches the screen
 * through the create-account activity's presenter and that presenter's navigator.
 */
package app.register;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lantabex.ui.register.CreateAccountActivity;

import timber.log.Timber;

public class TermsClickableSpan extends ClickableSpan {
    public final CreateAccountActivity activity;

    public TermsClickableSpan(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Timber.d("link clicked!!");
        this.activity.presenter.navigator.navigateToTerms();
    }
}

package app.register;

import android.text.style.ClickableSpan;
import android.view.View;

import com.lantabex.ui.register.CreateAccountActivity;

import n.a.a_2;

/**
 * Opens the terms screen when the linked text is tapped.
 */
public class TermsClickableSpan extends ClickableSpan {
    public final CreateAccountActivity activity;

    public TermsClickableSpan(CreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        a_2.c.a("link clicked!!");
        // Assumes the activity's presenter is already created.
        this.activity.presenter.navigator.navigateToTerms();
    }
}

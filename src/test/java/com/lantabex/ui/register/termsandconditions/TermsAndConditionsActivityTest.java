/*
 * Checks that the terms link inside the create-account text opens the terms screen, and that the
 * terms screen's WebView loads the terms page.
 */
package com.lantabex.ui.register.termsandconditions;

import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.lantabex.ui.login.AuthScreens;
import com.lantabex.ui.register.CreateAccountActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TermsAndConditionsActivityTest extends AuthScreens {

    @Test
    public void theLinkInTheSignUpTextOpensTermsWhoseWebViewLoadsTheTermsPage() {
        CreateAccountActivity create = start(CreateAccountActivity.class, null);
        Spanned spiel = (Spanned) create.termsAndConditionsSpiel.getText();
        // Only the first clickable span is taken, and the text it covers must read Terms and
        // Conditions, so a reordered or missing link fails here.
        ClickableSpan link = spiel.getSpans(0, spiel.length(), ClickableSpan.class)[0];
        assertEquals("Terms and Conditions", spiel.subSequence(spiel.getSpanStart(link), spiel.getSpanEnd(link)).toString());
        link.onClick(create.termsAndConditionsSpiel);
        idle();

        TermsAndConditionsActivity terms = start(TermsAndConditionsActivity.class, next(create).intent);
        assertEquals("https://portal.example//terms", shadowOf(terms.webView).getLastLoadedUrl());
    }
}

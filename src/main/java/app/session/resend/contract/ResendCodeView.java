/*
 * Resend-code presenter contract: a view callback whose attached view is a ResendCodeRouter.
 */
package app.session.resend.contract;

import app.mvp.ViewCallback;

public interface ResendCodeView extends ViewCallback<ResendCodeRouter>
{
}

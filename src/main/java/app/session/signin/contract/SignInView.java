/*
 * Sign-in presenter contract: a view callback whose attached view is SignInViewActions.
 */
package app.session.signin.contract;

import app.mvp.ViewCallback;

public interface SignInView extends ViewCallback<SignInViewActions>
{
}

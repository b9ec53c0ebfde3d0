/*
 * Auth presenter contract: a view callback whose attached view is an AuthRouter.
 */
package app.session.auth.contract;

import app.mvp.ViewCallback;

public interface AuthView extends ViewCallback<AuthRouter>
{
}

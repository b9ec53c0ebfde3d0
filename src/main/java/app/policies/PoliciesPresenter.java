/*
 * Presenter that, on attach, loads the fixed policies URL into the attached fragment's web view
 * and forgets the view on detach.
 */
package app.policies;

import com.lantabex.ui.main.drawer.policies.PoliciesFragment;

import app.mvp.ViewCallback;
import app.policies.view.PoliciesView;

public class PoliciesPresenter  implements ViewCallback {
    public static final String POLICIES_URL = "https://company.example//terms";

    public PoliciesView view;

    @Override
    public void attachView(Object attachedView) {
        view = (PoliciesView) attachedView;
        // The view must actually be a PoliciesFragment whose webView is already set, or the cast
        // or the load call fails.
        PoliciesFragment fragment = (PoliciesFragment) view;
        fragment.webView.loadUrl(POLICIES_URL);
    }

    @Override
    public void detachView() {
        view = null;
    }

}

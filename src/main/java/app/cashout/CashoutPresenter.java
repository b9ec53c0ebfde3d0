/*
 * Builds authenticated loads of the cashout web pages. Injection fills the session and identity
 * store at construction, and attachView sets the view. Each load method then passes its URL, a
 * bearer identity-token header and a client-id header to the attached fragment's loadUrl.
 * attachView must run before any load, because each load casts the current view to the fragment.
 */
package app.cashout;

import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.cashout.CashoutFragment;

import app.mvp.ViewCallback;
import app.auth.session.Session;
import app.identity.IdentityStore;
import app.identity.api.IdentityStoreApi;
import app.cashout.view.CashoutView;

import java.util.HashMap;

public class CashoutPresenter implements ViewCallback {

    public Session session;

    public IdentityStoreApi identityStore;

    public CashoutView view;

    public CashoutPresenter(CashoutFragmentRef fragmentRef) {
        LantaBexApplication.appComponent.cashoutPresenterInjector.injectMembers(this);
    }

    @Override public void attachView(Object mvpView) {
        view = (CashoutView) mvpView;
    }

    @Override public void detachView() {
        view = null;
    }

    public void loadCashout() {
        HashMap<String, String> headers = new HashMap<>();
        // The token is read when the load is called, so each load carries the identity store's
        // current token in the form "Bearer <token>".
        headers.put("Authorization",
            String.format("Bearer %s", ((IdentityStore) identityStore).getIdToken()));
        headers.put("client-id", "YOUR_CLIENT_ID");

        ((CashoutFragment) view).loadUrl("https://cashout.example/v2/cashout", headers);
    }

    public void loadCashoutHistory() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Authorization",
            String.format("Bearer %s", ((IdentityStore) identityStore).getIdToken()));
        headers.put("client-id", "YOUR_CLIENT_ID");

        ((CashoutFragment) view).loadUrl("https://cashout.example/v2/cashout/history", headers);
    }
}

/*
 * Dagger members injector for CashoutPresenter. It holds one provider for each injected field, and
 * on every injectMembers call it takes a value from each provider and assigns it to the
 * presenter's session and identityStore fields.
 */
package app.cashout;

import app.auth.session.Session;
import app.identity.api.IdentityStoreApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CashoutPresenter_MembersInjector implements MembersInjector<CashoutPresenter> {
    public final Provider<Session> sessionProvider;
    public final Provider<IdentityStoreApi> identityStoreProvider;

    public CashoutPresenter_MembersInjector(Provider<Session> sessionProvider,
        Provider<IdentityStoreApi> identityStoreProvider) {
        this.sessionProvider = sessionProvider;
        this.identityStoreProvider = identityStoreProvider;
    }

    @Override public void injectMembers(CashoutPresenter instance) {
        // A null target fails right away with a descriptive NullPointerException, before any
        // provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.session = sessionProvider.get();
        instance.identityStore = identityStoreProvider.get();
    }
}

/*
 * Sets the api field of a FaqsPresenter from a provider. FaqsPresenter's constructor calls this on
 * itself.
 */
package app.ui.drawer.faqs;

import app.auth.contract.AuthContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqsPresenter_MembersInjector
        implements
        MembersInjector {

    public final Provider<AuthContract> apiProvider;

    public FaqsPresenter_MembersInjector(
            Provider<AuthContract> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public void injectMembers(Object target) {
        // A null target passes the cast and reaches the explicit exception. A target of another
        // type fails here with ClassCastException.
        FaqsPresenter instance = (FaqsPresenter) target;
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on each call, so each presenter gets whatever it returns at that
        // moment.
        instance.api = apiProvider.get();
    }
}

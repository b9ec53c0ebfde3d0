package app.syvodex.join;

import e.b_2;

import g.a.a_2;

import app.auth.contract.AuthContract;

/**
 * Sets the join presenter's service from its provider.
 */
public final class SyvoDexJoinPresenterImpl_MembersInjector implements b_2<SyvoDexJoinPresenterImpl> {
    public final a_2<AuthContract> serviceProvider;

    public SyvoDexJoinPresenterImpl_MembersInjector(a_2<AuthContract>  serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void a(SyvoDexJoinPresenterImpl instance) {
        // Rejects a null instance before injecting anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.service = serviceProvider.get();
    }
}

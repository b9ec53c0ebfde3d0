/*
 * Fills four fields of an AvailableLeaderboardsPresenter (api, identityStore, context and
 * packageEvents), each from its own provider. The presenter's constructor calls injectMembers on
 * itself before setting joinHandler, so all four are set before attachView or joinLeaderboard can
 * run.
 */
package app.ui.drawer.leaderboards.available;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;
import app.packages.events.PackageEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AvailableLeaderboardsPresenter_MembersInjector
        implements
        MembersInjector {

        public final Provider<AuthContract> apiProvider;
        public final Provider<IdentityStoreApi> identityStoreProvider;
        public final Provider<Context> contextProvider;
        public final Provider<PackageEvents> packageEventsProvider;

        public AvailableLeaderboardsPresenter_MembersInjector(
                Provider<AuthContract> apiProvider,
                Provider<IdentityStoreApi> identityStoreProvider,
                Provider<Context> contextProvider,
                Provider<PackageEvents> packageEventsProvider) {
        this.apiProvider = apiProvider;
        this.identityStoreProvider = identityStoreProvider;
        this.contextProvider = contextProvider;
        this.packageEventsProvider = packageEventsProvider;
        }

        @Override
        public void injectMembers(Object target) {
        // A null target passes the cast and hits the explicit exception. A target of another type
        // fails with ClassCastException.
        AvailableLeaderboardsPresenter instance = (AvailableLeaderboardsPresenter) target;
        if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is called once per injection, in this order. If one throws, the fields
        // after it stay unset.
        instance.api = apiProvider.get();
        instance.identityStore = identityStoreProvider.get();
        instance.context = contextProvider.get();
        instance.packageEvents = packageEventsProvider.get();
        }
        }

package app.ui.drawer.leaderboards.available;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;
import app.packages.events.PackageEvents;

import e.b_2;

import g.a.a_2;

/**
 * Fills the presenter's four dependencies from their providers. It is called from the presenter
 * constructor through the app component.
 */
public final class AvailableLeaderboardsPresenter_MembersInjector
        implements
        b_2 {

        public final a_2<AuthContract> apiProvider;
        public final a_2<IdentityStoreApi> accountProvider;
        public final a_2<Context> contextProvider;
        public final a_2<PackageEvents> trackerProvider;

        public AvailableLeaderboardsPresenter_MembersInjector(
                a_2<AuthContract> apiProvider,
                a_2<IdentityStoreApi> accountProvider,
                a_2<Context> contextProvider,
                a_2<PackageEvents> trackerProvider) {
        this.apiProvider = apiProvider;
        this.accountProvider = accountProvider;
        this.contextProvider = contextProvider;
        this.trackerProvider = trackerProvider;
        }

        @Override
        public void a(Object target) {
        AvailableLeaderboardsPresenter instance = (AvailableLeaderboardsPresenter) target;
        // This check comes after the cast, which passes null through, so a null target fails here
        // with a clear message.
        if (instance == null) {
        throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.api = apiProvider.get();
        instance.accountStore = accountProvider.get();
        instance.context = contextProvider.get();
        instance.tracker = trackerProvider.get();
        }
        }

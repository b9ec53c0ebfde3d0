/*
 * Fills the four @Inject fields of a SyvoDexPresenter from Dagger providers when the presenter's
 * constructor calls injectMembers through the application component. The constructor takes the
 * identity store provider before the context provider, which is the reverse of
 * GameLaunchPresenterInjector, so whoever builds either injector must match each parameter list by
 * type.
 */
package app.play.syvodex.launch;

import android.content.Context;

import app.auth.contract.AuthContract;
import app.identity.api.IdentityStoreApi;
import app.packages.events.PackageEvents;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A generated injector class that can inject dependencies into
 * {@link SyvoDexPresenter}.
 */
public final class SyvoDexPresenterInjector implements MembersInjector
{
	// -- dependencies

	public final Provider<AuthContract> apiProvider;

	/**
	 * One provider per injected field of SyvoDexPresenter.
	 */
	public final Provider<IdentityStoreApi> identityStoreProvider;

	public final Provider<Context> contextProvider;

	public final Provider<PackageEvents> packageEventsProvider;


	// -- initialization

	/**
	 * Sets up this injector object with the given dependencies.
	 */
	public SyvoDexPresenterInjector(Provider<AuthContract> apiProvider,
									 Provider<IdentityStoreApi> identityStoreProvider,
									 Provider<Context> contextProvider,
									 Provider<PackageEvents> packageEventsProvider)
	{
		this.apiProvider = apiProvider;
		this.identityStoreProvider = identityStoreProvider;
		this.contextProvider = contextProvider;
		this.packageEventsProvider = packageEventsProvider;
	}


	// -- injection

	@Override
	public void injectMembers(Object target)
	{
		// Because the cast comes first, a null target passes it and reaches the explicit
		// NullPointerException, while a target of another type fails with ClassCastException
		// instead.
		SyvoDexPresenter instance = (SyvoDexPresenter) target;
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		else
		{
			instance.api = this.apiProvider.get();
			instance.identityStore = this.identityStoreProvider.get();
			instance.context = this.contextProvider.get();
			instance.packageEvents = this.packageEventsProvider.get();
		}
	}
}

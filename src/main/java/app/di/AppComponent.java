package app.di;

import android.content.Context;

import app.auth.cognito.AuthServiceFactory;
import app.auth.cognito.AuthServiceProvider;
import app.auth.session.Session;
import app.identity.IdentityStoreFactory;
import app.identity.IdentityStoreModule;
import app.identity.api.IdentityStoreApi;
import app.network.ApiClientModule;
import app.network.ApiClientModuleFactory;
import app.network.AuthInterceptor;
import app.network.AuthInterceptor_MembersInjector;
import app.auth.contract.AuthContract;
import app.packages.PackageAddedModule;
import app.packages.PackageAddedModuleFactory;
import app.packages.PackageAddedReceiver;
import app.packages.PackageAddedReceiver_MembersInjector;
import app.packages.events.PackageEvents;
import app.session.SessionCacheModule;
import app.session.SessionCacheModuleFactory;
import app.session.api.SessionCacheApi;
import app.session.auth.AuthPresenter;
import app.session.auth.AuthPresenterInjector;
import app.ui.login.SignInMembersInjector;
import app.ui.forgotpassword.ForgotPasswordPresenter;
import app.ui.forgotpassword.ForgotPasswordMembersInjector;
import app.ui.changepassword.ChangePasswordPresenter;
import app.ui.changepassword.ChangePasswordMembersInjector;
import app.main.MainPresenter;
import app.main.MainActivity_MembersInjector;
import app.cashout.CashoutPresenter;
import app.cashout.CashoutPresenter_MembersInjector;
import app.ui.drawer.faqs.FaqsPresenter;
import app.ui.drawer.faqs.FaqsPresenter_MembersInjector;
import app.leaderboard.active.ActiveLeaderboardsPresenter;
import app.leaderboard.active.ActiveLeaderboardsPresenter_MembersInjector;
import app.ui.drawer.leaderboards.available.AvailableLeaderboardsPresenter;
import app.ui.drawer.leaderboards.available.AvailableLeaderboardsPresenter_MembersInjector;
import app.ui.drawer.history.playback.PlaybackHistoryPresenter;
import app.ui.drawer.history.playback.PlaybackHistoryPresenter_MembersInjector;
import app.limits.AccountLimitsPresenter;
import app.limits.AccountLimitsPresenter_MembersInjector;
import app.profile.ProfilePresenter;
import app.profile.ProfilePresenterMembersInjector;
import app.profile.edit.ProfileEditPresenter;
import app.profile.edit.ProfileEditPresenterMembersInjector;
import app.password.PasswordChangePresenter;
import app.password.PasswordChangePresenterMembersInjector;
import app.profile.personalinfo.PersonalInfoPresenter;
import app.profile.personalinfo.PersonalInfoPresenterMembersInjector;
import app.services.ServicesPresenter;
import app.services.ServicesPresenterMembersInjector;
import app.splash.SplashPresenter;
import app.splash.SplashPresenterMembersInjector;
import app.profile.inject.ProfileFragmentPresenter;
import app.profile.inject.ProfileFragmentPresenterMembersInjector;
import app.leaderboard2.LeaderboardPresenterImpl;
import app.leaderboard2.LeaderboardPresenterInjector;
import d.i.i.c.f0.merchant.MerchantPresenter;
import d.i.i.c.f0.merchant.MerchantPresenterMembersInjector;
import d.i.i.c.f0.missions.MissionsPresenter;
import d.i.i.c.f0.missions.MissionsPresenterMembersInjector;
import app.play.gameinfo.launch.FreePlayPresenter;
import app.play.gameinfo.launch.FreePlayPresenterMembersInjector;
import app.play.gameinfo.presenter.GameLaunchPresenter;
import app.play.gameinfo.presenter.GameLaunchPresenterInjector;
import app.play.syvodex.launch.SyvoDexPresenter;
import app.play.syvodex.launch.SyvoDexPresenterInjector;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl_MembersInjector;
import app.syvodex.join.SyvoDexJoinPresenterImpl;
import app.syvodex.join.SyvoDexJoinPresenterImpl_MembersInjector;
import app.playbacks.accountinfo.AccountInfoPresenterImpl;
import app.playbacks.accountinfo.AccountInfoPresenterImpl_MembersInjector;
import app.playbacks.tabs.allmerchants.MerchantsPresenter;
import app.playbacks.tabs.allmerchants.MerchantsPresenterMembersInjector;
import app.playbacks.tabs.myaccount.MyAccountPresenter;
import app.playbacks.tabs.myaccount.MyAccountPresenterMembersInjector;
import app.playbacks.tabs.transactions.TransactionsPresenter;
import app.playbacks.tabs.transactions.TransactionsPresenterMembersInjector;
import app.receipt.form.ReceiptFormPresenter;
import app.receipt.form.ReceiptFormPresenterInjector;
import app.register.SignUpPresenter;
import app.register.SignUpPresenterInjector;
import app.session.signin.SignInPresenter;
import app.session.signin.SignInPresenterInjector;
import app.session.terms.TermsPresenter;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Dagger-style component wiring shared providers into per-presenter members injectors. Field names
 * do not describe their contents: each field's type, not its name, says what it injects, for
 * example syncEngine injects SignUpPresenter.
 */
public final class AppComponent implements Injector {

	/**
	 * Scoped providers, each wrapped in DoubleCheck in init, so every injector that takes the same
	 * provider shares one lazily created instance for the life of this component.
	 */
	public Provider<IdentityStoreApi> cacheProvider;
	public Provider<AuthContract> networkProvider;
	public Provider<Context> contextProvider;
	public Provider<PackageEvents> storageProvider;
	public Provider<Session> tokenProvider;
	public Provider<SessionCacheApi> preferencesProvider;
	
	/**
	 * Members injectors built once in init and reused for every inject call of their presenter
	 * type.
	 */
	public MembersInjector<SignUpPresenter> syncEngine;
	public MembersInjector<SignInPresenter> syncTaskRunner;
	public MembersInjector<app.ui.login.SignInPresenter> downloadManager;
	public MembersInjector<MainPresenter> queueManager;
	public MembersInjector<AuthPresenter> bookmarkStore;
	public MembersInjector<ProfilePresenter> progressTracker;
	public MembersInjector<SplashPresenter> chapterStore;
	public MembersInjector<ChangePasswordPresenter> fileLoader;
	public MembersInjector<ForgotPasswordPresenter> fileCache;
	public MembersInjector<PasswordChangePresenter> thumbnailLoader;
	public MembersInjector<ProfileEditPresenter> coverLoader;
	public MembersInjector<PersonalInfoPresenter> sessionStore;
	public MembersInjector<ActiveLeaderboardsPresenter> remoteSource;
	public MembersInjector<PlaybackHistoryPresenter> localSource;
	public MembersInjector<MerchantPresenter> settingsProvider;
	public MembersInjector<LeaderboardPresenterImpl> storeLocator;
	public MembersInjector<AuthInterceptor> httpClientProvider;
	public MembersInjector<CashoutPresenter> accountStore;
	public MembersInjector<GameLaunchPresenter> authClient;
	public MembersInjector<MissionsPresenter> userStore;
	public MembersInjector<ServicesPresenter> searchIndex;
	public MembersInjector<MyAccountPresenter> historyStore;
	public MembersInjector<MerchantsPresenter> favoritesStore;
	public MembersInjector<AccountInfoPresenterImpl> readerState;
	public MembersInjector<AvailableLeaderboardsPresenter> offlineStore;
	public MembersInjector<TransactionsPresenter> libraryStore;
	public MembersInjector<ReceiptFormPresenter> cacheStore;
	public MembersInjector<FaqsPresenter> notificationStore;
	public MembersInjector<AccountLimitsPresenter> syncStore;
	public MembersInjector<PackageAddedReceiver> pageStoreProvider;
	public MembersInjector<FreePlayPresenter> pageLoaderProvider;
	public MembersInjector<SyvoDexPresenter> pagesStore;
	public MembersInjector<ProfileFragmentPresenter> sessionFactory;
	public MembersInjector<SyvoDexBuyPresenterImpl> sessionCleaner;
	public MembersInjector<SyvoDexJoinPresenterImpl> analyticsStore;

	/**
	 * The marker only takes part in the constructor signature; all wiring happens in init, so
	 * every field is set before the constructor returns.
	 */
	public AppComponent(Builder builder, BuilderMarker marker) {
		super();
		this.init(builder);
	}

	/**
	 * Order matters: each provider must be assigned before any injector that reads it is
	 * constructed, because the injectors capture the provider reference at construction. Moving a
	 * line that uses tokenProvider or preferencesProvider above their assignments would hand those
	 * injectors null.
	 */
	private void init(Builder builder) {
		// The context provider comes first because the package receiver injector and
		// IdentityStoreFactory both take it.
		this.contextProvider = DoubleCheck.provider(new ContextProvider(builder.contextHolder));
		// The package receiver injector needs only the context, so it is built right after the
		// context provider.
		this.pageStoreProvider = new PackageAddedReceiver_MembersInjector(this.contextProvider);
		this.networkProvider = DoubleCheck.provider(new ApiClientModuleFactory(builder.networkModule));
		this.storageProvider = DoubleCheck.provider(new PackageAddedModuleFactory(builder.storageModule));
		// The identity store depends on the context provider, so it is created after it;
		// DoubleCheck keeps one store shared by every presenter below.
		this.cacheProvider = DoubleCheck.provider(new IdentityStoreFactory(builder.cacheModule, this.contextProvider));
		this.pageLoaderProvider = new FreePlayPresenterMembersInjector(this.networkProvider, this.storageProvider, this.cacheProvider, this.contextProvider);
		this.sessionFactory = new ProfileFragmentPresenterMembersInjector(this.networkProvider);
		// The session provider is created only here, so every injector that takes tokenProvider
		// must be built after this line.
		this.tokenProvider = DoubleCheck.provider(new AuthServiceFactory(builder.apiModule));
		this.syncEngine = new SignUpPresenterInjector(this.contextProvider, this.tokenProvider);
		this.syncTaskRunner = new SignInPresenterInjector(this.contextProvider, this.tokenProvider, this.cacheProvider);
		// The session cache provider is assigned here, before the login, main and auth interceptor
		// injectors that take it.
		this.preferencesProvider = DoubleCheck.provider(new SessionCacheModuleFactory(builder.preferencesModule));
		this.downloadManager = new SignInMembersInjector(this.contextProvider, this.cacheProvider, this.tokenProvider, this.preferencesProvider);
		this.queueManager = new MainActivity_MembersInjector(this.cacheProvider, this.tokenProvider, this.contextProvider, this.networkProvider, this.preferencesProvider);
		this.bookmarkStore = new AuthPresenterInjector(this.cacheProvider, this.tokenProvider, this.contextProvider);
		this.progressTracker = new ProfilePresenterMembersInjector(this.cacheProvider, this.networkProvider);
		this.chapterStore = new SplashPresenterMembersInjector(this.cacheProvider, this.tokenProvider, this.contextProvider);
		this.fileLoader = new ChangePasswordMembersInjector(this.contextProvider, this.tokenProvider);
		this.fileCache = new ForgotPasswordMembersInjector(this.contextProvider, this.tokenProvider);
		this.thumbnailLoader = new PasswordChangePresenterMembersInjector(this.contextProvider, this.cacheProvider, this.tokenProvider);
		this.coverLoader = new ProfileEditPresenterMembersInjector(this.networkProvider,  this.cacheProvider, this.contextProvider);
		this.sessionStore = new PersonalInfoPresenterMembersInjector(this.cacheProvider);
		this.remoteSource = new ActiveLeaderboardsPresenter_MembersInjector(this.networkProvider, this.storageProvider, this.cacheProvider, this.contextProvider);
		this.localSource = new PlaybackHistoryPresenter_MembersInjector(this.networkProvider);
		this.settingsProvider = new MerchantPresenterMembersInjector(this.tokenProvider, this.cacheProvider);
		this.storeLocator = new LeaderboardPresenterInjector(this.networkProvider, this.cacheProvider, this.contextProvider, this.storageProvider);
		// AuthInterceptor is injected from the same scoped identity store, session and session
		// cache as the presenters, so all of them see the same instances.
		this.httpClientProvider = new AuthInterceptor_MembersInjector(this.cacheProvider, this.tokenProvider, this.preferencesProvider);
		this.accountStore = new CashoutPresenter_MembersInjector(this.tokenProvider, this.cacheProvider);
		this.authClient = new GameLaunchPresenterInjector(this.networkProvider, this.contextProvider, this.cacheProvider, this.storageProvider);
		this.userStore = new MissionsPresenterMembersInjector(this.networkProvider);
		this.searchIndex = new ServicesPresenterMembersInjector(this.cacheProvider);
		this.historyStore = new MyAccountPresenterMembersInjector(this.networkProvider);
		this.favoritesStore = new MerchantsPresenterMembersInjector(this.networkProvider);
		this.readerState = new AccountInfoPresenterImpl_MembersInjector(this.networkProvider);
		this.offlineStore = new AvailableLeaderboardsPresenter_MembersInjector(this.networkProvider, this.cacheProvider, this.contextProvider, this.storageProvider);
		this.libraryStore = new TransactionsPresenterMembersInjector(this.networkProvider);
		this.cacheStore = new ReceiptFormPresenterInjector(this.networkProvider, this.contextProvider);
		this.notificationStore = new FaqsPresenter_MembersInjector(this.networkProvider);
		this.syncStore = new AccountLimitsPresenter_MembersInjector(this.networkProvider);
		this.pagesStore = new SyvoDexPresenterInjector(this.networkProvider, this.cacheProvider, this.contextProvider, this.storageProvider);
		this.sessionCleaner = new SyvoDexBuyPresenterImpl_MembersInjector(this.tokenProvider, this.cacheProvider);
		this.analyticsStore = new SyvoDexJoinPresenterImpl_MembersInjector(this.networkProvider);
	}

	/**
	 * TermsPresenter has no members injector field; injection goes to the singleton's injectMembers method
	 * instead of a wired injector.
	 */
	@Override
	public void inject(TermsPresenter presenter) {
		dagger.internal.MembersInjectors.noOp().injectMembers(presenter);
	}

	/**
	 * Collects the module instances init reads. init reads every field here, and none is checked
	 * for null; for contextHolder, ContextProvider fails on first get if the holder's context is
	 * null.
	 */
	public static final class Builder {
		public AppContextHolder contextHolder;
		public ApiClientModule networkModule;
		public PackageAddedModule storageModule;
		public IdentityStoreModule cacheModule;
		public AuthServiceProvider apiModule;
		public SessionCacheModule preferencesModule;

		/**
		 * The marker only takes part in the constructor signature; fields start null and must be
		 * assigned before building the component.
		 */
		public Builder(BuilderMarker marker) {}
	}

}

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
import app.di.ui.auth.AuthPresenter_MembersInjector;
import app.di.ui.login.LoginPresenter;
import app.di.ui.login.LoginPresenter_MembersInjector;
import app.ui.forgotpassword.ForgotPasswordPresenter;
import app.di.ui.login.password.ForgotPasswordPresenter_MembersInjector;
import app.ui.changepassword.ChangePasswordPresenter;
import app.di.ui.login.password.change.ChangePasswordPresenter_MembersInjector;
import app.main.MainPresenter;
import app.di.ui.main.MainPresenter_MembersInjector;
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
import app.di.ui.main.drawer.profile.ProfilePresenter_MembersInjector;
import app.profile.edit.ProfileEditPresenter;
import app.di.ui.main.drawer.profile.edit.ProfileEditPresenter_MembersInjector;
import app.password.PasswordChangePresenter;
import app.di.ui.main.drawer.profile.password.PasswordChangePresenter_MembersInjector;
import app.profile.personalinfo.PersonalInfoPresenter;
import app.di.ui.main.drawer.profile.personalinfo.PersonalInfoPresenter_MembersInjector;
import app.services.ServicesPresenter;
import app.di.ui.main.drawer.services.ServicesPresenter_MembersInjector;
import app.splash.SplashPresenter;
import app.di.ui.main.drawer.splash.SplashPresenter_MembersInjector;
import app.profile.inject.ProfileFragmentPresenter;
import app.di.ui.main.drawer.userprofile.ProfileFragmentPresenter_MembersInjector;
import app.leaderboard2.LeaderboardPresenterImpl;
import app.di.ui.main.home.LeaderboardPresenterImpl_MembersInjector;
import d.i.i.c.f0.merchant.MerchantPresenter;
import app.di.ui.main.home.merchant.MerchantPresenter_MembersInjector;
import d.i.i.c.f0.missions.MissionsPresenter;
import app.di.ui.main.home.missions.MissionsPresenter_MembersInjector;
import app.play.gameinfo.launch.FreePlayPresenter;
import app.di.ui.main.home.play.gameinfo.FreePlayPresenter_MembersInjector;
import app.play.gameinfo.presenter.GameLaunchPresenter;
import app.di.ui.main.home.play.gameinfo.presenter.GameLaunchPresenter_MembersInjector;
import app.play.syvodex.launch.SyvoDexPresenter;
import app.di.ui.main.home.play.syvodex.SyvoDexPresenter_MembersInjector;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl;
import app.syvodex.buy.view.SyvoDexBuyPresenterImpl_MembersInjector;
import app.syvodex.join.SyvoDexJoinPresenterImpl;
import app.syvodex.join.SyvoDexJoinPresenterImpl_MembersInjector;
import app.playbacks.accountinfo.AccountInfoPresenterImpl;
import app.playbacks.accountinfo.AccountInfoPresenterImpl_MembersInjector;
import app.playbacks.tabs.allmerchants.MerchantsPresenter;
import app.di.ui.main.home.wallet.tabs.merchants.MerchantsPresenter_MembersInjector;
import app.playbacks.tabs.myaccount.MyAccountPresenter;
import app.di.ui.main.home.wallet.tabs.myaccount.MyAccountPresenter_MembersInjector;
import app.playbacks.tabs.transactions.TransactionsPresenter;
import app.di.ui.main.home.wallet.tabs.transactions.TransactionsPresenter_MembersInjector;
import app.receipt.form.ReceiptFormPresenter;
import app.di.ui.main.home.wallet.tabs.transactions.receipt.ReceiptFormPresenter_MembersInjector;
import app.register.SignUpPresenter;
import app.di.ui.session.SignUpPresenter_MembersInjector;
import app.di.ui.session.signin.SignInPresenter;
import app.di.ui.session.signin.SignInPresenter_MembersInjector;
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
	public MembersInjector<LoginPresenter> downloadManager;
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
		this.pageLoaderProvider = new FreePlayPresenter_MembersInjector(this.networkProvider, this.storageProvider, this.cacheProvider, this.contextProvider);
		this.sessionFactory = new ProfileFragmentPresenter_MembersInjector(this.networkProvider);
		// The session provider is created only here, so every injector that takes tokenProvider
		// must be built after this line.
		this.tokenProvider = DoubleCheck.provider(new AuthServiceFactory(builder.apiModule));
		this.syncEngine = new SignUpPresenter_MembersInjector(this.contextProvider, this.tokenProvider);
		this.syncTaskRunner = new SignInPresenter_MembersInjector(this.contextProvider, this.tokenProvider, this.cacheProvider);
		// The session cache provider is assigned here, before the login, main and auth interceptor
		// injectors that take it.
		this.preferencesProvider = DoubleCheck.provider(new SessionCacheModuleFactory(builder.preferencesModule));
		this.downloadManager = new LoginPresenter_MembersInjector(this.contextProvider, this.cacheProvider, this.tokenProvider, this.preferencesProvider);
		this.queueManager = new MainPresenter_MembersInjector(this.cacheProvider, this.tokenProvider, this.contextProvider, this.networkProvider, this.preferencesProvider);
		this.bookmarkStore = new AuthPresenter_MembersInjector(this.cacheProvider, this.tokenProvider, this.contextProvider);
		this.progressTracker = new ProfilePresenter_MembersInjector(this.cacheProvider, this.networkProvider);
		this.chapterStore = new SplashPresenter_MembersInjector(this.cacheProvider, this.tokenProvider, this.contextProvider);
		this.fileLoader = new ChangePasswordPresenter_MembersInjector(this.contextProvider, this.tokenProvider);
		this.fileCache = new ForgotPasswordPresenter_MembersInjector(this.contextProvider, this.tokenProvider);
		this.thumbnailLoader = new PasswordChangePresenter_MembersInjector(this.contextProvider, this.cacheProvider, this.tokenProvider);
		this.coverLoader = new ProfileEditPresenter_MembersInjector(this.networkProvider,  this.cacheProvider, this.contextProvider);
		this.sessionStore = new PersonalInfoPresenter_MembersInjector(this.cacheProvider);
		this.remoteSource = new ActiveLeaderboardsPresenter_MembersInjector(this.networkProvider, this.storageProvider, this.cacheProvider, this.contextProvider);
		this.localSource = new PlaybackHistoryPresenter_MembersInjector(this.networkProvider);
		this.settingsProvider = new MerchantPresenter_MembersInjector(this.tokenProvider, this.cacheProvider);
		this.storeLocator = new LeaderboardPresenterImpl_MembersInjector(this.networkProvider, this.cacheProvider, this.contextProvider, this.storageProvider);
		// AuthInterceptor is injected from the same scoped identity store, session and session
		// cache as the presenters, so all of them see the same instances.
		this.httpClientProvider = new AuthInterceptor_MembersInjector(this.cacheProvider, this.tokenProvider, this.preferencesProvider);
		this.accountStore = new CashoutPresenter_MembersInjector(this.tokenProvider, this.cacheProvider);
		this.authClient = new GameLaunchPresenter_MembersInjector(this.networkProvider, this.contextProvider, this.cacheProvider, this.storageProvider);
		this.userStore = new MissionsPresenter_MembersInjector(this.networkProvider);
		this.searchIndex = new ServicesPresenter_MembersInjector(this.cacheProvider);
		this.historyStore = new MyAccountPresenter_MembersInjector(this.networkProvider);
		this.favoritesStore = new MerchantsPresenter_MembersInjector(this.networkProvider);
		this.readerState = new AccountInfoPresenterImpl_MembersInjector(this.networkProvider);
		this.offlineStore = new AvailableLeaderboardsPresenter_MembersInjector(this.networkProvider, this.cacheProvider, this.contextProvider, this.storageProvider);
		this.libraryStore = new TransactionsPresenter_MembersInjector(this.networkProvider);
		this.cacheStore = new ReceiptFormPresenter_MembersInjector(this.networkProvider, this.contextProvider);
		this.notificationStore = new FaqsPresenter_MembersInjector(this.networkProvider);
		this.syncStore = new AccountLimitsPresenter_MembersInjector(this.networkProvider);
		this.pagesStore = new SyvoDexPresenter_MembersInjector(this.networkProvider, this.cacheProvider, this.contextProvider, this.storageProvider);
		this.sessionCleaner = new SyvoDexBuyPresenterImpl_MembersInjector(this.tokenProvider, this.cacheProvider);
		this.analyticsStore = new SyvoDexJoinPresenterImpl_MembersInjector(this.networkProvider);
	}

	/**
	 * TermsPresenter has no members injector field; injection goes to the singleton's a method
	 * instead of a wired injector.
	 */
	@Override
	public void inject(TermsPresenter presenter) {
		e.c.c_2.INSTANCE.a(presenter);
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

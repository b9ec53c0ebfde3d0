/*
 * Hosts the main screen: a collapsing app bar with a paging banner, a horizontal strip of middle
 * navigation items, a navigation drawer and a bottom Unity Ads banner, with content fragments
 * swapped by a MainNavigator that the MainPresenter holds. onCreate binds views through
 * ButterKnife, builds the presenter, wires drawer menu taps and middle-item selection, and starts
 * ad loading. The presenter gets this view only in onAttachedToWindow and drops it in onDestroy.
 * Drawer taps queue a Runnable in the drawer toggle that runs once the drawer has closed and
 * settled, while middle-item taps reach the presenter at once. After most navigation changes
 * refreshPresenter reloads banners and profile, which come back through the MainView setters.
 */
package com.lantabex.ui.main;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lantabex.R;
import com.lantabex.ui.main.banner.BannerViewPagerAdapter;
import com.lantabex.ui.main.cashout.CashoutFragment;
import com.lantabex.ui.main.drawer.account_limits.AccountLimitsFragment;
import com.lantabex.ui.main.drawer.faqs.FaqsFragment;
import com.lantabex.ui.main.drawer.games.GamesFragment;
import com.lantabex.ui.main.drawer.logout.LogoutDialogFragment;
import com.lantabex.ui.main.drawer.policies.PoliciesFragment;
import com.lantabex.ui.main.navigation.MiddleNavigationAdapter;
import com.lantabex.ui.main.navigation.play.PlayNavigationView;
import com.lantabex.ui.main.navigation.play.syvodex.syvodex_join.SyvoDexJoinFragment;
import com.squareup.picasso.Picasso;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.ui.appbar.BackPressHandler;
import app.ui.appbar.Lockable;
import app.model.MediaItem;
import app.main.AppBarOffsetListener;
import app.main.ArrowScrollListener;
import app.main.CreditsAnimatorListener;
import app.main.DrawerToggleListener;
import app.main.MainNavigator;
import app.main.MainPresenter;
import app.main.MainPresenterContract;
import app.main.MainView;
import app.profile.CircleTransform;
import app.syvodex.join.SyvoDexJoinPresenterImpl;

import java.io.File;
import java.util.List;

import me.relex.circleindicator.CircleIndicator3;

public class MainActivity
    extends AppCompatActivity
    implements MainView
{
    /**
     * Unity Ads banner built in onCreate and added to bottomAdBannerView; BannerListener loads it
     * again after the user leaves the app through it.
     */
    public BannerView bannerView;
    
    /**
     * Passed as the test-mode argument of UnityAds.initialize in onCreate; as declared, ads start
     * in test mode.
     */
    public boolean testMode = true;
    
    
    /**
     * Declared with the contract type but cast to MainPresenter at almost every use, so it must
     * hold a MainPresenter; onCreate creates it, and attachView and detachView go through the
     * contract.
     */
    public MainPresenterContract presenter;
    public MiddleNavigationAdapter navigationAdapter;
    public BannerViewPagerAdapter bannerAdapter;
    
    /**
     * Filled by MainActivity_ViewBinding during ButterKnife.bind in onCreate, as are the view
     * fields down to fragmentContainerBG; they are null before that call.
     */
    public RecyclerView middleNavigationRecyclerView;
    
    public ImageView leftArrowIndicator;
    
    public ImageView rightArrowIndicator;
    
    public TextView versionTV;
    
    /**
     * Stays as laid out until setBalance makes it visible; on the first balance the running
     * animation drives it, and on later calls its text is set directly.
     */
    public TextView userCreditsTV;
    
    public AppBarLayout appBarLayout;
    
    public Toolbar toolbar;
    
    public DrawerLayout drawerLayout;
    
    public NavigationView navigationView;
    
    public CircleIndicator3 bannerViewPagerIndicator;
    
    /**
     * Holds bannerView; hideAdBanner and the SERVICES destination hide it, while any drawer tap or
     * any other middle selection shows it again.
     */
    public RelativeLayout bottomAdBannerView;
    
    public ViewPager2 bannerViewPager;
    
    public View rootView;
    
    public ImageView fragmentContainerBG;
    
    /**
     * Holds the drawer action queued by a menu tap; onCreate assigns it a DrawerToggleListener
     * instance.
     */
    public MainDrawerToggle drawerToggle;
    
    // returns the position
    public final int scrollToItem(MiddleNavigationAdapter.Destination navigationDestination) {
        int toPosition = navigationDestination.getId();
        middleNavigationRecyclerView.scrollToPosition(toPosition);
        
        return toPosition;
    }
    
    /**
     * Selects a middle item from code: the presenter switches content first, then the list scrolls
     * to and highlights the same position, and banners and profile reload. Unlike a user tap
     * through the selection listener, it leaves the bottom ad visibility as it is.
     */
    public void selectMiddleItem(MiddleNavigationAdapter.Destination destination) {
        ((MainPresenter) presenter).onNavigationSelected(destination);
        int toPosition = scrollToItem(destination);
        navigationAdapter.selectedAt(toPosition);
        refreshPresenter();
    }
    
    /**
     * Drawer header taken in onCreate; setAvatar, setName and setEmail look up their views inside
     * it, so they depend on onCreate having set it.
     */
    public View headerView;
    
    
    @Override
    public void hideAdBanner() {
        bottomAdBannerView.setVisibility(View.GONE);
    }
    
    /**
     * Loads the banners (until loaded) and the profile. It is called after every navigation change.
     */
    public void refreshPresenter() {
        ((MainPresenter) presenter).loadBanners();
        ((MainPresenter) presenter).loadProfile();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must follow setContentView, because the binding looks up views in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        
        // The navigator receives this activity and the presenter receives the navigator; the
        // presenter receives this view later, in onAttachedToWindow.
        MainNavigator navigator = new MainNavigator(this);
        presenter = new MainPresenter(navigator);
        
        navigationAdapter = new MiddleNavigationAdapter();
        
        Picasso.with(this)
            .load(R.drawable.bg_main_normal_theme)
            .into(fragmentContainerBG);
        
        
        ////////////// start region: toolbar //////////////
        setSupportActionBar(toolbar);
        // getSupportActionBar can return null, hence the check; with the up arrow off, the drawer
        // toggle created below supplies the toolbar's navigation icon.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
        ////////////// end region: toolbar //////////////
        
        navigationView.getMenu().getItem(0).setChecked(false);
        ((MainPresenter) this.presenter).onNavigationSelected(MiddleNavigationAdapter.Destination.FREE_PLAY);
        
        ////////////// start region: navigation drawer //////////////
        drawerToggle = new DrawerToggleListener(this, this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        
        // Registering the toggle as a drawer listener lets it see the state changes that run its
        // pendingAction; syncState then matches its icon to the drawer's current open or closed
        // state.
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();
        
        // A drawer tap queues its screen change instead of running it at once, so content switches
        // only after the close animation ends; returning false keeps the tapped menu item from
        // being shown as selected.
        navigationView.setNavigationItemSelectedListener(item -> {
            // The bottom ad container is shown again for every menu tap, because hideAdBanner hides
            // it.
            bottomAdBannerView.setVisibility(View.VISIBLE);
            
            switch (item.getItemId()) {
                // Home uses resetSelection while the other screens use clearSelection; every
                // deferred action here sets currentDestination to NONE after showing its screen.
                case R.id.activity_main_drawer_menu_home: {
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            ((MainNavigator) mainPresenter.getNavigator()).showFreePlay();
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.resetSelection();
                }
                break;
                
                // Profile, account limits, cashout and policies also collapse the app bar, right
                // away rather than inside the deferred action.
                case R.id.activity_main_drawer_menu_profile: {
                    setAppBarExpanded(false);
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            ((MainNavigator) mainPresenter.getNavigator()).showProfile();
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
    
                // The fragment is created on first use and kept in the navigator, so later taps
                // reuse the same instance; account limits, cashout, policies and FAQs follow the
                // same pattern.
                case R.id.activity_main_drawer_menu_games: {
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            MainNavigator mainNavigator = (MainNavigator) mainPresenter.getNavigator();
                            if (mainNavigator.gamesFragment == null) {
                                mainNavigator.gamesFragment = new GamesFragment();
                            }
                            mainNavigator.replaceFragment(mainNavigator.gamesFragment);
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
    
                case R.id.activity_main_drawer_menu_activity: {
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            ((MainNavigator) mainPresenter.getNavigator()).showActivity();
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
                
                case R.id.activity_main_drawer_menu_missions: {
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            ((MainNavigator) mainPresenter.getNavigator()).showMissions();
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
    
                case R.id.activity_main_drawer_menu_account_limits: {
                    setAppBarExpanded(false);
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            MainNavigator mainNavigator = (MainNavigator) mainPresenter.getNavigator();
                            if (mainNavigator.accountLimitsFragment == null) {
                                mainNavigator.accountLimitsFragment = new AccountLimitsFragment();
                            }
                            mainNavigator.replaceFragment(mainNavigator.accountLimitsFragment);
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
    
                case R.id.activity_main_drawer_menu_cashout: {
                    setAppBarExpanded(false);
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            MainNavigator mainNavigator = (MainNavigator) mainPresenter.getNavigator();
                            if (mainNavigator.cashoutFragment == null) {
                                mainNavigator.cashoutFragment = new CashoutFragment();
                            }
                            mainNavigator.replaceFragment(mainNavigator.cashoutFragment);
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
    
                case R.id.activity_main_drawer_menu_policies: {
                    setAppBarExpanded(false);
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            MainNavigator mainNavigator = (MainNavigator) mainPresenter.getNavigator();
                            if (mainNavigator.policiesFragment == null) {
                                mainNavigator.policiesFragment = new PoliciesFragment();
                            }
                            mainNavigator.replaceFragment(mainNavigator.policiesFragment);
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
                
                case R.id.activity_main_drawer_menu_faqs: {
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            MainNavigator mainNavigator = (MainNavigator) mainPresenter.getNavigator();
                            if (mainNavigator.faqsFragment == null) {
                                mainNavigator.faqsFragment = new FaqsFragment();
                            }
                            mainNavigator.replaceFragment(mainNavigator.faqsFragment);
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                    navigationAdapter.clearSelection();
                }
                break;
                
                // Logout shows a dialog over the current screen through the navigator's activity
                // reference and leaves the middle selection unchanged.
                case R.id.activity_main_drawer_menu_logout: {
                    drawerToggle.pendingAction = new Runnable() {
                        @Override
                        public void run() {
                            MainPresenter mainPresenter = (MainPresenter) presenter;
                            MainNavigator mainNavigator = (MainNavigator) mainPresenter.getNavigator();
                            new LogoutDialogFragment().show(mainNavigator.activityRef.get().getSupportFragmentManager(), LogoutDialogFragment.class.getSimpleName());
                            mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
                        }
                    };
                }
                break;
                
                // An unknown item id queues nothing but still shows the ad container, refreshes
                // and closes the drawer.
                default:
            }
            
            // The refresh runs before the drawer closes, so it comes before the queued action that
            // changes the screen.
            refreshPresenter();
            
            // Closing the drawer ends in an idle state change, which is when MainDrawerToggle runs
            // the queued action.
            drawerLayout.closeDrawer(GravityCompat.START);
            
            return false;
        });
        ////////////// end region: navigation drawer //////////////
        
        ////////////// start region: user information //////////////
        headerView = navigationView.getHeaderView(0);
        
        
        ////////////// end region: user information //////////////
        versionTV.setText(String.format("Version %s", "1.2.0"));
        
        // banner
        bannerAdapter = new BannerViewPagerAdapter(bannerViewPager);
        bannerViewPager.setAdapter(bannerAdapter);
    
        // The offset listener receives app bar collapse and expand changes, which setAppBarExpanded
        // triggers through setExpanded.
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));
        
        // UnityAds is initialized with the application context before the banner is built; the 320
        // by 50 banner is placed in the bottom container and loaded right away, with
        // BannerListener receiving its callbacks.
        BannerListener bannerListener = new BannerListener();
        UnityAds.initialize(this.getApplicationContext(), this.getString(R.string.UNITY_ADS_APP_ID), false, testMode);
        bannerView = new BannerView(this, this.getString(R.string.UNITY_ADS_BANNER_PLACEMENT_ID), new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bottomAdBannerView.addView(bannerView);
        bannerView.load();
    
        // User taps in the middle list arrive here: SERVICES hides the bottom ad and any other
        // destination shows it, then the presenter switches content and banners and profile
        // reload.
        navigationAdapter.setSelectionListener(destination -> {

            if (destination == MiddleNavigationAdapter.Destination.SERVICES) {
                bottomAdBannerView.setVisibility(View.GONE);
            } else {
                bottomAdBannerView.setVisibility(View.VISIBLE);
            }

            ((MainPresenter) presenter).onNavigationSelected(destination);
            refreshPresenter();
        });
        middleNavigationRecyclerView.setAdapter(navigationAdapter);
        // canScrollForward casts the layout manager to LinearLayoutManager, so this list must keep
        // a linear manager.
        middleNavigationRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        middleNavigationRecyclerView.addOnScrollListener(new ArrowScrollListener(this));
        // Sets the right arrow once at startup; e.g. with 6 items and position 3 last visible, 3 <
        // 5 shows it. Before the first layout no child is visible, so the last visible position is
        // -1 and the arrow shows whenever the adapter has at least one item.
        rightArrowIndicator.setVisibility(canScrollForward(middleNavigationRecyclerView) ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Drops the view that onAttachedToWindow attached to the presenter.
        this.presenter.detachView();
    }
    
    /**
     * Click target that MainActivity_ViewBinding binds to the credits text; its body is empty, so
     * taps have no effect.
     */
    public void onCreditsClicked() {
    }
    
    /**
     * Click target bound to the version text; its body is empty as well.
     */
    public void onVersionTextClicked(View view) {
    }
    
    /**
     * Shows the play screen on the given tab and highlights FREE_PLAY; it calls the navigator
     * directly instead of onNavigationSelected, unlike selectMiddleItem.
     */
    public void selectPlayTab(PlayNavigationView.Tab tab) {
        ((MainNavigator) ((MainPresenter) presenter).getNavigator()).showPlay(tab);

        int toPosition = scrollToItem(MiddleNavigationAdapter.Destination.FREE_PLAY);
        navigationAdapter.selectedAt(toPosition);
        refreshPresenter();
    }
    
    /**
     * The trophy tap shows the activity screen at once instead of through the drawer, clears the
     * middle highlight, sets currentDestination to NONE and then calls resetNavigation on the
     * presenter.
     */
    public void onLeaderboardsTrophyClicked() {
        navigationAdapter.clearSelection(); // this should clear the selection
        MainPresenter mainPresenter = (MainPresenter) presenter;
        ((MainNavigator) mainPresenter.getNavigator()).showActivity();
        mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
        
        ((MainPresenter) presenter).resetNavigation();
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // bannerAdapter is null only before onCreate sets it; its player is paused whenever the
        // activity leaves the foreground.
        if (bannerAdapter != null) {
            bannerAdapter.pausePlayer();
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 with RESULT_OK opens the profile screen; 1001 with RESULT_OK resumes
        // banner video from a returned position.
        if (requestCode == 1000) {
            if (resultCode == RESULT_OK) {
                MainPresenter mainPresenter = (MainPresenter) presenter;
                ((MainNavigator) mainPresenter.getNavigator()).showProfile();
                mainPresenter.currentDestination = MiddleNavigationAdapter.Destination.NONE;
            }
        } else if (requestCode == 1001) {
            if (resultCode == Activity.RESULT_OK
                    && bannerAdapter != null) {
                // Both extras are required, though only the position is read; e.g. a returned
                // position of 42000 goes to continueVideoPlay unchanged.
                if (data.hasExtra("VIDEO_CURRENT_URL") && data.hasExtra("VIDEO_CURRENT_POSITION_KEY")) {
                    long currentPosition = data.getLongExtra("VIDEO_CURRENT_POSITION_KEY", 0);
                    bannerAdapter.continueVideoPlay(currentPosition);
                }
            }
        }
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching here rather than in onCreate means presenter calls back to this view only once
        // the window is attached.
        this.presenter.attachView(this);
    }
    
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        
        // Every trim level deletes the whole cache directory; exceptions from the deletion are
        // swallowed so trimming does not throw.
        try {
            File dir = getCacheDir();
            if (dir != null && dir.isDirectory()) {
                AppUtils.deleteDir(dir);
            }
        } catch (Exception e) {
            // ignore
        }
    }
    
    @Override
    public void onBackPressed() {
        // The first fragment that is a BackPressHandler or a Lockable decides and ends the method;
        // in either case an open drawer is closed instead of going back.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof BackPressHandler) {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        final BackPressHandler handler = (BackPressHandler) fragment;

                        // A handler with back disabled falls through to the default activity back
                        // handling.
                        if (handler.isBackEnabled()) {
                            handler.onBackPressed();
                        } else {
                            super.onBackPressed();
                        }
                    }

                    return;
                }
                // A Lockable fragment is cast directly to SyvoDexJoinFragment, so only that
                // fragment type may implement Lockable here.
                if (fragment instanceof Lockable) {
                    if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                        drawerLayout.closeDrawer(GravityCompat.START);
                    } else {
                        ((SyvoDexJoinPresenterImpl) ((SyvoDexJoinFragment) fragment).presenter).navigator.goBack();
                    }

                    return;
                }
            }
        }

        // When no such fragment is present, an open drawer closes, otherwise the default back
        // handling runs.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }
    
    @Override
    public boolean areBannersLoaded() {
        // showItems sets this flag on its first non-null list, and nothing in this class sets it
        // back to false.
        return bannersLoaded;
    }

    @Override
    public void setAvatar(String avatar) {
        // avatar is given to Picasso as a load path and drawn cropped to a circle by
        // CircleTransform into the header image.
        ImageView view = headerView.findViewById(R.id.drawer_header_image);
        Picasso.with(this)
                .load(avatar)
                .transform(new CircleTransform())
                .into(view);
    }
    
    @Override
    public void setName(String name) {
        TextView nameTV = headerView.findViewById(R.id.drawer_header_name);
        nameTV.setText(name);
    }
    
    @Override
    public void setBalance(String balance) {
        // The first call animates the credits from 0 up to the balance over 10 seconds; later
        // calls set the text directly. Commas are stripped before parsing, so "1,250.5" animates
        // to 1250.5, and text Float cannot parse throws NumberFormatException.
        userCreditsTV.setVisibility(View.VISIBLE);
        if (creditsAnimationStarted) {
            userCreditsTV.setText(balance);
        } else {
            if (creditsAnimator == null) {
                creditsAnimationStarted = true;
                creditsAnimator = ValueAnimator.ofFloat(0, Float.parseFloat(balance.replace(",", "")));
                creditsAnimator.setDuration(10000);
                creditsAnimator.addUpdateListener(new CreditsAnimatorListener(this));
                creditsAnimator.start();
            }
        }
    }
    
    @Override
    public void setEmail(String email) {
        TextView emailTV = headerView.findViewById(R.id.drawer_header_email);
        emailTV.setText(email);
    }
    
    /**
     * Created once by the first setBalance call; CreditsAnimatorListener receives its updates
     * along with this activity.
     */
    public ValueAnimator creditsAnimator;
    public boolean creditsAnimationStarted = false;
    
    @Override
    public void setAppBarExpanded(boolean expanded) {
        // appBarLayout is null before ButterKnife.bind, so calls before onCreate binds it do
        // nothing.
        if (appBarLayout != null) {
            appBarLayout.setExpanded(expanded);
        }
    }
    
    public boolean bannersLoaded = false;
    
    // Hides the middle navigation while a merchant page is shown.
    public void setNavigationVisible(boolean visible) {
        middleNavigationRecyclerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
    
    @Override
    public void showItems(List<MediaItem> items) {
        // A null list leaves everything unchanged and bannersLoaded false; any non-null list, even
        // empty, marks banners loaded, turns on auto-scroll, routes full-screen requests to the
        // navigator's openVideo and links the indicator to the pager.
        if (items != null) {
            bannersLoaded = true;
            bannerAdapter.setData(items);
            bannerAdapter.setAutoScroll(true);
        
            bannerAdapter.setOnFullScreenListener((url, position) ->
                ((MainNavigator) ((MainPresenter) presenter).getNavigator()).openVideo(url, position));
            bannerViewPagerIndicator.setViewPager(bannerViewPager);
        }
    }
    
    public boolean canScrollForward(RecyclerView view) {
        // True while the last visible position comes before the final adapter position; e.g. 8
        // items with position 5 last visible gives 5 < 7, true. A missing layout manager or
        // adapter gives false.
        LinearLayoutManager layoutManager = ((LinearLayoutManager) view.getLayoutManager());
        RecyclerView.Adapter adapter = view.getAdapter();
        return layoutManager != null && adapter != null && layoutManager.findLastVisibleItemPosition() < adapter.getItemCount() - 1;
    }
    
    /**
     * Drawer toggle with one queued action that runs once the drawer settles; opening and closing
     * also rebuild the options menu.
     */
    public class MainDrawerToggle extends ActionBarDrawerToggle {
        /**
         * Set by drawer menu taps; a second tap before the drawer settles replaces the earlier
         * action, so only the latest runs.
         */
        public Runnable pendingAction;
        
        public MainDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
            super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
        }
        
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            invalidateOptionsMenu();
        }
        
        @Override
        public void onDrawerClosed(View drawerView) {
            super.onDrawerClosed(drawerView);
            invalidateOptionsMenu();
            
        }
        
        // runs the pending drawer menu action once the drawer has settled
        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);
            // The action runs at most once and is then cleared, so later idle states do nothing.
            if ((pendingAction != null) && (newState == DrawerLayout.STATE_IDLE)) {
                pendingAction.run();
                pendingAction = null;
            }
            
        }
    }
    
    /**
     * Callbacks for the bottom Unity banner: load, click and load failure are ignored, and only
     * leaving the app through the banner starts a new load.
     */
    public class BannerListener implements BannerView.IListener {
        
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }
        
        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }
        
        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            
        }
        
        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            // Call banner.load again after leaving the app
            bannerAdView.load();
        }
    }

}

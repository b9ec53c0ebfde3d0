/*
 * Binds MainActivity's view fields and click handlers from the inflated layout, looking each
 * required view up by id; a missing id or a view of the wrong type fails at construction with an
 * error that names the field or method. The version text, the credits text and the trophy get
 * debouncing click listeners that call onVersionTextClicked, onCreditsClicked and
 * onLeaderboardsTrophyClicked.
 */
package com.lantabex.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lantabex.R;

import me.relex.circleindicator.CircleIndicator3;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * source is the view tree searched for every id; for ButterKnife.bind on an activity it is the
   * window's decor view.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    View view;
    target.rootView = Utils.findRequiredView(source, R.id.activity_main_root_view, "field 'rootView'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_main_toolbar, "field 'toolbar'", Toolbar.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.activity_main_navigation_view, "field 'navigationView'", NavigationView.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.activity_main_banner_viewpager, "field 'bannerViewPager'", ViewPager2.class);
    target.bannerViewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.activity_main_banner_viewpager_indicator, "field 'bannerViewPagerIndicator'", CircleIndicator3.class);
    target.middleNavigationRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_main_middle_navigation_recycler_view, "field 'middleNavigationRecyclerView'", RecyclerView.class);
    target.leftArrowIndicator = Utils.findRequiredViewAsType(source, R.id.activity_main_middle_navigation_left_arrow, "field 'leftArrowIndicator'", ImageView.class);
    target.rightArrowIndicator = Utils.findRequiredViewAsType(source, R.id.activity_main_middle_navigation_right_arrow, "field 'rightArrowIndicator'", ImageView.class);
    // One lookup serves both the field and the click listener, so the description names both, and
    // castView checks the type separately.
    view = Utils.findRequiredView(source, R.id.activity_main_version_text, "field 'versionTV' and method 'onVersionTextClicked'");
    target.versionTV = Utils.castView(view, R.id.activity_main_version_text, "field 'versionTV'", TextView.class);
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onVersionTextClicked(v);
      }
    });
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_main_user_credits, "field 'userCreditsTV' and method 'onCreditsClicked'");
    target.userCreditsTV = Utils.castView(view, R.id.activity_main_user_credits, "field 'userCreditsTV'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCreditsClicked();
      }
    });
    target.bottomAdBannerView = Utils.findRequiredViewAsType(source, R.id.activity_main_banner_ads_view, "field 'bottomAdBannerView'", RelativeLayout.class);
    target.fragmentContainerBG = Utils.findRequiredViewAsType(source, R.id.activity_main_fragment_container_bg, "field 'fragmentContainerBG'", ImageView.class);
    // The trophy has no field, only a click binding, and its handler takes no view argument.
    view = Utils.findRequiredView(source, R.id.activity_main_trophy, "method 'onLeaderboardsTrophyClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLeaderboardsTrophyClicked();
      }
    });
  }

  /**
   * The body is empty, so the activity keeps its view references and listeners after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}

/*
 * Shows a user's profile as a passive view driven by a ProfilePresenter. The presenter is built in
 * onCreate and reused if one is already set. The view is attached in onViewCreated and onResume
 * and detached in onPause. Each resume, and each swipe-to-refresh, asks the presenter to load the
 * profile. The presenter's data comes back through showProfile, and showActionButtons reveals the
 * controls. Taps on the update and reset controls are routed to the presenter's navigator.
 */
package com.lantabex.ui.main.drawer.profile;

import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.lantabex.R;
import com.squareup.picasso.Picasso;

import app.model.UserProfile;
import app.profile.ProfileNavigator;
import app.profile.CircleTransform;
import app.profile.ProfilePresenter;
import app.profile.marker.ProfileEditMarker;

/**
 * The view fields are public so that ProfileFragment_ViewBinding can assign them directly when
 * ButterKnife.bind runs.
 */
public class ProfileFragment extends Fragment implements ProfileEditMarker {
  public SwipeRefreshLayout swipeRefreshLayout;
  public ConstraintLayout rootView;
  public ImageView profileImage;
  public ImageView profileHeaderBG;
  public TextView fullNameTV;
  public TextView genderAgeTV;
  public Button updateButton;
  public TextView resetButton;

  public ProfilePresenter presenter;

  @Override public void onPause() {
    super.onPause();
    presenter.detachView();
  }

  @Override public void onResume() {
    super.onResume();
    // Re-attaching here balances the detach in onPause, so the presenter has a view again before
    // loadProfile calls back into it.
    presenter.attachView(this);
    presenter.loadProfile();
  }

  public void showActionButtons() {
    // The transition must start before the constraint change is applied, so the group's visibility
    // change is animated rather than instant.
    TransitionManager.beginDelayedTransition(rootView);
    ConstraintSet constraintSet = new ConstraintSet();
    // Cloning copies the layout's current constraints, so applyTo changes only the group's
    // visibility and leaves every other constraint as it was.
    constraintSet.clone(rootView);
    constraintSet.setVisibility(R.id.fragment_profile_group, View.VISIBLE);
    constraintSet.applyTo(rootView);

    // These buttons are set GONE in onViewCreated and become visible only here.
    updateButton.setVisibility(View.VISIBLE);
    resetButton.setVisibility(View.VISIBLE);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_profile, container, false);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ProfileNavigator navigator = new ProfileNavigator(this);

    // An existing presenter is kept, and the navigator built above is then discarded.
    if (presenter == null) {
      presenter = new ProfilePresenter(navigator);
    }
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    // Binding must come before any field use below, because every view field is null until
    // ProfileFragment_ViewBinding fills it.
    ButterKnife.bind(this, view);
    presenter.attachView(this);

    swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadProfile());
    Picasso.with(getActivity()).load(R.drawable.bg_profile_bg).into(profileHeaderBG, null);

    updateButton.setVisibility(View.GONE);
    resetButton.setVisibility(View.GONE);
  }

  public void onUpdateProfileClicked() {
    // Passes the presenter's current user object, whatever it held at the moment of the tap.
    presenter.navigator.openEditProfile(presenter.user);
  }

  public void onResetPasswordClicked() {
    presenter.navigator.openResetPassword();
  }

  public void showProfile(String profileImage, UserProfile profile) {
    int age = profile.getAge();
    String name = profile.getName();
    // "-" stays for a null sex or any code other than exactly "M" or "F". The switch is
    // case-sensitive, so "m" also shows "-".
    String gender = "-";
    if (profile.getSex() != null) {
      String sex = profile.getSex();
      switch (sex) {
        case "M":
          gender = "Male";
          break;
        case "F":
          gender = "Female";
          break;
      }
    }

    fullNameTV.setText(name == null ? getString(R.string.label_not_available) : name);
    // A non-positive age shows "-": an age of 0 formats as "-", while 34 is passed as the number
    // 34.
    genderAgeTV.setText(getString(R.string.format_profile_gender_age, gender, age > 0 ? age : "-"));
    // CircleTransform crops the loaded image to a circle before it is placed in the view.
    Picasso.with(getContext()).load(profileImage).transform(new CircleTransform()).into(this.profileImage, null);
  }
}

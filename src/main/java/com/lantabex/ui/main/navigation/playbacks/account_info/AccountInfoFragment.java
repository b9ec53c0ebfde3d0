/*
 * Shows one merchant account's details and lets the user reload them, go back, open leaderboards
 * or remove the account. onCreate reads the arguments and passes the merchant id to the presenter.
 * onViewCreated binds the views through ButterKnife, attaches this fragment as the presenter's
 * view, and sets up pull-to-refresh and the tinted back icon. onDestroy detaches the view and
 * dismisses any snackbar. Reloads and the delete request all read the same merchantId field.
 */
package com.lantabex.ui.main.navigation.playbacks.account_info;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;

import app.network.ApiClient;
import app.ui.listener.ClickListenerGroup;
import app.playbacks.accountinfo.AccountInfoPresenterImpl;
import app.playbacks.accountinfo.AccountRemoveCallback;
import app.playbacks.accountinfo.contract.PlaybacksMvpView;
import app.playbacks.accountinfo.contract.PlaybacksPresenterContract;

/**
 * Screen showing one merchant account's details; the merchant id and logo URL come from the
 * argument bundle and the presenter is created lazily in onCreate().
 */
public class AccountInfoFragment extends Fragment implements PlaybacksMvpView {

    /**
     * Filled from the "merchant_id" argument in onCreate. It stays null when the fragment has no
     * arguments, and that null is then handed to the presenter, the reloads and the delete
     * request.
     */
    public String merchantId;
    public String merchantLogoUrl;
    /**
     * Created in onCreate only while still null, so a presenter assigned before onCreate is kept.
     * Later code casts it to AccountInfoPresenterImpl.
     */
    public PlaybacksPresenterContract presenter;

    /**
     * Dismissed and cleared in onDestroy when set.
     */
    public Snackbar snackbar;

    /**
     * This and the view fields below are filled by AccountInfoFragment_ViewBinding when
     * ButterKnife.bind runs in onViewCreated. They are null before that.
     */
    public SwipeRefreshLayout swipeRefreshLayout;
    public ConstraintLayout accountInfoRoot;

    public ImageView merchantLogo;

    public TextView emailTV;
    public TextView memberIdTV;
    public TextView mobileTV;
    public TextView activationDateTV;
    public TextView categoryTV;
    public TextView transactionTypeTV;

    public TextView totalPlaybackTV;

    public Group emailGroup;
    public Group memberIdGroup;
    public Group mobileGroup;

    public Button backButton;

    public AccountInfoFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Passes false for attachToRoot because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account_info, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {

            this.merchantId = bundle.getString("merchant_id");
            this.merchantLogoUrl = bundle.getString("merchant_logo_url");

        }

        if (this.presenter == null) {
            this.presenter = new AccountInfoPresenterImpl();
        }

        ((AccountInfoPresenterImpl) presenter).merchantId = merchantId;
    }

    public void onRetryClicked(final View v) {
        // Shows the spinner first, then asks the presenter to reload for the current merchant id.
        this.swipeRefreshLayout.setRefreshing(true);
        ((AccountInfoPresenterImpl) presenter).loadAccountInfo(merchantId);
    }

    /**
     * Called from the back button's click handler. It does nothing once the fragment has no
     * activity.
     */
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    public void onRemoveAccount() {

        // The delete request is built inside a listener and only sent when the dialog calls that
        // listener. Opening the dialog alone changes nothing.
        ClickListenerGroup listenerGroup = new ClickListenerGroup();
        // The presenter is cast to AccountInfoPresenterImpl and its service to ApiClient,
        // so any other implementation fails here with ClassCastException.
        View.OnClickListener listener = v -> {
            AccountInfoPresenterImpl presenterImpl = (AccountInfoPresenterImpl) presenter;
            ((ApiClient) presenterImpl.service).walletApi.deleteMerchantAccount(merchantId)
                    .enqueue(new AccountRemoveCallback(presenterImpl));
        };
        listenerGroup.listeners.add(listener);

        AppUtils.createDialog(this.getActivity(), true,
                "Remove Account?", "Are you sure you want to remove this account?",
                    this.getString(R.string.label_yes), this.getString(R.string.label_no),
                listenerGroup, null).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding must come first: the lines below use swipeRefreshLayout and backButton, which
        // are null until bound.
        ButterKnife.bind(this, view);

        ((AccountInfoPresenterImpl) presenter).merchantId = merchantId;

        presenter.attachView(this);

        // Refresh is shown at once since attachView is expected to start the first load; pulling
        // to refresh reloads for the same merchant.
        this.swipeRefreshLayout.setRefreshing(true);
        this.swipeRefreshLayout.setOnRefreshListener(() -> ((AccountInfoPresenterImpl) presenter).loadAccountInfo(merchantId));

        // The icon is wrapped with DrawableCompat so it can take a tint. It is tinted with
        // colorPrimary and set as the button's left compound drawable.
        Drawable d = DrawableCompat.wrap(requireContext().getResources().getDrawable(R.drawable.ic_arrow_left_white_24));
        int color = getResources().getColor(R.color.colorPrimary);
        d.setTint(color);
        backButton.setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The view is detached here, in onDestroy, not when the fragment's view is destroyed.
        this.presenter.detachView();

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }
}

/*
 * Fetches a merchant's account data from the wallet API and writes it into an AccountInfoFragment.
 * attachView creates the disposable container and immediately calls loadAccountInfo with the
 * stored merchantId. The result is delivered on the main thread to showAccountInfo, or to
 * showError on failure. Both of those do nothing once detachView has cleared the view. The view is
 * cast to AccountInfoFragment throughout, so any other PlaybacksMvpView implementation fails with
 * ClassCastException.
 */
package app.playbacks.accountinfo;

import android.text.TextUtils;
import android.view.View;

import app.util.AppUtils;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.navigation.playbacks.account_info.AccountInfoFragment;

import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.model.Transaction;
import app.playbacks.accountinfo.contract.PlaybacksMvpView;
import app.playbacks.accountinfo.contract.PlaybacksPresenterContract;

import com.squareup.picasso.Picasso;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AccountInfoPresenterImpl implements PlaybacksPresenterContract {

    /**
     * Set by member injection in the constructor. loadAccountInfo casts it to ApiClient to reach
     * walletApi, so the injected object must be that class.
     */
    public AuthContract service;

    public CompositeDisposable disposables;
    public PlaybacksMvpView view;
    /**
     * Set by callers before attach. attachView reads it to start the load.
     */
    public String merchantId;

    public AccountInfoPresenterImpl() {
        // Injection runs first, so service is set before attachView can start a load.
        LantaBexApplication.appComponent.accountInfoPresenterInjector.injectMembers(this);
    }

    /**
     * Each attach makes a new subscription container and loads right away, using the current
     * merchantId, which may be null.
     */
    @Override
    public void attachView(PlaybacksMvpView view) {
        this.view = view;
        disposables = new CompositeDisposable();
        loadAccountInfo(merchantId);
    }

    /**
     * Clears the view, subscriptions and merchantId, so a later attach loads with a null merchantId
     * until the merchantId is set again.
     */
    @Override
    public void detachView() {
        view = null;
        if(disposables != null) {
            disposables.dispose();
            disposables = null;
        }
        if (merchantId != null) {
            merchantId = null;
        }
    }

    public void loadAccountInfo(String merchantId) {
        // Needs attachView to have run first: disposables is null before attach and after detach,
        // and calling then throws NullPointerException. The request runs on the io scheduler and
        // the callbacks on the main thread, where view updates must happen. Adding the
        // subscription to the container lets detachView cancel a request that is still in flight.
        disposables.add(((ApiClient) service).walletApi.getMerchantAccount(merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showAccountInfo, this::showError));
    }

    public final void showAccountInfo(Transaction transaction) {
        // A response that arrives after detach finds a null view and changes nothing.
        if (view != null) {
            ((AccountInfoFragment) view).swipeRefreshLayout.setRefreshing(false);
            ((AccountInfoFragment) view).accountInfoRoot.setVisibility(View.VISIBLE);

            // A null transaction leaves the root visible, but the fields keep whatever an earlier
            // load put in them.
            if (transaction != null) {
                // Each contact group is shown only when its value is non-null and hidden
                // otherwise. If the account details are null, all three groups keep their previous
                // visibility and text.
                if (transaction.getAccountDetails() != null) {
                    if (transaction.getAccountDetails().getEmail() != null) {
                        ((AccountInfoFragment) view).emailGroup.setVisibility(View.VISIBLE);
                        ((AccountInfoFragment) view).emailTV.setText(transaction.getAccountDetails().getEmail());
                    } else {
                        ((AccountInfoFragment) view).emailGroup.setVisibility(View.GONE);
                    }

                    if (transaction.getAccountDetails().getMemberId() != null) {
                        ((AccountInfoFragment) view).memberIdGroup.setVisibility(View.VISIBLE);
                        ((AccountInfoFragment) view).memberIdTV.setText(transaction.getAccountDetails().getMemberId());
                    } else {
                        ((AccountInfoFragment) view).memberIdGroup.setVisibility(View.GONE);
                    }

                    if (transaction.getAccountDetails().getMobile() != null) {
                        ((AccountInfoFragment) view).mobileGroup.setVisibility(View.VISIBLE);
                        ((AccountInfoFragment) view).mobileTV.setText(transaction.getAccountDetails().getMobile());
                    } else {
                        ((AccountInfoFragment) view).mobileGroup.setVisibility(View.GONE);
                    }
                }

                String activationDate = transaction.getActivation();
                String formattedDate = "";
                // A yyyy-MM-dd value is re-emitted as MM/dd/yyyy, so the year moves from first to
                // last and dashes become slashes. A null, empty or unparsable value leaves the
                // field blank, and a parse error is only printed.
                if (!TextUtils.isEmpty(activationDate)) {
                    // Locale.ENGLISH makes parsing and formatting independent of the device
                    // locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    try {
                        Date date = sdf.parse(activationDate);
                        sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                        formattedDate = sdf.format(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                ((AccountInfoFragment) view).activationDateTV.setText(formattedDate);

                String categoryStr = "";
                String capitalizedItem;
                if (transaction.getCategories() != null) {
                    // Builds a comma-separated list of categories, each with its first letter
                    // upper-cased. For example, ["games", "e-money"] gives "Games, e-Money",
                    // because "e-money" is replaced by the fixed spelling "e-Money" rather than
                    // "E-money".
                    for (int i = 0; i < transaction.getCategories().length; i++) {
                        String item = transaction.getCategories()[i];
                        capitalizedItem = item.substring(0, 1).toUpperCase() + item.substring(1);
                        if (item.equals("e-money")) {
                            capitalizedItem = "e-Money";
                        }
                        // Duplicates are found by a substring search on the text built so far. An
                        // item whose capitalised form already appears there is not appended again.
                        if (!categoryStr.contains(capitalizedItem)) {
                            StringBuilder str = new StringBuilder(categoryStr);
                            // The separator is chosen by array position: every item except the one
                            // at the last index is followed by ", ".
                            str.append(i != transaction.getCategories().length - 1 ? capitalizedItem + ", " : capitalizedItem);
                            categoryStr = str.toString();
                        }
                    }
                }
                ((AccountInfoFragment) view).categoryTV.setText(categoryStr);
                ((AccountInfoFragment) view).transactionTypeTV.setText(transaction.getTransactionType());
                ((AccountInfoFragment) view).totalPlaybackTV.setText(String.format("%s Credits", AppUtils.formatCredits(transaction.getTotalPlayback())));
                // The logo URL is read from the fragment's own merchantLogoUrl field, not from the
                // response. The null callback means the result of the image load is not observed.
                Picasso.with(((AccountInfoFragment) view).getActivity())
                        .load(((AccountInfoFragment) view).merchantLogoUrl)
                        .into(((AccountInfoFragment) view).merchantLogo, null);
            }
        }
    }

    public final void showError(Throwable throwable) {
        if (view != null) {
            ((AccountInfoFragment) view).swipeRefreshLayout.setRefreshing(false);
            // The snackbar is anchored on the swipe-refresh view found through the activity. Retry
            // calls the fragment's onRetryClicked. The snackbar is stored on the fragment, so the
            // fragment keeps a reference to the one it is showing.
            Snackbar snackbar = Snackbar
                    .make(((AccountInfoFragment) view).getActivity().findViewById(R.id.fragment_account_info_swipe_refresh), "Failed fetching your account info. Please try again.", Snackbar.LENGTH_LONG);
            snackbar.setAction("Retry", ((AccountInfoFragment) view)::onRetryClicked);
            ((AccountInfoFragment) view).snackbar = snackbar;
            ((AccountInfoFragment) view).snackbar.show();
        }
    }
}

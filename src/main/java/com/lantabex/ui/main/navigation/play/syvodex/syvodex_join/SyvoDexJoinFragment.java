/*
 * Lets a user enter a Mega Play PIN, confirm it in a dialog and submit it to the server, with
 * input errors shown on the field and results shown in a snackbar. onCreate builds a presenter
 * around a navigator, onCreateView inflates and binds the views, and onViewCreated attaches the
 * presenter. onDestroyView detaches the presenter again and dismisses any open snackbar. A valid
 * PIN goes through submitPin, which turns on the refresh spinner and enqueues the join request
 * with a SyvoDexJoinCallback wrapping the presenter; showSnackbar can offer a Retry that repeats
 * that request.
 */
package com.lantabex.ui.main.navigation.play.syvodex.syvodex_join;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import app.network.ApiClient;
import app.ui.listener.ClickListenerGroup;
import app.syvodex.join.SyvoDexJoinNavigator;
import app.syvodex.join.SyvoDexJoinPresenterImpl;
import app.syvodex.join.SyvoDexJoinCallback;
import app.syvodex.join.contract.SyvoDexJoinPresenter;
import app.syvodex.join.contract.SyvoDexJoinView;
import app.ui.appbar.Lockable;

import java.util.HashMap;

public class SyvoDexJoinFragment extends Fragment implements SyvoDexJoinView, Lockable {
    public SwipeRefreshLayout swipeRefreshLayout;
    public EditText syvoDexPinET;

    public SyvoDexJoinPresenter presenter;
    public Snackbar snackbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.lantabex.R.layout.fragment_syvodex_join, container, false);
        // Binding goes through SyvoDexJoinFragment_ViewBinding, which also wires the submit and
        // purchase buttons to onSubmitClicked and onPurchasePinClick.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The presenter is attached only once the views exist, so it can reach them through this
        // fragment.
        presenter.attachView(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SyvoDexJoinNavigator navigator = new SyvoDexJoinNavigator(this);

        if (presenter == null)
            presenter = new SyvoDexJoinPresenterImpl(navigator);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();

        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }
    }

    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(isRefreshing);
    }

    /**
     * Package-private so the binding class in this package can call it on a submit click.
     */
    void onSubmitClicked() {
        final String pin = syvoDexPinET.getText().toString();

        // Checks run in order: empty input first, then format, and only a matching PIN reaches the
        // confirmation dialog.
        if (pin != null && !pin.isEmpty()) {
            // matches needs the whole text to fit: RA12-AB12-DC34-E567 passes, while
            // ra12-AB12-DC34-E567 fails on the case-sensitive prefix and RA12-AB12-DC34 fails for
            // the missing last group; \w also lets underscores through.
            if (pin.matches("RA\\w{2}-\\w{4}-\\w{4}-\\w{4}")) {
                ClickListenerGroup group = new ClickListenerGroup();
                // Nothing is sent until the dialog invokes this listener from the group it is
                // given.
                View.OnClickListener listener = v -> submitPin(pin, v);
                group.listeners.add(listener);

                AppUtils.createDialog(getActivity(), true, getString(com.lantabex.R.string.label_mega_play_submit_pin_header_popup), getString(com.lantabex.R.string.label_mega_play_submit_pin_body_popup),
                        "Yes", "No", group, null).show();
            }
            else {
                syvoDexPinET.setError(String.format("Please follow the right format!\nex. %s", "RA12-AB12-DC34-E567"));
                syvoDexPinET.requestFocus();
            }
        }
        else {
            syvoDexPinET.setError("Please enter your Mega Play PIN.");
            syvoDexPinET.requestFocus();
        }
    }

    /**
     * Reaches the navigator through the concrete presenter, so this also needs a
     * SyvoDexJoinPresenterImpl.
     */
    void onPurchasePinClick() {
        ((SyvoDexJoinPresenterImpl) presenter).navigator.openBuyActivity();
    }

    public void submitPin(String pin, View v) {
        HashMap<String, String> data = new HashMap<>();
        // The request body carries the PIN under the single key pin.
        data.put("pin", pin);

        // Assumes the presenter is a SyvoDexJoinPresenterImpl whose view is this fragment;
        // another implementation would throw ClassCastException.
        SyvoDexJoinPresenterImpl presenterImpl = (SyvoDexJoinPresenterImpl) presenter;
        ((SyvoDexJoinFragment) presenterImpl.view).setRefreshing(true);
        // the callback receives the server's answer to the submitted PIN
        ((ApiClient) presenterImpl.service).syvoDexApi.joinSyvoDex(data).enqueue(new SyvoDexJoinCallback(presenterImpl));
    }

    /**
     * With doRetry the action submits the typed PIN again; otherwise OK just dismisses.
     */
    public void showSnackbar(String message, boolean doRetry) {
        // Both branches anchor the snackbar on the join swipe-refresh view found through the
        // activity, so the fragment must still be attached when this runs.
        if (doRetry) {
            snackbar = Snackbar.make(getActivity().findViewById(com.lantabex.R.id.fragment_syvodex_join_swiperefresh), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("Retry", (v) -> {
                // Retry reads the field again, so an edited PIN is sent as typed, without the
                // format check or the confirmation dialog.
                swipeRefreshLayout.setRefreshing(true);
                submitPin(syvoDexPinET.getText().toString(), v);
            });
        }
        else {
            snackbar = Snackbar.make(getActivity().findViewById(com.lantabex.R.id.fragment_syvodex_join_swiperefresh), message, Snackbar.LENGTH_LONG);
            snackbar.setAction("OK", (v) -> {});
        }

        // The snackbar is kept so onDestroyView() can dismiss it.
        snackbar.show();
    }
}

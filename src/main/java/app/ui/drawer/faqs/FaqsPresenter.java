/*
 * Loads FAQ pages from the wallet API and hands them to the attached fragment. attachView stores
 * the view, creates a fresh disposable container and requests page 0. Each request runs on the IO
 * scheduler, and its result or error comes back on the main thread to showFaqs or showFaqsError.
 * Both of those cast the stored view to FaqsFragment. detachView clears the view and disposes
 * pending requests, so loadPage needs attachView to have run first.
 */
package app.ui.drawer.faqs;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.faqs.FaqsFragment;

import app.mvp.ViewCallback;
import app.model.FaqPage;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.di.scope.ScopeMarker;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FaqsPresenter implements ViewCallback {

    public AuthContract api;
    public ScopeMarker view;
    public CompositeDisposable disposables;

    public FaqsPresenter() {
        // Fills api through the application component's injector before any other method can use
        // it.
        LantaBexApplication.appComponent.faqsPresenterInjector.injectMembers(this);
    }

    @Override
    public void attachView(Object view) {
        this.view = (ScopeMarker) view;
        disposables = new CompositeDisposable();
        loadPage(0);
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public void loadPage(int page) {
        // Each request asks for 20 entries. attachView starts at page 0, and the request is added
        // to disposables so detachView cancels it.
        disposables.add(((ApiClient) api).walletApi.getFaqs(page, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showFaqs, this::showFaqsError));
    }

    public final void showFaqs(FaqPage data) {
        ((FaqsFragment) view).onFaqsLoaded(data);
    }

    public final void showFaqsError(Throwable error) {
        FaqsFragment fragment = ((FaqsFragment) view);
        // The refresh spinner is stopped before the snackbar is shown, so a failed load does not
        // leave it spinning.
        fragment.swipeRefreshLayout.setRefreshing(false);
        // The snackbar is anchored on the swipe-refresh view and stored on the fragment. Its Retry
        // action calls the fragment's refresh.
        fragment.snackbar = Snackbar.make(fragment.getActivity().findViewById(R.id.fragment_faqs_swiperefresh),
                "Failed loading FAQs. Please try again.", Snackbar.LENGTH_LONG);
        fragment.snackbar.setAction("Retry", v -> fragment.refresh(v));
        fragment.snackbar.show();
    }

}

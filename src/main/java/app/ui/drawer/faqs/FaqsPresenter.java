package app.ui.drawer.faqs;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;
import com.lantabex.LantaBexApplication;
import com.lantabex.ui.main.drawer.faqs.FaqsFragment;

import app.di.AppComponent;
import app.mvp.ViewCallback;
import app.model.FaqPage;
import app.core.repository.auth.AuthRepository;
import app.auth.contract.AuthContract;
import app.core.ui.main.drawer.faqs.view.FaqsView;

import f.b.r.b_2;

/**
 * Presenter for the FAQ page; it loads page 0 on each attach.
 */
public class FaqsPresenter implements ViewCallback {

    public AuthContract api;
    public FaqsView view;
    public f.b.m.a_2 disposables;

    public FaqsPresenter() {
        ((AppComponent) LantaBexApplication.appComponent).faqsInjector.a(this);
    }

    @Override
    public void attachView(Object view) {
        this.view = (FaqsView) view;
        disposables = new f.b.m.a_2();
        loadPage(0);
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.a();
            disposables = null;
        }
    }

    /**
     * FAQs are requested 20 per page, starting from the given page index.
     */
    public void loadPage(int page) {
        disposables.c(((AuthRepository) api).faqService.getFaqs(page, 20)
                .b(b_2.a())
                .a(f.b.l.a.a_2.a())
                .a(this::showFaqs, this::showFaqsError));
    }

    /**
     * The data is passed on without a null check; the fragment handles it.
     */
    public final void showFaqs(FaqPage data) {
        ((FaqsFragment) view).onFaqsLoaded(data);
    }

    /**
     * Assumes the view is still attached. Disposing on detach is what keeps this from running
     * after the fragment is gone.
     */
    public final void showFaqsError(Throwable error) {
        FaqsFragment fragment = ((FaqsFragment) view);
        fragment.swipeRefreshLayout.setRefreshing(false);
        fragment.snackbar = Snackbar.a(fragment.g().findViewById(R.id.fragment_faqs_swiperefresh),
                "Failed loading FAQs. Please try again.", 0);
        fragment.snackbar.a("Retry", v -> fragment.refresh(v));
        fragment.snackbar.j();
    }

}

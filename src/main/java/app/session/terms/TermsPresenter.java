/*
 * Holds the terms view and a disposables container, and is injected through the application
 * component when constructed. attachView must run before detachView, because detachView disposes
 * the container that attachView creates.
 */
package app.session.terms;

import app.mvp.ViewCallback;
import app.session.terms.contract.TermsView;

import com.lantabex.LantaBexApplication;

import io.reactivex.disposables.CompositeDisposable;

public class TermsPresenter implements ViewCallback
{
    public TermsView view;

    public CompositeDisposable disposables;

    public TermsPresenter()
    {
        LantaBexApplication.appComponent
                .inject(this);
    }

    @Override
    public void attachView(Object view)
    {
        this.view = (TermsView) view;
        disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;
        disposables.dispose();
    }
}

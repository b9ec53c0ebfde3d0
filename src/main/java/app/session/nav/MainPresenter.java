/*
 * Holds a main navigator and the attached view, casting whatever attachView receives to MainView,
 * so any other type throws ClassCastException; detaching clears the view.
 */
package app.session.nav;

import app.mvp.ViewCallback;
import app.session.nav.contract.MainView;

public class MainPresenter implements ViewCallback
{
    public MainNavigator navigator;
    public MainView view;

    public MainPresenter(MainNavigator navigator)
    {
        this.navigator = navigator;
    }

    @Override
    public void attachView(Object viewRef)
    {
        view = (MainView) viewRef;
    }

    @Override
    public void detachView()
    {
        view = null;
    }

}

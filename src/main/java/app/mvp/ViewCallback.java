package app.mvp;

/**
 * Attaches a presenter to its view and detaches it again when the view goes away.
 */
public interface ViewCallback<View> {
    void attachView(View view);
    void detachView();
}

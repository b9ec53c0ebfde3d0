package app.mvp;

/**
 * Reports either a chosen view or a cancellation back to the caller.
 */
public interface ViewCallback<View> {
    void onSelected(View view);
    void onCancel();
}

/*
 * Lists the operations that ReceiptFormPresenter provides on top of attaching and detaching a
 * ReceiptFormView through ViewCallback.
 */
package app.receipt.form.view;

import app.mvp.ViewCallback;

import java.io.File;
import java.util.HashMap;

/**
 * Contract for presenters handling {@link ReceiptFormView}.
 */

public interface ReceiptFormPresenterContract extends ViewCallback<ReceiptFormView> {
    void loadPage(int page);

    void uploadImage(File file);

    /**
     * The file is the target that the camera app writes into.
     */
    void pickFromCamera(File file);

    void pickFromGallery();

    void addCompetitionWithReceipt(HashMap<String, Object> body);
}

package app.receipt.form;

import android.content.Context;

import app.di.AppComponent;
import app.model.ReceiptReview;
import app.client.domain.api.AuthRepository;
import app.auth.contract.AuthContract;
import app.ui.listener.FileRequestBody;
import app.receipt.form.view.ReceiptFormPresenterContract;
import app.receipt.form.view.ReceiptFormView;

import com.lantabex.LantaBexApplication;

import i.x;

import java.io.File;

/**
 * Loads the receipt form data, uploads receipt images and reports upload progress as the request
 * body listener.
 */
public class ReceiptFormPresenter implements ReceiptFormPresenterContract, FileRequestBody.ProgressListener {
    public Context context;
    public AuthContract api;

    public ReceiptFormView view;

    public f.b.m.a_2 disposables;
    public int currentPage = 0;
    public boolean canRetry = true;

    public l.b_2<ReceiptReview> uploadCall;

    public ImagePickerLauncher launcher;

    /**
     * Injection fills api and context before the launcher is stored.
     */
    public ReceiptFormPresenter(ImagePickerLauncher launcher) {
        ((AppComponent) LantaBexApplication.component).receiptInfoPresenterInjector.a(this);
        this.launcher = launcher;
    }

    // <editor-fold defaultstate="collapsed" desc="ViewCallback">
    @Override
    public void onSelected(ReceiptFormView view) {
        // Each attach gets a fresh disposable container and one retry allowance, and starts at
        // page 0.
        this.view = view;
        this.disposables = new f.b.m.a_2();
        canRetry = true;
        currentPage = 0;
        loadPage(currentPage);
    }

    /**
     * Retries the current page once; a second failure shows an error with dismiss set.
     */
    public final void onLoadError(Throwable error) {
        if (canRetry) {
            loadPage(currentPage);
            canRetry = false;
        } else {
            this.view.showError("Failed to load receipt form. Please try again.", true);
        }
    }

    @Override
    public void onCancel() {
        // Clearing the view and disposing subscriptions stops late results from reaching a
        // detached view.
        this.view = null;
        if (disposables != null) {
            disposables.b();
            disposables = null;
        }
    }
    // </editor-fold>

    public void loadPage(int page) {
        currentPage = page;
        // Fetches on one scheduler and delivers on another; the subscription is tracked so
        // onCancel can dispose it.
        this.disposables.c(((AuthRepository) api).transactionApi.getReceipts(1, page).b(f.b.r.b_2.a()).a(f.b.l.a.a_2.a()).a(new ReceiptResultConsumer(this), this::onLoadError));
    }

    /**
     * Upload receipt image
     *
     * @param file receipt
     */
    public final void uploadImage(File file) {
        FileRequestBody.ProgressListener listener = this;
        FileRequestBody fileRequestBody = new FileRequestBody(file, "image/*", listener);
        String description = file.getName();
        // Builds a multipart header like form-data; name="image"; filename="r.jpg".
        StringBuilder contentDisposition = new StringBuilder("form-data; name=");
        x.a(contentDisposition, "image");
        if (description != null) {
            contentDisposition.append("; filename=");
            x.a(contentDisposition, description);
        }
        x.b_2 body = x.b_2.a(i.t.a(new String[]{"Content-Disposition", contentDisposition.toString()}), fileRequestBody);

        this.view.showProgress();
        // The call is kept so the upload can be cancelled later.
        this.uploadCall = ((AuthRepository) this.api).receiptApi.uploadReceipt(body);
        this.uploadCall.a(new ReceiptUploadCallback(this));
    }

    public final void onUploadError(Throwable throwable) {
        this.view.dismissDialog();
        this.view.showError("There is an error in changing Profile Picture. Please try again later.", false);
        timber.log.Timber.e("error in compressing image file : %s", throwable.getMessage());
    }
}

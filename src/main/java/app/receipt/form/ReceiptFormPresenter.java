/*
 * Drives the receipt form. On attach it loads a page of uploadable leaderboards for the view and
 * retries a failed load once. It uploads a receipt image as a multipart part, opens the camera or
 * gallery through ImagePickerLauncher, and posts the transaction details. Results come back
 * through ReceiptResultConsumer, ReceiptUploadCallback and TransactionDetailsCallback, which read
 * this presenter's view, api, context and launcher fields. attachView must run before loadPage,
 * because it creates the disposables container that loadPage adds to. After detachView the view is
 * null and the subscriptions are cleared.
 */
package app.receipt.form;

import android.content.Context;

import app.model.ReceiptReview;
import app.network.ApiClient;
import app.auth.contract.AuthContract;
import app.ui.listener.FileRequestBody;
import app.receipt.form.view.ReceiptFormPresenterContract;
import app.receipt.form.view.ReceiptFormView;

import com.lantabex.LantaBexApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Headers;
import okhttp3.MultipartBody;

import retrofit2.Call;

import java.io.File;
import java.util.HashMap;

public class ReceiptFormPresenter implements ReceiptFormPresenterContract, FileRequestBody.ProgressListener {
    public Context context;
    public AuthContract api;

    public ReceiptFormView view;

    public CompositeDisposable disposables;
    public int currentPage = 0;
    public boolean canRetry = true;

    public Call<ReceiptReview> uploadCall;

    public ImagePickerLauncher launcher;

    public ReceiptFormPresenter(ImagePickerLauncher launcher) {
        // The injector fills api and context here, before any other method can use them.
        LantaBexApplication.appComponent.receiptFormPresenterInjector.injectMembers(this);
        this.launcher = launcher;
    }

    // <editor-fold defaultstate="collapsed" desc="ViewCallback">
    @Override
    public void attachView(ReceiptFormView view) {
        this.view = view;
        this.disposables = new CompositeDisposable();
        // Each attach resets the retry allowance and starts again from page zero.
        canRetry = true;
        currentPage = 0;
        loadPage(currentPage);
    }

    /**
     * Retries the current page once; a second failure shows an error that offers a Retry.
     */
    public final void onLoadError(Throwable error) {
        if (canRetry) {
            loadPage(currentPage);
            // The flag is cleared only after the retry starts, so the next failure goes to the
            // error branch. A successful load does not restore the flag; only attachView does.
            canRetry = false;
        } else {
            this.view.showError("Failed to load receipt form. Please try again.", true);
        }
    }

    @Override
    public void detachView() {
        this.view = null;
        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }
    }
    // </editor-fold>

    public void loadPage(int page) {
        currentPage = page;
        // Fetches on one scheduler and delivers on another; the subscription is tracked so
        // detachView can dispose it.
        this.disposables.add(((ApiClient) api).leaderboardApi.getUploadableLeaderboards(1, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReceiptResultConsumer(this), this::onLoadError));
    }

    /**
     * Upload receipt image
     *
     * @param file receipt
     */
    public final void uploadImage(File file) {
        FileRequestBody fileRequestBody = new FileRequestBody(file, "image/*", this);
        String fileName = file.getName();
        StringBuilder contentDisposition = new StringBuilder("form-data; name=");
        contentDisposition.append("\"image\"");
        // For a file named r.jpg the header becomes form-data; name="image"; filename="r.jpg".
        if (fileName != null) {
            contentDisposition.append("; filename=");
            contentDisposition.append('"').append(fileName).append('"');
        }
        MultipartBody.Part body = MultipartBody.Part.create(Headers.of("Content-Disposition", contentDisposition.toString()), fileRequestBody);

        this.view.showProgress();
        // The call is kept so that cancelUpload can cancel it.
        this.uploadCall = ((ApiClient) this.api).walletApi.uploadReceipt(body);
        this.uploadCall.enqueue(new ReceiptUploadCallback(this));
    }

    public void pickFromCamera(File file) {
        launcher.dispatchTakePicture(file);
    }

    public void pickFromGallery() {
        launcher.dispatchPickImage();
    }

    /**
     * Sends the transaction details; TransactionDetailsCallback ends the loading state and
     * re-enables submit on failure.
     */
    public void addCompetitionWithReceipt(HashMap<String, Object> body) {
        this.view.setLoading(true);
        this.view.setSubmitEnabled(false);
        ((ApiClient) this.api).walletApi.postUserTransaction(body).enqueue(new TransactionDetailsCallback(this));
    }

    /**
     * Cancels the running upload; ReceiptUploadCallback then reports it as cancelled.
     */
    public void cancelUpload() {
        // uploadCall is set only in uploadImage, so this must not run before an upload has
        // started.
        this.uploadCall.cancel();
    }

    public final void onUploadError(Throwable throwable) {
        this.view.dismissDialog();
        this.view.showError("There is an error in changing Profile Picture. Please try again later.", false);
        timber.log.Timber.e("error in compressing image file : %s", throwable.getMessage());
    }
}

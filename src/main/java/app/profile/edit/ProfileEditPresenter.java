/*
 * Presenter for editing a profile: it uploads a profile or KYC picture through the repository,
 * which must be an ApiClient, and turns upload and update results into view calls. Uploads run on
 * the IO scheduler and report on the main thread. Their subscriptions join a container that
 * attachView creates and detachView disposes, so attachView must come first. A successful profile
 * update sets RESULT_OK on the image picker's activity and finishes it.
 */
package app.profile.edit;

import android.app.Activity;
import android.content.Context;

import com.lantabex.LantaBexApplication;

import app.auth.contract.AuthContract;
import app.error.ApiError;
import app.identity.api.IdentityStoreApi;
import app.io.FileSizeUtils;
import app.model.ErrorResponse;
import app.model.UserProfile;
import app.mvp.ViewCallback;
import app.network.ApiClient;
import app.profile.edit.view.ProfileEditView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import java.io.File;

import retrofit2.Response;

public class ProfileEditPresenter implements ViewCallback {

    public CompositeDisposable disposables;
    public ProfileEditView view;
    public AuthContract profileRepository;
    public IdentityStoreApi identityStore;
    public Context context;
    public ImagePicker imagePicker;
    /**
     * Hold the last files submitted for upload; they stay set after the upload completes.
     */
    public File pictureFile;
    public File kycFile;

    public ProfileEditPresenter(ImagePicker imagePicker) {
        this.imagePicker = imagePicker;
        LantaBexApplication.appComponent
                .profileEditPresenterInjector
                .injectMembers(this);
    }

    @Override
    public void attachView(Object view) {
        this.view = (ProfileEditView) view;
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void detachView() {
        view = null;
        if (disposables != null) {
            disposables.dispose();
        }
    }

    /**
     * Remembers the file, derives its type from the file name and posts it. The returned profile
     * goes to onProfilePictureUploaded, and any error goes to onProfilePictureUploadError.
     */
    public final void uploadProfilePicture(File file) {
        this.pictureFile = file;
        String fileType = FileSizeUtils.getImageExtension(file.getName());

        disposables.add(((ApiClient) profileRepository).uploadImage(file, fileType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfilePictureUploaded, this::onProfilePictureUploadError)
        );
    }

    public final void uploadKycPicture(File file) {
        this.kycFile = file;
        String fileType = FileSizeUtils.getImageExtension(file.getName());

        // Failures of this upload go to onKycCompressError, which logs them under a compression
        // message.
        disposables.add(((ApiClient) profileRepository).uploadKycPicture(file, fileType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onKycPictureUploaded, this::onKycCompressError)
        );
    }

    /**
     * Each error handler clears loading, shows a fixed message and logs only the throwable's
     * message through Timber.
     */
    public final void onKycPictureError(Throwable throwable) {
        view.setLoading(false);
        view.showMessage("There is an error in changing your ID. Please try again later.");
        timber.log.Timber.e("change kyc picture error: %s", throwable.getMessage());
    }

    public final void onKycCompressError(Throwable throwable) {
        view.setLoading(false);
        view.showMessage("There is an error in changing your ID. Please try again later.");
        timber.log.Timber.e("error in compressing image file : %s", throwable.getMessage());
    }

    public final void onProfilePictureError(Throwable throwable) {
        view.setLoading(false);
        view.showMessage("There is an error in changing Profile Picture. Please try again later.");
        timber.log.Timber.e("error in compressing image file : %s", throwable.getMessage());
    }

    public final void onProfilePictureUploadError(Throwable throwable) {
        view.setLoading(false);
        view.showMessage("There is an error in changing Profile Picture. Please try again later.");
        timber.log.Timber.e("change profile pic error: %s", throwable.getMessage());
    }

    public final void onProfilePictureUploaded(UserProfile user) {
        view.setLoading(false);
        view.showProfilePicture(user.getProfilePicture());
    }

    public final void onKycPictureUploaded(UserProfile user) {
        view.setLoading(false);
        view.showKycPicture(user.getKycIdUrl());
    }

    /**
     * Shows a generic error; the throwable is neither logged nor shown.
     */
    public final void onProfileUpdateError(Throwable throwable) {
        view.setLoading(false);
        view.showError("There is an error in updating your profile.");
    }

    public final void onProfileUpdateResponse(Response<UserProfile> response) {
        // Loading is cleared before the branch, so it stops on both success and failure.
        view.setLoading(false);
        if (response.isSuccessful()) {
            view.showMessage("Your profile has been updated");
            // The result is set before finish, so the launching screen receives RESULT_OK.
            imagePicker.activity.get().setResult(Activity.RESULT_OK);
            imagePicker.activity.get().finish();
        } else {
            ResponseBody errorBody = response.errorBody();
            // The ApiClient parses the failed response's error body into an ErrorResponse that
            // carries a code and details.
            ErrorResponse error = ((ApiClient) profileRepository).convertResponse(errorBody);

            // The code match ignores case, so "ra006" matches as well as "RA006". Only that code
            // with a date_of_birth entry in details gets the birth-date message; for example,
            // RA006 with date_of_birth shows it. RA006 with other details, or any other code,
            // shows the generic message.
            if (error.getCode().equalsIgnoreCase(ApiError.RA006.name())) {
                if (error.getDetails().has("date_of_birth")) {
                    view.showError("Please enter a valid birth date");
                } else {
                    view.showError("There is an error in updating your profile. Please check your profile details");
                }
            } else {
                view.showError("There is an error in updating your profile. Please check your profile details");
            }
        }
    }
}

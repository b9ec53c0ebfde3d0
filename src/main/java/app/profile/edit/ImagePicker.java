/*
 * Starts camera or gallery activities from the held activity, which receives the results under
 * request codes 1 (camera), 2 (profile photo) and 3 (KYC photo). Each launcher does nothing when
 * no installed app can handle its intent.
 */
package app.profile.edit;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.ref.WeakReference;

public class ImagePicker {

    public WeakReference<AppCompatActivity> activity;

    public ImagePicker(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void launchCamera(File imageFile) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(activity.get().getPackageManager()) != null) {
            // The authority is the package name with ".provider" appended and must match the app's
            // declared FileProvider. Through EXTRA_OUTPUT, the camera writes its full image to
            // imageFile.
            Uri uri = FileProvider.getUriForFile(activity.get(), String.format("%s.provider", activity.get().getPackageName()), imageFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            activity.get().startActivityForResult(takePictureIntent, 1);
        }
    }

    public void pickImageForProfile() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (pickPhotoIntent.resolveActivity(activity.get().getPackageManager()) != null) {
            activity.get().startActivityForResult(pickPhotoIntent, 2);
        }
    }

    /**
     * Uses the same gallery intent as the profile pick; only request code 3 tells the two results
     * apart.
     */
    public void pickImageForKyc() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (pickPhotoIntent.resolveActivity(activity.get().getPackageManager()) != null) {
            activity.get().startActivityForResult(pickPhotoIntent, 3);
        }
    }
}

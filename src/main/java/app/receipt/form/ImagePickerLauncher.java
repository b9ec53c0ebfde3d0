package app.receipt.form;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly so the launcher does not keep it alive; every get() assumes it still
 * exists.
 */
public class ImagePickerLauncher {

    public WeakReference<AppCompatActivity> activity;

    public ImagePickerLauncher(AppCompatActivity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Dispatch the camera app to take a picture.
     *
     * @param file file the camera app writes the picture to
     */
    public void dispatchTakePicture(File file) {
        // Request code 4 marks the camera result in onActivityResult.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(activity.get().getPackageManager()) != null) {

            // Content URI of the file, shared with the camera app through the FileProvider
            String authority = String.format("%s.provider", activity.get().getPackageName());
            // The authority must match a FileProvider declared as the package name plus
            // ".provider", or getUriForFile throws.
            Uri photoURI = FileProvider.getUriForFile(activity.get(),
                    authority, file);
            // The camera writes the full image into the given file instead of returning a
            // thumbnail.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            activity.get().startActivityForResult(takePictureIntent, 4);
        }
    }

    /**
     * Starts an ACTION_PICK intent from gallery if available.
     */
    public void dispatchPickImage() {
        // Request code 5 marks the gallery result; with no handler nothing starts and no message
        // is shown.
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if (intent.resolveActivity(activity.get().getPackageManager()) != null) {
                activity.get().startActivityForResult(intent, 5);
            }

        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity.get(), "No application found to handle intent!", Toast.LENGTH_SHORT).show();
        }
    }

}

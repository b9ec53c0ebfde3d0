/*
 * Drives the profile editor directly. start signs a user in, builds the editor with that user's
 * stored profile in the user_key extra, and keeps the controller so a test can pause, stop and
 * destroy it. The tests cover a camera photo becoming the profile picture, a gallery image picked
 * after a storage grant becoming the ID, field validation with the server's rejection messages,
 * and leaving while a photo upload is running. Camera and gallery results are delivered through
 * the shadow activity, so the tests register apps for those intents before clicking.
 */
package com.lantabex.ui.main.drawer.profile.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.lantabex.R;
import com.lantabex.ui.main.MainScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.model.UserProfile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class EditProfileActivityTest extends MainScreenTest {

    /**
     * These bytes are written as the captured photo, and the upload check compares the backend's
     * stored upload against exactly them.
     */
    private static final byte[] PHOTO = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Kept from start so the last test can run the editor's lifecycle through to destruction.
     */
    private ActivityController<EditProfileActivity> controller;

    private EditProfileActivity start(String email) {
        signIn(email, "Passw0rd!");
        UserProfile user = UserProfile.fromJson(backend.profile(email).toString());
        // The backend's stored JSON is parsed into the UserProfile passed as the extra, so the
        // form starts from the server's values.
        controller = Robolectric.buildActivity(EditProfileActivity.class, new Intent().putExtra("user_key", user)).setup();
        EditProfileActivity edit = controller.get();
        idle(100);
        return edit;
    }

    @Test
    public void aPhotoBecomesTheProfilePictureAndAGalleryImageTheId() throws IOException {
        EditProfileActivity edit = start("rookie@example.com");
        // The camera permission is granted first, and after the click the started capture intent
        // must carry request code 1.
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        addApp(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        ShadowActivity screen = shadowOf(edit);

        edit.findViewById(R.id.activity_edit_profile_camera).performClick();
        idle(100);
        ShadowActivity.IntentForResult camera = screen.getNextStartedActivityForResult();
        assertEquals(1, camera.requestCode);
        // The bytes are written to the editor's imagePath before the result is delivered, as the
        // camera app would save them there.
        try (FileOutputStream out = new FileOutputStream(edit.imagePath)) {
            out.write(PHOTO);
        }
        screen.receiveResult(camera.intent, Activity.RESULT_OK, null);
        await(() -> edit.profilePicImageView.getDrawable() != null);
        // The profile_picture reference is resolved through the backend's uploads and must match
        // the written bytes.
        String picture = backend.profile("rookie@example.com").get("profile_picture").getAsString();
        assertArrayEquals(PHOTO, backend.upload(picture));

        // Gallery.picked is set before the provider is registered under the media authority, which
        // the content URI delivered below names.
        Gallery.picked = File.createTempFile("id-card", ".png");
        try (FileOutputStream out = new FileOutputStream(Gallery.picked)) {
            out.write(PHOTO);
        }
        Robolectric.setupContentProvider(Gallery.class, "media");
        edit.findViewById(R.id.activity_edit_profile_upload_button).performClick();
        idle(100);
        // The user grants storage when asked, and the gallery opens for the ID.
        ShadowActivity.PermissionsRequest asked = screen.getLastRequestedPermission();
        shadowOf(edit.getApplication()).grantPermissions(asked.requestedPermissions);
        // The grant is applied to the application and also reported through
        // onRequestPermissionsResult. The results array holds two grants, one for each permission
        // the editor is expected to ask for.
        edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult gallery = screen.getNextStartedActivityForResult();
        // The gallery request must use code 3.
        assertEquals(3, gallery.requestCode);
        screen.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        await(() -> edit.progressIndicator.getVisibility() == View.GONE);
        // Once the progress indicator hides, the ID label must show the check mark string and the
        // backend must hold an upload at kyc_id_url.
        assertEquals(edit.getString(R.string.text_check_mark), edit.kycIDTV.getText().toString());
        assertNotNull(backend.upload(backend.profile("rookie@example.com").get("kyc_id_url").getAsString()));
        assertEquals(true, Gallery.picked.exists());
    }

    @Test
    public void eachFieldIsCheckedAndTheServersBirthDateAnswerShown() {
        EditProfileActivity edit = start("player@example.com");
        // The form holds the stored values: the phone number's national part with its country.
        assertEquals("+639171234567", edit.getPhoneNumber());
        assertEquals("PH", edit.getCountryCode());
        assertEquals("April 12, 1995", edit.birthdateET.getText().toString());

        // Each field is blanked in turn and the form submitted, and the fill-all-fields message
        // must show. The value is then put back so the next pass fails only on its own field.
        for (android.widget.EditText field : new android.widget.EditText[] {edit.nameET, edit.addressET, edit.birthdateET}) {
            CharSequence kept = field.getText().toString();
            field.setText("");
            edit.findViewById(R.id.activity_edit_profile_update_button).performClick();
            idle(100);
            assertEquals("Please fill all fields", edit.errorView.spielTV.getText().toString());
            field.setText(kept);
        }
        // The far-future date must bring the invalid birth date message, while the backend keeps
        // the original date.
        edit.birthdateET.setText("January 01, 2999");
        edit.findViewById(R.id.activity_edit_profile_update_button).performClick();
        await(() -> edit.errorView.spielTV.getText().toString().equals("Please enter a valid birth date"));
        assertEquals("1995-04-12", backend.profile("player@example.com").get("date_of_birth").getAsString());

        // A phone number the server turns down says so too.
        edit.birthdateET.setText("April 12, 1995");
        // With country code 12 the server turns the number down. The generic update error must
        // show and the stored phone must stay unchanged.
        edit.mobileNumberET.countryCodeET.setText("12");
        edit.findViewById(R.id.activity_edit_profile_update_button).performClick();
        await(() -> edit.errorView.spielTV.getText().toString()
                .equals("There is an error in updating your profile. Please check your profile details"));
        assertEquals("+639171234567", backend.profile("player@example.com").get("phone").getAsString());
    }

    @Test
    public void leavingWhileAPhotoUploadsDropsItsAnswer() {
        EditProfileActivity edit = start("rookie@example.com");
        shadowOf(edit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        addApp(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        edit.findViewById(R.id.activity_edit_profile_camera).performClick();
        idle(100);
        ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
        // The backend is stopped before the photo result arrives and the editor is then destroyed.
        // After a 1.5-second wait no toast may exist, showing the upload's late answer was
        // dropped.
        backend.stop();
        shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        long later = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > later);
        assertNull(ShadowToast.getLatestToast());
    }
}

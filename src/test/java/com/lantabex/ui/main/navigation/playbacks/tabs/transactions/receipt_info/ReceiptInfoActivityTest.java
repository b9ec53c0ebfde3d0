/*
 * Tests the receipt form started from a transaction's add-receipt button. takePhoto plays the
 * camera: it writes a file of the given size where the form expects the photo and hands back a
 * successful result. The tests cover camera and gallery uploads with their progress dialog and
 * wake lock, leaderboard search, and field checks before sending. They also cover recreating the
 * form during an upload, a refusal without details, and upload errors.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lantabex.R;
import com.lantabex.ui.main.navigation.playbacks.PlaybacksTestBase;
import com.lantabex.ui.main.navigation.playbacks.tabs.transactions.TransactionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import app.receipt.form.ReceiptFormPresenter;
import app.receipt.form.TransactionDetailsCallback;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReceiptInfoActivityTest extends PlaybacksTestBase {

    /** Installs an app that answers the intent, then clicks the button that starts it and returns what it started. */
    private static Intent start(ReceiptInfoActivity form, Intent handled, int button, String... permissions) {
        addApp(handled);
        shadowOf(form.getApplication()).grantPermissions(permissions);
        click(form.findViewById(button));
        // What the form started is read back so the caller can answer it with receiveResult.
        return shadowOf(form).getNextStartedActivityForResult().intent;
    }

    /** The camera app writes a photo of size bytes to the file it was handed. */
    private static void takePhoto(ReceiptInfoActivity form, int size) throws Exception {
        Intent camera = start(form, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), R.id.activity_receipt_info_take_receipt_photo_button, Manifest.permission.CAMERA);
        // The output location handed to the camera is a content URI under the app's provider
        // authority.
        assertTrue(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().startsWith("content://com.lantabex.provider/"));
        // Fills the form's own file path with size zero bytes, e.g. 5000, as the camera would.
        try (FileOutputStream out = new FileOutputStream(form.filePath)) {
            out.write(new byte[size]);
        }
        // The result carries no data intent, since the photo is already in the output file.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
    }

    private static void pickDateAndTime(ReceiptInfoActivity form, LocalDate day) {
        click(form.transactionDateET);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero based here too.
        date.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.transactionTimeET);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // 14:05 reappears below as T14:05:00.000 in the sent transaction time.
        time.updateTime(14, 5);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void cameraPhotoUploadsAndTheFormSendsTheChosenLeaderboard() throws Exception {
        openPlaybacks();
        click(main.findViewById(R.id.navigation_playbacks_transactions));
        TransactionsFragment tab = shown(TransactionsFragment.class);
        // Row 0 of the list carries the add-receipt button that starts the form.
        click(row(tab.recyclerView, 0).findViewById(R.id.view_holder_transaction_date_add_receipt_button));
        // The form is built from the intent the tab started, so it gets the same extras.
        ReceiptInfoActivity form = Robolectric.buildActivity(ReceiptInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        takePhoto(form, 5000);
        // Taken right after the result while the upload runs, so its progress can be read once it
        // ends.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // receiptId comes from the server's answer, so a non-null value marks the upload as done.
        await(() -> form.receiptId != null);
        JsonObject receipt = backend.lastReceipt();
        assertEquals(form.receiptFile.getName(), receipt.get("filename").getAsString());
        assertEquals("image/*", receipt.get("content_type").getAsString());
        assertEquals(5000, receipt.get("size").getAsInt());
        // A finished upload leaves the bar at 100 and closes the dialog, and the wake lock held
        // for it is released.
        assertEquals(100, progress.getProgress());
        assertFalse(progress.isShowing());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // The leaderboards that take receipts, narrowed by the search text.
        await(() -> !form.swipeRefreshLayout.isRefreshing());
        click(form.leaderboardSelectET);
        Dialog search = ShadowDialog.getLatestDialog();
        RecyclerView leaderboards = search.findViewById(R.id.dialog_searchable_spinner_recyclerview);
        // Three leaderboards take receipts; the search text "load" narrows them to one.
        assertEquals(3, leaderboards.getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.dialog_searchable_spinner_edittext)).setText("load");
        assertEquals(1, leaderboards.getAdapter().getItemCount());
        click(row(leaderboards, 0));

        LocalDate day = LocalDate.now().minusDays(3);
        pickDateAndTime(form, day);
        // "." is text but not a number, so the first submit stops at the amount.
        form.amountET.setText(".");
        click(form.submitButton);
        assertEquals("Amount must be a number!", form.amountET.getError().toString());
        form.amountET.setText("250.75");
        form.transactionIdET.setText("LU-12");
        // With a valid amount, "LU-12" now fails the transaction id pattern.
        click(form.submitButton);
        assertEquals("Please follow the right format!\nex. LU-246810", form.transactionIdET.getError().toString());

        form.transactionIdET.setText("LU-123456");
        click(form.submitButton);
        // Sending the transaction finishes the form.
        await(form::isFinishing);
        JsonObject sent = backend.userTransactions().get(0);
        assertEquals("lb-load", sent.get("leaderboard_id").getAsString());
        // The transaction refers to the receipt uploaded above by its server id.
        assertEquals(receipt.get("id").getAsString(), sent.get("receipt_id").getAsString());
        assertEquals(250.75, sent.get("amount").getAsDouble(), 0.001);
        assertEquals("LU-123456", sent.get("transaction_id").getAsString());
        // The sent time starts with the picked day's ISO date followed by T14:05:00.000.
        assertTrue(sent.get("transaction_at").getAsString().startsWith(day + "T14:05:00.000"));
    }

    @Test
    public void aGalleryImageIsUploaded() throws Exception {
        signIn("player@example.com", "Passw0rd!");
        ReceiptInfoActivity form = Robolectric.setupActivity(ReceiptInfoActivity.class);
        // Gallery is registered under the media store authority and answers for the picked file.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        File image = new File(form.getCacheDir(), "receipt.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(new byte[3000]);
        }
        Gallery.picked = image;

        Intent gallery = start(form, new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                R.id.activity_receipt_info_attach_receipt_button, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The picked item's URI is the gallery URI with row id 7 appended.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.withAppendedPath(gallery.getData(), "7")));
        // The shown name comes from the picked file, and the upload size matches its 3000 bytes.
        await(() -> "receipt.png".equals(form.fileNameTV.getText().toString()));
        assertEquals(3000, backend.lastReceipt().get("size").getAsInt());

        // A picker whose image has no media-store row (as recent Android's can): it is read through the resolver.
        Uri photo = Uri.parse("content://com.example.pictures/photos/8");
        // Content from another authority is served as 2000 bytes through the shadow resolver. An
        // upload of that size shows the form read it as a stream.
        shadowOf(form.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[2000]));
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        await(() -> backend.lastReceipt().get("size").getAsInt() == 2000);
    }

    @Test
    public void anUploadEndingAfterTheFormIsRecreatedNeitherCrashesNorKeepsTheWakeLock() throws Exception {
        signIn("player@example.com", "Passw0rd!");
        // The controller is kept so the form can be recreated mid-upload.
        ActivityController<ReceiptInfoActivity> controller = Robolectric.buildActivity(ReceiptInfoActivity.class).setup();
        takePhoto(controller.get(), 5000);
        // The phone is turned while the receipt uploads; the answer then reaches the old form's callback.
        controller.recreate();
        // Recreating releases the wake lock at once, before the upload answers.
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        await(() -> backend.lastReceipt() != null);
        // After the upload arrives, one more second of wall time lets the answer reach the old
        // form; anything thrown there fails the test.
        long later = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > later);
    }

    @Test
    public void detailsRefusedWithoutAnyDetailEntrySaySo() {
        signIn("player@example.com", "Passw0rd!");
        ReceiptInfoActivity form = Robolectric.setupActivity(ReceiptInfoActivity.class);
        ResponseBody refusal = ResponseBody.create(MediaType.parse("application/json"), "{\"code\":\"RA006\",\"message\":\"invalid Parameters\",\"details\":{}}");
        // The callback gets no call object, only a 400 response whose details object has no
        // entries.
        new TransactionDetailsCallback((ReceiptFormPresenter) form.presenter).onResponse(null, Response.error(400, refusal));
        // Even then a snackbar must appear rather than nothing.
        await(() -> snackbarText(form) != null);
    }

    @Test
    public void anUploadErrorOrFailureClosesTheProgressReleasesTheLockAndSaysSo() throws Exception {
        signIn("player@example.com", "Passw0rd!");
        ReceiptInfoActivity form = Robolectric.setupActivity(ReceiptInfoActivity.class);

        // An empty photo: the server answers 400.
        takePhoto(form, 0);
        await(() -> "Failed to upload receipt. Please try again.".equals(snackbarText(form)));
        // The progress dialog closes and the lock is released on an error answer too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());

        // This time the failure is in the network, not a server answer.
        backend.stop();
        takePhoto(form, 5000);
        // The dialog shows while the request is outstanding and closes once it fails.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertEquals("Failed to upload receipt. Please try again.", snackbarText(form));
        // No receipt id is kept after a failed upload.
        assertNull(form.receiptId);
    }
}

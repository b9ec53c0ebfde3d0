/*
 * Runs the receipt upload screen. The user picks a leaderboard from a searchable dialog, fills in
 * amount, transaction date, time and ID, and attaches a receipt image from the camera, the gallery
 * or an image shared into the app. Every image path ends in uploadReceipt, which hands the file to
 * the presenter. The presenter answers through the ReceiptFormView methods (showProgress,
 * updateProgress, setReceiptId, showLeaderboards, showError), which drive the dialogs, the submit
 * button and the list. onCreate builds the presenter, onAttachedToWindow attaches it and onDestroy
 * detaches it, so onCreate must run before the window is attached. Leaderboards arrive page by
 * page through showLeaderboards, which keeps requesting until the count is reached and only then
 * shows the form.
 */
package com.lantabex.ui.main.navigation.playbacks.tabs.transactions.receipt_info;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.lantabex.R;

import app.io.FileSizeUtils;
import app.model.Competition;
import app.model.CompetitionList;
import app.receipt.form.ReceiptFormPresenter;
import app.receipt.form.ReceiptDateListener;
import app.receipt.form.ReceiptTextWatcher;
import app.receipt.form.ReceiptTimeListener;
import app.receipt.form.ImagePickerLauncher;
import app.receipt.form.view.ReceiptFormPresenterContract;
import app.receipt.form.view.ReceiptFormView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ReceiptInfoActivity extends AppCompatActivity implements ReceiptFormView {

    /**
     * Checked before the gallery picker is opened and requested with code 10004; only the read
     * permission decides whether a rationale snackbar is shown.
     */
    public static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Checked before a camera capture and requested with code 10003.
     */
    public static final String[] cameraPermissions = {Manifest.permission.CAMERA};
    /**
     * Built in onCreate only when still null, so a presenter assigned earlier is kept;
     * onAttachedToWindow attaches this activity as its view.
     */
    public ReceiptFormPresenterContract presenter;

    /**
     * Its spinner marks the leaderboard fetch; pulling it calls resetList, which sets page to 0,
     * so the reload starts from offset 0.
     */
    @BindView(R.id.activity_receipt_info_swiperefresh) public SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.activity_receipt_info_amount_etext) public EditText amountET;
    @BindView(R.id.activity_receipt_info_transaction_id_etext) public EditText transactionIdET;
    @BindView(R.id.activity_receipt_info_transaction_date_etext) public EditText transactionDateET;
    @BindView(R.id.activity_receipt_info_transaction_time_etext) public EditText transactionTimeET;
    /**
     * Acts as a button that opens the searchable leaderboard dialog; onCreate blocks typing into
     * it.
     */
    @BindView(R.id.activity_receipt_info_select_leaderboard_etext) public EditText leaderboardSelectET;
    /**
     * Hidden until showLeaderboards has received the last page.
     */
    @BindView(R.id.activity_receipt_info_root_view_group) public Group rootGroup;
    /**
     * Shows the uploaded file's name once setReceiptId runs.
     */
    @BindView(R.id.activity_receipt_info_attach_receipt_filename) public TextView fileNameTV;
    @BindView(R.id.activity_receipt_info_submit_button) public Button submitButton;
    @BindView(R.id.activity_receipt_info_progressbar) public ProgressBar loadingProgressBar;
    @BindView(R.id.activity_receipt_info_toolbar) public Toolbar toolbar;
    @BindView(R.id.activity_receipt_info_image) public ImageView receiptImage;

    /**
     * Offset passed to presenter.loadPage; it starts at 0 and grows by 20 for each page fetched in
     * showLeaderboards.
     */
    public int page;
    /**
     * Holds the shown items and, through setAllItems, the full list that the dialog's dismiss
     * listener restores after a search.
     */
    public ReceiptInfoAdapter adapter;
    /**
     * Absolute path of the file made by createImageFile, read back when a result with request code
     * 4 arrives.
     */
    public String filePath;
    /**
     * File last passed to uploadReceipt; setReceiptId shows its name, so it must be set before
     * that callback.
     */
    public File receiptFile;
    /**
     * Replaced by a new dialog on each click of the leaderboard field; the adapter's item click
     * dismisses whichever one is current.
     */
    public Dialog leaderboardDialog;
    /**
     * Id the presenter returns for the uploaded image; while it is null the submit button stays
     * disabled, and it is sent as receipt_id.
     */
    public String receiptId;
    /**
     * Set only by the adapter's item click; submission is refused while it is null.
     */
    public String leaderboardId;
    /**
     * Regular expression that the whole transaction ID must match when it is non-empty.
     */
    public String transactionIdFormat;
    /**
     * Example ID shown as the field hint and inside the format error.
     */
    public String sampleTransactionId;
    /**
     * Created by showProgress; setReceiptId dismisses and clears it, while dismissDialog only
     * dismisses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Partial wake lock held from showProgress until setReceiptId or dismissDialog releases it, or
     * until its timeout runs out.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Only dismissed and cleared in onDestroy.
     */
    public Dialog pendingDialog;

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves like the back key.
        onBackPressed();
        return true;
    }

    /**
     * Makes an empty .jpg in the app's external pictures directory and records its path in
     * filePath. createTempFile adds random digits after the timestamp prefix, so two calls in the
     * same second still differ, and a null directory makes it use the default temp directory. On
     * IOException it returns null and leaves filePath unchanged.
     */
    @SuppressLint("SimpleDateFormat")
    public final File createImageFile()
    {
        String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photoFile = null;

        try
        {
            photoFile = File.createTempFile(fileName, ".jpg", storageDir);
            filePath = photoFile.getAbsolutePath();
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }

        return photoFile;
    }

    /**
     * Clears the loaded competitions and rewinds paging to 0 so the next loadPage call fetches from
     * the start. Does nothing before the adapter exists.
     */
    public final void resetList()
    {
        if (adapter == null) return;

        page = 0;

        List<Competition> joinedCompetitions = adapter.getItems();

        if (joinedCompetitions != null)
        {
            joinedCompetitions.clear();
            // A null item list makes the next showLeaderboards take its page as the whole list
            // instead of appending to it.
            adapter.setItems(null);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true only if every listed permission is granted; a null context, a null array or an
     * empty array also gives true, because the loop then never fails.
     */
    public static boolean hasPermissions(Context context, String... permissions)
    {
        if (context != null && permissions != null)
        {
            for (String permission : permissions)
            {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Marks the upload as finished: the bar is set to 100 before the dialog closes, the wake lock
     * is released, and the id is stored so that setSubmitEnabled can enable the button.
     */
    @Override
    public void setReceiptId(String receiptId)
    {
        if (progressDialog != null)
        {
            progressDialog.setProgress(100);
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (wakeLock != null)
        {
            wakeLock.release();
            wakeLock = null;
        }

        this.receiptId = receiptId;
        // receiptFile was set by uploadReceipt before the upload began.
        fileNameTV.setText(receiptFile.getName());
    }

    /**
     * The requested state applies only once a receipt id exists; before that the button stays
     * unclickable and grey whatever is passed.
     */
    @Override
    public void setSubmitEnabled(boolean enabled)
    {
        if (receiptId != null)
        {
            submitButton.setClickable(enabled);
            submitButton.setBackground(getResources().getDrawable(enabled ? R.drawable.bg_missions_button : R.drawable.bg_missions_button_disabled));
        }
        else
        {
            submitButton.setClickable(false);
            submitButton.setBackground(getResources().getDrawable(R.drawable.bg_missions_button_disabled));
        }
    }

    /**
     * Shared end of the camera, gallery and share paths: keeps the file for setReceiptId and
     * starts the upload.
     */
    public final void uploadReceipt(String filePath)
    {
        receiptFile = new File(filePath);
        presenter.uploadImage(receiptFile);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 4 is read from filePath, as createImageFile last set it, not
        // from the returned intent.
        if (requestCode == 4 && resultCode == RESULT_OK)
        {
            uploadReceipt(filePath);
        }
        else if (requestCode == 5 && resultCode == RESULT_OK)
        {
            if (data != null)
            {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA, OpenableColumns.DISPLAY_NAME};

                Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                String path = null;
                String name = null;
                if (cursor != null && cursor.moveToFirst())
                {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    int nameIndex = cursor.getColumnIndex(filePathColumn[1]);
                    // A column the provider lacks gives index -1, which is mapped to null instead
                    // of being read.
                    path = columnIndex < 0 ? null : cursor.getString(columnIndex);
                    name = nameIndex < 0 ? null : cursor.getString(nameIndex);
                }
                if (cursor != null)
                    cursor.close();

                // With no row or no file path (as recent Android gives), the image is copied
                // through the resolver into the cache, and that copy is uploaded.
                if (path == null)
                {
                    // Only the last part of the display name is kept, so the copy always lands
                    // directly in the cache directory; with no name the copy is receipt.jpg,
                    // replacing any earlier one.
                    File copy = new File(getCacheDir(), name != null ? new File(name).getName() : "receipt.jpg");
                    try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy))
                    {
                        // Copies in 8 KB chunks and stops once read returns no bytes (-1 at end of
                        // stream).
                        byte[] buffer = new byte[8192];
                        for (int read; (read = in.read(buffer)) > 0; )
                            out.write(buffer, 0, read);
                        path = copy.getAbsolutePath();
                    }
                    catch (IOException ex)
                    {
                        // an image that cannot be read is skipped, as a shared one is
                        return;
                    }
                }

                uploadReceipt(path);
            }
        }
    }

    /**
     * Attaches the presenter and handles one image shared through ACTION_SEND. The image is
     * decoded, re-encoded as JPEG at quality 80 into ReceiptImages under the external cache (or
     * the internal cache when that is unavailable), and uploaded.
     */
    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        presenter.attachView(this);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null)
        {
            if (type.startsWith("image/"))
            {
                Uri imageUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (imageUri != null)
                {
                    try
                    {
                        intent.getData();

                        File dir = getExternalCacheDir();
                        if (dir == null)
                            dir = getCacheDir();

                        // The name is Date.toString() of the current moment followed by .jpg.
                        String fileName = new Date() + ".jpg";
                        String fileDirPath = dir.getAbsolutePath() + "/ReceiptImages";
                        File imageDir = new File(fileDirPath);
                        // Names the same file as imageFile; this string is what uploadReceipt
                        // receives.
                        String path = fileDirPath + "/" + fileName;

                        if (!imageDir.exists())
                        {
                            imageDir.mkdirs();
                        }

                        File imageFile = new File(imageDir, fileName);

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The whole image is decoded into memory, so the saved copy is JPEG
                        // whatever the source format was.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);

                        FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                        fileOutputStream.write(stream.toByteArray());
                        fileOutputStream.flush();
                        fileOutputStream.close();

                        uploadReceipt(path);
                    }
                    catch (IOException ex)
                    {
                        // the shared image is skipped when it cannot be copied
                    }
                }
            }
        }
    }

    @SuppressLint({"ClickableViewAccessibility", "SetTextI18n"})
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Binds the views, then sets up the toolbar, refresh spinner, leaderboard dialog, date and
        // time pickers, and finally the presenter.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_receipt_info);
        ButterKnife.bind(ReceiptInfoActivity.this);

        toolbar.setTitle("Upload Receipt");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // receiptId is still null here, so the button starts disabled.
        setSubmitEnabled(false);

        // The spinner stays on until showLeaderboards has fetched every page; only then is the form
        // group made visible.
        swipeRefreshLayout.setRefreshing(true);
        swipeRefreshLayout.setOnRefreshListener(() ->
        {
            resetList();
            presenter.loadPage(page);
        });

        rootGroup.setVisibility(View.GONE);

        // One adapter serves every dialog opened from leaderboardSelectET, so the loaded items
        // survive dialogs closing.
        adapter = new ReceiptInfoAdapter();

        // Choosing an item stores its id and ID format and shows the sample as the transaction ID
        // hint, or the default hint when there is no sample; then it closes the dialog.
        adapter.setOnItemClickListener((leaderboardId, leaderboardName, transactionIdFormat, sampleTransactionId) ->
        {
            this.leaderboardId = leaderboardId;
            this.transactionIdFormat = transactionIdFormat;
            this.sampleTransactionId = sampleTransactionId;

            leaderboardSelectET.setText(leaderboardName);
            if (sampleTransactionId != null)
                transactionIdET.setHint(String.format("ex. %s", sampleTransactionId));
            else
                transactionIdET.setHint(getString(R.string.hint_receipt_info_transaction_id));

            if (leaderboardDialog != null)
                leaderboardDialog.dismiss();
        });

        // Each click builds a new dialog sized from the display: a screen 1920 px tall and 1080 px
        // wide gives a height of 1280 px and a width of 982 px (981.8 rounded).
        leaderboardSelectET.setOnClickListener(view -> {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            int heightPixels = displayMetrics.heightPixels;
            int widthPixels = displayMetrics.widthPixels;
            int dialogHeight = Math.round(heightPixels / 1.5F);
            int dialogWidth = Math.round(widthPixels / 1.1F);

            leaderboardDialog = new Dialog(this);
            leaderboardDialog.setContentView(R.layout.dialog_searchable_spinner);
            leaderboardDialog.getWindow().setLayout(dialogWidth, dialogHeight);
            leaderboardDialog.show();
            leaderboardDialog.setOnDismissListener(dialog -> {
                // restore the unfiltered list once the search dialog closes
                if (adapter.getItems() != null)
                {
                    List<Competition> allItems = adapter.getAllItems();
                    if (allItems != null)
                    {
                        adapter.setItems(allItems);
                        adapter.notifyDataSetChanged();
                    }
                }
            });

            EditText editText = leaderboardDialog.findViewById(R.id.dialog_searchable_spinner_edittext);
            RecyclerView recyclerView = leaderboardDialog.findViewById(R.id.dialog_searchable_spinner_recyclerview);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // The watcher is given this activity; each new dialog's search field gets its own
            // watcher.
            editText.addTextChangedListener(new ReceiptTextWatcher(this));
        });
        // TYPE_NULL and no focus in touch mode keep the keyboard away, so a tap only triggers the
        // click listener; the date and time fields are set up the same way.
        leaderboardSelectET.setInputType(InputType.TYPE_NULL);
        leaderboardSelectET.setFocusableInTouchMode(false);

        // The date picker opens on this calendar's values, which ReceiptDateListener also
        // receives, and the maximum date stops future days from being picked.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog.OnDateSetListener dateSetListener = new ReceiptDateListener(this, calendar);
        transactionDateET.setOnClickListener(view -> {
            DatePickerDialog dialog = new DatePickerDialog(ReceiptInfoActivity.this, dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            dialog.show();
        });
        transactionDateET.setInputType(InputType.TYPE_NULL);
        transactionDateET.setFocusableInTouchMode(false);

        // A separate calendar seeds the time picker, opened in 12-hour mode by the false argument,
        // and is passed to ReceiptTimeListener.
        final Calendar timeCal = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener timeSetListener = new ReceiptTimeListener(this, timeCal);
        transactionTimeET.setOnClickListener(view ->
                new TimePickerDialog(ReceiptInfoActivity.this, timeSetListener, timeCal.get(Calendar.HOUR_OF_DAY), timeCal.get(Calendar.MINUTE), false).show());
        transactionTimeET.setInputType(InputType.TYPE_NULL);
        transactionTimeET.setFocusableInTouchMode(false);

        ImagePickerLauncher launcher = new ImagePickerLauncher(this);

        // Kept when already set, so a presenter assigned before onCreate is not replaced.
        if (presenter == null)
            presenter = new ReceiptFormPresenter(launcher);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.detachView();
        // An upload still running then reaches no view, so its progress dialog and wake lock are
        // released here.
        dismissDialog();

        // Empties the shared list and sets the page offset back to 0.
        resetList();

        if (receiptId != null)
            receiptId = null;
        if (leaderboardId != null)
            leaderboardId = null;
        if (transactionIdFormat != null)
            transactionIdFormat = null;
        if (sampleTransactionId != null)
            sampleTransactionId = null;
        if (pendingDialog != null)
        {
            if (pendingDialog.isShowing())
                pendingDialog.dismiss();

            pendingDialog = null;
        }
    }

    @OnClick(R.id.activity_receipt_info_take_receipt_photo_button)
    public void onPickFromCameraClicked(View view)
    {
        // Without camera permission a request is made with code 10003 and the capture continues in
        // onRequestPermissionsResult; the snackbar appears only when the system says a rationale
        // is due.
        if (!hasPermissions(ReceiptInfoActivity.this, cameraPermissions))
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(ReceiptInfoActivity.this, Manifest.permission.CAMERA))
            {
                Snackbar.make(findViewById(R.id.fragment_upload_receipt_rootview), "Please allow Playhub to use the Camera, it will be used to take a picture of your receipt.", Snackbar.LENGTH_LONG)
                        .show();
            }

            ActivityCompat.requestPermissions(ReceiptInfoActivity.this, cameraPermissions, 10003);
        }
        else
            presenter.pickFromCamera(createImageFile());
    }

    @OnClick(R.id.activity_receipt_info_attach_receipt_button)
    public void onPickFromGalleryClicked(View view)
    {
        // Without storage permission a request is made with code 10004 and the gallery opens from
        // onRequestPermissionsResult once it is granted.
        if (!hasPermissions(ReceiptInfoActivity.this, storagePermissions))
        {
            if (ActivityCompat.shouldShowRequestPermissionRationale(ReceiptInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE))
            {
                Snackbar.make(findViewById(R.id.activity_receipt_info_swiperefresh), "Access permission is required to use the gallery for selecting your receipt photo.", Snackbar.LENGTH_LONG)
                        .show();
            }

            ActivityCompat.requestPermissions(ReceiptInfoActivity.this, storagePermissions, 10004);
        }
        else
            presenter.pickFromGallery();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only grantResults[0] is checked: the camera permission for 10003 and the read permission
        // for 10004.
        switch (requestCode)
        {
            case 10003:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    presenter.pickFromCamera(createImageFile());
                }
                else
                {
                    Snackbar.make(findViewById(R.id.activity_receipt_info_swiperefresh), "Permission to use the Camera was not granted", Snackbar.LENGTH_LONG)
                            .show();
                }

                break;
            }
            case 10004:
            {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    presenter.pickFromGallery();
                }
                else
                {
                    Snackbar.make(findViewById(R.id.activity_receipt_info_swiperefresh), "Permission to use the Gallery was not granted", Snackbar.LENGTH_LONG)
                            .show();
                }

                break;
            }
        }
    }

    /**
     * Validates leaderboard, amount, date, time, transaction ID and ID format in that order,
     * stopping at the first failure with an error and focus on that field; when all pass it sends
     * the form map to the presenter.
     */
    @OnClick(R.id.activity_receipt_info_submit_button)
    public void onSubmitClicked()
    {
        String leaderboardName = leaderboardSelectET.getText().toString();
        String amount = amountET.getText().toString();
        String transactionId = transactionIdET.getText().toString();
        String transactionDate = transactionDateET.getText().toString();
        String transactionTime = transactionTimeET.getText().toString();

        // A name with no chosen id still fails, since only the adapter's item click sets
        // leaderboardId.
        if (leaderboardName == null || leaderboardName.isEmpty() || this.leaderboardId == null)
        {
            leaderboardSelectET.setError("Leaderboard is required!");
            leaderboardSelectET.requestFocus();
            return;
        }

        if (amount == null || amount.isEmpty())
        {
            amountET.setError("Amount is required!");
            amountET.requestFocus();
            return;
        }

        // The field's input type is set in the layout; text that is not a number makes parseFloat
        // throw (a lone "." does), and that gets a field error instead of a crash.
        float amountFloat;
        try
        {
            amountFloat = Float.parseFloat(amount);
        }
        catch (NumberFormatException ex)
        {
            amountET.setError("Amount must be a number!");
            amountET.requestFocus();
            return;
        }
        // Zero and negative amounts are refused; "0.00" parses to 0 and fails here.
        if (amountFloat <= 0)
        {
            amountET.setError("Amount must be greater than zero!");
            amountET.requestFocus();
            return;
        }

        if (transactionDate == null || transactionDate.isEmpty())
        {
            transactionDateET.setError("Transaction date is required!");
            transactionDateET.requestFocus();
            return;
        }

        if (transactionTime == null || transactionTime.isEmpty())
        {
            transactionTimeET.setError("Transaction time is required!");
            transactionTimeET.requestFocus();
            return;
        }

        if (transactionId == null || transactionId.isEmpty())
        {
            transactionIdET.setError("Transaction ID is required!");
            transactionIdET.requestFocus();
            return;
        }

        // String.matches needs the whole ID to match: with a format of \d{8}, "12345678" passes
        // and "1234567A" fails. A null or empty format skips the check.
        if (this.transactionIdFormat != null && !this.transactionIdFormat.isEmpty() && !transactionId.matches(this.transactionIdFormat))
        {
            transactionIdET.setError(String.format("Please follow the right format!\nex. %s", sampleTransactionId));
            transactionIdET.requestFocus();
            return;
        }

        // amount goes in as the parsed float, not the typed text, and receipt_id is whatever
        // setReceiptId stored.
        HashMap<String, Object> body = new HashMap<>();
        body.put("leaderboard_id", leaderboardId);
        body.put("amount", amountFloat);
        body.put("receipt_id", receiptId);
        body.put("transaction_id", transactionId);

        // The date text (MM/dd/yyyy) and the time text (hh:mm a), as setTransactionDate and
        // setTransactionTime write them, are joined and parsed in US locale, then written as ISO
        // 8601 with milliseconds and the device's zone offset: 02:30 PM becomes 14:30:00.000 plus
        // an offset such as +08:00, or Z at UTC.
        String transactionAt = "";
        try
        {
            SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.US);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.US);
            transactionAt = sdf.format(format.parse(transactionDate + " " + transactionTime));
        }
        catch (ParseException ex)
        {
            // an unparsable date is sent as an empty string
        }
        body.put("transaction_at", transactionAt);

        presenter.addCompetitionWithReceipt(body);
    }

    @Override
    public void dismissDialog()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }

        if (wakeLock != null)
        {
            wakeLock.release();
            wakeLock = null;
        }
    }

    @Override
    public void showProgress()
    {
        progressDialog = new ProgressDialog(ReceiptInfoActivity.this);
        progressDialog.setMessage("Uploading receipt..");
        progressDialog.setProgress(0);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                ((ReceiptFormPresenter) presenter).cancelUpload();
            }
        });
        // With setCancelable(false) the back key cannot cancel the dialog, so this listener runs
        // only when cancel() is called on it.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener()
        {
            @Override
            public void onCancel(DialogInterface dialog)
            {
                ((ReceiptFormPresenter) presenter).cancelUpload();
            }
        });
        progressDialog.show();

        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock( PowerManager.PARTIAL_WAKE_LOCK, ReceiptInfoActivity.class.getName() );
        //Acquire the lock
        wakeLock.acquire(10*60*1000L /*10 minutes*/);
    }

    /**
     * Turns bytes into a percentage (512 of 2048 gives 25) and replaces the default n/max label
     * with both sizes formatted by FileSizeUtils.formatSize.
     */
    @Override
    public void updateProgress(long uploaded, long total)
    {
        if (progressDialog != null)
        {
            progressDialog.setMax(100);
            progressDialog.setProgress(Math.round(uploaded * 100f / total));
            progressDialog.setProgressNumberFormat(FileSizeUtils.formatSize(uploaded) + "/" + FileSizeUtils.formatSize(total));
        }
    }

    @Override
    public void showToast(String message)
    {
        Toast.makeText(ReceiptInfoActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Writes the picked day as MM/dd/yyyy, the pattern onSubmitClicked parses, and clears an error
     * left by an earlier submit.
     */
    public final void setTransactionDate(Calendar cal)
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);

        transactionDateET.setText(dateFormat.format(cal.getTime()));

        if (!transactionDateET.getText().toString().isEmpty())
            transactionDateET.setError(null);
    }

    /**
     * Writes the picked time as hh:mm a with an AM/PM marker, the pattern onSubmitClicked parses,
     * and clears an earlier error.
     */
    public final void setTransactionTime(Calendar cal)
    {
        SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.US);

        transactionTimeET.setText(timeFormat.format(cal.getTime()));

        if (!transactionTimeET.getText().toString().isEmpty())
            transactionTimeET.setError(null);
    }

    @Override
    public void showError(String error, boolean retryable)
    {
        if (retryable)
        {
            Toast.makeText(ReceiptInfoActivity.this, error, Toast.LENGTH_LONG).show();
            Snackbar snackbar = Snackbar.make(swipeRefreshLayout, error, Snackbar.LENGTH_LONG);
            snackbar.setAction("Retry", view -> {
                presenter.loadPage(page);
            });
            snackbar.show();
        }
        else
        {
            final Snackbar snackbar = Snackbar.make(swipeRefreshLayout, error, Snackbar.LENGTH_LONG);
            snackbar.setAction("OK", view -> {});
            snackbar.show();
        }
    }

    @Override
    public void setLoading(boolean isLoading)
    {
        loadingProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }

    /**
     * Appends each page, saves the result as the unfiltered set for the search dialog, then asks
     * for the next offset while getCount() exceeds the current one. With a count of 45, offsets 0,
     * 20 and 40 each pass, which leads to loads at 20, 40 and 60; after the page at 60 the check
     * 45 > 60 fails, the spinner stops and the form appears. A null argument or a null item list
     * is ignored.
     */
    @Override
    public void showLeaderboards(CompetitionList competitions)
    {
        if (competitions != null)
        {
            List<Competition> competitionList = competitions.getItems();

            if (competitionList != null)
            {
                if (adapter.getItems() == null)
                    adapter.setItems(competitionList);
                else
                {
                    // A new list is built, so the adapter's current list is replaced rather than
                    // changed in place.
                    List<Competition> items = new ArrayList<>(adapter.getItems());
                    items.addAll(competitionList);

                    adapter.setItems(items);
                }

                adapter.setAllItems(adapter.getItems());
                adapter.notifyDataSetChanged();

                if (competitions.getCount() > page)
                {
                    page = page + 20;
                    presenter.loadPage(page);
                }
                else
                {
                    swipeRefreshLayout.setRefreshing(false);
                    rootGroup.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}

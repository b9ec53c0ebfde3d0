/*
 * Edits the user's profile. The UserProfile passed as the "user_key" extra fills the form when the
 * window attaches. Profile and ID pictures follow one path: a permission check, then an
 * ImagePicker launch through the presenter, then onActivityResult turns the result into a file,
 * and the presenter uploads it and calls back showProfilePicture or showKycPicture.
 * onUpdateClicked validates the form and sends the fields through the presenter's API, with the
 * outcome going to the presenter's callbacks. The birthdate field holds text like "January 05,
 * 1990", converted to "1990-01-05" in both directions.
 */
package com.lantabex.ui.main.drawer.profile.edit;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.lantabex.R;
import com.lantabex.ui.custom.RACountryCodePicker;
import com.lantabex.ui.custom.RabbitErrorView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import app.model.UserProfile;
import app.network.ApiClient;
import app.profile.CircleTransform;
import app.profile.edit.ImagePicker;
import app.profile.edit.ProfileEditPresenter;
import app.profile.edit.view.ProfileEditView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class EditProfileActivity extends AppCompatActivity implements ProfileEditView {
  public View rootView;
  public Toolbar toolbar;
  public RACountryCodePicker mobileNumberET;
  public EditText nameET;
  public EditText nicknameET;
  public EditText addressET;
  public EditText birthdateET;
  public TextInputLayout birthdateTL;
  public RadioButton maleRGB;
  public RadioGroup sexRBG;
  public RadioButton femaleRGB;
  public TextView kycIDTV;
  public RabbitErrorView errorView;
  public ProgressBar progressIndicator;
  public ImageView profilePicImageView;

  public ProfileEditPresenter presenter;
  public UserProfile user;
  /**
   * Set by createImageFile just before the camera launches; the camera result itself carries no
   * path, so the path is read back from here.
   */
  public String imagePath;
  /**
   * Holds the last profile image handed to the presenter, so showProfilePicture can delete it when
   * it came from the camera.
   */
  public File imageFile;

  public static final String[] storagePermissions = {
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };
  public static final String[] cameraPermissions = { Manifest.permission.CAMERA };
  /**
   * Records whether the pending profile upload came from the camera; showProfilePicture reads it
   * to decide whether to delete the file.
   */
  public boolean fromCamera;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_edit_profile);
    ButterKnife.bind(this);

    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowTitleEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(false);

    ImagePicker imagePicker = new ImagePicker(this);
    // The picker goes to the presenter, and later launches reach it through presenter.imagePicker.
    presenter = new ProfileEditPresenter(imagePicker);
  }

  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }

  // Request codes: 1 = camera capture, 2 = gallery profile picture, 3 = gallery ID document
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 1 && resultCode == RESULT_OK) {
      // uploadProfileImage uses the imagePath that createImageFile stored before the camera
      // launch.
      fromCamera = true;
      uploadProfileImage(imagePath);
    } else if (requestCode == 2 && resultCode == RESULT_OK) {
      fromCamera = false;
      Uri contentURI = data.getData();
      // The DATA column gives the picked image's file path, which is then opened as a File.
      String[] column = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };
      Cursor cursor = getContentResolver().query(contentURI, column, null, null, null);
      // Only the first row of the query is read.
      cursor.moveToFirst();
      int columnIndex = cursor.getColumnIndex(column[0]);
      int nameColumnIndex = cursor.getColumnIndex(column[1]);
      String imageFilePath = cursor.getString(columnIndex);
      String name = cursor.getString(nameColumnIndex);
      cursor.close();

      uploadProfileImage(imageFilePath);
    } else if (requestCode == 3 && resultCode == RESULT_OK) {
      Uri contentURI = data.getData();
      String[] column = { MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME };
      Cursor cursor = getContentResolver().query(contentURI, column, null, null, null);
      cursor.moveToFirst();
      int columnIndex = cursor.getColumnIndex(column[0]);
      int nameColumnIndex = cursor.getColumnIndex(column[1]);
      String imageFilePath = cursor.getString(columnIndex);
      String name = cursor.getString(nameColumnIndex);
      cursor.close();

      ProfileEditPresenter presenter = this.presenter;
      File file = new File(imageFilePath);
      // Loading is switched on before the upload begins.
      presenter.view.setLoading(true);
      presenter.uploadKycPicture(file);
      // The file name is shown in small grey text until showKycPicture replaces it with the
      // server's answer.
      kycIDTV.setText(name);
      kycIDTV.setTextSize(12);
      kycIDTV.setTextColor(ContextCompat.getColor(this, R.color.colorDarkGrey));
    }
  }

  @Override public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Attaching here pairs with the detach in onDetachedFromWindow.
    presenter.attachView(this);

    // The extras must contain a UserProfile under "user_key"; every field below reads from it.
    user = getIntent().getExtras().getParcelable("user_key");
    nameET.setText(user.getName());
    addressET.setText(user.getAddress());
    mobileNumberET.setPhoneNumber(user.getPhone(), user.getCountryCode());
    // showBirthdate expects "yyyy-MM-dd" and turns it into the display form.
    showBirthdate(user.getDateOfBirth());
    String profilePic = user.getProfilePicture();
    if (!TextUtils.isEmpty(profilePic)) {
      Picasso.with(this).load(profilePic).transform(new CircleTransform()).into(profilePicImageView, null);
    }
    // Any value other than "F", in any case, including null, selects male.
    if ("F".equalsIgnoreCase(user.getSex())) {
      femaleRGB.setChecked(true);
    } else {
      maleRGB.setChecked(true);
    }
  }

  @Override public void onDetachedFromWindow() {
    presenter.detachView();
    super.onDetachedFromWindow();
  }

  public void onPickFromCameraClicked(View view) {
    if (!hasPermissions(this, cameraPermissions)) {
      // The rationale snackbar is only informative: the permission request below is made whether
      // or not it is shown.
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
        Snackbar.make(rootView, "Please allow Playbox to use the Camera, it will be used to take a picture for your profile.", Snackbar.LENGTH_LONG).show();
      }
      ActivityCompat.requestPermissions(this, cameraPermissions, 10001);
    } else {
      // createImageFile stores imagePath as a side effect, and this must happen before launch for
      // the camera result to find the file.
      presenter.imagePicker.launchCamera(createImageFile());
    }
  }

  public void onPickFromGalleryClicked(View view) {
    if (!hasPermissions(this, storagePermissions)) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        Snackbar.make(rootView, "Access permission is required to use the gallery for selecting a profile picture.", Snackbar.LENGTH_LONG).show();
      }
      ActivityCompat.requestPermissions(this, storagePermissions, 10002);
    } else {
      presenter.imagePicker.pickImageForProfile();
    }
  }

  // Permission request codes: 10001 = camera, 10002 = storage
  // (profile picture), 10003 = storage (ID document)
  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
      case 10001:
        // Only the first grant result is checked. For the storage requests that is
        // READ_EXTERNAL_STORAGE, the first entry in storagePermissions.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.imagePicker.launchCamera(createImageFile());
        } else {
          Snackbar.make(rootView, "Permission to use the Camera was not granted", Snackbar.LENGTH_LONG).show();
        }
        break;
      case 10002:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.imagePicker.pickImageForProfile();
        } else {
          Snackbar.make(rootView, "Permission to use the Gallery was not granted", Snackbar.LENGTH_LONG).show();
        }
        break;
      case 10003:
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          presenter.imagePicker.pickImageForKyc();
        } else {
          Snackbar.make(rootView, "Permission to use the Gallery was not granted", Snackbar.LENGTH_LONG).show();
        }
    }
  }

  public void onBirthdateClicked() {
    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    final Calendar cal = Calendar.getInstance();
    int day = cal.get(Calendar.DAY_OF_MONTH);
    int month = cal.get(Calendar.MONTH);
    int year = cal.get(Calendar.YEAR);

    // getBirthDate converts the displayed text back to "yyyy-MM-dd". If the field is empty or
    // unparseable, the picker opens on today's date.
    String birthdateString = getBirthDate();
    Date birthdate = null;
    if (!TextUtils.isEmpty(birthdateString)) {
      SimpleDateFormat parsePattern = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      try {
        birthdate = parsePattern.parse(birthdateString);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    if (birthdate != null) {
      Calendar birthdateCal = Calendar.getInstance();
      birthdateCal.setTime(birthdate);
      day = birthdateCal.get(Calendar.DAY_OF_MONTH);
      month = birthdateCal.get(Calendar.MONTH);
      year = birthdateCal.get(Calendar.YEAR);
    }
    DatePickerDialog datePickerDialog = new DatePickerDialog(this, (datePicker, selectedYear, selectedMonth, selectedDay) -> {
      // DatePicker months are zero-based, and nothing is zero-padded. Year 1990, month 0, day 5
      // becomes "1990-1-5", which showBirthdate's numeric parse still reads as January 05, 1990.
      String date = selectedYear + "-" + (selectedMonth + 1) + "-" + selectedDay;

      updateBirthdate(date);
    }, year, month, day);
    // Capping the picker at the current time rules out future birthdates.
    datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
    datePickerDialog.show();
  }

  private void updateBirthdate(String date) {
    showBirthdate(date);
  }

  public void onBirthdateTouched() {
    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(rootView.getWindowToken(), 0);
  }

  public final File createImageFile() {
    File imageFile = null;
    // The default locale formats the timestamp. createTempFile adds its own unique digits, so two
    // captures in the same second still get distinct files.
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String name = "JPEG_" + timeStamp + "_";
    File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    try {
      // If creation throws, this method returns null and imagePath keeps its previous value.
      imageFile = File.createTempFile(name, ".jpg", storageDir);
      imagePath = imageFile.getAbsolutePath();
    } catch (IOException e) {
      e.printStackTrace();
    }

    return imageFile;
  }

  public void onUploadIDClicked(View view) {
    if (!hasPermissions(this, storagePermissions)) {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
        Snackbar.make(rootView, "Access permission is required to use the gallery for uploading ID.", Snackbar.LENGTH_LONG).show();
      }
      ActivityCompat.requestPermissions(this, storagePermissions, 10003);
    } else {
      presenter.imagePicker.pickImageForKyc();
    }
  }

  /**
   * Returns true when the context or the array is null. Otherwise it returns false as soon as any
   * one permission is not granted.
   */
  public static boolean hasPermissions(Context context, String... permissions) {
      if (context != null && permissions != null) {
          for (String permission : permissions) {
              if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                  return false;
              }
          }
      }
      return true;
  }

  public void onUpdateClicked() {
    ProfileEditPresenter presenter = this.presenter;
    // These reads go through presenter.view, which is this activity while it is attached.
    String name = presenter.view.getName();
    String address = presenter.view.getAddress();
    String phone = presenter.view.getPhoneNumber();
    String sex = presenter.view.getSex();
    String birthDate = presenter.view.getBirthDate();
    boolean valid;
    // getSex always returns "M" or "F", so this check only rejects an empty name, address, phone,
    // or birthdate. A birthdate that failed to parse also counts as empty.
    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(sex)
        && !TextUtils.isEmpty(birthDate)) {
      valid = true;
    } else {
      presenter.view.showError("Please fill all fields");
      valid = false;
    }
    if (valid) {
      presenter.view.getNickname();
      String updatedName = presenter.view.getName();
      String updatedAddress = presenter.view.getAddress();
      String updatedBirthDate = presenter.view.getBirthDate();
      String updatedPhone = presenter.view.getPhoneNumber();
      String updatedSex = presenter.view.getSex();
      String countryCode = presenter.view.getCountryCode();
      // The map keys are the API's field names. country_code carries the picker's country name
      // code rather than a dialing prefix.
      HashMap<String, String> fields = new HashMap<>();
      fields.put("name", updatedName);
      fields.put("address", updatedAddress);
      fields.put("phone", updatedPhone);
      fields.put("sex", updatedSex);
      fields.put("date_of_birth", updatedBirthDate);
      fields.put("country_code", countryCode);
      // This requires the presenter's repository to be an ApiClient. The call runs on the io
      // scheduler and delivers its result on the main thread. Adding it to presenter.disposables
      // lets the presenter cancel it.
      presenter.disposables.add(((ApiClient) presenter.profileRepository).profileApi.updateProfile(fields)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(result -> presenter.onProfileUpdateResponse(result), error -> presenter.onProfileUpdateError(error)));
    }
  }

  public final void uploadProfileImage(String filePath) {
    // The file is kept in a field so showProfilePicture can later remove a camera capture.
    imageFile = new File(filePath);
    ProfileEditPresenter presenter = this.presenter;
    presenter.view.setLoading(true);
    presenter.uploadProfilePicture(imageFile);
  }

  @Override public String getPhoneNumber() {
    return mobileNumberET.getValue();
  }

  @Override public String getName() {
    return nameET.getText().toString();
  }

  @Override public String getCountryCode() {
    return mobileNumberET.getCountryNameCode();
  }

  @Override public String getNickname() {
    return nicknameET.getText().toString();
  }

  @Override public String getBirthDate() {
    String birthdateString = birthdateET.getText().toString();
    String formatedBirthdate = "";
    if (!TextUtils.isEmpty(birthdateString)) {
      // Reverses showBirthdate: "January 05, 1990" becomes "1990-01-05". Unparseable text yields
      // "".
      SimpleDateFormat parsePattern = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
      try {
        Date birthdate = parsePattern.parse(birthdateString);
        formatedBirthdate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(birthdate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    return formatedBirthdate;
  }

  @Override public String getAddress() {
    return addressET.getText().toString();
  }

  @Override public String getSex() {
    String sex = "M";
    switch (sexRBG.getCheckedRadioButtonId()) {
      case R.id.activity_edit_profile_female_rgb:
        sex = "F";
        break;
      case R.id.activity_edit_profile_male_rgb:
        sex = "M";
        break;
      // If no button is checked, male is checked and "M" is returned, so the result is never
      // empty.
      default:
        maleRGB.setChecked(true);
        break;
    }

    return sex;
  }

  @Override public void showError(String error) {
    // Scrolling to the top brings the error view into sight.
    rootView.setScrollY(0);
    errorView.setVisibility(View.VISIBLE);
    errorView.setText(error);
  }

  @Override public void showProfilePicture(String fileUrl) {
    // Memory and network caches are both skipped, so Picasso fetches the image fresh rather than
    // reusing an earlier copy.
    Picasso.with(this)
        .load(fileUrl)
        .memoryPolicy(MemoryPolicy.NO_CACHE)
        .networkPolicy(NetworkPolicy.NO_CACHE)
        .transform(new CircleTransform())
        .into(profilePicImageView, null);

    // Only camera captures are deleted; files picked from the gallery are left untouched.
    if (fromCamera) {
      imageFile.delete();
    }
  }

  @Override public void showKycPicture(String kycUrl) {
    // Uses the uploaded ID's URL the server answered with, so a successful upload shows the check
    // mark.
    if (TextUtils.isEmpty(kycUrl)) {
      kycIDTV.setText(getString(R.string.label_upload_your_id));
    } else {
      kycIDTV.setText(getString(R.string.text_check_mark));
      kycIDTV.setTextSize(18);
      kycIDTV.setTextColor(ContextCompat.getColor(this, R.color.colorStrongLimeGreen));
    }
  }

  @Override public void showMessage(String message) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  @Override public void setLoading(boolean loading) {
    if (loading) {
      // Starting a load hides any earlier error. Stopping a load leaves the error view as it is.
      errorView.setVisibility(View.GONE);
      progressIndicator.setVisibility(View.VISIBLE);
    } else {
      progressIndicator.setVisibility(View.GONE);
    }
  }

  /**
   * Turns "yyyy-MM-dd" into "MMMM dd, yyyy", for example "1990-01-05" into "January 05, 1990".
   * Empty or unparseable input clears the field.
   */
  public final void showBirthdate(String birthdate) {
    String formatedBirthdate = "";

    if (!TextUtils.isEmpty(birthdate)) {
      SimpleDateFormat parsePattern = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
      try {
        Date birthdateDate = parsePattern.parse(birthdate);
        formatedBirthdate = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH).format(birthdateDate);
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }

    birthdateET.setText(formatedBirthdate);
  }
}

/*
 * Collects a new user's sign-up details and a cropped profile photo, checks them, and posts them
 * with a device token as a multipart request. Tapping the photo area first requires GPS to be on.
 * It then asks through Dexter for camera, storage or media, and fine location permissions, and
 * once all are granted the image picker opens. The picked image goes to UCrop for a square crop,
 * and the crop result in onActivityResult fills profilePicPath, which the register button
 * requires. The button validates fields in a fixed order, waits for a Firebase instance ID token,
 * then calls uploadRegistration, whose progress goes to RegisterUploadObserver.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.hbb20.CountryCodePicker;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.yalantis.ucrop.UCrop;

import app.callbacks.LocationSettingsClickListener;
import app.callbacks.NotificationPermissionCallback;
import app.callbacks.PrivacyPolicySpan;
import app.callbacks.RegisterDialogShowListener;
import app.callbacks.RegisterUploadObserver;
import app.callbacks.CancelDialogClickListener;
import app.callbacks.TermsSpan;

import io.michaelrocks.libphonenumber.android.NumberParseException;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;

import java.io.File;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

public class RegisterActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {
    public RelativeLayout profileImageContainer;
    public EditText fullNameEditText;
    public EditText emailEditText;
    public EditText passwordEditText;
    public EditText confirmPasswordEditText;
    public TextView termsTextView;
    /**
     * Circular preview that Glide fills with the cropped photo in onActivityResult.
     */
    public CircularImageView userProImg;
    public ImagePicker imagePicker;
    /**
     * Request codes for the Snackbar retry requests; onRequestPermissionsResult reads four results
     * for 123 and three for 1234.
     */
    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;
    public static final int PERMISSIONS_MULTIPLE_REQUESTT = 1234;
    public Uri croppedImageUri;
    /**
     * Both are set together after a successful crop. An empty profilePicPath means no photo yet
     * and blocks registration; profilePicName is the file-name part of that path.
     */
    public String profilePicPath = "", profilePicName = "";
    public ImageView imageView;
    /**
     * Wi-Fi MAC string, read after location permission is granted and again just before upload; it
     * is sent as device_mac_address, and appended to an empty string there, so an unset value goes
     * out as the text null.
     */
    public String macAddress;
    public CountryCodePicker countryCodePicker;
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Registered in a field initializer so registration happens before the activity starts, as the
     * Activity Result API requires; the grant outcome goes to NotificationPermissionCallback.
     */
    public final ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new NotificationPermissionCallback(this)
    );
    /**
     * Taken from the launching intent's "type" extra; "f" and "g" choose which fields are
     * prefilled and whether a facebook_id or google_id parameter is sent.
     */
    public String loginType;

    /**
     * Shown instead of the permission flow when the GPS provider is off. It cannot be cancelled,
     * so the user must tap Yes or No. The show listener is attached before show() so it runs when
     * the dialog appears.
     */
    public static void showEnableGpsDialog(RegisterActivity activity) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("Your GPS seems to be disabled, do you want to enable it?")
                .setCancelable(false).setPositiveButton("Yes", new LocationSettingsClickListener(activity))
                .setNegativeButton("No", new CancelDialogClickListener());
        final AlertDialog alert = builder.create();
        alert.setOnShowListener(new RegisterDialogShowListener(activity, alert));
        alert.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        // The intent must carry extras with a "type" string; without extras getExtras() returns
        // null and onCreate throws before any view is wired.
        loginType = getIntent().getExtras().getString("type");

        String loginId;
        if (loginType.equals("f")) {
            loginId = getIntent().getExtras().getString("id");
        } else {
            if (loginType.equals("g"))
                loginId = getIntent().getExtras().getString("id");
        }


        TextView optionLOGIN = findViewById(R.id.LOGIN_button);
        MaterialButton registerButton = findViewById(R.id.register_button);
        imageView = findViewById(R.id.home_edit);
        profileImageContainer = findViewById(R.id.profile_image_container);
        userProImg = findViewById(R.id.user_profile_pic);
        termsTextView = findViewById(R.id.term_cnd);
        fullNameEditText = findViewById(R.id.fullNameEditText);
        mobileEditText = findViewById(R.id.mobileEditText);
        emailEditText = findViewById(R.id.emailEditText);
        passwordEditText = findViewById(R.id.passwordEditText);
        confirmPasswordEditText = findViewById(R.id.cnfPasswordEditText);
        MaterialCheckBox termsCheckBox = findViewById(R.id.termsCondCheckBox);
        Spinner nationalitySelectSpinnerView = findViewById(R.id.select_nationality_spinner);
        countryCodePicker = findViewById(R.id.ccp);

        // The box starts unchecked each time the screen is built, so the terms must be ticked
        // again before registering.
        termsCheckBox.setChecked(false);

        // Social sign-in prefills the name, and for "g" the email as well.
        if (loginType.equals("f")) {
            fullNameEditText.setText(getIntent().getExtras().getString("name"));
        } else {
            if (loginType.equals("g")) {
                fullNameEditText.setText(getIntent().getExtras().getString("name"));
                getIntent().getExtras().getString("email");
                emailEditText.setText(getIntent().getExtras().getString("email"));
            }
        }

        // Builds one line: head in black, then term and pri as accent-coloured clickable spans
        // joined by " and ".
        String head = getResources().getString(R.string.accept_terms);
        String term = getResources().getString(R.string.accept_terms_privacy_poilicy);
        String pri = getResources().getString(R.string.accept_Privacy_Poilicy);
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(head);
        ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 0, ssBuilder.length(), 0);
        // the link span starts after the leading space
        int iStart = ssBuilder.length() + 1;
        ssBuilder.append(" " + term);
        // Example: a 10-character head gives iStart 11; appending a space and a 5-character term
        // brings the length to 16, so the colour and TermsSpan cover characters 11 to 15.
        int iend = ssBuilder.length();
        ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), iStart, iend, 0);
        ssBuilder.setSpan(new TermsSpan(RegisterActivity.this), iStart, iend, 0);
        ssBuilder.append(" and ");
        // Only the last character of " and ", its trailing space, gets an explicit black span; the
        // rest of it carries none.
        ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), ssBuilder.length() - 1, ssBuilder.length(), 0);
        // Length of pri, used to measure back from the end once it is appended, so both spans
        // cover exactly the privacy-policy text.
        int iStart1 = pri.length();

        ssBuilder.append(pri);
        ssBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), ssBuilder.length() - iStart1, ssBuilder.length(), 0);

        ssBuilder.setSpan(new PrivacyPolicySpan(RegisterActivity.this), ssBuilder.length() - iStart1, ssBuilder.length(), 0);

        // LinkMovementMethod is what makes the TermsSpan and PrivacyPolicySpan ranges react to
        // taps.
        termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsTextView.setText(ssBuilder, TextView.BufferType.SPANNABLE);

        // Runs after the social prefill, so the NAME_KEY, MOBILE_KEY and EMAIL_KEY values replace
        // whatever was set there.
        if (getIntent().hasExtra("ID_KEY")) {
            String str_name = getIntent().getStringExtra("NAME_KEY");
            String str_email = getIntent().getStringExtra("EMAIL_KEY");
            String str_mobile_no = getIntent().getStringExtra("MOBILE_KEY");

            fullNameEditText.setText(str_name);
            mobileEditText.setText(str_mobile_no);
            emailEditText.setText("" + str_email);
        }

        // Starts login in a fresh task with the old one cleared, then finishes, so Back does not
        // return to this form.
        optionLOGIN.setOnClickListener(view -> {
            Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });

        // The listener's callbacks are empty, so the nationality choice is never read on this
        // screen.
        nationalitySelectSpinnerView.setOnItemSelectedListener(new NationalitySelectionListener());

        // GPS must be on before anything else; if it is off, the dialog is shown and no permission
        // is requested. Android 13 and later asks for READ_MEDIA_IMAGES, and earlier versions for
        // external storage read and write, each together with fine location and camera.
        imageView.setOnClickListener(v -> {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showEnableGpsDialog(RegisterActivity.this);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    // Dexter asks for all three at once; the picker opens only when every one is
                    // granted, and a partial grant does nothing.
                    Dexter.withContext(this)
                            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                        // The MAC address is read only while fine location is
                                        // granted. The picture is chosen either way.
                                        if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                                            return;

                                        // Reads the current Wi-Fi connection's MAC into the field,
                                        // where it waits to be sent with the sign-up request.
                                        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                        WifiInfo info = manager.getConnectionInfo();
                                        macAddress = info.getMacAddress();
                                    }

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            })
                            .withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    // Any Dexter request error ends with this toast, and the
                                    // picker is not opened.
                                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                                }
                            })
                            .onSameThread()
                            .check();
                }else {

                    // Before Android 13 the same flow applies, but storage read and write replace
                    // READ_MEDIA_IMAGES, so all four permissions must be granted.
                    Dexter.withContext(this)
                            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                        if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                                            return;

                                        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                        WifiInfo info = manager.getConnectionInfo();
                                        macAddress = info.getMacAddress();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            })
                            .withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                                }
                            })
                            .onSameThread()
                            .check();



                }


            }

        });

        // Tapping the photo container runs the same GPS check and permission flow as the edit
        // icon.
        profileImageContainer.setOnClickListener(v -> {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                showEnableGpsDialog(RegisterActivity.this);
            }else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(this)
                            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                        if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                                            return;

                                        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                        WifiInfo info = manager.getConnectionInfo();
                                        macAddress = info.getMacAddress();
                                    }

                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            })
                            .withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                                }
                            })
                            .onSameThread()
                            .check();
                }else {

                    Dexter.withContext(this)
                            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                        if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                                            return;

                                        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                        WifiInfo info = manager.getConnectionInfo();
                                        macAddress = info.getMacAddress();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    token.continuePermissionRequest();
                                }
                            })
                            .withErrorListener(new PermissionRequestErrorListener() {
                                @Override
                                public void onError(DexterError error) {
                                    Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                                }
                            })
                            .onSameThread()
                            .check();



                }



            }



        });

        // Created after the click listeners are set; those listeners only use it once a click
        // arrives, after onCreate has returned. A picked image goes to UCrop with a 1:1 ratio,
        // writing to MyUtils.getTempUri(), and the crop result comes back through
        // onActivityResult.
        imagePicker = new ImagePicker(this, null, imageUri -> {
            UCrop.of(imageUri, MyUtils.getTempUri())
                    .withAspectRatio(1, 1)
                    .start(this);
        });
        // Checks run in a fixed order and stop at the first failure, showing one message: network,
        // profile photo, full name, number length, parsed number validity, then the terms box.
        registerButton.setOnClickListener(new View.OnClickListener() {
            // Created on the first click and reused by later clicks of this listener.
            public PhoneNumberUtil phoneNumberUtil = null;

            @Override
            public void onClick(View v) {
                String number = mobileEditText.getText().toString().trim();
                Phonenumber.PhoneNumber nu = null;

                String countryCode = countryCodePicker.getSelectedCountryCode();
                String codeCountry = countryCodePicker.getSelectedCountryNameCode();
                String ccc = countryCodePicker.getSelectedCountryName();
                if (phoneNumberUtil == null)
                    phoneNumberUtil = PhoneNumberUtil.createInstance(getApplicationContext());

                // Parsing is tried for any non-empty number, with the picker's region name code. A
                // NumberParseException leaves nu null, and the later check treats that as invalid.
                if (!number.trim().isEmpty() || number.trim().length() > 5) {
                    try {
                        nu = phoneNumberUtil.parse(mobileEditText.getText().toString().trim(), countryCodePicker.getSelectedCountryNameCode());
                        boolean isValid = phoneNumberUtil.isValidNumber(nu);
                    } catch (NumberParseException e) {
                        e.printStackTrace();
                    }
                }
                // Every field is read once at click time; the email is not trimmed, unlike the
                // other fields.
                String fullName = fullNameEditText.getText().toString().trim();
                String s_email = emailEditText.getText().toString();
                String password = passwordEditText.getText().toString().trim();
                String confirmPassword = confirmPasswordEditText.getText().toString().trim();
                String s_country_code = countryCodePicker.getSelectedCountryCode();

                if (MyUtils.isNetworkAvailable()) {
                    // Copy captured by the anonymous completion callback below.
                    String final_s_email = s_email;
                    if (profilePicPath.equals("")) {
                        Toast.makeText(RegisterActivity.this, "Please Add Profile Picture", Toast.LENGTH_SHORT).show();
                    } else {
                        if (fullName.trim().isEmpty()) {
                            fullNameEditText.setError("Full Name Is Required");
                        } else {
                            // Example: "1234" has length 4 and is rejected here, while "12345"
                            // goes on to the validity check.
                            if (number.trim().isEmpty() || number.trim().length() < 5) {
                                mobileEditText.setError("Please Enter Valid Number");
                                Toast.makeText(RegisterActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                            } else {
                                // a number that could not be parsed is treated as invalid
                                if (nu == null || !phoneNumberUtil.isValidNumber(nu)) {
                                    mobileEditText.setError("Please Enter Valid Number");
                                    Toast.makeText(RegisterActivity.this, "Please Enter Valid Number", Toast.LENGTH_SHORT).show();
                                } else {
                                    if(!termsCheckBox.isChecked()){
                                        Toast.makeText(RegisterActivity.this, "Please agree Terms & Conditions", Toast.LENGTH_SHORT).show();

                                    }else {
                                        // The request is sent only after an instance ID token
                                        // arrives. If the task fails, the callback shows a message
                                        // and sends no upload.
                                        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                                            // Runs when the token request finishes, after the
                                            // click handler has returned; the values sent are
                                            // those read at click time, so edits made while
                                            // waiting are not included.
                                            @Override
                                            public void onComplete(@NonNull Task<InstanceIdResult> task) {

                                                if (!task.isSuccessful()) {
                                                    Toast.makeText(RegisterActivity.this, "Registration failed, please try again", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                                // Get new Instance ID token

                                                String deviceToken = task.getResult().getToken();

                                                // Reads the MAC again at submit time, replacing any
                                                // value stored after the permission grant.
                                                WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                                WifiInfo info = manager.getConnectionInfo();
                                                macAddress = info.getMacAddress();

                                                // Both branches send the same upload; nothing is
                                                // sent only when profilePicName and profilePicPath
                                                // are both empty.
                                                if (profilePicName != null && profilePicName.length() > 0) {
                                                    uploadRegistration(RegisterActivity.this, fullName, number, final_s_email, password, confirmPassword, s_country_code, deviceToken, profilePicPath);
                                                } else {
                                                    if (!TextUtils.isEmpty(profilePicPath))
                                                        uploadRegistration(RegisterActivity.this, fullName, number, final_s_email, password, confirmPassword, s_country_code, deviceToken, profilePicPath);
                                                }
                                            }
                                        });


                                    }
                                }
                            }
                        }

                    }
                } else {

                    // When offline, no field is validated and only this message is shown.
                    MyUtils.showTheToastMessage("Please Check Your Internet Connection");
                }

            }


        });

    }

    /**
     * Bound in onCreate and read by the register click handler.
     */
    public EditText mobileEditText;


    /**
     * Static and given the activity, so it reads countryCodePicker, loginType, the launching
     * intent and macAddress from there. It shows a progress dialog and builds a POST multipart
     * request with a fresh UUID upload ID and up to 5 retries. It then adds the form fields, the
     * social ID and the photo as profile_pic, and subscribes RegisterUploadObserver. An exception
     * while building closes the dialog and shows a failure toast.
     */
    public static void uploadRegistration(RegisterActivity activity, final String fullName, final String number, String final_s_email, final String password, String confirmPassword, String s_country_code, String deviceToken, final String profilePic) {
        MyUtils.checkConnection(activity);

        MyUtils.showProgressDialog(activity, false);
        try {

            // A new random ID per call, so each submit is a separate upload.
            String uploadId = UUID.randomUUID().toString();

            MultipartUploadRequest uploadRequest = new MultipartUploadRequest(activity, "https://www.service.example/api/user/sign-up")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(uploadId);

            uploadRequest.addParameter("email", "");
            uploadRequest.addParameter("name", fullName);
            uploadRequest.addParameter("country_code", s_country_code);
            uploadRequest.addParameter("mobile", number);
            uploadRequest.addParameter("email", final_s_email);
            uploadRequest.addParameter("device_type", "android");
            uploadRequest.addParameter("password", password);
            uploadRequest.addParameter("password_confirmation", confirmPassword);
            // The country name comes from the picker at upload time, not from the values read in
            // the click handler.
            uploadRequest.addParameter("country", activity.countryCodePicker.getSelectedCountryName());
            uploadRequest.addParameter("city", "");
            uploadRequest.addParameter("device_token", deviceToken + "");
            // Only "f" or "g" sends a social ID, read again from the intent's "id" extra; any
            // other type sends neither.
            if (activity.loginType.equals("f")) {
                uploadRequest.addParameter("facebook_id", activity.getIntent().getExtras().getString("id"));
            } else {
                if (activity.loginType.equals("g")) {
                    uploadRequest.addParameter("google_id", activity.getIntent().getExtras().getString("id"));
                }
            }


            uploadRequest.addParameter("device_mac_address", activity.macAddress + "");
            // The same instance ID token goes out as both device_token and fcm_token.
            uploadRequest.addParameter("fcm_token", deviceToken + "");

            // The cropped file path stored in onActivityResult is attached under the profile_pic
            // part name.
            uploadRequest.addFileToUpload(profilePic, "profile_pic");

            // Passing the activity as the lifecycle owner ties RegisterUploadObserver's callbacks
            // to this screen's lifecycle.
            uploadRequest.subscribe(activity, activity, new RegisterUploadObserver(activity));

        } catch (Exception exc) {
            MyUtils.dismisProgressDialog();
            Toast.makeText(activity, "Registration failed, please try again", Toast.LENGTH_SHORT).show();
            exc.printStackTrace();
        }
    }

    /**
     * Required by DatePickerDialog.OnDateSetListener; any chosen date is ignored.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

    }

    /**
     * Logs a sign_up event with every value prefixed by Android_; for example, country code 91 is
     * logged as Android_91.
     */
    public void FirebaseAnalyticsSignUpEvent(FirebaseAnalytics firebaseAnalytics, String userName, String userMobile, String email, String userCountryCode, String userCountry) {
        Bundle bundle = new Bundle();
        bundle.putString("UserName", "Android_" + userName);
        bundle.putString("UserMobile", "Android_" + userMobile);
        bundle.putString("UserEmail", "Android_" + email);
        bundle.putString("UserCountryCode", "Android_" + userCountryCode);
        bundle.putString("UserCountry", "Android_" + userCountry);
        firebaseAnalytics.logEvent("sign_up", bundle);
    }

    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imagePicker.handleActivityResult(resultCode, requestCode, data);
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            croppedImageUri = UCrop.getOutput(data);
            // Resolves the crop output URI to a file path. That path is what uploadRegistration
            // attaches and what the register button checks for emptiness.
            profilePicPath = NewFileUtils.getPath(this, croppedImageUri);
            File profileFile = new File(profilePicPath);
            Glide.with(this)
                    .load(croppedImageUri)
                    .into(userProImg);
            profilePicName = profileFile.getName();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSIONS_MULTIPLE_REQUEST) {
            // An empty result array is ignored. Otherwise indexes 0 to 3 are read, so four results
            // are expected.
            if (grantResults.length > 0) {
                // All four results must be granted, so which index holds which permission does not
                // change the outcome.
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean readExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean writeExternalFile = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                boolean location = grantResults[3] == PackageManager.PERMISSION_GRANTED;
                if (readExternalFile && cameraPermission && writeExternalFile && location) {
                    imagePicker.choosePicture(true);
                    // The MAC address is read only while fine location is granted.
                    if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        return;
                    WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = manager.getConnectionInfo();
                    macAddress = info.getMacAddress();
                } else {
                    // The indefinite Snackbar stays until ENABLE is tapped; that action repeats
                    // the request with the same code, so its result comes back to this branch.
                    Snackbar.make(findViewById(android.R.id.content),
                                    "Please Grant Permissions to upload profile photo",
                                    Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{
                                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                                        Manifest.permission.ACCESS_FINE_LOCATION},
                                                PERMISSIONS_MULTIPLE_REQUEST);
                                    }
                                }
                            }).show();
                }
            }
        }else if (requestCode == PERMISSIONS_MULTIPLE_REQUESTT) {
            // Three results are read here, and all must be granted, so their order does not change
            // the outcome.
            if (grantResults.length > 0) {
                boolean cameraPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean imagesExternalFile = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                boolean location = grantResults[2] == PackageManager.PERMISSION_GRANTED;
                if (imagesExternalFile && cameraPermission && location) {
                    imagePicker.choosePicture(true);
                    if (ContextCompat.checkSelfPermission(RegisterActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        return;
                    WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    WifiInfo info = manager.getConnectionInfo();
                    macAddress = info.getMacAddress();
                } else {
                    // Same retry loop for code 1234, asking again for READ_MEDIA_IMAGES, camera
                    // and fine location.
                    Snackbar.make(findViewById(android.R.id.content),
                                    "Please Grant Permissions to upload profile photo123",
                                    Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                                        requestPermissions(new String[]{
                                                        Manifest.permission.READ_MEDIA_IMAGES,
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.ACCESS_FINE_LOCATION},
                                                PERMISSIONS_MULTIPLE_REQUESTT);
                                    }
                                }
                            }).show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(RegisterActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "RegisterScreen", "RegisterActivity");
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


}

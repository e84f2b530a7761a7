/*
 * Shows the user's profile from values stored in MyApplication.sharedPreferences, lets them edit
 * name, email, gender and date of birth, and sends the changes to the server. onCreate sets the
 * layout, fills the views through initView, loads the stored profile picture with Glide and
 * registers the click handlers. Tapping the picture requests runtime permissions through Dexter;
 * ImagePicker then passes the chosen image to UCrop for a square crop, and onActivityResult stores
 * the compressed result in imagePath. The update button validates the fields and then branches on
 * imagePath: empty sends a Volley ProfileCreationRequest, otherwise a multipart upload carries the
 * picture and the same fields.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Image.ImageCompression;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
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

import app.callbacks.ProfileCreationRequest;
import app.callbacks.ProfilePicUploadDelegate;
import app.callbacks.ProfileUpdateListener;
import app.callbacks.ProfileErrorListener;

import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

public class ProfileActivity extends AppCompatActivity implements DatePickerDialog.OnDateSetListener {

    public CircularImageView profileImageView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextView profileNameText;

    public ImagePicker imagePicker;
    /**
     * Empty means no new picture was chosen in this session; onActivityResult sets it to the
     * compressed cropped file, and the update button reads it to choose between the plain request
     * and the multipart upload.
     */
    public String imagePath = "";

    /**
     * selectedGenderRadioButton is looked up again on every update tap from the group's checked
     * id.
     */
    public RadioButton maleRadioButton,femaleRadioButton,selectedGenderRadioButton;

    public TextInputEditText emailEditText;
    public EditText nameEditText;
    public EditText mobileEditText;
    public EditText dobEditText;

    public EditText genderEditText;
    public EditText nationalityEditText;
    public static final int initialValue = 0;
    public FirebaseAnalytics firebaseAnalytics;

    public FloatingActionButton editFab;
    public MaterialButton updateButton;

    public RadioGroup genderRadioGroup;

    //Dobdialoge
    public DatePickerDialog datePickerDialog;
    /**
     * Last date picked in the dialog; myMonth keeps the picker's zero-based month, so it is
     * shifted by one only when written to the text field.
     */
    public int myDay, myMonth, myYear;


    /**
     * Builds an analytics bundle from the stored name, mobile and email, each prefixed with
     * "Android_", and logs it under the event name "MyProfileEdit".
     */
    public void FirebaseAnalyticsProfileEditEvent(FirebaseAnalytics mFirebaseAnalytics) {
        Bundle bundle = new Bundle();
        bundle.putString("UserName", "Android_" + MyApplication.sharedPreferences.getKey("name"));
        bundle.putString("UserMobile", "Android_" + MyApplication.sharedPreferences.getKey("mobile"));
        bundle.putString("UserEmail", "Android_" + MyApplication.sharedPreferences.getKey("email"));
        mFirebaseAnalytics.logEvent("MyProfileEdit", bundle);

    }

    /**
     * Switches the floating button to the close icon, enables only the email and name fields and
     * reveals the update button; mobile, date of birth and the other fields keep their state. Any
     * exception is caught and printed instead of propagating.
     */
    public final void enableEditing() {
        try {
            editFab.setImageResource(R.drawable.ic_close_black);
            emailEditText.setEnabled(true);
            nameEditText.setEnabled(true);
            updateButton.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Must run after setContentView, since every lookup here needs the inflated layout, and before
     * anything that touches these fields.
     */
    public void initView(){
        profileImageView= findViewById(R.id.profileImage);
        profileNameText = findViewById(R.id.profileNameTv);

        emailEditText = findViewById(R.id.emailEt);
        nameEditText = findViewById(R.id.nameEt);
        mobileEditText = findViewById(R.id.mobileEt);
        dobEditText = findViewById(R.id.dobEt);

        TextInputLayout dobEtLayout = findViewById(R.id.dob_et_layout);

        genderEditText = findViewById(R.id.genderEt);
        nationalityEditText = findViewById(R.id.nationalityEt);
        EditText birthPlaceEditText = findViewById(R.id.birthPlaceEt);

        editFab = findViewById(R.id.edit_profile_feed_button);
        updateButton = findViewById(R.id.update_profile_btn);
        // Kept hidden until enableEditing makes it visible.
        updateButton.setVisibility(View.GONE);

        //Radios
        genderRadioGroup=findViewById(R.id.radioGrp);
        maleRadioButton=findViewById(R.id.radioM);
        femaleRadioButton=findViewById(R.id.radioF);

        profileNameText.setText(MyApplication.sharedPreferences.getKey("name"));

        // A stored literal "null" (in any case) is shown as an empty field rather than as the word
        // itself.
        if (MyApplication.sharedPreferences.getKey("email").equalsIgnoreCase("null")){
            emailEditText.setText("");
        }else {
            if (MyApplication.sharedPreferences.getKey("email")==null){
                emailEditText.setText("");
            }else {
                emailEditText.setText(MyApplication.sharedPreferences.getKey("email"));
            }
        }


        nameEditText.setText(MyApplication.sharedPreferences.getKey("name"));
        mobileEditText.setText(MyApplication.sharedPreferences.getKey("mobile"));
        if (MyApplication.sharedPreferences.getKey("dob").equalsIgnoreCase("null")){
            dobEditText.setText("");
        }else {
            if (MyApplication.sharedPreferences.getKey("dob")==null){
                dobEditText.setText("");
            }else {
                dobEditText.setText(MyApplication.sharedPreferences.getKey("dob"));
            }
        }

        genderEditText.setText(MyApplication.sharedPreferences.getKey("gender"));
        nationalityEditText.setText(MyApplication.sharedPreferences.getKey("nationality"));

        // Stored "m" in any case checks Male; every other value, including an empty one, checks
        // Female.
        if (MyApplication.sharedPreferences.getKey("gender").equalsIgnoreCase("m")){
            maleRadioButton.setChecked(true);
        }else {
            femaleRadioButton.setChecked(true);
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ImagePicker sees every result first so it can finish its own camera or gallery pick,
        // which in turn starts the crop.
        imagePicker.handleActivityResult(resultCode,requestCode, data);

        // Only a successful crop changes imagePath: the output Uri becomes a file path, that file
        // is compressed, and the compressed path replaces it; the preview is loaded from the
        // cropped Uri.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri resultUri = UCrop.getOutput(data);
            imagePath = NewFileUtils.getPath(this, resultUri);
            imagePath = new ImageCompression(this).compressImage(imagePath);
            Glide.with(ProfileActivity.this).load(resultUri).into(profileImageView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            bundle.getString("data");
        }

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);

        ImageView backButton = findViewById(R.id.back_button);
        backButton.setOnClickListener(v -> onBackPressed());

        // Refreshing reloads nothing; it only clears the spinner after 2000 ms.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> swipeRefreshLayout.setRefreshing(false),2000);
        });


        // The picker callback hands each chosen Uri to UCrop with a 1:1 ratio, writing to
        // MyUtils.getTempUri(); the crop returns through onActivityResult under
        // UCrop.REQUEST_CROP.
        imagePicker = new ImagePicker(this,null, uri -> {
            UCrop.of(uri, MyUtils.getTempUri())
                    .withAspectRatio(1, 1)
                    .start(ProfileActivity.this);

        });


        // initView has to come first because the image load, enableEditing and all listeners below
        // use the views it finds.
        initView();
                // The picture address is the backend base plus the stored "profile_img" value; the
                // placeholder shows while loading.
                Glide.with(getApplicationContext())
                .load("https://www.backend.example/"+MyApplication.sharedPreferences.getKey("profile_img"))
                .placeholder(R.drawable.default_placeholder)
                .into(profileImageView);

        // Editing is switched on as soon as the screen opens, and each tap on the floating button
        // calls enableEditing again.
        enableEditing();
        editFab.setOnClickListener(v -> {
            enableEditing();
        });

        MyApplication.sharedPreferences.getKey("email");
        updateButton.setOnClickListener(v -> {
            // get selected radio button from radioGroup
            int selectedId = genderRadioGroup.getCheckedRadioButtonId();
            // find the radiobutton by returned id
            selectedGenderRadioButton = findViewById(selectedId);
            Objects.toString(selectedGenderRadioButton.getText());

            String gender;
            // The label "Male" maps to "m" and anything else to "f", the same codes initView reads
            // back to set the radio buttons.
            if (selectedGenderRadioButton.getText().toString().equalsIgnoreCase("Male")){
                gender = "m";
            }else {
                gender = "f";
            }


            // Only the name is trimmed before sending; the email is trimmed just for its emptiness
            // check, and the date of birth is sent as shown.
            String name = nameEditText.getText().toString().trim();
            String email = emailEditText.getText().toString();
            String dob = dobEditText.getText().toString();

            // The same four checks guard both branches and stop at the first failure, so one tap
            // shows one error: an empty name with a bad email shows only "Full Name Is Required".
            if (imagePath.equals("")) {
                if (name.trim().isEmpty()) {
                    nameEditText.setError("Full Name Is Required");
                } else if (email.trim().isEmpty()) {
                    emailEditText.setError("Please Enter Email");
                } else if (!MyUtils.isValidEmail(email)) {
                    emailEditText.setError("Please Enter Valid Email");
                }else if (dob.isEmpty() || dob.equalsIgnoreCase("null")) {
                    Toast.makeText(ProfileActivity.this, "Date Of Birth Is Required", Toast.LENGTH_SHORT).show();
                }else {
                    MyUtils.checkConnection(ProfileActivity.this);
                    ProfileUpdateListener newsResponseListener = new ProfileUpdateListener(ProfileActivity.this);
                    ProfileErrorListener newsErrorListener = new ProfileErrorListener(ProfileActivity.this);

                    ProfileCreationRequest newsRequest = new ProfileCreationRequest(
                            newsResponseListener,
                            newsErrorListener,
                            name,
                            email,
                            gender,
                            dob
                    );

                    // Allows 30000 ms per attempt with Volley's default retry count and backoff
                    // multiplier.
                    RetryPolicy retryPolicy = new DefaultRetryPolicy(30000,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
                    newsRequest.setRetryPolicy(retryPolicy);
                    // The shared application queue sends the request asynchronously; results
                    // arrive in ProfileUpdateListener or ProfileErrorListener.
                    MyApplication.mRequestQue.add(newsRequest);
                }
            } else {

                if (name.trim().isEmpty()) {
                    nameEditText.setError("Full Name Is Required");
                } else if (email.trim().isEmpty()) {
                    emailEditText.setError("Please Enter Email");
                } else if (!MyUtils.isValidEmail(email)) {
                    emailEditText.setError("Please Enter Valid Email");
                } else if (dob.isEmpty() || dob.equalsIgnoreCase("null")) {
                    Toast.makeText(ProfileActivity.this, "Date Of Birth Is Required", Toast.LENGTH_SHORT).show();
                } else {
                    String imgPath = imagePath;
                    MyUtils.checkConnection(ProfileActivity.this);


                    // The progress dialog opens before the upload is built; the catch below
                    // dismisses it if building or starting the request throws, otherwise
                    // ProfilePicUploadDelegate receives the upload events.
                    MyUtils.showProgressDialog(ProfileActivity.this,false);
                    try {

                        // A fresh random id gives each upload its own identity in the upload
                        // service.
                        String uploadId = UUID.randomUUID().toString();
                        // POST to the profile upload endpoint with up to 5 retries, the stored
                        // "apiToken" as a bearer token and a JSON Accept header.
                        MultipartUploadRequest request = new MultipartUploadRequest(ProfileActivity.this,"https://www.backend.example/api/user/upload-profile")
                                .setMaxRetries(5)
                                .setMethod("POST")
                                .setUploadID(uploadId)
                                .addHeader("Authorization","Bearer "+ MyApplication.sharedPreferences.getKey("apiToken"))
                                .addHeader("Accept", "application/json");

                        request.addParameter("name",name);
                        request.addParameter("email",email);
                        request.addParameter("gender",gender);
                        request.addParameter("dob",dob);

                        // The file part is named "profile_pic", and its file name is the text
                        // after the last '/', so "/cache/crop_12.jpg" is sent as "crop_12.jpg".
                        request.addFileToUpload(imgPath,"profile_pic",imgPath.substring(imgPath.lastIndexOf('/') + 1));
                        // The activity serves as both context and lifecycle owner, so delegate
                        // callbacks follow this screen's lifecycle.
                        request.subscribe(this, this,
                                new ProfilePicUploadDelegate(ProfileActivity.this));

                    }catch (Exception e){
                        MyUtils.dismisProgressDialog();
                        e.printStackTrace();
                    }
                }

            }


        });


        // The dialog opens on today's date and is created once, then re-initialised on later taps;
        // the maximum date is today, so future birth dates cannot be picked.
        dobEditText.setOnClickListener(v -> {
            final Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_MONTH);
            int month = c.get(Calendar.MONTH);
            int year = c.get(Calendar.YEAR);


            if (datePickerDialog == null) {
                datePickerDialog = DatePickerDialog.newInstance(ProfileActivity.this::onDateSet, year, month, day);
            } else {
                datePickerDialog.initialize(ProfileActivity.this::onDateSet, year, month, day);
            }

            datePickerDialog.setMaxDate(Calendar.getInstance());
            datePickerDialog.setThemeDark(false);
            datePickerDialog.vibrate(true);
            datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
        });


        profileImageView.setOnClickListener(view -> {
            // Android 13 and later request camera, audio, media images and media video; older
            // versions request external storage read/write and camera. In both cases the picker
            // opens only when every requested permission is granted, and a partial grant does
            // nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Dexter.withContext(ProfileActivity.this)
                        .withPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VIDEO
                                )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {


                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    imagePicker.choosePicture(true);

                                }

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                // No rationale is shown; the request simply continues to the
                                // system dialog.
                                permissionToken.continuePermissionRequest();

                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError dexterError) {
                                dexterError.toString();
                                // Any Dexter error shows the same generic toast.
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onSameThread()
                        .check();
            } else {
                Dexter.withContext(ProfileActivity.this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {


                                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                    imagePicker.choosePicture(true);

                                }

                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();

                            }
                        })
                        .withErrorListener(new PermissionRequestErrorListener() {
                            @Override
                            public void onError(DexterError dexterError) {
                                dexterError.toString();
                                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                            }
                        })
                        .onSameThread()
                        .check();
            }

        });








    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        myDay = dayOfMonth;
        myMonth = monthOfYear;
        myYear = year;
        // The picker's month is zero-based, so picking 5 March 1990 gives monthOfYear 2 and the
        // text "5/3/1990".
        dobEditText.setText(myDay+"/"+(myMonth+1)+"/"+myYear);
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            firebaseAnalytics = FirebaseAnalytics.getInstance(ProfileActivity.this);
            MyUtils.FirebaseAnalyticsScreenView(firebaseAnalytics, "ProfileScreen", "ProfileActivity");

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }

}

/*
 * Lets a user set a profile picture, or skip ahead to HelloWorldActivity. Tapping the edit icon
 * asks for storage and camera permissions through Dexter, then the ImagePicker hands the chosen
 * image to UCrop for a square crop. onActivityResult shows the cropped image, marks profilePicPath
 * non-empty and decodes the bitmap. The next button refuses to go on until that has happened, then
 * queues a Volley upload request built from this activity. uploadProfile is a separate multipart
 * path that stores the returned picture path, reloads the image and refetches the profile through
 * the static helpers.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.yalantis.ucrop.UCrop;

import android.support.v4.media.StringBuilderHelper;

import app.callbacks.AddProfileErrorListener;
import app.callbacks.AddProfileErrorListener2;
import app.callbacks.BooleanCastFunc;
import app.callbacks.DataCountRequest3;
import app.callbacks.HelloCheckResponseListener;
import app.callbacks.ProfilePicUploadRequest;
import app.callbacks.ProfileUpdateListener2;

import imaging.ProfileImageLoader;

import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddProfileActivity extends AppCompatActivity {
    public ImageView homeEditView;
    public CircularImageView profilePicView;
    /**
     * Decoded from the cropped image in onActivityResult; if decoding fails it keeps its previous
     * value.
     */
    public Bitmap bitmap;
    public MaterialButton nextButton;
    public TextView skipView;
    public ImagePicker imagePicker;
    /**
     * Output URI of the most recent successful crop.
     */
    public Uri imageUri;
    /**
     * Stays empty until a crop succeeds; the next button only uploads once this is non-empty.
     */
    public String profilePicPath = "";

    @Override
    @SuppressLint("Range")
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result first, so its pick and camera results reach the lambda set
        // up in onCreate before the crop check below runs.
        imagePicker.handleActivityResult(resultCode, requestCode, data);

        // Only a successful UCrop result is handled here; a cancelled crop leaves the previous
        // image, path and bitmap as they were.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            imageUri = UCrop.getOutput(data);

            Glide.with(this).load(imageUri).into(profilePicView);

            // The next button only tests that this string is non-empty.
            profilePicPath = "sdfad";
            try {
                // MediaStore decodes the cropped image in full; an IOException is only logged.
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static and given the activity, so upload callbacks can refresh the picture. It passes the
     * preference key "profile_img", the base address builder, the Glide manager and the no-profile
     * drawable, so the key must be saved before this is called.
     */
    public static void loadProfileImage(AddProfileActivity context) {
        RequestManager manager = Glide.with(context);
        StringBuilder builder = StringBuilderHelper.startWith("https://www.journeys.example/");
        ((RequestBuilder) ProfileImageLoader.load(MyApplication.sharedPreferences, "profile_img", builder, manager, R.drawable.ic_no_profile)).into(context.profilePicView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_profile);

        homeEditView = findViewById(R.id.home_edit);
        profilePicView = findViewById(R.id.user_profile_pic);
        nextButton = findViewById(R.id.next_button);
        skipView = findViewById(R.id.skip);

        MyApplication.sharedPreferences.getKey("apiToken");

        skipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing here means Back from HelloWorldActivity does not return to this
                // screen.
                Intent i = new Intent(AddProfileActivity.this, HelloWorldActivity.class);
                startActivity(i);
                finish();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is sent until a crop has set profilePicPath; otherwise the user gets a
                // prompt instead.
                if (profilePicPath.equals("")) {
                    Toast.makeText(AddProfileActivity.this, "Please Add Profile Picture", Toast.LENGTH_SHORT).show();
                } else {
                    MyUtils.checkConnection(AddProfileActivity.this);
                    MyUtils.showProgressDialog(AddProfileActivity.this, false);
                    // The request and both listeners are built around this activity; this block
                    // opens the progress dialog but does not close it.
                    ProfilePicUploadRequest profilePicUploadRequest = new ProfilePicUploadRequest(
                            AddProfileActivity.this, new ProfileUpdateListener2(AddProfileActivity.this), new AddProfileErrorListener(AddProfileActivity.this)
                    );
                    // 30000 ms first timeout and one retry; with multiplier 1.0, Volley doubles
                    // the timeout to 60000 ms for the retry.
                    profilePicUploadRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                    MyApplication.mRequestQue.add(profilePicUploadRequest);

                }
            }
        });

        homeEditView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All three permissions are requested together, and the picker opens only when
                // every one is granted, so a single denial leaves the tap with no visible effect.
                Dexter.withContext(AddProfileActivity.this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.CAMERA
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            imagePicker.choosePicture(true);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing at once shows the system dialog again with no custom
                        // rationale in between.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError dexterError) {
                        Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_LONG).show();
                    }
                })
                        .onSameThread()
                        .check();
            }
        });

        // Created last in onCreate but used only after a click, by which time it is set. Each
        // picked image is cropped at 1:1 into MyUtils.getTempUri(), and UCrop reports back through
        // onActivityResult with REQUEST_CROP.
        imagePicker = new ImagePicker(this, null, uri -> {
            UCrop.of(uri, MyUtils.getTempUri())
                    .withAspectRatio(1.0f, 1.0f)
                    .start(this);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Recorded on every resume under the AddProfileScreen name; an exception is only
            // printed.
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            MyUtils.FirebaseAnalyticsScreenView(mFirebaseAnalytics, "AddProfileScreen", "AddProfileActivity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the file at profile_pic as the profile_pic part, with a random upload ID and up to
     * five retries at the upload-service level.
     */
    public void uploadProfile(String profile_pic, String activity) {
        MyUtils.checkConnection(this);
        MyUtils.showProgressDialog(this, false);
        try {
            String idd = UUID.randomUUID().toString();
            MultipartUploadRequest multipartUploadRequest = new MultipartUploadRequest(this, "https://www.journeys.example/api/user/upload-profile")
                    .setUploadID(idd)
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json");
            multipartUploadRequest.addFileToUpload(profile_pic, "profile_pic");

            // Callbacks are bound to this activity's lifecycle.
            multipartUploadRequest.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    Objects.toString(uploadInfo.getElapsedTime());
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    serverResponse.getBodyString();
                    try {
                        JSONObject object = new JSONObject(serverResponse.getBodyString());
                        // The new path from data.profile_pic is saved first because
                        // loadProfileImage reads it back from preferences; fetchProfile then
                        // queues a fresh profile request.
                        if (object.getBoolean("return")) {
                            JSONObject data = object.getJSONObject("data");
                            MyApplication.sharedPreferences.setKey("profile_img", data.getString("profile_pic"));
                            loadProfileImage(AddProfileActivity.this);
                            fetchProfile(AddProfileActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Failures other than UploadError close the dialog and show nothing.
                        if (throwable instanceof UploadError) {
                            UploadError error = (UploadError) throwable;
                            ServerResponse serverResponse = error.getServerResponse();
                            String bodyString = serverResponse.getBodyString();
                            JSONObject object = new JSONObject(bodyString);
                            // Shows errors[key][0] for the first key. For
                            // {"errors_keys":"profile_pic","errors":{"profile_pic":["Too large"]}}
                            // the string branch toasts Too large.
                            if (object.has("errors_keys")) {
                                if (object.get("errors_keys") instanceof JSONArray) {
                                    JSONArray array = object.getJSONArray("errors_keys");
                                    String s = array.get(0).toString();
                                    JSONObject errors = object.getJSONObject("errors");
                                    JSONArray array1 = errors.getJSONArray(s);
                                    Toast.makeText(context, array1.get(0).toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    String s = object.getString("errors_keys");
                                    JSONObject errors = object.getJSONObject("errors");
                                    JSONArray array1 = errors.getJSONArray(s);
                                    Toast.makeText(context, array1.get(0).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A body that does not parse as the expected JSON is passed with this
                        // context to BooleanCastFunc.showErrorToast instead of only being logged.
                        BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onCompleted(Context context, UploadInfo uploadInfo) {
                }

                @Override
                public void onCompletedWhileNotObserving() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static so upload callbacks can call it. It queues DataCountRequest3 with a
     * HelloCheckResponseListener and an error listener, both holding this activity, under the same
     * 30 s, one-retry policy.
     */
    public static void fetchProfile(AddProfileActivity addProfileActivity) {
        MyUtils.checkConnection(addProfileActivity);
        Request<String> dataCountRequest = new DataCountRequest3(new HelloCheckResponseListener(addProfileActivity), new AddProfileErrorListener2(addProfileActivity));
        dataCountRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(dataCountRequest);
    }
}

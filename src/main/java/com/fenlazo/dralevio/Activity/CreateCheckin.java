/*
 * Lets the user pick and crop a square cover image, choose a place through Places autocomplete,
 * enter a title and hashtags, and then uploads them as one multipart POST. onCreate wires the
 * buttons: the cover card asks for permissions and opens the image picker, whose callback starts a
 * 1:1 uCrop. onActivityResult then receives both the crop output and the chosen place and stores
 * them in the coverPath, latitude and longitude fields. The create button checks that a cover, a
 * location and a title exist before newTrip reads those fields, compresses the image and sends the
 * request, returning to HomeActivity on a successful reply.
 */
package com.fenlazo.dralevio.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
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
import com.myhexaville.smartimagepicker.ImagePicker;
import com.yalantis.ucrop.UCrop;

import app.callbacks.BooleanCastFunc;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.gotev.uploadservice.data.UploadInfo;
import net.gotev.uploadservice.exceptions.UploadError;
import net.gotev.uploadservice.network.ServerResponse;
import net.gotev.uploadservice.observer.request.RequestObserverDelegate;
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateCheckin extends AppCompatActivity {

    public ImagePicker imagePicker;
    public ImageView backButton, coverImage, placeholderImage;
    public EditText titleEdit, hashtagEdit;
    public MaterialButton createButton;
    public MaterialCardView coverCard;

    /**
     * Path of the cropped cover image; it stays empty until a crop succeeds, and the create button
     * refuses to upload while it is empty.
     */
    public String coverPath = "";

    public MaterialButton locationButton;
    /**
     * Request code for the place autocomplete screen; the location branch of onActivityResult
     * matches against this same field, so both uses stay in step.
     */
    public int AUTOCOMPLETE_HOLIDAY_REQUEST_CODE = 104;
    /**
     * Coordinates of the chosen place as decimal strings; they stay empty until a place is picked,
     * and newTrip sends whatever they hold at that moment.
     */
    public String latitude = "", longitude = "";


    /**
     * Builds and starts the upload for the current form. The title is sent both as title and as
     * description, and the location values come from the fields set by onActivityResult. A
     * progress dialog is shown first and each exit path below dismisses it: success, server error,
     * or an exception while building the request.
     */
    public void newTrip(String title, String hashtags) {

        MyUtils.checkConnection(CreateCheckin.this);
        MyUtils.showProgressDialog(CreateCheckin.this, false);
        try {
            // A fresh random id is made on every call, so each upload gets its own id in the
            // upload service.
            String uploadId = UUID.randomUUID().toString();
            // The bearer token is read from shared preferences at call time, and the request is
            // retried up to 5 times.
            MultipartUploadRequest request = new MultipartUploadRequest(this, "https://www.checkin-service.example/api/user/add-check-in-vendor")
                    .setMaxRetries(5)
                    .setMethod("POST")
                    .setUploadID(uploadId)
                    .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                    .addHeader("Accept", "application/json").addParameter("title", title)
                    .addParameter("description", title)
                    .addParameter("tags", hashtags)
                    .addParameter("latitude", latitude)
                    .addParameter("longitude", longitude)
                    .addParameter("location_name", locationButton.getText().toString().trim());


            // The compressed copy, not the crop output itself, is attached under the part name
            // image; compressImage is called here, before the request is subscribed.
            ImageCompression imageCompression = new ImageCompression(CreateCheckin.this);
            request.addFileToUpload(imageCompression.compressImage(coverPath), "image");


            // Subscribing with this activity as lifecycle owner ties the callbacks to it; a result
            // that arrives after it stops observing goes to onCompletedWhileNotObserving, which
            // does nothing here.
            request.subscribe(this, this, new RequestObserverDelegate() {
                @Override
                public void onProgress(Context context, UploadInfo uploadInfo) {
                    uploadInfo.getElapsedTime();
                }

                // A reply whose return flag is true shows the server message and restarts at
                // HomeActivity with the extra type=trip_nav. A false flag only closes the dialog
                // and leaves the form open for another try. A missing return key or a body that is
                // not JSON throws JSONException, which is only printed.
                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    MyUtils.dismisProgressDialog();
                    String json = serverResponse.getBodyString();
                    try {
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        boolean ret = jsonObject.getBoolean("return");
                        if (ret) {
                            String msg = jsonObject.getString("message");
                            Toast.makeText(CreateCheckin.this, msg, Toast.LENGTH_SHORT).show();
                            // CLEAR_TASK together with NEW_TASK removes this screen and everything
                            // under it, so back from HomeActivity does not return to the form.
                            Intent intent = new Intent(CreateCheckin.this, HomeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    | Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", "trip_nav");
                            CreateCheckin.this.startActivity(intent);
                            CreateCheckin.this.finish();

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Only an UploadError carrying a server response is decoded; any other failure
                // just closes the dialog with no message. errors_keys may be an array, whose first
                // entry is used, or a single string. Either way the first message under
                // errors[key] is shown: {"errors_keys":["title"],"errors":{"title":["Required"]}}
                // shows Required.
                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable throwable) {
                    MyUtils.dismisProgressDialog();
                    try {
                        if (throwable instanceof UploadError) {
                            ServerResponse response = ((UploadError) throwable).getServerResponse();
                            String json = response.getBodyString();
                            JSONObject jsonObject = new JSONObject(json);
                            if (jsonObject.has("errors_keys")) {
                                if (jsonObject.get("errors_keys") instanceof JSONArray) {
                                    String errorKey = jsonObject.getJSONArray("errors_keys").get(0).toString();
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString(), Toast.LENGTH_SHORT).show();
                                } else {
                                    String errorKey = jsonObject.getString("errors_keys");
                                    Toast.makeText(context, jsonObject.getJSONObject("errors").getJSONArray(errorKey).get(0).toString(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Missing keys, an empty array or a body that is not JSON end here and are
                        // passed to BooleanCastFunc.showErrorToast with the short toast length.
                        BooleanCastFunc.showErrorToast(e, e, "", context, Toast.LENGTH_SHORT);
                    }
                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                }

                @Override
                public void onCompletedWhileNotObserving() {
                }
            });
        } catch (Exception exc) {
            // Any exception while building the request or compressing the image ends here with a
            // generic toast, after the dialog is closed.
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(CreateCheckin.this, "Upload failed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Two results arrive here: one is the crop result, and the other is the place picker.
     */
    @SuppressLint("Range")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sees every result first, so it can finish its own pick and, through the
        // callback set in onCreate, start the crop. The branches below then handle the crop and
        // place results.
        imagePicker.handleActivityResult(resultCode, requestCode, data);
        // A cancelled or failed crop skips this branch and also misses the location branch, so
        // coverPath keeps its previous value.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            Uri pictureUri = UCrop.getOutput(data);
            // coverPath holds a file path from NewFileUtils rather than the URI, because newTrip
            // compresses the image by path.
            String realPath = NewFileUtils.getPath(this, pictureUri);

            coverPath = realPath;

            Glide.with(this).load(pictureUri).into(coverImage);
            // Swapping visibility replaces the placeholder with the loaded preview.
            placeholderImage.setVisibility(View.GONE);
            coverImage.setVisibility(View.VISIBLE);

            File file = new File(pictureUri.toString());
            String file_name = "";
            if (pictureUri.toString().startsWith("content://")) {
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(pictureUri, null, null, null, null);
                    // moveToFirst guards against an empty cursor, and the finally block closes the
                    // cursor even if the lookup throws.
                    if (cursor != null && cursor.moveToFirst()) {
                        file_name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (pictureUri.toString().startsWith("file://")) {
                file_name = file.getName();
            }
        }

        // FOR LOCATION
        else if (requestCode == AUTOCOMPLETE_HOLIDAY_REQUEST_CODE) {
            // A cancelled place search leaves the button text and coordinates unchanged.
            if (resultCode == RESULT_OK) {

                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                locationButton.setText(place.getName());
                // String concatenation keeps the full double text, so 12.5 becomes "12.5"; newTrip
                // sends these strings unchanged.
                latitude = latLng.latitude + "";
                longitude = latLng.longitude + "";


            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_checkin);

        // Each picked image goes straight to uCrop with a 1:1 aspect ratio and a temporary output
        // URI from MyUtils; the crop result then comes back to onActivityResult under
        // UCrop.REQUEST_CROP.
        imagePicker = new ImagePicker(this, null, imageUri -> {
            UCrop.of(imageUri, MyUtils.getTempUri())
                    .withAspectRatio(1, 1)
                    .start(CreateCheckin.this);
        });

        backButton = findViewById(R.id.back_buttona);
        titleEdit = findViewById(R.id.addTitleEditText);
        hashtagEdit = findViewById(R.id.addHastagEditText);
        createButton = findViewById(R.id.create_trip_button);
        coverCard = findViewById(R.id.cover_material);
        placeholderImage = findViewById(R.id.image);
        coverImage = findViewById(R.id.imageView);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        locationButton = findViewById(R.id.holiday_location_fetch_button);

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens full-screen Places autocomplete asking for id, name, coordinates and
                // address, biased to the fixed rectangle below; any exception here is only
                // printed.
                try {

                    // Only the first entry, the minimum latitude, is taken. For 5 km around
                    // (-33.8805, 151.1844), deltaLat is 5 / 111.2 ≈ 0.045, giving about -33.925.
                    // The rectangle below does not depend on it.
                    double c = getBoundsFromLatLng(5, -33.880489349365234, 151.18435668945312)[0];
                    // Bias autocomplete results towards this region.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));

                    // Set the fields to specify which types of place data to
                    // return after the user has made a selection.
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    // Start the autocomplete intent.
                    Intent intent = new Autocomplete.IntentBuilder(
                            AutocompleteActivityMode.FULLSCREEN, fields).
                            setLocationBias(bounds)
                            .build(CreateCheckin.this);
                    // The chosen place comes back to the location branch of onActivityResult under
                    // AUTOCOMPLETE_HOLIDAY_REQUEST_CODE.
                    startActivityForResult(intent, AUTOCOMPLETE_HOLIDAY_REQUEST_CODE);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in the order cover, location, title, and only the first failure
                // is reported; hashtags may be empty. The title check uses the untrimmed text, so
                // a title of only spaces passes and is sent empty after trim.
                if (TextUtils.isEmpty(coverPath)) {
                    Toast.makeText(CreateCheckin.this, "Please select cover image", Toast.LENGTH_SHORT).show();
                } else if (locationButton.getText().toString().isEmpty()) {
                    Toast.makeText(CreateCheckin.this, "Please select location", Toast.LENGTH_SHORT).show();
                } else if (titleEdit.getText().toString().isEmpty()) {
                    Toast.makeText(CreateCheckin.this, "Please add title", Toast.LENGTH_SHORT).show();
                } else {
                    newTrip(titleEdit.getText().toString().trim(), hashtagEdit.getText().toString().trim());
                }
            }
        });

        // Places must be initialized before the location button builds its intent; the check stops
        // a repeated onCreate from initializing it again.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), getString(R.string.key_new));
        }

        coverCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // API 33 and above request camera, microphone and the media read permissions.
                // Older versions request external storage read and write plus camera. In both
                // cases the picker opens only if all requested permissions are granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    Dexter.withContext(CreateCheckin.this)
                            .withPermissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_MEDIA_VIDEO)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                    } else {
                                        Toast.makeText(CreateCheckin.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    // The request goes on without showing any rationale to the
                                    // user.
                                    permissionToken.continuePermissionRequest();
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
                } else {
                    Dexter.withContext(CreateCheckin.this)
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {

                                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                        imagePicker.choosePicture(true);
                                    } else {
                                        Toast.makeText(CreateCheckin.this, "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                    permissionToken.continuePermissionRequest();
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

    }

    /**
     * Returns {minLat, minLng, maxLat, maxLng} around the point. The latitude half-width is
     * distanceInKm / 111.2 degrees, and the longitude half-width is |cos(lat)| degrees, which does
     * not use distanceInKm. For 5 km at (-33.8805, 151.1844): deltaLat ≈ 0.0450 and deltaLng ≈
     * 0.830, giving about {-33.925, 150.354, -33.836, 152.015}.
     */
    public double[] getBoundsFromLatLng(double distanceInKm, double lat, double lng) {
        double latRadian = lat * (Math.PI / 180);

        double deltaLat = distanceInKm / 111.2f;
        double deltaLng = Math.abs(Math.cos(latRadian));

        double minLat = lat - deltaLat;
        double minLng = lng - deltaLng;
        double maxLat = lat + deltaLat;
        double maxLng = lng + deltaLng;

        return new double[]{minLat, minLng, maxLat, maxLng};
    }
}

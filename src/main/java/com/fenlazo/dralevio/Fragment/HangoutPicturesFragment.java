/*
 * Shows every device image in a three-column grid, newest first, and passes chosen paths on in one
 * of two ways. The next button sends them to the filter screen once storage permissions are
 * granted. createMemory sends them as a multipart upload to the trip-memory endpoint. The static
 * selectedList is replaced on each view creation and read by the next button, while tripId must be
 * set before createMemory runs. A successful upload returns the user to a fresh home task, and a
 * successful crop result opens the new-hangout screen with the cropped file.
 */
package com.fenlazo.dralevio.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenlazo.dralevio.Activity.FilterImageActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.NewHangoutActivity;
import com.fenlazo.dralevio.Adapter.HangoutGalleryAdapter;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.yalantis.ucrop.UCrop;

import app.callbacks.BooleanCastFunc;

import java.io.FileNotFoundException;
import java.util.ArrayList;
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

public class HangoutPicturesFragment extends Fragment {

    /**
     * Static, so every instance shares it; onCreateView swaps in a new empty ArrayList, so
     * selections never survive a recreated view. The next button's cast relies on it staying an
     * ArrayList.
     */
    public static List<String> selectedList;
    /**
     * Sent as the trip_id parameter by createMemory; it stays empty unless assigned before that
     * call.
     */
    public String tripId = "";

    public HangoutPicturesFragment() {
    }



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_select_pictures, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        selectedList = new ArrayList<>();

        // The MediaStore query runs in onCreateView, before the adapter exists, so the grid opens
        // already filled.
        ArrayList<GalleryImageBean> rowListItem = getAllShownImursPath(getActivity());
        HangoutGalleryAdapter rcAdapter = new HangoutGalleryAdapter(rowListItem, getActivity());
        GridLayoutManager lLayout = new GridLayoutManager(getActivity(), 3);
        // The decoration uses the same span of 3 as the layout manager, with 2dp of spacing
        // converted to pixels for the screen density.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(lLayout);
        recyclerView.setAdapter(rcAdapter);

        MaterialButton nextBtn = view.findViewById(R.id.add_memory_button_next);
        nextBtn.setVisibility(View.GONE);

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty selection only shows a toast and never reaches the permission request.
                if (selectedList.size()!=0) {
                    // Dexter checks read and write storage together; the filter screen opens only
                    // when both are granted, and any denial shows a toast.
                    Dexter.withActivity(getActivity())
                            .withPermissions(
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .withListener(new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    if (report.areAllPermissionsGranted()){
                                        Intent i=new Intent(getActivity(),FilterImageActivity.class);
                                        // putStringArrayListExtra needs an ArrayList, and this
                                        // holds because onCreateView always assigns one.
                                        ArrayList<String> imageSelected=(ArrayList) selectedList;
                                        i.putStringArrayListExtra("images",imageSelected);
                                        startActivity(i);
                                    } else {
                                        Toast.makeText(getActivity(), "Permissions are not granted!", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                    // Goes straight on to the system prompt without showing a
                                    // rationale.
                                    token.continuePermissionRequest();
                                }
                            }).check();
                }
                else
                {
                    Toast.makeText(getActivity(), "Select at least one image", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return view;
    }


    // Lists every image in external storage, newest first, as unselected gallery items
    private static ArrayList<GalleryImageBean> getAllShownImursPath(Activity activity) {
        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        ArrayList<GalleryImageBean> listOfAllImages = new ArrayList<>();
        String absolutePathOfImage = null;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        cursor = activity.getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_ADDED+" DESC");

        // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
        // cursor, so both columns must stay in the projection.
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        // Each row becomes one unselected bean holding the file path; with no images the loop
        // never runs and an empty list is returned.
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);

            GalleryImageBean bean = new GalleryImageBean();
            bean.setImage(absolutePathOfImage);
            bean.setSelected(false);
            listOfAllImages.add(bean

            );
        }
        cursor.close();
        return listOfAllImages;
    }

    /**
     * Each exit path, whether success, server error or a missing file, dismisses the shared
     * progress dialog, whichever code showed it.
     */
    public void createMemory(final List<String> mSelected){
        MyUtils.checkConnection(getContext());
        try {
            String tripid=tripId;
            // A random UUID gives each upload a distinct id for the upload service.
            String uploadId = UUID.randomUUID().toString();
            // The upload service retries up to 5 times, and the token comes from the same apiToken
            // preference the Volley requests use.
            MultipartUploadRequest request=
                    new MultipartUploadRequest(getContext(),
                            "https://www.journeys.example/api/user/create-trip-memory-v3")
                            .setMaxRetries(5)
                            .setUploadID(uploadId)
                            .setMethod("POST")
                            .addHeader("Authorization", "Bearer " + MyApplication.sharedPreferences.getKey("apiToken"))
                            .addHeader("Accept", "application/json")
                            .addParameter("file_type", "i")
                            .addParameter("trip_id", tripid);
            // Files are added in selection order with field name file[<path>] and names image0,
            // image1 and so on. For example, two paths give image0 and image1.
            for (int temp1=0;temp1<mSelected.size();temp1++){
                String type=mSelected.get(temp1);
                String name="image"+temp1;
                // A path that cannot be found throws FileNotFoundException, which aborts the whole
                // request before it is subscribed or started.
                request.addFileToUpload(mSelected.get(temp1),
                        "file["+mSelected.get(temp1).toString()+"]",
                        name
                );
            }

            // This fragment is passed as the lifecycle owner, so callbacks arrive only while it is
            // observed; a finish seen later goes to onCompletedWhileNotObserving, which does
            // nothing.
            request.subscribe(getContext(), this, new RequestObserverDelegate() {
                @Override
                public void onProgress(final Context context, final UploadInfo uploadInfo) {
                }

                @Override
                public void onSuccess(@NonNull Context context, @NonNull UploadInfo uploadInfo, @NonNull ServerResponse serverResponse) {
                    String body=serverResponse.getBodyString();
                    MyUtils.dismisProgressDialog();

                    try {
                        // A body that is not JSON, or that has no return key, goes to the catch
                        // and shows an error toast instead of leaving the screen.
                        JSONObject jsonObject = new JSONObject(serverResponse.getBodyString());
                        // When return is false, the dialog is dismissed and the user stays here
                        // with no message.
                        if (jsonObject.getBoolean("return")){
                            Toast.makeText(getContext(),jsonObject.getString("message"),Toast.LENGTH_SHORT).show();
                            Intent i=new Intent(getContext(), HomeActivity.class);
                            // Start home as a fresh task, clearing the back stack
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(i);
                            // The host activity is finished after home is started, so back does
                            // not return here.
                            getActivity().finish();
                        }

                    } catch (final JSONException e) {
                        e.printStackTrace();
                        BooleanCastFunc.showErrorToast(e,e,"",context,0);
                    }
                }

                @Override
                public void onError(Context context, UploadInfo uploadInfo, Throwable exception) {
                    MyUtils.dismisProgressDialog();
                    try {
                        // Only UploadError carries a server response; other failures, such as
                        // network errors, just dismiss the dialog with no message.
                        if (exception instanceof UploadError) {
                            final UploadError uploadError = (UploadError) exception;
                            final String temp = uploadError.getServerResponse().getBodyString();
                            JSONObject jsonObject = new JSONObject(temp);
                            // errors_keys may be an array or a single string; in both cases only
                            // the first key is looked up in errors, and the first message under it
                            // is shown. For example,
                            // {"errors_keys":["file"],"errors":{"file":["Too big"]}} shows Too
                            // big.
                            if (jsonObject.has("errors_keys")){
                                if (jsonObject.get("errors_keys") instanceof JSONArray){
                                    JSONArray jsonArray_key = jsonObject.getJSONArray("errors_keys");
                                    String key = jsonArray_key.get(0).toString();
                                    JSONObject jsonObject_error = jsonObject.getJSONObject("errors");
                                    JSONArray value = jsonObject_error.getJSONArray(key);
                                    Toast.makeText(context,value.get(0).toString(),Toast.LENGTH_SHORT).show();
                                }else{
                                    // In the string form, the whole value is used as the key into
                                    // errors.
                                    String key = jsonObject.getString("errors_keys");
                                    JSONObject jsonObject_error = jsonObject.getJSONObject("errors");
                                    JSONArray value = jsonObject_error.getJSONArray(key);
                                    Toast.makeText(context,value.get(0).toString(),Toast.LENGTH_SHORT).show();
                                }

                            }

                        }
                    } catch (JSONException json) {
                        // A malformed error body, or a key that is missing from errors, ends here
                        // with a generic error toast.
                        BooleanCastFunc.showErrorToast(json,json,"",context,0);
                    }

                }

                @Override
                public void onCompleted(@NonNull Context context, @NonNull UploadInfo uploadInfo) {
                }

                @Override
                public void onCompletedWhileNotObserving() {
                }
            });

        } catch (final FileNotFoundException exc) {
            // Nothing has been sent when this is reached, because subscribing comes after every
            // file is added.
            exc.printStackTrace();
            MyUtils.dismisProgressDialog();
            Toast.makeText(getContext(), "Selected image could not be found", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String imagePath=data != null ? data.getStringExtra("image") : null;
        // Only a successful UCrop result is acted on. The cropped Uri is resolved to a path
        // string, and that path is passed as the images extra.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            String circleUrl= NewFileUtils.getPath(getContext(),resultUri);
            Intent i=new Intent(getContext(), NewHangoutActivity.class);
            i.putExtra("images",circleUrl);
            startActivity(i);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Analytics failures are caught and logged so they cannot stop the fragment from
            // resuming.
            MyUtils.FirebaseAnalyticsScreenView(FirebaseAnalytics.getInstance(getActivity()),"HangoutPicturesCreate","HangoutPicturesFragment");
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}

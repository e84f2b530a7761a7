/*
 * Lists the device's images, newest first, in a three-column grid so the user can pick photos for
 * a hangout, then hands the picked file paths to HangoutImageMemoryActivity. onCreateView reads
 * every MediaStore image path into a list of unselected GalleryImageBean objects, and that same
 * list backs both the images field and GalleryHangoutAdapter. The static selectedList holds the
 * chosen paths; the Next button needs it non-empty and both storage permissions granted before it
 * starts the activity. A "hangout1" broadcast, listened for from onCreate until onDestroy, unticks
 * every bean and empties selectedList.
 */
package com.fenlazo.dralevio.Hangout;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Adapter.GalleryHangoutAdapter;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class HangoutPicturesFragment extends Fragment {
    public RecyclerView recyclerView;
    /**
     * Refers to the same list object the adapter was built with, so beans changed here change what
     * the grid draws.
     */
    public ArrayList images;
    public GalleryHangoutAdapter adapter;

    /**
     * Static, so every instance shares one list, and each onCreateView replaces it with a fresh
     * empty ArrayList.
     */
    public static List<String> selectedList;

    /**
     * Runs on a broadcast with action "hangout1". It unticks every bean, empties selectedList and
     * redraws the grid.
     */
    private class ClearSelectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            for (int i = 0; i<images.size();i++){

                GalleryImageBean temp = (GalleryImageBean) images.get(i);
                temp.setSelected(false);
            }
            selectedList.clear();

            // The beans were changed in place rather than through the adapter, so the whole grid
            // has to be redrawn to drop the ticks.
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * One instance is reused, registered in onCreate and unregistered in onDestroy.
     */
    public ClearSelectionReceiver clearSelectionReceiver = new ClearSelectionReceiver();

    /**
     * Sent to the next activity as "hangout_id"; the no-argument constructor leaves it null.
     */
    public String hangoutId;
    public  HangoutPicturesFragment()
    {

    }

    public HangoutPicturesFragment(String id)
    {
        this.hangoutId = id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_select_pictures,container,false);

        recyclerView = view.findViewById(R.id.recyclerView);

        selectedList = new ArrayList<>();

        //process to get the list of the images
        Context context = getActivity();

        ArrayList<GalleryImageBean> imageList = new ArrayList<GalleryImageBean>();

        Uri uri;
        Cursor cursor;
        int column_index_data, column_index_folder_name;
        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;


        String[] projection = { MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME };

        // DATE_ADDED DESC puts the most recently added image at index 0, so the grid starts with
        // the newest photo.
        cursor = context.getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_ADDED +" DESC");

        // getColumnIndexOrThrow throws IllegalArgumentException if the projection lacks the
        // column, rather than returning -1.
        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);

        column_index_folder_name = cursor
                .getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        String absolutePathOfImage;

        GalleryImageBean galleryImageBean;

        // Each row becomes one bean that holds the file path from the DATA column and starts
        // unselected.
        while (cursor.moveToNext()) {
            absolutePathOfImage = cursor.getString(column_index_data);

            galleryImageBean = new GalleryImageBean();
            galleryImageBean.setImage(absolutePathOfImage);
            galleryImageBean.setSelected(false);

            imageList.add(galleryImageBean);

        }
        // Closing releases the cursor's resources; the beans already hold copies of the path
        // strings.
        cursor.close();


        images = imageList;

        adapter = new GalleryHangoutAdapter(imageList,getContext());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        // Uses the same span count of 3 as the layout manager, with 2 dp converted to pixels for
        // the current screen.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);


        //next button
        MaterialButton nextButton = view.findViewById(R.id.add_memory_button_next);

        nextButton.setOnClickListener(v -> {

            // No permission request is made until at least one image is picked.
            if(selectedList.size() != 0)
            {
                Dexter.withActivity(getActivity())
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // The activity starts only when both read and write storage are granted; a
                        // partial grant falls to the toast.
                        if(report.areAllPermissionsGranted()){

                            //start a new activity
                            Intent intent = new Intent(getActivity(), HangoutImageMemoryActivity.class);
                            // The cast holds because onCreateView assigns an ArrayList to
                            // selectedList.
                            intent.putStringArrayListExtra("images",(ArrayList<String>)selectedList);
                            intent.putExtra("hangout_id",hangoutId);
                            startActivity(intent);

                        }
                        else{
                            Toast.makeText(getActivity(),"Permissions are not granted!",Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Lets the system permission dialog go ahead without first showing an
                        // explanation.
                        token.continuePermissionRequest();
                    }
                }).check();
            }
            else{
                Toast.makeText(getActivity(),"Select at least one image",Toast.LENGTH_SHORT).show();
            }
        });


        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try {

            // unregisterReceiver throws IllegalArgumentException if the receiver is not
            // registered, for example when registration in onCreate failed, so the exception is
            // caught.
            getActivity().unregisterReceiver(clearSelectionReceiver);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {

            // RECEIVER_NOT_EXPORTED stops other apps from delivering "hangout1" to this receiver;
            // it is registered on the activity, so it must be unregistered on that same activity.
            ContextCompat.registerReceiver(getActivity(), clearSelectionReceiver, new IntentFilter("hangout1"), ContextCompat.RECEIVER_NOT_EXPORTED);


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

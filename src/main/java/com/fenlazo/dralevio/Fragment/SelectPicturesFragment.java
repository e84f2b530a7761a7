package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Activity.FilterImageActivity;
import com.fenlazo.dralevio.Adapter.GalleryAdapter;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures tab of AddMemoryActivity: the device's images, newest first, in a 3-column grid.
 * A tap selects a picture and crops it (GalleryAdapter, CropImageActivity); Next passes the
 * selected pictures, cropped where they were, to FilterImageActivity.
 */
public class SelectPicturesFragment extends Fragment {

    /**
     * Static, as CropImageActivity writes the cropped path into the entry at the tapped position.
     */
    public static List<GalleryImageBean> list;
    /**
     * The paths Next hands on; GalleryAdapter empties it on every tap, and Next fills it again.
     */
    public static List<String> finelselectedList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_pictures, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        list = new ArrayList<>();
        finelselectedList = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                GalleryImageBean bean = new GalleryImageBean();
                bean.setImage(cursor.getString(0));
                bean.imageFloder = cursor.getString(1);
                bean.setSelected(false);
                list.add(bean);
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new GalleryAdapter(list, getActivity()));

        MaterialButton nextButton = view.findViewById(R.id.add_memory_button_next);
        nextButton.setOnClickListener(v -> {
            finelselectedList.clear();
            for (GalleryImageBean bean : list) {
                if (bean.isSelected()) finelselectedList.add(bean.croped_image != null ? bean.croped_image : bean.getImage());
            }
            if (finelselectedList.size() != 0) {
                Intent intent = new Intent(getActivity(), FilterImageActivity.class);
                intent.putStringArrayListExtra("images", new ArrayList<>(finelselectedList));
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Select at least one image", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}

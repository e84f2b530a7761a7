package com.fenlazo.dralevio.Fragment;

import android.content.Intent;
import android.database.Cursor;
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

import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.FilterExpImageActivity;
import com.fenlazo.dralevio.Adapter.GalleryAdapterExp;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pictures tab of the add-experience picker: the device's images, newest first, in a 3-column
 * grid. A tapped image is cropped (CropImageExpActivity) and its cropped path appended to
 * selectedList; Next opens the preview (FilterExpImageActivity) with those paths under "images", which hands them
 * on to NewImageExperienceActivity.
 */
public class SelectExpPicturesFragment extends Fragment {
    /** Static so the crop screen can append to it; emptied on each onCreateView. */
    public static List<String> selectedList = new ArrayList<>();

    public SelectExpPicturesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_pictures, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        selectedList = new ArrayList<>();

        ArrayList<GalleryImageBean> images = new ArrayList<>();
        Cursor cursor = requireActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            int data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                GalleryImageBean bean = new GalleryImageBean();
                bean.setImage(cursor.getString(data));
                bean.setSelected(false);
                images.add(bean);
            }
            cursor.close();
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new GalleryAdapterExp(images, getActivity()));

        MaterialButton nextButton = view.findViewById(R.id.add_memory_button_next);
        nextButton.setOnClickListener(v -> {
            if (selectedList.size() != 0) {
                Intent intent = new Intent(getActivity(), FilterExpImageActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) selectedList);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Select at least one image", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}

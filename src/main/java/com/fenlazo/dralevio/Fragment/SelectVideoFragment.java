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

import com.fenlazo.dralevio.Activity.Memory.NewVideoMemoryActivity;
import com.fenlazo.dralevio.Adapter.VideoAdapter;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The videos tab of AddMemoryActivity: the device's videos, newest first, in a 3-column grid;
 * VideoAdapter keeps the one picked in selectedList. Next opens NewVideoMemoryActivity with it
 * under "images".
 */
public class SelectVideoFragment extends Fragment {
    public static List<String> selectedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_video, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        selectedList = new ArrayList<>();
        ArrayList<GalleryImageBean> videos = new ArrayList<>();
        try (Cursor cursor = requireActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.MediaColumns.DATA}, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                GalleryImageBean bean = new GalleryImageBean();
                bean.setImage(cursor.getString(0));
                bean.setSelected(false);
                videos.add(bean);
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(new VideoAdapter(videos, getActivity()));

        MaterialButton nextButton = view.findViewById(R.id.add_memory_button_next);
        nextButton.setOnClickListener(v -> {
            if (selectedList.size() != 0) {
                Intent intent = new Intent(getActivity(), NewVideoMemoryActivity.class);
                intent.putStringArrayListExtra("images", new ArrayList<>(selectedList));
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Select at least one video", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}

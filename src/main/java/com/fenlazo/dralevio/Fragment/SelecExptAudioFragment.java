package com.fenlazo.dralevio.Fragment;

import android.content.ContentUris;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.Experience.NewAudioExperienceActivity;
import com.fenlazo.dralevio.Adapter.AudioExpAdapter;
import com.fenlazo.dralevio.Model.AudioBean;
import com.fenlazo.dralevio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Audios tab of the add-experience picker: the device's audio files by name in a list; the adapter
 * keeps the path of the one picked in selectedList. Next opens NewAudioExperienceActivity with it
 * under "images".
 */
public class SelecExptAudioFragment extends Fragment {
    public static List<String> selectedList = new ArrayList<>();

    public SelecExptAudioFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_video, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        selectedList = new ArrayList<>();

        ArrayList<AudioBean> audios = new ArrayList<>();
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = requireActivity().getContentResolver().query(uri,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME}, null, null,
                MediaStore.Audio.Media.DISPLAY_NAME + " ASC");
        if (cursor != null) {
            int id = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID);
            int name = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                AudioBean bean = new AudioBean();
                bean.contentUri = ContentUris.withAppendedId(uri, cursor.getLong(id));
                bean.name = cursor.getString(name);
                audios.add(bean);
            }
            cursor.close();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AudioExpAdapter(audios, getActivity()));

        MaterialButton nextButton = view.findViewById(R.id.add_memory_button_next);
        nextButton.setOnClickListener(v -> {
            if (selectedList.size() != 0) {
                Intent intent = new Intent(getActivity(), NewAudioExperienceActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) selectedList);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Select at least one audio", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}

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

import com.fenlazo.dralevio.Activity.Memory.NewAudioMemoryActivity;
import com.fenlazo.dralevio.Adapter.AudioAdapter;
import com.fenlazo.dralevio.Model.AudioBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The audios tab of AddMemoryActivity: the device's audio files, newest first; AudioAdapter keeps
 * the content URI of the one picked in selectedList. Next opens NewAudioMemoryActivity with its
 * file under "images".
 */
public class SelectAudioFragment extends Fragment {
    public static List<String> selectedList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_audio, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        selectedList = new ArrayList<>();
        ArrayList<AudioBean> audios = new ArrayList<>();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        try (Cursor cursor = requireActivity().getContentResolver().query(collection,
                new String[]{MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME}, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                AudioBean audio = new AudioBean();
                audio.contentUri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                audio.name = cursor.getString(1);
                audios.add(audio);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AudioAdapter(audios, getActivity()));

        MaterialButton nextButton = view.findViewById(R.id.add_memory_button_next);
        nextButton.setOnClickListener(v -> {
            if (selectedList.size() != 0) {
                ArrayList<String> paths = new ArrayList<>();
                for (String uri : selectedList) paths.add(NewFileUtils.getPath(getActivity(), Uri.parse(uri)));
                Intent intent = new Intent(getActivity(), NewAudioMemoryActivity.class);
                intent.putStringArrayListExtra("images", paths);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Select at least one audio", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}

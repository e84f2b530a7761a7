package com.fenlazo.dralevio.Hangout;

import android.content.BroadcastReceiver;
import android.content.ContentUris;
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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.HangoutAudioAdapter;
import com.fenlazo.dralevio.Model.AudioBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.NewFileUtils;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * The audios tab of NewHangoutMemoryActivity: lists the device's audio files, newest first. Next
 * sends the files of the selected ones and the hangout id to HangoutAudioMemoryActivity.
 */
public class SelectHangoutAudioFragment extends Fragment {
    public ArrayList<AudioBean> audios;
    public HangoutAudioAdapter adapter;
    public String hangout_id;
    /**
     * Static, as HangoutAudioAdapter adds and removes the content URIs of the rows it toggles.
     * Each onCreateView starts it empty.
     */
    public static List<String> selectedList;

    /* A tab change (the "hangout3" broadcast) clears the selection flags and selectedList. */
    public class ClearSelectionReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            for (AudioBean audio : audios) audio.setSelected(false);
            selectedList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public ClearSelectionReceiver clearReceiver = new ClearSelectionReceiver();

    public SelectHangoutAudioFragment() {
    }

    public SelectHangoutAudioFragment(String hangoutId) {
        this.hangout_id = hangoutId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_audio, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        selectedList = new ArrayList<>();
        audios = new ArrayList<>();
        Uri collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME};
        try (Cursor cursor = getActivity().getContentResolver().query(collection, projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                AudioBean audio = new AudioBean();
                audio.contentUri = ContentUris.withAppendedId(collection, cursor.getLong(0));
                audio.name = cursor.getString(1);
                audios.add(audio);
            }
        }
        adapter = new HangoutAudioAdapter(audios, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        ((MaterialButton) view.findViewById(R.id.add_memory_button_next)).setOnClickListener(v -> {
            if (selectedList.size() != 0) {
                ArrayList<String> paths = new ArrayList<>();
                for (String uri : selectedList) paths.add(NewFileUtils.getPath(getActivity(), Uri.parse(uri)));
                Intent intent = new Intent(getActivity(), HangoutAudioMemoryActivity.class);
                intent.putStringArrayListExtra("images", paths);
                intent.putExtra("hangout_id", hangout_id);
                startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "Select at least one audio", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ContextCompat.registerReceiver(getActivity(), clearReceiver, new IntentFilter("hangout3"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            getActivity().unregisterReceiver(clearReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

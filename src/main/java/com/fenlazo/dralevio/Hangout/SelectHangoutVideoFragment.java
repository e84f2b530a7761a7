/*
 * Shows every video in MediaStore's external video table, newest first, as GalleryImageBean rows
 * in a three-column grid driven by VideoHangoutAdapter. The chosen paths are kept in the static
 * selectedList, which onCreateView recreates. The Next button sends that list with hangout_id to
 * HangoutVideoMemoryActivity, or shows a toast when it is empty. A receiver registered in onCreate
 * and unregistered in onDestroy listens for the "hangout2" broadcast and clears every selection.
 */
package com.fenlazo.dralevio.Hangout;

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

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Adapter.VideoHangoutAdapter;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectHangoutVideoFragment extends Fragment {
    /**
     * This holds one bean per video row and is the same list the adapter displays. The receiver
     * walks it to reset the selected flags.
     */
    public ArrayList arrayList;
    /**
     * The receiver is created together with the fragment so that the same instance registered in
     * onCreate can be unregistered in onDestroy.
     */
    public ClearSelectionReceiver clearReceiver = new ClearSelectionReceiver();
    public VideoHangoutAdapter galleryAdapter;
    /**
     * This is set only by the one-argument constructor and stays null when the no-argument
     * constructor is used, which is the one the framework calls when it recreates a fragment.
     */
    public String hangout_id;
    /**
     * Being static, this list is shared by every instance of the fragment. The receiver clears it
     * and the Next button reads it, and each onCreateView replaces it with a new empty list.
     */
    public static List<String> selectedList;

    /* Clears the selection of every listed video when the "hangout2" broadcast arrives. */
    public class ClearSelectionReceiver extends BroadcastReceiver {
        /**
         * This relies on arrayList and galleryAdapter, both of which are assigned in onCreateView.
         */
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            // The beans' selected flags are reset and selectedList is emptied with them.
            for (int i = 0; i < SelectHangoutVideoFragment.this.arrayList.size(); i++) {
                ((GalleryImageBean) SelectHangoutVideoFragment.this.arrayList.get(i)).setSelected(false);
            }
            SelectHangoutVideoFragment.selectedList.clear();
            // A full data-set refresh is used because any bean in the list may have changed.
            SelectHangoutVideoFragment.this.galleryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The framework needs a public no-argument constructor to recreate the fragment.
     */
    public SelectHangoutVideoFragment() {
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View inflate = layoutInflater.inflate(R.layout.fragment_select_video, viewGroup, false);
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // Every new view starts with an empty selection.
        selectedList = new ArrayList();
        ArrayList<GalleryImageBean> arrayList = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // "_data" is MediaStore's file-path column and the only one read. "bucket_display_name" is
        // requested as well.
        String[] strArr = {"_data", "bucket_display_name"};
        // Sorting by "date_added DESC" puts the newest videos first.
        Cursor query = getActivity().getContentResolver().query(uri, strArr, null, null, "date_added DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException if the cursor lacks the column.
        int columnIndexOrThrow = query.getColumnIndexOrThrow("_data");
        // The returned index is discarded, so this call only checks that the column exists,
        // throwing if it does not.
        query.getColumnIndexOrThrow("bucket_display_name");
        // Each row becomes an unselected bean holding the video's path.
        while (query.moveToNext()) {
            String string = query.getString(columnIndexOrThrow);
            GalleryImageBean galleryImageBean = new GalleryImageBean();
            galleryImageBean.setImage(string);
            galleryImageBean.setSelected(false);
            arrayList.add(galleryImageBean);
        }
        query.close();
        // The field is assigned so that the receiver can reach the same list.
        this.arrayList = arrayList;
        this.galleryAdapter = new VideoHangoutAdapter(arrayList, getActivity());
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // Grid spacing is 2 dp, converted to pixels with MyUtils.dpToPx, and the decoration is
        // given the same column count of 3 as the layout manager.
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2, getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(this.galleryAdapter);
        ((MaterialButton) inflate.findViewById(R.id.add_memory_button_next)).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // With nothing selected, only the toast is shown.
                if (SelectHangoutVideoFragment.selectedList.size() != 0) {
                    Intent intent = new Intent(SelectHangoutVideoFragment.this.getActivity(), HangoutVideoMemoryActivity.class);
                    // The cast holds for the ArrayList that onCreateView assigns, and
                    // putStringArrayListExtra needs that type.
                    intent.putStringArrayListExtra("images", (ArrayList) SelectHangoutVideoFragment.selectedList);
                    intent.putExtra("hangout_id", SelectHangoutVideoFragment.this.hangout_id);
                    SelectHangoutVideoFragment.this.startActivity(intent);
                    return;
                }
                Toast.makeText(SelectHangoutVideoFragment.this.getActivity(), "Select at least one video", Toast.LENGTH_SHORT).show();
            }
        });
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Unregistering a receiver that was never registered, for instance because registration
        // failed in onCreate, throws IllegalArgumentException, which is caught and logged here.
        try {
            getActivity().unregisterReceiver(this.clearReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failed registration is only logged, and the fragment still works without the
        // clear-on-broadcast behaviour.
        try {
            // Registered once here, paired with the unregister in onDestroy.
            ContextCompat.registerReceiver(getActivity(), this.clearReceiver, new IntentFilter("hangout2"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the constructor that supplies the hangout id forwarded by the Next button.
     */
    public SelectHangoutVideoFragment(String hangoutId) {
        this.hangout_id = hangoutId;
    }
}

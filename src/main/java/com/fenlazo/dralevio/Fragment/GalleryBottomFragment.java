/*
 * Bottom sheet that lists every image in the device's external media store, newest first, in a
 * three-column grid, and passes the chosen file paths to AddNewStoryActivity. initView reads the
 * paths with a MediaStore query and hands them to StatusGalleryAdapter as unselected items. The
 * chosen paths are read from the static selectedList, which initView empties. The Next button
 * refuses to go on while that list is empty and otherwise sends it as the "images" extra.
 */
package com.fenlazo.dralevio.Fragment;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.AddNewStoryActivity;
import com.fenlazo.dralevio.Adapter.StatusGalleryAdapter;
import com.fenlazo.dralevio.Model.GalleryImageBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class GalleryBottomFragment extends BottomSheetDialogFragment {

    public View rootView;

    /**
     * Static so code outside this fragment can reach it; initView sets it to a new empty list each
     * time the sheet's view is built, so earlier choices do not carry over.
     */
    public static List<String> selectedList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_select_pictures2, container, false);
        initView();
        return rootView;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void initView(){

        RecyclerView recyclerView=rootView.findViewById(R.id.recyclerView);
        selectedList=new ArrayList<>();

        // Collect all device images, newest first
        Context context = getActivity();
        ArrayList<GalleryImageBean> galleryImageBeans = new ArrayList<>();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // _data holds each image's file path, which becomes the bean's image and, once chosen, the
        // value sent on.
        String[] projection = {"_data", "bucket_display_name"};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, "date_added DESC");
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, rather
        // than returning -1.
        int dataColumn = cursor.getColumnIndexOrThrow("_data");
        while (cursor.moveToNext()) {
            String imagePath = cursor.getString(dataColumn);
            GalleryImageBean bean = new GalleryImageBean();
            bean.setImage(imagePath);
            bean.setSelected(false);
            galleryImageBeans.add(bean);
        }
        // The cursor is closed once every row has been copied into beans, since the adapter only
        // needs the list.
        cursor.close();

        StatusGalleryAdapter adapter = new StatusGalleryAdapter(galleryImageBeans,getActivity());
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new MyUtils.GridSpacingItemDecoration(3, MyUtils.dpToPx(2,getActivity()), false));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);



        MaterialButton nextBtn = rootView.findViewById(R.id.add_memory_button_next);
        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen no activity is started; the user only sees a short toast.
                if (selectedList.size()==0){
                    Toast.makeText(getActivity(), "Select at least one image", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(getActivity(), AddNewStoryActivity.class);
                    // The cast holds because initView creates selectedList as an ArrayList, the
                    // type putStringArrayListExtra requires.
                    intent.putStringArrayListExtra("images", (ArrayList<String>) selectedList);
                    startActivity(intent);
                }
            }
        });
    }

}

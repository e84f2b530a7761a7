/*
 * Lists the users tagged on a trip in a bottom sheet, using the trip captured at construction. The
 * dialog is built on the row's adapter and stored in its tagUsersSheet field. Once it is shown, a
 * vertical RecyclerView inside the sheet's layout is given a TagedUserListAdapter over the trip's
 * tagged list.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;

import java.util.List;

import helpers.BottomSheetHelper;

/**
 * Shows the tagged users of the trip bound to the holder's row in a bottom sheet.
 */
public final class TaggedUsersClickListener2 implements View.OnClickListener {
    public final NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripAllData;

    public TaggedUsersClickListener2(NewMyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripAllData) {
        this.holder = holder;
        this.tripAllData = tripAllData;
    }

    @Override
    public void onClick(View view) {
        // A null list or an empty list makes the click do nothing, so no empty sheet is ever
        // shown.
        if (tripAllData.getTaggedPeoplesModels() != null) {
            List<TaggedPeoplesModel> taggedPeoplesList = tripAllData.getTaggedPeoplesModels();
            if (taggedPeoplesList.size() > 0) {
                NewMyFriendsFiveAdapter adapter = holder.adapter;
                // The layout is inflated with no parent, so any layout parameters on its root view
                // are dropped. The dialog's content container lays the view out instead.
                View sheetView = LayoutInflater.from(adapter.context).inflate(R.layout.user_list_layout, null);
                // Each click creates a new dialog and overwrites adapter.tagUsersSheet; the
                // earlier reference is lost.
                adapter.tagUsersSheet = new BottomSheetDialog(adapter.context, R.style.BottomSheetDialogThemeTrip);
                adapter.tagUsersSheet.setContentView(sheetView);
                // The design_bottom_sheet frame is searched for only after setContentView, because
                // that is when the Material bottom sheet dialog has wrapped the content in it.
                BottomSheetHelper.setupBehavior((FrameLayout) adapter.tagUsersSheet.findViewById(R.id.design_bottom_sheet), false, 3);
                // The sheet is shown before its list gets a layout manager and adapter. The rows
                // appear once setAdapter runs in this same click.
                adapter.tagUsersSheet.show();
                RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recyclerView);
                TagedUserListAdapter tagedUserListAdapter = new TagedUserListAdapter(taggedPeoplesList, adapter.context);
                recyclerView.setLayoutManager(new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(tagedUserListAdapter);
            }
        }
    }
}

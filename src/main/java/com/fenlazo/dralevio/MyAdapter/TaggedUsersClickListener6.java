/*
 * Lists the people tagged on a trip in a bottom sheet when tapped. The list comes from the
 * TripAllData captured with the listener and is shown through a TagedUserListAdapter in a vertical
 * RecyclerView. Nothing opens when the list is null or empty. The dialog is stored in the
 * adapter's userListSheet field, so each tap replaces the previous reference.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;

import java.util.List;

public final class TaggedUsersClickListener6 implements View.OnClickListener {
    public final MyExploreFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData tripAllData;

    @Override
    public final void onClick(View view) {
        // The tagged list is read from the trip bound to the row.
        if (this.tripAllData.getTaggedPeoplesModels()!=null){
            List<TaggedPeoplesModel> list = this.tripAllData.getTaggedPeoplesModels();
            // With zero tagged people no sheet is built, so the tap has no visible effect.
            if (list.size()>0){
                View sheetView = LayoutInflater.from(this.holder.adapter.context).inflate(R.layout.user_list_layout , null);
                this.holder.adapter.userListSheet = new BottomSheetDialog(this.holder.adapter.context , R.style.BottomSheetDialogThemeTrip);
                this.holder.adapter.userListSheet.setContentView(sheetView);
                // design_bottom_sheet is the frame the dialog creates around the content, so this
                // lookup works only after setContentView. Setting STATE_EXPANDED before show makes
                // the sheet open fully rather than at its peek height.
                FrameLayout bottomSheet = this.holder.adapter.userListSheet.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(false);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                this.holder.adapter.userListSheet.show();
                RecyclerView userRecyclerView = sheetView.findViewById(R.id.recyclerView);
                TagedUserListAdapter tagedUserListAdapter = new TagedUserListAdapter(list , this.holder.adapter.context);
                // false keeps normal top-to-bottom order, unlike the reversed layout used for the
                // likes sheet in MemoryLikesClickListener2.
                userRecyclerView.setLayoutManager(new LinearLayoutManager(this.holder.adapter.context , LinearLayoutManager.VERTICAL , false));
                userRecyclerView.setAdapter(tagedUserListAdapter);
            }
        }
    }

    public TaggedUsersClickListener6( MyExploreFiveAdapter.AllMemoryHolderTwo holder, TripAllData tripAllData) {
        this.holder = holder;
        this.tripAllData = tripAllData;
    }
}

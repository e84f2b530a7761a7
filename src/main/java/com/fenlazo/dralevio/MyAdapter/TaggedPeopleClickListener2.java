/*
 * Shows the people tagged in a friend-feed trip in a dialog. The trip is found through the
 * holder's adapter position read at click time. The dialog opens only when the tagged list exists
 * and is not empty, and the people are listed in a vertical RecyclerView.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.TagedUserListAdapter;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.R;

import app.callbacks.DialogUtils;

import java.util.List;

public final class TaggedPeopleClickListener2 implements View.OnClickListener {
    public final FriendFeedAdapter.TripViewHolder holder;

    public TaggedPeopleClickListener2(FriendFeedAdapter.TripViewHolder tripViewHolder) {
        this.holder = tripViewHolder;
    }

    @Override
    public final void onClick(View view) {
        FriendFeedAdapter.TripViewHolder tripViewHolder = this.holder;
        // A null list and an empty list both end the click silently, without a dialog.
        if (tripViewHolder.adapter.feedItems.get(tripViewHolder.getAdapterPosition()).getTripData().getTaggedPeoples() != null) {
            FriendFeedAdapter.TripViewHolder currentHolder = this.holder;
            // The list handed to the adapter below is the one stored on the trip; nothing here
            // copies or filters it.
            List<TaggedPeoplesModel> taggedPeoples = currentHolder.adapter.feedItems.get(currentHolder.getAdapterPosition()).getTripData().getTaggedPeoples();
            if (taggedPeoples.size() > 0) {
                FriendFeedAdapter friendFeedAdapter = this.holder.adapter;
                AlertDialog.Builder builder = new AlertDialog.Builder(friendFeedAdapter.context);
                // The view is made and set on the builder before create().show(). The recycler
                // view is then found inside this same view and filled while the dialog is already
                // showing.
                View dialogView = DialogUtils.inflateDialogView(friendFeedAdapter.context, R.layout.user_list_layout, (ViewGroup) null, false, builder, true);
                builder.create().show();
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
                // Each click builds a new adapter and a new dialog, so the dialog shows the tagged
                // list as it is at that moment.
                TagedUserListAdapter tagedUserListAdapter = new TagedUserListAdapter(taggedPeoples, friendFeedAdapter.context);
                // false keeps the normal order.
                recyclerView.setLayoutManager(new LinearLayoutManager(friendFeedAdapter.context, LinearLayoutManager.VERTICAL, false));
                recyclerView.setAdapter(tagedUserListAdapter);
            }
        }
    }
}

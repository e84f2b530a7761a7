/*
 * Lists hangouts as cards with title, owner name and picture, location, date, cover image and a
 * horizontal strip of tagged users. Image paths from the beans are relative and are joined to the
 * service's base address before Glide loads them. The memory button opens the hangout's memories.
 * A long press on a card opens a confirmation dialog whose yes button sends a delete request
 * through the app's shared Volley queue. HangoutRemoveListener and FavouriteTripErrorListener3
 * handle the result; both receive this adapter, and the success listener also gets the row
 * position.
 */
package com.fenlazo.dralevio.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.AuthGetRequest3;
import app.network.FavouriteTripErrorListener3;
import app.network.HangoutRemoveListener;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class HangoutFriendUnknownAdapter extends RecyclerView.Adapter<HangoutFriendUnknownAdapter.FriendUnknownViewHolder> {
    public Context context;
    public List<HangoutBean> hangouts;

    public HangoutFriendUnknownAdapter(Context context,List<HangoutBean> hangouts) {
        this.context = context;
        this.hangouts = hangouts;
    }

    @Override
    public void onBindViewHolder(@NonNull FriendUnknownViewHolder holder, int position) {

        HangoutBean hangout = hangouts.get(position);

        holder.titleText.setText(hangout.getTitle());
        holder.nameText.setText(hangouts.get(position).getUserBean().getName());
        Glide.with(context)
                .load("https://www.travelapp.example/" + hangouts.get(position).getUserBean().getProfile_pic())
                .into(holder.profilePic);
        holder.locationText.setText(hangout.getLocation_address());

        // With no cover, the pending load is cleared so a recycled card does not keep the previous
        // hangout's image.
        if (hangout.getCover_image()!=null){
            Glide.with(context)
                    .load("https://www.travelapp.example/" + hangout.getCover_image())
                    .into(holder.coverImage);
        } else {
            Glide.with(context).clear(holder.coverImage);
        }


        // When datetime is null, the text view is left as it was.
        if (hangout.getDatetime()!=null) {
            holder.datetimeText.setText(MyUtils.convertChatDateTime(hangout.getDatetime()));
        }

        // Null and empty tag lists both hide the strip. Otherwise each tag's user is collected and
        // shown in a horizontal list through a new HangoutTagAdapter, built afresh on every bind.
        if (hangout.getTagsList() !=null){
            holder.friendRecyclerView.setVisibility(View.VISIBLE);

            ArrayList<UserBean> userBeans = new ArrayList<>();
            if (hangout.getTagsList().size()>0){
                holder.friendRecyclerView.setVisibility(View.VISIBLE);
                for (int i=0;i<hangout.getTagsList().size();i++){
                    userBeans.add(hangout.getTagsList().get(i).getUserBean());
                }

                HangoutTagAdapter adapter = new HangoutTagAdapter(context,userBeans);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false);
                holder.friendRecyclerView.setLayoutManager(layoutManager);
                holder.friendRecyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else {
                holder.friendRecyclerView.setVisibility(View.GONE);
            }
        }else {
            holder.friendRecyclerView.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public FriendUnknownViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.hangout_item, parent, false);
        return new FriendUnknownViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    public final class FriendUnknownViewHolder extends RecyclerView.ViewHolder{
        public TextView titleText;
        public TextView locationText;
        public TextView datetimeText;
        public TextView nameText;
        public CircularImageView profilePic;
        public RecyclerView friendRecyclerView;
        public MaterialButton memoryButton;
        public LinearLayout mainLayout;
        public ImageView coverImage;

        public FriendUnknownViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            datetimeText = itemView.findViewById(R.id.datetimeTv);
            nameText = itemView.findViewById(R.id.nameTv);
            profilePic = itemView.findViewById(R.id.user_profile_pic);
            friendRecyclerView = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            RelativeLayout moreFiveOptionLayout = itemView.findViewById(R.id.more_five_option_button);
            TextView moreTaggedFeedTextView =itemView.findViewById(R.id.more_tagged_feed_text_view);
            mainLayout = itemView.findViewById(R.id.main_layout);
            coverImage = itemView.findViewById(R.id.hangout_cover);

            // Passes the hangout id at the card's current position to the memory screen.
            memoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HangoutMemoryActivity.class);
                    intent.putExtra("hangout_id",hangouts.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });

            // A long press asks to delete this card's hangout; returning true consumes the event
            // so no click follows.
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    confirmDialog(String.valueOf(hangouts.get(getAdapterPosition()).getId()),getAdapterPosition());
                    return true;
                }
            });
        }
    }

    /**
     * Builds and shows a full-screen confirmation dialog. hangoutId goes into the delete URL path,
     * and position is the row index captured at the long press, handed to the success listener.
     */
    public void confirmDialog(String hangoutId,int position) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.memory_deletedialog);

        ImageView yesButton = dialog.findViewById(R.id.yes);
        ImageView noButton = dialog.findViewById(R.id.no);

        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a progress dialog, then queues a GET to the delete endpoint with a
                // 30-second timeout and Volley's default retry count and backoff multiplier.
                MyUtils.showProgressDialog(context, false);
                AuthGetRequest3 authGetRequest = new AuthGetRequest3("https://www.travelapp.example/api/hangout/" + hangoutId + "/delete", new HangoutRemoveListener(HangoutFriendUnknownAdapter.this,position), new FavouriteTripErrorListener3(HangoutFriendUnknownAdapter.this));
                authGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(authGetRequest);
                // The dialog closes right after the request is queued, without waiting for the
                // response.
                dialog.dismiss();

            }
        });
        // The no button only cancels the dialog.
        noButton.setOnClickListener(new DialogCancelListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans); // blacktrans
        dialog.show();
        // Made to fill the screen after show(), over the semi-transparent background set above.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}

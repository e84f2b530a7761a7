/*
 * Binds hangout rows that show a title, the poster's name and avatar, the place, a formatted date
 * and a horizontal strip of tagged users. A memory button on each row opens the hangout's memory
 * screen, while long presses on the row are consumed. confirmDialog is a separate entry point that
 * asks before queuing a delete request for one hangout on the shared Volley queue, and it hands
 * the row position to the response listener.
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

import app.network.FavouriteTripErrorListener;
import app.network.FavouriteTripRequest;

public class SingleHangoutAdapter extends RecyclerView.Adapter<SingleHangoutAdapter.HangoutViewHolder> {

    public List<HangoutBean> hangouts;
    public Context context;
    public OnItemClickListener itemClickListener;

    public SingleHangoutAdapter(Context context, List<HangoutBean> hangouts, OnItemClickListener itemClickListener) {
        this.context = context;
        this.hangouts = hangouts;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public HangoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hangout_item, parent, false);
        return new HangoutViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final HangoutViewHolder holder, int position) {
        final HangoutBean hangout = hangouts.get(position);
        holder.titleText.setText(hangout.getTitle());
        holder.nameText.setText(hangout.getUser_name());

        // Image errors are caught and printed so that the rest of the row still binds.
        try {

            // A null picture path clears the view, so a recycled row does not keep the previous
            // hangout's avatar; otherwise the path is appended to the site root.
            if (hangout.getUser_profile() != null) {
                Glide.with(context).load("https://www.travelapp.example/" + hangout.getUser_profile()).into(holder.profilePic);
            } else {
                Glide.with(context).clear(holder.profilePic);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.locationText.setText(hangout.getLocation_address());
        // A null date sets empty text, so a recycled row never shows a stale date.
        if (hangout.getDatetime() != null) {



            holder.dateTimeText.setText(MyUtils.convertChatDateTime(hangout.getDatetime()));
        } else {
            holder.dateTimeText.setText("");
        }

        // The tag strip is shown only when the list exists and has entries; null and empty lists
        // both hide it with GONE so it takes no space.
        if (hangout.getTagsList() != null) {
            holder.friendsRecycler.setVisibility(View.VISIBLE);
            ArrayList<UserBean> tags = new ArrayList<>();
            if (hangout.getTagsList().size() > 0) {
                holder.friendsRecycler.setVisibility(View.VISIBLE);
                // Each tag is reduced to its UserBean in the same order; for example, three tags
                // give a three-item list.
                for (int j = 0; j < hangout.getTagsList().size(); j++) {
                    tags.add(hangout.getTagsList().get(j).getUserBean());
                }
                // A new tag adapter and horizontal layout manager are made on every bind, so the
                // strip shows this row's tags and not those of a recycled row.
                HangoutTagAdapter tagAdapter = new HangoutTagAdapter(context, tags);
                LinearLayoutManager looLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                holder.friendsRecycler.setLayoutManager(looLinearLayoutManager);
                holder.friendsRecycler.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
            } else {
                holder.friendsRecycler.setVisibility(View.GONE);
            }
        } else {
            holder.friendsRecycler.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    public final class HangoutViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText, locationText, dateTimeText, nameText;
        public CircularImageView profilePic;
        public RecyclerView friendsRecycler;
        public MaterialButton memoryButton;
        public LinearLayout mainLayout;


        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);


            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            dateTimeText = itemView.findViewById(R.id.datetimeTv);
            nameText = itemView.findViewById(R.id.nameTv);
            profilePic = itemView.findViewById(R.id.user_profile_pic);
            friendsRecycler = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            RelativeLayout moreImageLayout = itemView.findViewById(R.id.more_five_option_button);
            TextView moreImageTextView = itemView.findViewById(R.id.more_tagged_feed_text_view);
            mainLayout = itemView.findViewById(R.id.main_layout);


            memoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The hangout id is read at click time with getAdapterPosition(), so the
                    // button follows the row's current item.
                    Intent intent=new Intent(context, HangoutMemoryActivity.class);
                    intent.putExtra("hangout_id",hangouts.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });

            // Swallow long presses on the item.
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Returning true also stops the tap that ends the long press from counting as
                    // a click on this layout.
                    return true;
                }
            });

        }
    }

    /**
     * Callback type handed in through the constructor; ItemClick receives a row position and a
     * type string.
     */
    public interface OnItemClickListener {

        void ItemClick(int position, String type);
    }

    /**
     * Shows a full-screen dialog asking to delete hangoutId; position is captured now and passed
     * to the response listener, so it refers to where the row was when the dialog opened.
     */
    public void confirmDialog(final String hangoutId, final int position) {

        final Dialog dailog = new Dialog(context);
        dailog.setContentView(R.layout.memory_deletedialog);
        ImageView yes = dailog.findViewById(R.id.yes);
        ImageView no = dailog.findViewById(R.id.no);


        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(context, false);
                // The delete address is the hangout path with the id between "hangout/" and
                // "/delete"; for example, id 42 gives a path ending in hangout/42/delete.
                FavouriteTripRequest favouriteTripRequest = new FavouriteTripRequest("https://www.travelapp.example/api/hangout/" + hangoutId + "/delete", new DeleteExperienceResponseListener(SingleHangoutAdapter.this, position), new FavouriteTripErrorListener(SingleHangoutAdapter.this));
                // 30 s timeout and one retry; with Volley's default multiplier of 1 the retry
                // allows 60 s.
                favouriteTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(favouriteTripRequest);

                // The dialog closes as soon as the request is queued; the outcome is left to the
                // listeners.
                dailog.dismiss();
            }
        });
        // "No" cancels the dialog and sends nothing.
        no.setOnClickListener(new DismissClickListener(dailog));

        dailog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dailog.show();
        // The size is set after show() so the window fills the screen over the translucent
        // background set above.
        dailog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

    }
}

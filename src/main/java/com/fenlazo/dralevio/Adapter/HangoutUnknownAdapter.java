/*
 * Adapter for a list of hangouts. Each row shows the title, the owner's name and picture, the
 * location, a cover image, a formatted date and a strip of tagged users. A memory button opens
 * HangoutMemoryActivity for the row's hangout. A long press opens a full-screen confirmation
 * dialog whose yes button shows a progress dialog and sends an authenticated GET delete request
 * through the shared Volley queue. The response and error listeners are given this adapter, and
 * the success listener also gets the row position.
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
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.network.AuthGetRequest;
import app.network.HangoutErrorListener3;
import app.network.HangoutRemoveResponseListener2;

import java.util.ArrayList;
import java.util.List;

public class HangoutUnknownAdapter extends RecyclerView.Adapter<HangoutUnknownAdapter.HangoutViewHolder> {

    public Context context;
    public List<HangoutBean> hangouts;


    public HangoutUnknownAdapter(Context context, List<HangoutBean> hangouts) {
        this.context = context;
        this.hangouts = hangouts;
    }


    @NonNull
    @Override
    public HangoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.hangout_item, parent, false);
        return new HangoutViewHolder(view);
    }

    /**
     * Builds a new Dialog on each call. Yes deletes the hangout and dismisses the dialog, while no
     * cancels it through CancelDialogClickListener. The full-screen size is set on the window
     * after show, with a translucent background resource in place of the default one.
     */
    public void confirmDialog(String hangoutId,int position) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.memory_deletedialog);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and the position captured when the long press opened the dialog go to the
                // delete request together.
                deleteHangout(hangoutId,position);
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new CancelDialogClickListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * Shows a progress dialog, then queues the delete. The retry policy gives a 30000 ms timeout
     * with Volley's default retry count and backoff multiplier. The hangout id string is placed in
     * the URL path as it is.
     */
    private void deleteHangout(String hangoutId,int pos) {
        MyUtils.showProgressDialog(context,false);
        String url = "https://www.journeyhub.example/api/hangout/"+hangoutId+"/delete";
        // HangoutRemoveResponseListener2 receives this adapter and pos; HangoutErrorListener3
        // receives only the adapter.
        Request<String> request= new AuthGetRequest(url, new HangoutRemoveResponseListener2(this,pos),new HangoutErrorListener3(this));
        request.setRetryPolicy( new DefaultRetryPolicy(30000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(request);


    }

    @Override
    public void onBindViewHolder(@NonNull HangoutViewHolder holder, int position) {

        HangoutBean bean = hangouts.get(position);
        holder.titleText.setText(bean.getTitle());

        // getUserBean() must not be null. Name, picture and cover are cleared when absent, so a
        // recycled row does not keep the previous hangout's values for them.
        if (hangouts.get(position).getUserBean().getName() != null) {
            holder.nameText.setText(hangouts.get(position).getUserBean().getName());
        } else {
            holder.nameText.setText("");
        }

        if (hangouts.get(position).getUserBean().getProfile_pic() != null) {
            Glide.with(context)
                    .load("https://www.journeyhub.example/" + hangouts.get(position).getUserBean().getProfile_pic())
                    .into(holder.profilePic);
        } else {
            Glide.with(context).clear(holder.profilePic);
            holder.profilePic.setImageDrawable(null);
        }
        // Title and location are set without a null check, so a null value leaves the TextView
        // empty.
        holder.locationText.setText(bean.getLocation_address());

        if(bean.getCover_image() !=null){
            Glide.with(context).load("https://www.journeyhub.example/" +bean.getCover_image()).into(holder.coverImage);
        } else {
            Glide.with(context).clear(holder.coverImage);
            holder.coverImage.setImageDrawable(null);
        }

        if (bean.getDatetime() != null) {
            holder.datetimeText.setText(MyUtils.convertChatDateTime(bean.getDatetime()));
        }

        // A null tag list and an empty one both hide the strip. Otherwise each tag's UserBean is
        // collected, in order, into a new HangoutTagAdapter, which shows at most five of them.
        if (bean.getTagsList() != null) {
            holder.friendRecycler.setVisibility(View.VISIBLE);


            ArrayList<UserBean> userBeans = new ArrayList<>();

            if (bean.getTagsList().size() > 0) {
                holder.friendRecycler.setVisibility(View.VISIBLE);

                for (int i = 0; i < bean.getTagsList().size(); i++) {
                    userBeans.add(bean.getTagsList().get(i).getUserBean());
                }

                // A new adapter and a horizontal LinearLayoutManager are created on every bind,
                // replacing those left on a recycled row's strip.
                HangoutTagAdapter adapter = new HangoutTagAdapter(context, userBeans);
                LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
                holder.friendRecycler.setLayoutManager(llm);
                holder.friendRecycler.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                holder.friendRecycler.setVisibility(View.GONE);
            }

        } else {
            holder.friendRecycler.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return hangouts.size();
    }

    public final class HangoutViewHolder extends RecyclerView.ViewHolder {


        public TextView titleText, locationText, datetimeText, nameText;
        public CircularImageView profilePic;
        public RecyclerView friendRecycler;
        public MaterialButton memoryButton;
        public ImageView coverImage;
        public LinearLayout mainLayout;


        /**
         * The click listeners are attached once here and find their hangout through
         * getAdapterPosition when fired, so they follow the row as it is recycled.
         */
        public HangoutViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.titleTv);
            locationText = itemView.findViewById(R.id.locationTv);
            datetimeText = itemView.findViewById(R.id.datetimeTv);
            nameText = itemView.findViewById(R.id.nameTv);
            profilePic = itemView.findViewById(R.id.user_profile_pic);
            friendRecycler = itemView.findViewById(R.id.friendRecyclerView);
            memoryButton = itemView.findViewById(R.id.memoryButton);
            RelativeLayout moreTextButton = itemView.findViewById(R.id.more_five_option_button);
            TextView moreTaggedFeedTextView = itemView.findViewById(R.id.more_tagged_feed_text_view);
            mainLayout = itemView.findViewById(R.id.main_layout);
            coverImage = itemView.findViewById(R.id.hangout_cover);


            memoryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, HangoutMemoryActivity.class);
                    intent.putExtra("hangout_id", hangouts.get(getAdapterPosition()).getId());
                    context.startActivity(intent);
                }
            });


            // Long press asks to delete the hangout
            mainLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The id is turned into a String for the URL path. Returning true marks the
                    // long press as consumed, so no click follows it.
                    confirmDialog(String.valueOf(hangouts.get(getAdapterPosition()).getId()),getAdapterPosition());
                    return true;
                }
            });


        }
    }
}

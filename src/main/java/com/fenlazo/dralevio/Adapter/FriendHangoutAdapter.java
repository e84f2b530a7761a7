/*
 * Shows hangouts as cards with a title, the name and picture from getFriendHangoutUserModel, a
 * cover image, an address and a formatted date, plus a horizontal strip of tagged users. Each time
 * a card is bound, the strip gets a new HangoutTagAdapter built from the UserBean of every tag, or
 * is hidden when there are no tags. The memory button opens HangoutMemoryActivity with the id of
 * the hangout in that row.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Hangout.HangoutMemoryActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class FriendHangoutAdapter extends RecyclerView.Adapter<FriendHangoutAdapter.FriendHangoutViewHolder> {

    public Context context;
    /**
     * Read on bind and again at click time through the row position; these are the beans passed to
     * the constructor.
     */
    public List<HangoutBean> hangouts;

    public FriendHangoutAdapter(Context context2, List<HangoutBean> hangoutBeans) {
        this.context = context2;
        this.hangouts = hangoutBeans;
    }

    public void onBindViewHolder(@NonNull FriendHangoutViewHolder holder, int position) {
        HangoutBean hangoutBean = this.hangouts.get(position);
        holder.titleText.setText(hangoutBean.getTitle());
        // getFriendHangoutUserModel must be non-null for every hangout, since its name and picture
        // are read without a check.
        holder.nameText.setText(this.hangouts.get(position).getFriendHangoutUserModel().getName());
        Glide.with(this.context).load("https://www.media-host.example/" + this.hangouts.get(position).getFriendHangoutUserModel().getProfile_pic()).into(holder.userPic);
        Glide.with(this.context).load("https://www.media-host.example/" + this.hangouts.get(position).getCover_image()).into(holder.coverImage);
        holder.locationText.setText(hangoutBean.getLocation_address());
        holder.dateTimeText.setText(MyUtils.convertChatDateTime(hangoutBean.getDatetime()));
        // A null tag list and an empty one both hide the strip.
        if (hangoutBean.getTagsList() == null) {
            // The early return skips the adapter setup below, so the strip keeps any adapter from
            // an earlier binding but is not shown.
            holder.friendRecycler.setVisibility(View.GONE);
            return;
        }
        holder.friendRecycler.setVisibility(View.VISIBLE);
        // Collects the UserBean of each tag in order; for example, three tags give a list of three
        // users for the strip.
        ArrayList<UserBean> userBeans = new ArrayList<>();
        if (hangoutBean.getTagsList().size() > 0) {
            holder.friendRecycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < hangoutBean.getTagsList().size(); i++) {
                userBeans.add(hangoutBean.getTagsList().get(i).getUserBean());
            }
            // A new adapter and layout manager are made on every bind, so a recycled card never
            // shows another hangout's tags.
            HangoutTagAdapter adapter = new HangoutTagAdapter(this.context, userBeans);
            LinearLayoutManager manager = new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false);
            holder.friendRecycler.setLayoutManager(manager);
            holder.friendRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            return;
        }
        // Reached only when the tag list exists but is empty.
        holder.friendRecycler.setVisibility(View.GONE);
    }

    @NonNull
    public FriendHangoutViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FriendHangoutViewHolder(LayoutInflater.from(this.context).inflate(R.layout.hangout_item, parent, false));
    }

    public int getItemCount() {
        return this.hangouts.size();
    }


    public final class FriendHangoutViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverImage;
        public TextView dateTimeText;
        public RecyclerView friendRecycler;
        public TextView locationText;
        public MaterialButton memoryButton;
        public TextView nameText;
        public TextView titleText;
        public CircularImageView userPic;

        public FriendHangoutViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleText = (TextView) itemView.findViewById(R.id.titleTv);
            this.locationText = (TextView) itemView.findViewById(R.id.locationTv);
            this.dateTimeText = (TextView) itemView.findViewById(R.id.datetimeTv);
            this.nameText = (TextView) itemView.findViewById(R.id.nameTv);
            this.userPic = (CircularImageView) itemView.findViewById(R.id.user_profile_pic);
            this.friendRecycler = (RecyclerView) itemView.findViewById(R.id.friendRecyclerView);
            this.memoryButton = (MaterialButton) itemView.findViewById(R.id.memoryButton);
            this.coverImage = (ImageView) itemView.findViewById(R.id.hangout_cover);
            // getAdapterPosition is read at click time, so the id matches the hangout currently
            // bound to this row.
            this.memoryButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(FriendHangoutAdapter.this.context, HangoutMemoryActivity.class);
                    intent.putExtra("hangout_id", FriendHangoutAdapter.this.hangouts.get(getAdapterPosition()).getId());
                    FriendHangoutAdapter.this.context.startActivity(intent);
                }
            });
        }
    }
}

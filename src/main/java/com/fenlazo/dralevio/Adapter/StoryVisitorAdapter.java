/*
 * Shows the visitors of a story as rows, each with a profile picture, a name and a visit time
 * converted by MyUtils.convertDateTime. Each row is filled from the visitors list at bind time.
 * The click listener is set once per holder and reads the list again at tap time through the
 * holder's current adapter position. A tap on a row whose visitor has a user record opens
 * FriendProfileActivity with both ids, the name and the picture as string extras.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.StoryVisitorBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class StoryVisitorAdapter extends RecyclerView.Adapter<StoryVisitorAdapter.StoryViewHolder> {

    public Context context;
    /**
     * Binding and the click listener both index this list by adapter position, so its contents
     * must match what the adapter has been notified of.
     */
    public List<StoryVisitorBean> visitors;

    public StoryVisitorAdapter(Context context, List<StoryVisitorBean> visitors){
        this.context = context;
        this.visitors = visitors;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout parameters are resolved against it.
        return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.story_visitor_item_layout, parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {

        StoryVisitorBean storyVisitorBean = visitors.get(position);

        // Name, time and picture are set only when the visitor has a user record; otherwise this
        // bind clears the row's views.
        if (storyVisitorBean.getUserBean()!=null){
            // The stored picture path is appended to the server base address, and the no-profile
            // drawable shows until the load finishes.
            Glide.with(context).load("https://www.app-host.example/" + storyVisitorBean.getUserBean().getProfile_pic())
                    .placeholder(R.drawable.ic_no_profile)
                    .into(holder.profileImage);

            holder.name.setText(storyVisitorBean.getUserBean().getName());
            holder.time.setText(MyUtils.convertDateTime(storyVisitorBean.getTime()));
        } else {
            // Holders are reused, so any load still pending for the earlier row is cancelled
            // before the placeholder is set; otherwise that row's picture could land on this one.
            Glide.with(context).clear(holder.profileImage);
            holder.profileImage.setImageResource(R.drawable.ic_no_profile);
            holder.name.setText("");
            holder.time.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return visitors.size();
    }

    public final class StoryViewHolder extends RecyclerView.ViewHolder {

        public TextView name, time;
        public CircularImageView profileImage;

        public StoryViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.nameTv);
            time = itemView.findViewById(R.id.timeTv);
            profileImage = itemView.findViewById(R.id.profileIv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a user record do nothing on tap, which matches the empty row
                    // bound for them.
                    if (visitors.get(getAdapterPosition()).getUserBean() == null) return;
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    // Appending "" turns the stored id into a String, so both ids travel as String
                    // extras whatever type getKey returns.
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", visitors.get(getAdapterPosition()).getUserBean().getId() +"");
                    intent.putExtra("name", visitors.get(getAdapterPosition()).getUserBean().getName());
                    intent.putExtra("profile_pic", visitors.get(getAdapterPosition()).getUserBean().getProfile_pic());
                    context.startActivity(intent);
                }
            });
        }
    }
}

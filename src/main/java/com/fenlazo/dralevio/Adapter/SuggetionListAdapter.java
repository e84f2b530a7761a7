/*
 * Shows suggested users in a searchable RecyclerView, each row with a name and a profile picture.
 * Tapping the name or the picture opens FriendProfileActivity, and tapping the send button queues
 * a friend request on the app's shared Volley queue. allUsers holds the full list and
 * filteredUsers holds the rows on screen. getFilter swaps filteredUsers and redraws, and binding,
 * counting and every click read filteredUsers, so a click always refers to the row as it is
 * currently filtered.
 */
package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.network.SendFriendRequest2;
import app.network.SuggestionErrorListener;
import app.network.SuggestionResponseListener;

public class SuggetionListAdapter extends RecyclerView.Adapter<SuggetionListAdapter.SuggestionViewHolder> implements Filterable {

    /**
     * Full list that filtering searches; the constructor keeps the caller's list reference rather
     * than a copy.
     */
    public List<UserBean> allUsers;
    /**
     * Rows actually shown. It starts as the same object as allUsers, so until the first filter
     * runs, changes the caller makes to its list appear after a notify call.
     */
    public List<UserBean> filteredUsers;
    public Context context;
    public static final int ITEM_TYPE_DEFAULT =0;


    public SuggetionListAdapter(List<UserBean> users, Context context) {
        this.allUsers = users;
        this.context = context;
        filteredUsers = allUsers;
    }

    @Override
    public SuggestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout's params are resolved.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggetion_item,parent,false);
        return new SuggestionViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NotNull SuggestionViewHolder holder, int position) {

        // Any exception while binding is printed and swallowed, so one bad entry cannot crash the
        // list.
        try {

            UserBean user = filteredUsers.get(position);
            holder.nameText.setText(user.getName());

            // A null picture path loads the bundled placeholder; otherwise the path is appended to
            // the fixed image host prefix. Glide cancels the earlier load on a recycled view, so
            // an old image does not land in a reused row.
            if (user.getProfile_pic() != null) {
                Glide.with(context).load("https://www.photo-host.example/"+user.getProfile_pic()).into(holder.profileImage);
            } else {
                Glide.with(context).load(R.drawable.ic_no_profile).into(holder.profileImage);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public final FilterResults performFiltering(CharSequence charSequence) {

                // Matching is a case-insensitive substring test. For example, the query "an" keeps
                // "Dan" and "ANNA" but drops "Bob".
                String searchString = charSequence.toString();
                List<UserBean> result;

                if (searchString.isEmpty()) {
                    // An empty query returns allUsers itself rather than a copy, so clearing the
                    // search restores the full list object.
                    result = allUsers;
                }else {
                    ArrayList<UserBean> tempFilteredList = new ArrayList<>();

                    for (UserBean user : allUsers) {
                        if (user.getName().toLowerCase().contains(searchString.toLowerCase())) {
                            tempFilteredList.add(user);

                        }

                    }
                    // Only publishResults assigns filteredUsers, on the UI thread.
                    result = tempFilteredList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;


                return filterResults;
            }

            @Override
            public final void publishResults(CharSequence charSequence, FilterResults filterResults) {

                // Runs on the UI thread after performFiltering. Replacing the list and calling
                // notifyDataSetChanged redraws every visible row.
                filteredUsers = (ArrayList<UserBean>)filterResults.values;
                notifyDataSetChanged();

            }
        };
    }

    @Override
    public int getItemCount() {
        // The count follows the filtered list, so it shrinks while a search is active.
        return filteredUsers.size();
    }

    /**
     * Inner (non-static) class, so its click listeners can reach filteredUsers, context and the
     * outer adapter instance.
     */
    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {

        public CircularImageView profileImage;
        public MaterialTextView nameText;

        public SuggestionViewHolder(View v) {
            super(v);

            profileImage = v.findViewById(R.id.profile_image_view);
            nameText = v.findViewById(R.id.friend_name_text_view);
            ImageView sendRequestButton = v.findViewById(R.id.send_request);

            sendRequestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getAdapterPosition is read at click time, so a recycled holder resolves to
                    // the row it currently shows.
                    String friendId = filteredUsers.get(getAdapterPosition()).getId();

                    sendRequest(friendId);
                }
            });

            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(context,FriendProfileActivity.class);

                    // Appending "" turns the stored id into a String; a null value becomes the
                    // text "null".
                    intent.putExtra("user_id",MyApplication.sharedPreferences.getKey("id")+"");
                    intent.putExtra("friend_id",""+filteredUsers.get(getAdapterPosition()).getId());
                    intent.putExtra("name",filteredUsers.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic",filteredUsers.get(getAdapterPosition()).getProfile_pic());

                    context.startActivity(intent);
                }
            });


            // Same extras as the name click, so tapping the picture or the name opens the same
            // profile.
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,FriendProfileActivity.class);

                    intent.putExtra("user_id",MyApplication.sharedPreferences.getKey("id")+"");
                    intent.putExtra("friend_id",""+filteredUsers.get(getAdapterPosition()).getId());
                    intent.putExtra("name",filteredUsers.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic",filteredUsers.get(getAdapterPosition()).getProfile_pic());

                    context.startActivity(intent);
                }
            });
        }

        private void sendRequest(String friendId) {

            // The progress dialog is opened here, and nothing in this method closes it.
            MyUtils.showProgressDialog(context,false);

            Request<String> stringRequest = new SendFriendRequest2(new SuggestionResponseListener(SuggetionListAdapter.this),new SuggestionErrorListener(SuggetionListAdapter.this),friendId);
            // Volley allows 30 s for the first attempt and one retry. With a backoff multiplier of
            // 1.0 the retry's timeout grows by 30000 × 1.0, giving 60 s.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,1, 1.0F));
            MyApplication.mRequestQue.add(stringRequest);

        }
    }
}

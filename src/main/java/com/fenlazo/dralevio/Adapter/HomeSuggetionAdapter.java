/*
 * Shows suggested users in a RecyclerView, with live name search and a follow action on each row.
 * The full list (userList) and the visible list (filteredList) start as the same object. The
 * Filter swaps filteredList to a new list, or back to userList, and then refreshes the rows.
 * Binding, the follow click and the profile clicks all index into filteredList, so every position
 * refers to the filtered view. Following sends a Volley request on the application-wide queue, and
 * the listeners receive this adapter and the row position.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.callbacks.PreferenceReader;
import app.network.FollowUserRequest;
import app.network.HomeSuggestionErrorListener;
import app.network.HomeSuggestionRemoveListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HomeSuggetionAdapter extends RecyclerView.Adapter<HomeSuggetionAdapter.SuggestionViewHolder> implements Filterable {

    public Context context;
    public List<UserBean> userList;
    /**
     * Starts as the same list object as userList; only publishResults reassigns it.
     */
    public List<UserBean> filteredList;

    public HomeSuggetionAdapter(List<UserBean> userList, Context context) {
        this.userList = userList;
        this.context = context;
        this.filteredList = userList;
    }

    @NonNull
    @Override
    public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggetion_item_home, parent, false);
        return new SuggestionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull SuggestionViewHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // Reads from the filtered list, so position counts rows currently shown, not entries
            // in userList.
            UserBean bean = filteredList.get(position);
            holder.nameText.setText(bean.getName());
            // The second text line shows getCounter(), whatever the field name suggests.
            holder.cityText.setText(bean.getCounter());
            // A stored picture path is relative and is appended to the host URL; a null path falls
            // back to the bundled no-profile drawable.
            if (bean.getProfile_pic()!=null){
                Glide.with(context)
                        .load("https://www.app-host.example/"+bean.getProfile_pic())
                        .into(holder.profileImage);
            }else {
                Glide.with(context)
                        .load(R.drawable.ic_no_profile)
                        .into(holder.profileImage);
            }

            // The listener captures the position from bind time and reads filteredList when
            // clicked, so it follows whatever list is current at that moment.
            holder.requestText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String friend_id = filteredList.get(position).getId();
                    // The connection check and the progress dialog come before the request is
                    // built; the remove or error listener gets this adapter to react once the
                    // response arrives.
                    MyUtils.checkConnection(context);
                    MyUtils.showProgressDialog(context,false);
                    FollowUserRequest followUserRequest = new FollowUserRequest(
                            new HomeSuggestionRemoveListener(HomeSuggetionAdapter.this, position),
                            new HomeSuggestionErrorListener(HomeSuggetionAdapter.this), friend_id);
                    // The timeout is 30000 ms with one retry. With multiplier 1.0 the retry's
                    // timeout becomes 30000 + 30000 × 1.0 = 60000 ms.
                    followUserRequest.setRetryPolicy(new DefaultRetryPolicy(
                            30000, 1, 1.0f)
                    );
                    MyApplication.mRequestQue.add(followUserRequest);

                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                // The match is a case-insensitive substring test on the name: the query "AN" keeps
                // any name containing "an" in any case. An empty query restores the original
                // userList object, not a copy.
                String charString = charSequence.toString();
                List<UserBean> result;
                if (charString.isEmpty()) {
                    result = userList;
                } else {
                    ArrayList<UserBean> filteredList1 = new ArrayList<>();
                    for (UserBean row : userList) {

                        if (row.getName().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList1.add(row);
                        }
                    }
                    result = filteredList1;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // publishResults runs on the UI thread, so the swap and the full refresh happen
                // there, after performFiltering finishes in the background.
                filteredList = (ArrayList<UserBean>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, which keeps the count consistent with what onBindViewHolder
        // indexes.
        return filteredList.size();
    }

    /**
     * Non-static so the click handlers can reach the adapter's context and its current
     * filteredList.
     */
    public final class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public ImageView profileImage;
        public MaterialTextView nameText, cityText;
        public TextView requestText;

        public SuggestionViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            nameText = itemView.findViewById(R.id.friend_name_text_view);
            cityText = itemView.findViewById(R.id.friend_city_text_view);
            requestText = itemView.findViewById(R.id.req_text);

            // Opens FriendProfileActivity for the tapped row. user_id is the value
            // PreferenceReader.appendPreference yields for key "id"; the friend's id, name and
            // picture path come from the current adapter position.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id",
                            PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id",
                                    new StringBuilder(), ""));
                    // Appending "" turns the id into a String extra whatever its type.
                    intent.putExtra("friend_id", filteredList.get(getAdapterPosition()).getId()+"");
                    intent.putExtra("name", filteredList.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic",filteredList.get(getAdapterPosition()).getProfile_pic());

                    context.startActivity(intent);
                }
            });

            // Does exactly the same as the name click, so either view opens the same profile.
            profileImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id",
                            PreferenceReader.appendPreference(MyApplication.sharedPreferences, "id",
                                    new StringBuilder(), ""));
                    intent.putExtra("friend_id", filteredList.get(getAdapterPosition()).getId()+"");
                    intent.putExtra("name", filteredList.get(getAdapterPosition()).getName());
                    intent.putExtra("profile_pic",filteredList.get(getAdapterPosition()).getProfile_pic());

                    context.startActivity(intent);
                }
            });
        }
    }
}

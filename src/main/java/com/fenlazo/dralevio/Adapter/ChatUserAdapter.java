/*
 * Shows the chat inbox, one row per conversation, and supports searching by participant name
 * through Filterable. Two list fields exist: originalChats holds every conversation, and
 * filteredChats holds the rows shown. getItemCount and onBindViewHolder read only filteredChats.
 * The filter replaces it and refreshes the list. Each row works out who the other participant is
 * by comparing the message's sender id with the signed-in user's stored id. A tap opens
 * ChatActivity with the channel id and that participant's details.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fenlazo.dralevio.Activity.ChatActivity;
import com.fenlazo.dralevio.Model.ChatUserModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ChatUserAdapter extends RecyclerView.Adapter<ChatUserAdapter.ChatUserHolder> implements Filterable {
    /**
     * Both fields start as the same list. They differ only after a filter runs a non-empty search.
     */
    public List<ChatUserModel> originalChats, filteredChats;
    public Context context;

    public ChatUserAdapter(List<ChatUserModel> chatList, Context context) {
        this.originalChats = chatList;
        this.context = context;
        this.filteredChats = chatList;
    }

    @Override
    public void onBindViewHolder(@NonNull ChatUserHolder holder, int position) {
        ChatUserModel model = filteredChats.get(position);
        // Rows with zero unread messages hide the badge. The else branch is needed because a
        // reused row may still show an earlier count.
        if (model.getUnseen_msgs_count()>0){
            holder.unseenCountText.setVisibility(View.VISIBLE);
            holder.unseenCountText.setText(model.getUnseen_msgs_count()+"");
        }else{
            holder.unseenCountText.setVisibility(View.GONE);
        }
        // Show the other participant of the conversation
        if (model.getFrom() == Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
            // The stored "id" value must parse as an integer, or parseInt throws while binding.
            Glide.with(context).load("https://www.tripsterapp.com/" + model.getToUser().getProfile_pic_url()).placeholder(
                    R.drawable.ic_no_profile).into(holder.profileImage);
            holder.nameText.setText(model.getToUser().getName());
        } else {
            Glide.with(context).load("https://www.tripsterapp.com/" + model.getFromUser().getProfile_pic_url()).placeholder(
                    R.drawable.ic_no_profile).into(holder.profileImage);
            holder.nameText.setText(model.getFromUser().getName());
        }
        holder.messageText.setText(model.getMessage());
        // The time label is always hidden, so no time is shown in any row.
        holder.timeText.setVisibility(View.GONE);

    }

    @NonNull
    @Override
    public ChatUserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.chat_inbox_list_items, parent, false);
        return new ChatUserHolder(v);
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter that reads and writes this adapter's fields.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Filter runs this method off the main thread and passes the result to
                // publishResults on the main thread.
                String charString = constraint.toString();
                List<ChatUserModel> resultList;
                // An empty query gives back the full list object itself, which clears the search.
                if (charString.isEmpty()) {
                    resultList = originalChats;
                } else {
                    ArrayList<ChatUserModel> filteredList = new ArrayList<>();
                    for (ChatUserModel model : originalChats) {
                        // A row matches when either participant's name contains the query,
                        // ignoring case. For example, "an" matches a chat where either side is
                        // named "Dana".
                        if (model.getToUser().getName().toLowerCase().contains(charString.toLowerCase()) || model.getFromUser().getName().toLowerCase().contains(charString.toLowerCase()))
                            filteredList.add(model);
                    }
                    resultList = filteredList;
                }
                FilterResults results = new FilterResults();
                results.values = resultList;
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replacing the field and then refreshing makes getItemCount and binding use the
                // new result together.
                filteredChats = (ArrayList<ChatUserModel>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return filteredChats.size();
    }

    /**
     * The class is not static so click handlers can read filteredChats and context.
     */
    public final class ChatUserHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public TextView nameText, messageText, timeText;
        public TextView unseenCountText;

        public ChatUserHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.chat_profile_image_view);
            nameText = itemView.findViewById(R.id.user_name_text_view);
            messageText = itemView.findViewById(R.id.user_text_text_view);
            // The open-chat button is looked up but given no listener of its own here.
            ImageView openChatBtn = itemView.findViewById(R.id.open_chat_button);
            timeText = itemView.findViewById(R.id.timeline_text_view);
            unseenCountText = itemView.findViewById(R.id.unseenCountTv);

            // Tapping the name sends the other participant's id as user_id, which ChatActivity
            // reads as the one to chat with.
            nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The id comparison matches the one used in binding, so the chat opened is
                    // always with the participant whose name and picture the row shows.
                    if (filteredChats.get(getAdapterPosition()).getFrom() == Integer.parseInt(
                            MyApplication.sharedPreferences.getKey("id"))) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("channel_id", "" + filteredChats.get(getAdapterPosition()).getChatChannelId());
                        // When the signed-in user sent the last message, the other participant is
                        // the recipient, so getTo supplies the id.
                        intent.putExtra("user_id", "" + filteredChats.get(getAdapterPosition()).getTo());
                        intent.putExtra("name", "" + filteredChats.get(getAdapterPosition()).getToUser().getName());
                        intent.putExtra("profile_pic", "" + filteredChats.get(getAdapterPosition()).getToUser().getProfile_pic_url());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("channel_id", "" + filteredChats.get(getAdapterPosition()).getChatChannelId());
                        // Otherwise the sender is the other participant, so getFrom supplies the
                        // id.
                        intent.putExtra("user_id", "" + filteredChats.get(getAdapterPosition()).getFrom());
                        intent.putExtra("name", "" + filteredChats.get(getAdapterPosition()).getFromUser().getName());
                        intent.putExtra("profile_pic", "" + filteredChats.get(getAdapterPosition()).getFromUser().getProfile_pic_url());
                        context.startActivity(intent);
                    }
                }
            });

            // Tapping elsewhere on the row sends the same extras as tapping the name.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time, so after filtering the extras come
                    // from the row now shown at that position.
                    if (filteredChats.get(getAdapterPosition()).getFrom() == Integer.parseInt(
                            MyApplication.sharedPreferences.getKey("id"))) {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("channel_id", "" + filteredChats.get(getAdapterPosition()).getChatChannelId());
                        intent.putExtra("user_id", "" + filteredChats.get(getAdapterPosition()).getTo());
                        intent.putExtra("name", "" + filteredChats.get(getAdapterPosition()).getToUser().getName());
                        intent.putExtra("profile_pic", "" + filteredChats.get(getAdapterPosition()).getToUser().getProfile_pic_url());
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, ChatActivity.class);
                        intent.putExtra("channel_id", "" + filteredChats.get(getAdapterPosition()).getChatChannelId());
                        intent.putExtra("user_id", "" + filteredChats.get(getAdapterPosition()).getFrom());
                        intent.putExtra("name", "" + filteredChats.get(getAdapterPosition()).getFromUser().getName());
                        intent.putExtra("profile_pic", "" + filteredChats.get(getAdapterPosition()).getFromUser().getProfile_pic_url());
                        context.startActivity(intent);
                    }
                }
            });
        }
    }
}

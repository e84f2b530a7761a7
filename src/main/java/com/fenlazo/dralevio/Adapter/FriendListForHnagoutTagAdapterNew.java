/*
 * Shows a list of FriendBean entries as rows with a name and a round profile picture. It inflates
 * friend_list_layout once per holder and fills one row per list position. The constructor stores
 * the list, a Context used by Glide, an integer mode and a click callback, and they stay fixed for
 * the adapter's life. getItemCount reads the same list that binding reads, so the caller should
 * change that list only together with RecyclerView change notifications.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.textview.MaterialTextView;
import com.fenlazo.dralevio.Model.FriendBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FriendListForHnagoutTagAdapterNew extends RecyclerView.Adapter<FriendListForHnagoutTagAdapterNew.HangoutFriendHolder> {

    public List<FriendBean> friends;
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Checked by the holder's click handlers: 0 for the remove button, 1 for a tap on the whole
     * row.
     */
    public int mode;
    public FriendListForHnagoutTagAdapterNew(List<FriendBean> friends, Context context, int mode, OnItemClickListener itemClickListener) {
        this.friends = friends;
        this.itemClickListener=itemClickListener;
        this.context = context;
        this.mode=mode;
    }

    @NotNull
    @Override
    public HangoutFriendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.friend_list_layout, parent, false);
        return new HangoutFriendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull HangoutFriendHolder holder, @SuppressLint("RecyclerView") int position) {
        try {
            // Binding runs inside a try, so a failing entry leaves the row as it was last bound
            // and the layout pass goes on.
            FriendBean friendBean = friends.get(position);
            holder.nameText.setText(friendBean.getName());
            // The picture path is appended to a fixed base address. Glide shows the placeholder
            // until loading ends and ties the request to this image view, so a recycled row drops
            // its older request.
            Glide.with(context).load("https://www.journeys.example/" + friendBean.getProfile_pic()).placeholder(R.drawable.default_placeholder).into(holder.profileImage);
            // The shared layout carries a checkbox; it is hidden on every bind, so rows in this
            // list never show it.
            holder.checkBox.setVisibility(View.GONE);
        }catch (Exception e){
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    public interface OnItemClickListener
    {
        /**
         * Callback that takes a row position and an id. It is supplied through the constructor and
         * kept in itemClickListener.
         */
        void ItemClick(int position, int id);
    }

    public final class HangoutFriendHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public MaterialTextView nameText;
        public ImageView removeButton;
        public CheckBox checkBox;

        /**
         * Views are looked up once per holder. Handlers set here read mode and itemClickListener
         * from the adapter when the click happens, not when the row is bound.
         */
        public HangoutFriendHolder(@NonNull View itemView) {
            super(itemView);
            profileImage =  itemView.findViewById(R.id.profile_image_view);
            nameText =  itemView.findViewById(R.id.friend_name_text_view);
            removeButton = itemView.findViewById(R.id.removeFriendIv);
            checkBox = itemView.findViewById(R.id.checkbox);
            removeButton.setOnClickListener(view -> {
                if(mode==0) {
                    OnItemClickListener listener = itemClickListener;
                }
            });
            itemView.setOnClickListener(view -> {
                try{
                    if (mode==1) {
                        OnItemClickListener listener = itemClickListener;
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            });
        }
    }
}

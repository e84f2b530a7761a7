package com.fenlazo.dralevio.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Bean.InviteFriendBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.ArrayList;
import java.util.List;

import app.network.AcceptFriendRequestRequest;
import app.network.FollowRequest3;
import app.network.InviteFriendErrorListener;
import app.network.InviteFriendErrorListener2;
import app.network.InviteFriendErrorListener3;
import app.network.InviteFriendRemoveResponseListener;
import app.network.InviteFriendResponseListener;
import app.network.InviteFriendResponseListener2;
import app.network.SendFriendByMobileRequest;

/**
 * The phone-book contacts who use the app, as check-for-invite answers them. Each row offers what
 * the friendship allows: a friend request by mobile number, accepting the contact's request, or
 * nothing once they are friends; and following the contact, which takes the row off the list.
 * is_friend1 is a request the signed-in user sent, is_friend2 one the contact sent.
 */
public class InviteFriendAdapter2 extends RecyclerView.Adapter<InviteFriendAdapter2.InviteViewHolder> implements Filterable {
    public static final int DEFAULT_CODE = 0;

    public final Context context;
    /** The contacts the fragment fills. */
    public final List<InviteFriendBean> allFriends;
    /** The rows shown: allFriends itself, or the matches of a search. */
    public List<InviteFriendBean> friends;

    public InviteFriendAdapter2(List<InviteFriendBean> contacts, Context context) {
        this.allFriends = contacts;
        this.friends = contacts;
        this.context = context;
    }

    @NonNull
    @Override
    public InviteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InviteViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.invite_friends_list_item2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InviteViewHolder holder, int position) {
        InviteFriendBean bean = friends.get(position);
        holder.nameText.setText(bean.getName());
        holder.mobileText.setText(bean.getMobile());
        Glide.with(context).load("https://www.travelhub.example/" + bean.profile_pic).placeholder(R.drawable.ic_no_profile).into(holder.profileImage);
        String status = status(bean);
        holder.actionButton.setEnabled(status == null || status.equals("received"));
        holder.actionButton.setText(status == null ? R.string.add_friend
                : status.equals("received") ? R.string.accept_request
                : status.equals("a") ? R.string.friends_label : R.string.request_sent);
    }

    /** "a" when friends, "p" while the user's own request waits, "received" for the contact's request, else null. */
    public static String status(InviteFriendBean bean) {
        if (bean.isFriendBean1 != null && "a".equals(bean.isFriendBean1.status)) return "a";
        if (bean.isFriendBean2 != null && "a".equals(bean.isFriendBean2.status)) return "a";
        if (bean.isFriendBean1 != null) return "p";
        if (bean.isFriendBean2 != null) return "received";
        return null;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                String query = constraint.toString().toLowerCase();
                List<InviteFriendBean> matches = allFriends;
                if (!query.isEmpty()) {
                    matches = new ArrayList<>();
                    for (InviteFriendBean bean : allFriends) {
                        if (bean.getName().toLowerCase().contains(query) || bean.getMobile().contains(query)) matches.add(bean);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                friends = (List<InviteFriendBean>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public final class InviteViewHolder extends RecyclerView.ViewHolder {
        public CircularImageView profileImage;
        public TextView nameText, mobileText;
        public MaterialButton actionButton, followButton;

        public InviteViewHolder(@NonNull View itemView) {
            super(itemView);
            profileImage = itemView.findViewById(R.id.profile_image_view);
            nameText = itemView.findViewById(R.id.name);
            mobileText = itemView.findViewById(R.id.mobile);
            actionButton = itemView.findViewById(R.id.invite_button);
            followButton = itemView.findViewById(R.id.follow_button);

            actionButton.setOnClickListener(v -> {
                InviteFriendBean bean = friends.get(getAdapterPosition());
                MyUtils.checkConnection(context);
                MyUtils.showProgressDialog(context, false);
                Request<String> request;
                if ("received".equals(status(bean))) {
                    request = new AcceptFriendRequestRequest(new InviteFriendResponseListener2(context),
                            new InviteFriendErrorListener(context), bean.isFriendBean2.user_id, "a");
                } else {
                    request = new SendFriendByMobileRequest(new InviteFriendResponseListener(InviteFriendAdapter2.this),
                            new InviteFriendErrorListener3(InviteFriendAdapter2.this), bean.getMobile());
                }
                request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(request);
            });

            followButton.setOnClickListener(v -> {
                int position = getAdapterPosition();
                MyUtils.checkConnection(context);
                Request<String> request = new FollowRequest3(new InviteFriendRemoveResponseListener(InviteFriendAdapter2.this, position),
                        new InviteFriendErrorListener2(InviteFriendAdapter2.this), friends.get(position).id);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                MyApplication.mRequestQue.add(request);
            });
        }
    }
}

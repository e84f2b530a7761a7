/*
 * Shows the user's notifications in a RecyclerView, shading unread rows and picking a type icon
 * and sender picture for each row. It also sends the server calls behind a row tap, a swipe and
 * the friend-request buttons. A row tap goes through readNotificationCount, whose
 * ReadNotificationListener marks the row read and opens a screen for its type. A swipe goes
 * through removeItem and readNotificationCountNew, whose RemoveNotificationListener deletes the
 * row. getFilter narrows the shown list by notification type, while the full list stays in the
 * shared static field that removal and filtering read from.
 */
package com.fenlazo.dralevio.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Model.MuseModel;
import com.fenlazo.dralevio.Model.NotificationModel;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network.AcceptFriendRequest;
import app.network.AuthenticatedJsonGetRequest;
import app.network.MuseLoadListener;
import app.network.NotificationErrorListener;
import app.network.NotificationErrorListener2;
import app.network.NotificationGetRequest;
import app.network.NotificationReadListener;
import app.network.NotificationResponseListener;
import app.network.ProgressDismissErrorListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> implements Filterable {

    /**
     * Used to inflate rows, load images with Glide and show the progress dialog, and by the
     * listeners to start activities.
     */
    public final Context context;
    /**
     * Static, so every instance shares it, and each constructor call replaces it with the list it
     * was given. It holds the full list that filtering reads from and swipe removal deletes from.
     */
    public static List<NotificationModel> notifications;
    /**
     * Starts as the same list object as notifications. Item count, binding and the row tap read
     * this list, while swipe removal indexes into notifications.
     */
    public List<NotificationModel> filteredNotifications;
    public List<MuseModel> museList = new ArrayList<>();

    /**
     * Both fields point to one list object until a filter publishes a new result, so an add or
     * remove through one is seen through the other.
     */
    public NotificationAdapter(Context context, List<NotificationModel> notifications) {
        this.context = context;
        this.notifications = notifications;
        this.filteredNotifications = notifications;
    }

    /**
     * Static so ReadNotificationListener can call it with the adapter. It requests the muse with
     * the given id, sends the response to a MuseLoadListener built around that adapter and sends
     * errors to ProgressDismissErrorListener.
     */
    public static void fetchMuse(NotificationAdapter notificationAdapter, String id) {
        MyUtils.checkConnection(notificationAdapter.context);
        MyUtils.showProgressDialog(notificationAdapter.context, false);
        String url = "https://www.travel-service.example/api/muse/show/" + id;
        AuthenticatedJsonGetRequest museModels = new AuthenticatedJsonGetRequest(url, new MuseLoadListener(notificationAdapter), new ProgressDismissErrorListener());
        // A 30000 ms first timeout, one retry and backoff multiplier 1. Volley adds timeout times
        // multiplier on a retry, so the single retry waits 30000 + 30000 = 60000 ms.
        museModels.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(museModels);
    }


    /**
     * Called from a row tap with the id and position of that row in filteredNotifications, which
     * is the pair ReadNotificationListener needs to find the same row again.
     */
    public void readNotificationCount(String id, final int position) {
        MyUtils.checkConnection(context);
        MyUtils.showProgressDialog(context, false);
        String url = "https://www.travel-service.example/api/user/read-notification/" + id;
        ReadNotificationRequest readNotificationRequest = new ReadNotificationRequest(url, new ReadNotificationListener(this, position), new ReadNotificationErrorListener());
        readNotificationRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(readNotificationRequest);
    }

    /**
     * Same server call as readNotificationCount, but the response goes to
     * RemoveNotificationListener, which deletes the row instead of opening a screen. position must
     * index notifications, because that listener's constructor reads notifications.get(position)
     * at once.
     */
    public void readNotificationCountNew(String id, final int position) {
        MyUtils.checkConnection(context);
        MyUtils.showProgressDialog(context, false);
        String url = "https://www.travel-service.example/api/user/read-notification/" + id;
        RemoveNotificationRequest readNotificationRequest = new RemoveNotificationRequest(url, new RemoveNotificationListener(this, position), new RemoveNotificationErrorListener());
        readNotificationRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
        MyApplication.mRequestQue.add(readNotificationRequest);
    }

    /**
     * Marks the swiped row read on the server; RemoveNotificationListener then takes it out of
     * notifications at position.
     */
    public void removeItem(int position) {
        // A position outside notifications throws here, before any request is queued.
        readNotificationCountNew(notifications.get(position).getId(), position);
    }

    /**
     * Inserts into notifications, and into filteredNotifications too when a filter has replaced
     * it, so the count shown matches.
     */
    public void restoreItem(NotificationModel model, int position) {
        // position may equal the list size to append at the end; anything larger throws
        // IndexOutOfBoundsException.
        notifications.add(position, model);
        // A reference comparison: while both fields hold the same list, the single add above
        // already covers both.
        if (filteredNotifications != notifications) filteredNotifications.add(position, model);
        notifyItemInserted(position);
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.notifications_layout_items, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, @SuppressLint("RecyclerView") int position) {
        // Binds from the shown list, so positions here are positions in filteredNotifications, not
        // in notifications.
        NotificationModel model = filteredNotifications.get(position);
        // Status "n" gives the light blue unread background; any other value gives white.
        if (model.getStatus().equals("n")) {
            holder.notification_layout.setBackgroundColor(Color.parseColor("#e7f3ff"));
        } else {
            holder.notification_layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        // Every case sets the visibility of both requestView and notificationImageView, because
        // holders are recycled. requestView is hidden first, so a type with no case here (the muse
        // types, for example) shows no Accept/Reject; it keeps notificationImageView's visibility
        // as an earlier binding left it, with its picture cleared.
        holder.requestView.setVisibility(View.GONE);
        Glide.with(context).clear(holder.notificationImageView);
        // A string switch on the type; each case sets the icon, and most also load the sender's
        // picture.
        switch (model.getType()) {
            case "recommend":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                // The type icon always goes in notificationTypeImageView; ic_bell shows while the
                // star drawable loads.
                Glide.with(context).load(context.getDrawable(R.drawable.ic_star)).placeholder(R.drawable.ic_bell).into(holder.notificationTypeImageView);
                break;
            case "welcome_pic_done":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_welcome).into(holder.notificationTypeImageView);
                // The picture URL is the site root plus profile_pic_url. With no sender user,
                // notificationImageView stays cleared.
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "welcome":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_welcome).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "welcome_pic":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_welcome).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;

            case "trip_create":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_bell).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "trip_like":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "hangout_tag":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_welcome).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "trip_comment":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                // Set directly rather than through Glide.
                holder.notificationTypeImageView.setImageResource(R.drawable.ic_stat_comment);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "trip_follow":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "memory_like":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "friend_request":
                // The only case that shows the Accept/Reject container, and it hides the sender
                // picture to make room.
                holder.requestView.setVisibility(View.VISIBLE);
                holder.notificationImageView.setVisibility(View.GONE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_user)).placeholder(R.drawable.ic_bell).into(holder.notificationTypeImageView);
                break;
            case "friend_request_accept":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "hangout_like":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_welcome).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "ping_like":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "ping_tag":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "ping_comment":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_idea_bulb)).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "hangout_comment":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_welcome).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            case "memory_comment":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_chat_new_icon).into(holder.notificationTypeImageView);
                if (model.getSenderUser() != null)
                    Glide.with(context).load("https://www.travel-service.example/" + model.getSenderUser().getProfile_pic_url()).into(holder.notificationImageView);
                break;
            // notify and trip_activation_cron load no sender picture, so notificationImageView is
            // visible but empty after the clear above.
            case "notify":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_bell)).placeholder(R.drawable.ic_bell).into(holder.notificationTypeImageView);
                break;
            case "trip_activation_cron":
                holder.requestView.setVisibility(View.GONE);
                holder.notificationImageView.setVisibility(View.VISIBLE);
                Glide.with(context).load(context.getDrawable(R.drawable.ic_calender)).placeholder(R.drawable.ic_bell).into(holder.notificationTypeImageView);
                break;
        }
        // FROM_HTML_MODE_LEGACY exists from API 24 (N); older devices use the one-argument
        // fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            holder.notificationContentTextView.setText(Html.fromHtml(model.getDetails(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            holder.notificationContentTextView.setText(Html.fromHtml(model.getDetails()));
        }
        holder.dateTimeTextView.setText(MyUtils.convertDateTime(model.getTime()));

        // The ids are read from the tapped row of the list shown (filteredNotifications). The
        // success and error listeners both receive that id and the row's position.
        holder.acceptRequestButton.setOnClickListener(v -> {
            // model is the row bound to this holder; a later rebind sets a new listener, so a tap
            // always uses the row currently shown.
            final String notification_id = model.getId();
            final String sender_id = model.getSenderId();
            String relatedId = model.getRelatedId();
            MyApplication.sharedPreferences.getKey("apiToken");
            MyUtils.showProgressDialog(context, false);
            // getAdapterPosition is read when the button is tapped, so it reflects any moves since
            // the row was bound.
            NotificationReadListener listener = new NotificationReadListener(this, notification_id, holder.getAdapterPosition(), context);
            NotificationErrorListener errorListener = new NotificationErrorListener(this, notification_id, holder.getAdapterPosition(), context);
            AcceptFriendRequest acceptFriendRequest = new AcceptFriendRequest(listener, errorListener, sender_id, relatedId);
            // Same timing as elsewhere: one retry with the timeout growing from 30000 to 60000 ms.
            acceptFriendRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(acceptFriendRequest);
        });
        holder.rejectRequestButton.setOnClickListener(v -> {
            final String notification_id = model.getId();
            final String sender_id = model.getSenderId();
            String relatedId = model.getRelatedId();
            MyApplication.sharedPreferences.getKey("apiToken");
            MyUtils.showProgressDialog(context, false);
            NotificationResponseListener listener = new NotificationResponseListener(this, notification_id, holder.getAdapterPosition(), context);
            // This error listener gets only the context, not the notification id or position.
            NotificationErrorListener2 errorListener = new NotificationErrorListener2(context);
            // The reject URL ends with the sender and related ids; for example, sender 7 and
            // related 12 give .../reject-friend-request/7/12.
            NotificationGetRequest notificationGetRequest = new NotificationGetRequest("https://www.travel-service.example/api/user/reject-friend-request/" + sender_id + "/" + relatedId, listener, errorListener);
            notificationGetRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
            MyApplication.mRequestQue.add(notificationGetRequest);
        });
    }

    @Override
    public Filter getFilter() {
        // Each call returns a new Filter. Per android.widget.Filter, performFiltering runs on a
        // worker thread and publishResults runs on the UI thread.
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String key = charSequence.toString();
                List<NotificationModel> result;
                // An empty key hands back the full list itself, not a copy, so both fields point
                // to the same object again.
                if (key.isEmpty()) {
                    result = notifications;
                } else {
                    // A fresh list, so notifications itself is never narrowed. It shadows the
                    // field, which publishResults assigns.
                    ArrayList<NotificationModel> filteredNotifications = new ArrayList<>();
                    for (NotificationModel model : notifications) {
                        // A case-insensitive substring match on the type only, not the text. For
                        // example, the key "LIKE" keeps trip_like, memory_like, hangout_like,
                        // ping_like and friend_request_accept does not match.
                        if (model.getType().toLowerCase().contains(key.toLowerCase())) {
                            filteredNotifications.add(model);
                        }
                    }
                    result = filteredNotifications;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole list object changes here, so every row is rebound rather than updated
                // item by item.
                filteredNotifications = (ArrayList<NotificationModel>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        // The count of the shown list, which after filtering can be smaller than notifications.
        return filteredNotifications.size();
    }

    /**
     * A non-static inner class, so its click listener can reach the adapter's
     * filteredNotifications and readNotificationCount.
     */
    public class NotificationHolder extends RecyclerView.ViewHolder {

        public ImageView notificationTypeImageView, notificationImageView;
        public TextView notificationContentTextView, dateTimeTextView;
        public MaterialButton acceptRequestButton, rejectRequestButton;
        public View requestView;
        public LinearLayout notification_layout;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder and reused on every bind.
            notificationTypeImageView = itemView.findViewById(R.id.notification_type_image_view);
            notificationImageView = itemView.findViewById(R.id.notification_image_view);
            notificationContentTextView = itemView.findViewById(R.id.notification_content_text);
            dateTimeTextView = itemView.findViewById(R.id.date_time_on_notify_text_view);
            acceptRequestButton = itemView.findViewById(R.id.accept_friend_request_button);
            rejectRequestButton = itemView.findViewById(R.id.reject_friend_request_button);
            requestView = itemView.findViewById(R.id.friend_request_container);
            notification_layout = itemView.findViewById(R.id.notification_layout);
            // Reads the tapped row from the list shown and passes its position there, which is
            // where ReadNotificationListener reads it. Does nothing while getAdapterPosition() is -1
            // (NO_POSITION), pending removal or layout.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                getOuterAdapter().readNotificationCount(filteredNotifications.get(position).getId(), position);
            });
        }

        private NotificationAdapter getOuterAdapter() {
            return NotificationAdapter.this;
        }
    }
}

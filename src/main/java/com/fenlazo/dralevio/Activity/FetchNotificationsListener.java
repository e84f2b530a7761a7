/*
 * Parses a page of notifications from the server and appends its entries to the owning activity's
 * shared notifications list, then rebuilds the adapter and switches between the clear button and
 * the empty-state text. If "return" is false, it clears the list and shows the server's message
 * instead. It runs as the success callback of FetchNotificationsRequest, which
 * NotificationsActivity.loadNotifications queues, and it re-enables the read-all action.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.NotificationAdapter;
import com.fenlazo.dralevio.Model.NotificationModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FetchNotificationsListener implements Response.Listener<String> {

    public final NotificationsActivity owner;

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();
        // Re-enables the clear button's read-all action, which the click handler turns off to
        // ignore repeated taps; this happens on every response, whether or not it parses.
        owner.readAllAllowed = 1;

        try {
            JSONObject object = new JSONObject(response);
            boolean ret = object.getBoolean("return");

            if (ret) {
                JSONArray jsonArray = object.getJSONArray("data");

                if (jsonArray.length() != 0) {
                    owner.noDataText.setVisibility(View.GONE);
                    owner.clearButton.setVisibility(View.VISIBLE);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject notifications = jsonArray.getJSONObject(i);

                        NotificationModel notificationModel = new NotificationModel();
                        notificationModel.setId(notifications.getString("id"));
                        notificationModel.setSenderId(notifications.getString("sender_id"));
                        notificationModel.setReceiverId(notifications.getString("receiver_user_id"));
                        notificationModel.setRelatedId(notifications.getString("related_id"));
                        notificationModel.setType(notifications.getString("type"));
                        notificationModel.setDetails(notifications.getString("detail"));
                        notificationModel.setUserSeen(notifications.getString("user_seen"));
                        notificationModel.setStatus(notifications.getString("status"));
                        notificationModel.setTime(notifications.getString("time"));

                        // "receiver_user" is required: if it is absent, getJSONObject throws, the
                        // catch below runs, and any items already added in this loop stay in the
                        // list.
                        JSONObject receiverUser = notifications.getJSONObject("receiver_user");

                        UserDetailModel receiverUserDetails = new UserDetailModel();
                        receiverUserDetails.setUserId(receiverUser.getInt("id"));
                        receiverUserDetails.setName(receiverUser.getString("name"));
                        receiverUserDetails.setProfile_pic_url(receiverUser.getString("profile_pic"));

                        notificationModel.setReceiverUser(receiverUserDetails);

                        // "sender_user" may be missing or JSON null, in which case the model keeps
                        // no sender user.
                        if (notifications.has("sender_user") && !notifications.isNull("sender_user")) {
                            JSONObject senderUser = notifications.getJSONObject("sender_user");

                            UserDetailModel senderUserDetails = new UserDetailModel();
                            senderUserDetails.setUserId(senderUser.getInt("id"));
                            senderUserDetails.setName(senderUser.getString("name"));
                            senderUserDetails.setProfile_pic_url(senderUser.getString("profile_pic"));

                            notificationModel.setSenderUser(senderUserDetails);
                        }

                        owner.notifications.add(notificationModel);
                    }

                    // A new adapter is built over the same list on each non-empty page, so it
                    // shows every page appended so far.
                    owner.adapter = new NotificationAdapter(owner, owner.notifications);

                    owner.recyclerView.setAdapter(owner.adapter);
                } else {
                    // With an empty page, the buttons follow what is already loaded: if page 1
                    // brought 10 items and page 2 is empty, the clear button stays visible and the
                    // empty-state text stays hidden.
                    if(owner.notifications.size() != 0) {
                        owner.clearButton.setVisibility(View.VISIBLE);
                        owner.noDataText.setVisibility(View.GONE);
                    } else {
                        owner.clearButton.setVisibility(View.GONE);
                        owner.noDataText.setVisibility(View.VISIBLE);
                    }
                }
                if (owner.adapter != null) {
                    owner.adapter.notifyDataSetChanged();
                }
            } else {
                // A false "return" drops every loaded item and replaces the empty-state text with
                // the server's "message".
                owner.notifications.clear();
                if (owner.adapter != null) {
                    owner.adapter.notifyDataSetChanged();
                }
                owner.noDataText.setText(object.getString("message"));
                owner.noDataText.setVisibility(View.VISIBLE);
                owner.clearButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // Any parse failure, including a missing key, is only logged and refreshes the current
            // adapter; the clear button and empty-state text keep their visibility.
            e.printStackTrace();
            if (owner.adapter != null) {
                owner.adapter.notifyDataSetChanged();
            }
        }
    }

    public FetchNotificationsListener(NotificationsActivity activity) {
        owner = activity;
    }
}

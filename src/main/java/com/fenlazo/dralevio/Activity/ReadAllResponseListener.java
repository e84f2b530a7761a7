/*
 * After a successful read-all, a non-empty list is emptied and page 1 is reloaded with the "all"
 * filter, whatever owner.filterType holds; the fetch response then resets readAllAllowed. If the
 * list is empty, this only re-enables the clear button.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class ReadAllResponseListener implements Response.Listener<String> {
    public final NotificationsActivity owner;

    @Override
    public final void onResponse(String response) {
        MyUtils.dismisProgressDialog();

        if(owner.notifications.size() > 0) {
            owner.notifications.clear();
            owner.page = 1;
            owner.loadNotifications(owner.page, "all");
            owner.adapter.notifyDataSetChanged();
        } else {
            owner.readAllAllowed = 1;
        }
    }

    public ReadAllResponseListener(NotificationsActivity activity) {
        owner = activity;
    }
}

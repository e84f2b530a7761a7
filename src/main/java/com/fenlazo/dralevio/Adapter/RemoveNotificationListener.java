package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * On success, marks the row read and then deletes it from notifications at the position fixed at
 * construction.
 */
public final class RemoveNotificationListener implements Response.Listener {
  public final NotificationAdapter adapter;
  public final int position;

  @Override
  public final void onResponse(Object obj) {
    MyUtils.dismisProgressDialog();
    adapter.filteredNotifications.get(position).getType();
    adapter.notifications.get(position).setStatus("y");

    // Rows after position shift down by one, so any other pending listener holding a later
    // position now points one row further on.
    adapter.notifications.remove(position);
    adapter.notifyItemRemoved(position);
    adapter.notifyDataSetChanged();
  }

  public RemoveNotificationListener(NotificationAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }
}

package com.fenlazo.dralevio.Adapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Utils.MyUtils;

/**
 * On success, marks the row read and then deletes it from notifications at its current position,
 * looked up from the row captured at construction.
 */
public final class RemoveNotificationListener implements Response.Listener {
  public final NotificationAdapter adapter;
  public final int position;
  private final Object item;

  @Override
  public final void onResponse(Object response) {
    MyUtils.dismisProgressDialog();
    int index = adapter.notifications.indexOf(item);
    if (index < 0) {
      return;
    }
    adapter.filteredNotifications.get(index).getType();
    adapter.notifications.get(index).setStatus("y");

    // Rows after this one shift down by one; other pending listeners look up their row again.
    adapter.notifications.remove(index);
    adapter.notifyItemRemoved(index);
    adapter.notifyDataSetChanged();
  }

  public RemoveNotificationListener(NotificationAdapter adapter, int position) {
    this.adapter = adapter;
    this.position = position;
    this.item = adapter.notifications.get(position);
  }
}

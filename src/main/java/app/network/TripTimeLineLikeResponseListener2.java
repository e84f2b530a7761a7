/*
 * Applies a confirmed like or unlike to one row of TripTimeLineGridAdater's static list, chosen by
 * the position fixed at construction. When "return" is true, it sets the row's liked flag, moves
 * its string count by one and redraws the grid.
 */
package app.network;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TripTimeLineGridAdater;

import org.json.JSONObject;

public final class TripTimeLineLikeResponseListener2 implements Response.Listener<String> {
  public final TripTimeLineGridAdater adapter;
  public final String likeAction;
  public final int position;

  @Override // com.android.volley.Response.Listener
  public final void onResponse(String response) {
    try {
      if (new JSONObject(response).getBoolean("return")) {
        // Only the exact string "like_trip" counts as a like; any other action takes the unlike
        // branch.
        if (this.likeAction.equals("like_trip")) {
          TripTimeLineGridAdater.list.get(this.position).setIs_liked_count("1");
          // The count is a string, so "4" becomes "5" here. A non-numeric count throws and ends in
          // the catch after the flag has already been set.
          int parseInt = Integer.parseInt(TripTimeLineGridAdater.list.get(this.position).getFligh_high_count()) + 1;
          TripTimeLineGridAdater.list.get(this.position).setFligh_high_count(parseInt+"");
          this.adapter.notifyDataSetChanged();
        } else {
          TripTimeLineGridAdater.list.get(this.position).setIs_liked_count("0");
          // Mirrors the like branch: a count of "4" becomes "3" and the flag becomes "0".
          int parseInt = Integer.parseInt(TripTimeLineGridAdater.list.get(this.position).getFligh_high_count()) - 1;
          TripTimeLineGridAdater.list.get(this.position).setFligh_high_count(parseInt+"");
          this.adapter.notifyDataSetChanged();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public TripTimeLineLikeResponseListener2(TripTimeLineGridAdater tripTimeLineGridAdater, String likeAction, int position) {
    this.adapter = tripTimeLineGridAdater;
    this.likeAction = likeAction;
    this.position = position;
  }
}

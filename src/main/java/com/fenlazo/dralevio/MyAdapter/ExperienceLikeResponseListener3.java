/*
 * Handles the server reply to a like or unlike on an experience by updating the matching entry in
 * the adapter's feedList and redrawing the list. The action and position are fixed when the
 * listener is built, so the reply is applied to that row whatever message comes back.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

public final class ExperienceLikeResponseListener3 implements Response.Listener {
    public final MyExperienceAdapter.ImageViewHolder holder;
    public final String action;
    public final int position;

    public ExperienceLikeResponseListener3(MyExperienceAdapter.ImageViewHolder holder, String action, int position) {
        this.holder = holder;
        this.action = action;
        this.position = position;
    }

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // Bad JSON, a missing key or a position past the end of the list is caught and only
        // printed, and the list stays unchanged.
        try {
            JSONObject jsonObject = new JSONObject(responseText);
            boolean isReturn = jsonObject.getBoolean("return");
            // When "return" is false nothing changes and no toast appears.
            if (isReturn) {
                Toast.makeText(this.holder.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // The count moves by one from its current value, so 5 becomes 4 on unlike and 6 on
                // like. Any other action string leaves the row as it is, although the toast has
                // already shown.
                if (this.action.equals("unlike_experience")) {
                    this.holder.adapter.feedList.get(this.position).setIsLikedCount(0);
                    int flighHighCount = this.holder.adapter.feedList.get(this.position).getFlighHighCount() - 1;
                    this.holder.adapter.feedList.get(this.position).setFlighHighCount(flighHighCount);
                    this.holder.adapter.notifyDataSetChanged();
                } else if (this.action.equals("like_experience")) {
                    this.holder.adapter.feedList.get(this.position).setIsLikedCount(1);
                    int flighHighCount2 = this.holder.adapter.feedList.get(this.position).getFlighHighCount() + 1;
                    this.holder.adapter.feedList.get(this.position).setFlighHighCount(flighHighCount2);
                    this.holder.adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}

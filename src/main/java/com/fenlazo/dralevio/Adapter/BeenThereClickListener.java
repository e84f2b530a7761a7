/*
 * Toggles the user's "been there" mark on a trip in the grid feed when its icon is tapped. It
 * reads the trip at the holder's current adapter position, flips its been_there_count flag and
 * adjusts its been_there_user_count. It then swaps the icon, logs the action through
 * MyUtils.FirebaseAnalyticsActionventBeenThere, rewrites the label and notifies the adapter. Last,
 * it sends the same method string with TripsFeedGridAdapter.sendBeenThereRequest, so the local
 * list and icon change before the request goes out.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class BeenThereClickListener implements View.OnClickListener {
    public final TripsFeedGridAdapter.AllMemoryHolder holder;

    @Override
    public final void onClick(View view) {
        // The flag is parsed as an int, and only exactly 1 counts as marked. Any other number
        // takes the marking branch, and a non-numeric string makes parseInt throw.
        int beenThereValue = Integer.parseInt(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_count());
        String method;
        String name = "";
        String id = "";
        // Name and id stay empty if the trip has no user or if reading them throws. A null name or
        // id becomes the text "null" through string concatenation.
        try {
            if (holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser() != null) {
                name = "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName();
                id = "" + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        if (beenThereValue == 1) {
            method = "not_been_there";
            holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_count("0");
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
            // The count is lowered only when it is above zero, so it does not go below 0. For
            // example, "3" becomes "2" and the label then reads "Been there 2".
            if (Integer.parseInt(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count()) > 0) {
                int x1 = Integer.parseInt(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count()) - 1;
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_user_count("" + x1);
            } else {
                int x1 = Integer.parseInt(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count());
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_user_count("" + x1);
            }
            MyUtils.FirebaseAnalyticsActionventBeenThere(holder.adapter.analytics, method, "Trip_BeenThere_Post", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getId(), name, id);
        } else {
            method = "been_there";
            holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
            holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_count("1");
            int x2 = Integer.parseInt(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count()) + 1;
            holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_user_count("" + x2);
            MyUtils.FirebaseAnalyticsActionventBeenThere(holder.adapter.analytics, method, "Trip_BeenThere_Post", "" + holder.adapter.trips.get(holder.getAdapterPosition()).getId(), name, id);
        }
        holder.beenThereText.setText("Been there " + holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count());
        holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
        TripsFeedGridAdapter.sendBeenThereRequest(holder.adapter, holder.adapter.trips.get(holder.getAdapterPosition()).getId(), method);
    }

    public BeenThereClickListener(TripsFeedGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }
}

/*
 * Handles a tap on a trip's "been there" button by toggling the trip's been-there flag in the
 * adapter's trip list, adjusting its user count, logging an analytics event, updating the row's
 * icon and label, and passing the trip id and event name to the adapter's postBeenThereAction. The
 * holder gives access to the adapter's trips, context, analytics instance and views, and each
 * lookup re-reads the current adapter position.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyUtils;

public final class BeenThereClickListener implements View.OnClickListener {
    public final SingleTripsFeedAdapterTwo.AllMemoryHolder holder;


    public BeenThereClickListener(SingleTripsFeedAdapterTwo.AllMemoryHolder allMemoryHolder) {
        holder = allMemoryHolder;
    }

    @Override
    public void onClick(View v) {
        try {

            String hostName = "";
            String hostId = "";

            // The flag is kept as a string, and only "1" counts as already marked, so any other
            // number takes the marking branch below.
            int isThereVisited = Integer.parseInt(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_count());


            // Host name and id stay empty strings when the trip has no user or reading it throws,
            // and the analytics event is still logged.
            try {
                if (holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser() != null) {
                    hostName = hostName + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName();
                    hostId = hostId + holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String eventName;

            if (isThereVisited == 1) {
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_count("0");
                holder.beenThereImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));
                String tempBeenThereUserCount = holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count();
                // The count drops by one only when it is above zero, so "3" becomes "2" while "0"
                // is written back as "0" and never goes negative.
                if (Integer.parseInt(tempBeenThereUserCount) > 0) {
                    int finalCount = Integer.parseInt(tempBeenThereUserCount);
                    finalCount = finalCount - 1;
                    holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_user_count(finalCount + "");
                } else {
                    int finalCount = Integer.parseInt(tempBeenThereUserCount);
                    holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_user_count(finalCount + "");
                }
                eventName = "not_been_there";
            } else {
                // Marking sets the flag to "1" and always adds one to the user count, so "4"
                // becomes "5".
                holder.beenThereImage.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_count("1");
                String tempBeenThereCount = holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count();
                int finalCount = Integer.parseInt(tempBeenThereCount);
                finalCount = finalCount + 1;
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_user_count("" + finalCount);
                eventName = "been_there";
            }


            // Logged after the model change, so the event name matches the new state rather than
            // the old one.
            MyUtils.FirebaseAnalyticsActionventBeenThere(holder.adapter.firebaseAnalytics, eventName, "Trip_BeenThere_Post", holder.adapter.trips.get(holder.getAdapterPosition()).getId() + "", hostName, hostId);

            holder.beenThereText.setText("Been there " + holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count());
            // The adapter's item count is passed as the change payload for this position.
            holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
            holder.adapter.postBeenThereAction(holder.adapter.trips.get(holder.getAdapterPosition()).getId(), eventName);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }
}

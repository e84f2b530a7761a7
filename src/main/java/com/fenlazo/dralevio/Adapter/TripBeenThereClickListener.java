/*
 * Toggles the been-there mark on a favourite trip. It flips the trip's own flag, adjusts the user
 * count, and updates the icon and label at once. It then sends the matching action to the server
 * through the adapter's static helper.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.View;
import android.widget.TextView;

import com.fenlazo.dralevio.R;

public final class TripBeenThereClickListener implements View.OnClickListener {

    public final TripsFeedFavouriteGridAdapter.AllMemoryHolder holder;

    public TripBeenThereClickListener(TripsFeedFavouriteGridAdapter.AllMemoryHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser() != null) {
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getName();
                holder.adapter.trips.get(holder.getAdapterPosition()).getTripUser().getUserId();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String action;
            // A flag of exactly 1 means marked, so this click clears it; any other number marks
            // it.
            if (Integer.parseInt(holder.adapter.trips.get(holder.
                    getAdapterPosition()).getBeen_there_count()) == 1) {
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_count("0");
                holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_unfill));

                // The count only drops while above zero, so "0" is written back unchanged instead
                // of becoming "-1".
                if (Integer.parseInt(holder.adapter.trips.get(holder.
                        getAdapterPosition()).getBeen_there_user_count()) > 0) {
                    int count = Integer.parseInt(holder.adapter.trips.get(holder.
                            getAdapterPosition()).getBeen_there_user_count()) - 1;
                    StringBuilder sb =
                            new StringBuilder().append(count).append("");
                    holder.adapter.trips.get(holder.getAdapterPosition()).
                            setBeen_there_user_count(sb.toString());
                } else {
                    int count = Integer.parseInt(holder.adapter.trips.get(holder.
                            getAdapterPosition()).getBeen_there_user_count());
                    StringBuilder sb =
                            new StringBuilder().append(count).append("");
                    holder.adapter.trips.get(holder.getAdapterPosition()).
                            setBeen_there_user_count(sb.toString());
                }
                action = "not_been_there";
            }
            else {
                holder.beenThereIcon.setImageDrawable(holder.adapter.context.getDrawable(R.drawable.been_there_fill));
                holder.adapter.trips.get(holder.getAdapterPosition()).setBeen_there_count("1");
                // Marking adds one, so a count of "0" becomes "1".
                int count = Integer.parseInt(holder.adapter.trips.get(holder.
                        getAdapterPosition()).getBeen_there_user_count()) + 1;
                StringBuilder sb = new StringBuilder().append(count).append("");
                holder.adapter.trips.get(holder.getAdapterPosition()).
                        setBeen_there_user_count(sb.toString());
                action = "been_there";
            }
            // For a marked trip with count "3", the flag becomes "0" and the count "2", the label
            // reads Been there 2, and the action is not_been_there.
            TextView textView = holder.beenThereText;
            StringBuilder sb = new StringBuilder().append("Been there ");
            textView.setText(sb.append(holder.adapter.trips.get(holder.getAdapterPosition()).getBeen_there_user_count()).toString());
            holder.adapter.notifyItemChanged(holder.getAdapterPosition(), holder.adapter.getItemCount());
            holder.getAdapterPosition();
            // The request goes out after the local change, so the screen shows the new state
            // before the server answers.
            TripsFeedFavouriteGridAdapter.sendBeenThereRequest(holder.adapter, holder.adapter.trips.
                    get(holder.getAdapterPosition()).getId(), action);
        } catch (NumberFormatException e) {
            // A non-numeric flag or count stops the method here without sending a request. Any
            // value or icon changed before the failed parse keeps its new state.
            e.printStackTrace();
        }
    }
}

/*
 * Opens the adapter's been-there bottom sheet for the trip bound to this listener, passing the
 * trip id as a string.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.view.View;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

    public final class ShowBeenThereSheetClickListener implements View.OnClickListener {
        private final MyFriendsFiveAdapternew.AllMemoryHolderTwo holder;
        private final TripAllData tripData;

        public ShowBeenThereSheetClickListener(MyFriendsFiveAdapternew.AllMemoryHolderTwo holder, TripAllData tripData) {
            this.holder = holder;
            this.tripData = tripData;
        }

        @Override
        public final void onClick(View v) {
            this.tripData.getId();
            // The id comes from the trip captured at construction and becomes text by
            // concatenation with an empty string.
            holder.adapter.showBottonSheetBeenThere(holder.adapter.context, "" + this.tripData.getId());
        }
    }

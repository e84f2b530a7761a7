/*
 * Launches the map screen at a friend's trip start point on tap, carrying the place name, latitude
 * and longitude as strings. A trip whose start location is absent produces no action.
 */
package com.fenlazo.dralevio.MyAdapter;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class FriendsLocationClickListener implements View.OnClickListener {
    public final MyFriendsFiveAdapter.AllMemoryHolderTwo holder;
    public final TripAllData data;

    public FriendsLocationClickListener(MyFriendsFiveAdapter.AllMemoryHolderTwo holder, TripAllData data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        if(data.getStart_location()!=null){
            // The text "null" is rejected as well as a Java null, so either form leaves the tap
            // without effect.
            if(!data.getStart_location().equals("null")){
                Intent intent = new Intent(holder.adapter.context, LocationMapActivity.class);
                intent.putExtra("name", "" + data.getStart_location());
                // Concatenating with an empty string turns each coordinate into text, so a
                // latitude of 48.85 is sent as "48.85".
                intent.putExtra("lat", data.getStart_lat() + "");
                intent.putExtra("lng", data.getStart_lng() + "");
                holder.adapter.context.startActivity(intent);
            }
        }
    }
}

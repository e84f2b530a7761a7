/*
 * Handles one page of the trip timeline on the map screen, turning each location entry into a
 * PlaceBean in the activity's places list. With TripMapActivity.MultipalTimeCall and
 * getTripTimeLine it forms a request loop: each non-empty page triggers the next page number, and
 * the first empty page ends the loop and clusters everything gathered so far.
 */
package com.fenlazo.dralevio.Activity;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.PlaceBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TimelineResponseListener implements Response.Listener {
   public final TripMapActivity activity;

   public TimelineResponseListener(TripMapActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onResponse(Object response) {
      try {
         JSONObject timeline = new JSONObject((String)response);
         // A false "return" or a parse failure ends the loop silently, and places gathered so far
         // are never clustered.
         if (timeline.getBoolean("return")) {

            JSONArray data = timeline.getJSONArray("data");
            // Keep requesting pages until an empty one arrives, then show the collected places
            if (data.length() != 0) {

               for(int i = 0; i < data.length(); ++i) {
                  JSONObject location = data.getJSONObject(i);
                  PlaceBean bean = new PlaceBean();
                  bean.setLat( location.getString( "lat" ) );
                  bean.setLng( location.getString( "lng" ) );
                  bean.setName( location.getString( "location" ) );
                                    this.activity.places.add( bean );
                  }
                  this.activity.MultipalTimeCall();
               }else{
                  // If no timeline page held any location, nothing is clustered.
                  if (activity.places.size() != 0) {
                     TripMapActivity.showClusters(activity,activity.map,activity.places);
                  }
               }
         }
      } catch (Exception ex) {
         ex.printStackTrace();
      }

   }
}

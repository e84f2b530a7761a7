/*
 * Fills the trip spinner on the image-edit screen from a trips reply. When "return" is true, each
 * entry in "data" adds a TripCategoryBean (id and title) to tripList and its title to tripIdList,
 * so both lists keep the same order and position. The spinner then shows tripIdList, and a
 * CategorySpinnerListener handles selection. An empty array adds one placeholder with id "0"
 * instead, and no selection listener is set.
 */
package app.callbacks;

import android.support.v4.media.DebugLogHelper;
import android.widget.ArrayAdapter;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EditImageTripsSuccessListener implements Response.Listener<String>{

 public final EditImageMemoryActivity activity;

 public EditImageTripsSuccessListener(EditImageMemoryActivity activity){
  this.activity = activity;
 }

 @Override
 public void onResponse(String response) {

  DebugLogHelper.log("getTrip: ", response, "EditImageMemoryActivity");

  try {
   final JSONObject jsonObject = new JSONObject(response);
   final boolean status = jsonObject.getBoolean("return");
   // A false "return" leaves the lists and the spinner untouched.
   if (status) {
    final JSONArray data = jsonObject.getJSONArray("data");

    if (data.length() != 0) {
     // Entries are appended after any already in the lists; nothing here clears them first.
     for (int i = 0; i < data.length(); i++) {
      final JSONObject object = data.getJSONObject(i);
      final TripCategoryBean bean = new TripCategoryBean();
      bean.setId(object.getString("id"));
      bean.setName(object.getString("title"));
      activity.tripList.add(bean);
      activity.tripIdList.add(object.getString("title"));
     }
     activity.tripAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.tripIdList);
     activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
     activity.tripSpinner.setAdapter(activity.tripAdapter);
     activity.tripSpinner.setOnItemSelectedListener(new CategorySpinnerListener(this));

    } else {

     final TripCategoryBean bean = new TripCategoryBean();
     bean.setId("0");
     bean.setName("No Trip Found");
     activity.tripList.add(bean);
     activity.tripIdList.add("No Trip Found");
     activity.tripAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, activity.tripIdList);
     activity.tripAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
     activity.tripSpinner.setAdapter(activity.tripAdapter);
    }
   }
  } catch (Exception e) {
   e.printStackTrace();
  }
 }
}

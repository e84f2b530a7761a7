/*
 * Handles the server reply to a hangout check-in. When the "return" flag is true, it reads the
 * "data" object and hands its date, its location and a notice text to the fragment's setJob. It
 * then shows the server message, clears the fragment's pending check-in fields and closes the
 * sheet. A false flag leaves the sheet open with no feedback.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Model.CustomizePlansModel;

import org.json.JSONObject;

public final class HangoutCheckinResponseListener implements Response.Listener<String>{
    public final HangoutOptionsFragment fragment;

    public HangoutCheckinResponseListener(HangoutOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        boolean returnType = false;
        try {
            JSONObject jsonObject = new JSONObject(response);

            // getBoolean throws when "return" is absent or not a boolean; control then lands in
            // the catch and every later step is skipped.
            returnType = jsonObject.getBoolean("return");

            if (returnType) {

                JSONObject dataObject = jsonObject.getJSONObject("data");

                CustomizePlansModel customizePlansModel = new CustomizePlansModel();
                customizePlansModel.setId(dataObject.getInt("id"));
                customizePlansModel.setUserId(dataObject.getInt("user_id"));
                // trip_id arrives as a string and is parsed, so "42" becomes 42. A non-numeric
                // value throws NumberFormatException, which is caught below before setJob, the
                // toast or the dismiss run.
                customizePlansModel.setTripId(Integer.parseInt(dataObject.getString("trip_id")));
                customizePlansModel.setDateTime(dataObject.getString("date_time"));
                customizePlansModel.setLocation(dataObject.getString("location"));
                customizePlansModel.setLatitude(dataObject.getString("latitude"));
                customizePlansModel.setLongitude(dataObject.getString("longitude"));
                customizePlansModel.setIsCustomize(dataObject.getString("is_customize"));
                customizePlansModel.setTime(dataObject.getString("time"));

                fragment.setJob(dataObject.getString("date_time") + "", dataObject.getString("location"), "You have new checkin for " + dataObject.getString("location"));

                Toast.makeText(fragment.getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                // These fields are cleared only on success; after a failure or a false flag the
                // fragment keeps the user's input.
                fragment.formattedDateTime = "";
                fragment.locationText = "";
                fragment.latitude = "";
                fragment.longitude = "";

                fragment.dismiss();


            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

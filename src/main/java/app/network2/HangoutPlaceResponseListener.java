/*
 * Handles a place-lookup reply and chains a second request from it. When status is "OK" and
 * candidates is not empty, it takes the first candidate's place_id. It then queues an
 * AddFavouritePlaceRequest4 carrying that id plus the name and coordinates given to the
 * constructor. Both new listeners wrap the same HangoutOptionsFragment, so the follow-up's result
 * comes back to that fragment.
 */
package app.network2;

import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.fenlazo.dralevio.BottomSheetFragment.HangoutOptionsFragment;
import com.fenlazo.dralevio.Utils.MyApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HangoutPlaceResponseListener implements Response.Listener {
    public final String image;
    public final String placeLat;
    public final String placeLong;
    public final String placeName;
    public final String rating;
    public final HangoutOptionsFragment fragment;

    public HangoutPlaceResponseListener(HangoutOptionsFragment hangoutOptionsFragment, String placeName, String placeLat, String placeLong) {
        this.fragment = hangoutOptionsFragment;
        this.placeName = placeName;
        this.placeLat = placeLat;
        this.placeLong = placeLong;
        // image and rating are fixed at "photo" and "4.5" rather than taken as arguments, so every
        // favourite sent from here carries those two values.
        this.image = "photo";
        this.rating = "4.5";
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.getString("status").equals("OK")) {
                JSONArray jSONArray = jSONObject.getJSONArray("candidates");
                // An OK status with an empty candidates array does nothing: no request is queued
                // and no toast is shown.
                if (jSONArray.length() != 0) {
                    String placeId = jSONArray.getJSONObject(0).getString("place_id");
                    HangoutOptionsFragment hangoutOptionsFragment = this.fragment;
                    String str = this.placeName;
                    String str2 = this.placeLat;
                    String str3 = this.placeLong;
                    String str4 = this.image;
                    String str5 = this.rating;
                    int i2 = HangoutOptionsFragment.DEFAULT_FLAG;
                    Request<String> addFavouritePlaceRequest = new AddFavouritePlaceRequest4(new HangoutOptionsResponseListener2(hangoutOptionsFragment), new HangoutOptionsErrorListener7(hangoutOptionsFragment), str, str2, str3, str4, str5, placeId);
                    // The first try times out at 30000 ms and there is one retry with backoff 1.0.
                    // Volley adds timeout × 1.0 before retrying, so the second try waits 60000 ms.
                    addFavouritePlaceRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
                    MyApplication.mRequestQue.add(addFavouritePlaceRequest);
                }
            } else {
                // Any status other than "OK" shows this toast. A reply with no status key throws
                // instead and is only printed.
                Toast.makeText(this.fragment.getActivity(), "No data found.", Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

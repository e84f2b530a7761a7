/*
 * Builds the authenticated POST that likes or unlikes a trip. getParams sends the trip id and
 * action as form fields. getHeaders asks for a JSON reply and adds a bearer token read from shared
 * preferences. Volley delivers the reply to the success or error listener passed to the
 * constructor.
 */
package com.fenlazo.dralevio.MyAdapter;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.fenlazo.dralevio.Utils.MyApplication;

import java.util.HashMap;
import java.util.Map;

public final class TripLikeUnlikeRequest  extends StringRequest {

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Appending "" turns the int id into text, so a trip id of 15 is sent as "15".
        params.put("trip_id", (new StringBuilder()).append(tripId).append("").toString());
        params.put("action", action);
        return params;
    }

    @Override
    public final Map<String, String> getHeaders() {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        StringBuilder sb = new StringBuilder();
        sb.append("Bearer ");
        // The token is read on each getHeaders call, so the value stored when Volley sends the
        // request is the one used.
        sb.append(MyApplication.sharedPreferences.getString("apiToken", ""));
        headers.put("Authorization", sb.toString());
        return headers;
    }

    public TripLikeUnlikeRequest(TripLikeSuccessListener success, TripLikeErrorListener error, int trip_id, String action) {
        // A POST, so getParams forms the body. Both listeners must be Volley
        // listener types, or these casts throw.
        super( Request.Method.POST, "https://www.travelapp.example/api/user/trip-like-unlike", (com.android.volley.Response.Listener)success, (com.android.volley.Response.ErrorListener)error);
        // Assigned after super; Volley reads these only when it sends the request, through
        // getParams.
        this.tripId = trip_id;
        this.action = action;
    }

    public final String action;
    public final int tripId;
}

/*
 * Applies a successful like or unlike reply to one item of the places adapter's memories list. On
 * a true "return" flag, it first toasts the server's "message". Then "like_trip" marks the item
 * liked ("1") and raises its count by one, while any other action clears the mark ("0") and lowers
 * the count. Last, it redraws the list.
 */
package app.network.requests;

import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryPlacesAdapter;

import org.json.JSONObject;

public final class PlacesLikeListener implements Response.Listener<String> {
    public final CountryPlacesAdapter adapter;
    public final String action;
    public final int position;

    public PlacesLikeListener(CountryPlacesAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // The toast is shown before the item is touched, so it still appears if the update
                // below fails.
                Toast.makeText(this.adapter.context, jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                if (action.equals("like_trip")) {
                    adapter.memories.get(position).setIs_liked_count(String.valueOf(1));
                    // The count is kept as text: "7" becomes "8" here, or "6" on unlike. A
                    // non-numeric count throws after the mark is set, leaving the mark changed and
                    // the count unchanged.
                    int count = Integer.parseInt(adapter.memories.get(position).getFligh_high_count()) + 1;
                    adapter.memories.get(position).setFligh_high_count("" + count);
                } else {
                    adapter.memories.get(position).setIs_liked_count(String.valueOf(0));
                    int count = Integer.parseInt(adapter.memories.get(position).getFligh_high_count()) - 1;
                    adapter.memories.get(position).setFligh_high_count("" + count);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

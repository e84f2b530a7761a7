/*
 * Applies a successful like or unlike reply to one item of the festival adapter's memoryList and
 * then redraws the list. On a true "return" flag, "like_trip" marks the item liked ("1") and
 * raises its count by one. Any other action clears the mark ("0") and lowers the count by one.
 */
package app.network.requests;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.countryAlltab.CountryFestivalAdapter;

import org.json.JSONObject;

public final class FestivalLikeListener implements Response.Listener<String> {
    public final CountryFestivalAdapter adapter;
    public final String action;
    public final int position;

    public FestivalLikeListener(CountryFestivalAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public final void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                if (action.equals("like_trip")) {
                    adapter.memoryList.get(position).setIs_liked_count(String.valueOf(1));
                    // The count is stored as text: "4" parses to 4 and is stored back as "5". A
                    // non-numeric count throws after the liked mark is already set, so the mark
                    // changes but the count does not.
                    int count = Integer.parseInt(adapter.memoryList.get(position).getFligh_high_count()) + 1;
                    adapter.memoryList.get(position).setFligh_high_count("" + count);
                } else {
                    adapter.memoryList.get(position).setIs_liked_count(String.valueOf(0));
                    int count = Integer.parseInt(adapter.memoryList.get(position).getFligh_high_count()) - 1;
                    adapter.memoryList.get(position).setFligh_high_count("" + count);
                }
                // The item is changed in place, so the adapter must be told to redraw.
                adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

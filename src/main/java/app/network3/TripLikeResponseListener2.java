/*
 * Volley success listener for a trip like toggle: when "return" is true it matches the exact
 * server message to tell a like from a dislike, updates the item's liked flag and count, then
 * refreshes the whole adapter.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.NewMyExploreAdapter;

import org.json.JSONObject;

public final class TripLikeResponseListener2 implements Response.Listener {

    public final NewMyExploreAdapter adapter;
    public final int position;

    public TripLikeResponseListener2(NewMyExploreAdapter newMyExploreAdapter, int i) {
        this.adapter = newMyExploreAdapter;
        this.position = i;
    }

    @Override
    public final void onResponse(Object obj) {
        try {
            JSONObject jSONObject = new JSONObject((String) obj);
            if (jSONObject.getBoolean("return")) {
                // Exact text match; any other message leaves the data unchanged, but the list is
                // still refreshed.
                if (jSONObject.getString("message").equals("You disliked a trip.")) {
                    this.adapter.items.get(this.position).getTripMemoryBean().setIs_liked_count(String.valueOf(0));
                    // The count is a numeric string; for example, "7" becomes "6" here and "8" on
                    // a like. Non-numeric text throws NumberFormatException, which is caught below
                    // after the flag has already been set.
                    int count = Integer.parseInt(this.adapter.items.get(this.position).getTripMemoryBean().getFligh_high_count()) - 1;
                    this.adapter.items.get(this.position).getTripMemoryBean().setFligh_high_count("" + count);
                } else if (jSONObject.getString("message").equals("You liked a trip.")) {
                    this.adapter.items.get(this.position).getTripMemoryBean().setIs_liked_count(String.valueOf(1));
                    int count = Integer.parseInt(this.adapter.items.get(this.position).getTripMemoryBean().getFligh_high_count()) + 1;
                    this.adapter.items.get(this.position).getTripMemoryBean().setFligh_high_count("" + count);
                }
                this.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

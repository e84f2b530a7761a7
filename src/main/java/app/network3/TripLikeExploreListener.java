/*
 * Volley success callback for a trip like or unlike on the trending explore list. When "return" is
 * true, it sets the liked flag on the item at position, adjusts its count and refreshes the
 * adapter.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.MyTrendingAdapter;

import org.json.JSONObject;

public final class TripLikeExploreListener implements Response.Listener {
    public final MyTrendingAdapter adapter;
    public final String action;
    public final int position;

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        try {

            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getBoolean("return")) {
                // Only "like_trip" counts as a like; every other action string takes the unlike
                // branch, so the caller must pass the same action the request sent.
                if (action.equals("like_trip")) {
                    adapter.items.get(position).getExploreMemoryBean().setIs_liked_count("1");

                    // The count is text, so it is parsed, changed and written back, for example
                    // "12" becomes "13". A non-numeric value throws after the flag has been set
                    // and is caught and printed.
                    int count = Integer.parseInt(adapter.items.get(position).getExploreMemoryBean().getFligh_high_count()) + 1;
                    adapter.items.get(position).getExploreMemoryBean().setFligh_high_count(count + "");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.items.get(position).getExploreMemoryBean().setIs_liked_count("0");
                    // No lower bound is applied, so "0" becomes "-1".
                    int count = Integer.parseInt(adapter.items.get(position).getExploreMemoryBean().getFligh_high_count()) - 1;
                    adapter.items.get(position).getExploreMemoryBean().setFligh_high_count(count + "");
                    adapter.notifyDataSetChanged();
                }
                adapter.notifyDataSetChanged();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public TripLikeExploreListener(MyTrendingAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }
}

/*
 * Updates the explore list after the server answers a trip like or unlike. With a true "return"
 * flag, "like_trip" marks the trip at the captured position as liked and adds one to its count.
 * Any other action marks it unliked and subtracts one. The list is refreshed in both cases, and a
 * false flag changes nothing.
 */
package app.network3;

import com.android.volley.Response;
import com.fenlazo.dralevio.MyAdapter.NewMyExploreAdapter;
import org.json.JSONObject;

public final class TripLikeSuccessListener implements Response.Listener {
    public final NewMyExploreAdapter adapter;
    public final String action;
    public final int position;

    public TripLikeSuccessListener(NewMyExploreAdapter adapter, String action, int position) {
        this.adapter = adapter;
        this.action = action;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        String res = (String) response;
        try {
            JSONObject jobj = new JSONObject(res);
            boolean status = jobj.getBoolean("return");
            if (status) {
                if (action.equals("like_trip")) {
                    adapter.items.get(position).getTripBean().setIs_liked_count("1");
                    // The count is stored as a string, so it is parsed, adjusted and written back;
                    // on a like, "4" becomes "5". A non-numeric count throws
                    // NumberFormatException, which is caught below after the liked flag has
                    // already been set.
                    int poleCount = (Integer.parseInt(adapter.items.get(position).getTripBean().getFligh_high_count())) + 1;
                    adapter.items.get(position).getTripBean().setFligh_high_count(poleCount + "");
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.items.get(position).getTripBean().setIs_liked_count("0");
                    // On an unlike, "4" becomes "3". No lower bound is applied, so "0" becomes
                    // "-1".
                    int poleCount = (Integer.parseInt(adapter.items.get(position).getTripBean().getFligh_high_count())) - 1;
                    adapter.items.get(position).getTripBean().setFligh_high_count(poleCount + "");
                    adapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

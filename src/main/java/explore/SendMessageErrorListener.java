package explore;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Fragment.NewsFeed.TravelerFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer to one page of famous travellers (get-famous-traveller?page=): each "data" entry is
 * appended to the fragment's travellerList. The no-data text shows while the list is empty; the
 * spinner and the pull-to-refresh stop whatever came back.
 */
public final class SendMessageErrorListener implements Response.Listener<String> {
    public final TravelerFragment fragment;

    public SendMessageErrorListener(TravelerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.progressBar.setVisibility(View.GONE);
        fragment.refreshLayout.setRefreshing(false);
        try {
            JSONObject json = new JSONObject(response);
            if (json.getBoolean("return")) {
                JSONArray data = json.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.getJSONObject(i);
                    FamousTravellerBean bean = new FamousTravellerBean();
                    bean.setName(item.getString("name"));
                    bean.setEmail(item.getString("email"));
                    bean.setProfile_pic(item.getString("profile_pic"));
                    bean.setUid(item.getString("uid"));
                    bean.setSumadd(item.getString("sumadd"));
                    bean.setTrips_count(item.getString("trips_count"));
                    bean.setExperiences_count(item.getString("experiences_count"));
                    fragment.travellerList.add(bean);
                }
                fragment.travellersAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        fragment.noDataView.setVisibility(fragment.travellerList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}

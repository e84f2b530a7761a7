/*
 * Reads a friend-souvenirs response: it logs the raw body, then turns each entry of the
 * all_souvenir array into a SouvenirsNewBean and appends it to the fragment's souvenirList. After
 * the loop it notifies the adapter. An empty all_souvenir array shows noDataText instead. The
 * souvenir array must be present for parsing to go on, but its contents are not read.
 */
package app.friend.network;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.Fragment.FriendBag.FriendSouvenirsFragment;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendSouvenirsResponseListener implements Response.Listener {
    public final FriendSouvenirsFragment fragment;

    public FriendSouvenirsResponseListener(FriendSouvenirsFragment friendSouvenirsFragment) {
        this.fragment = friendSouvenirsFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response = (String) obj;
        FriendSouvenirsFragment friendSouvenirsFragment = this.fragment;
        StringBuilder stringBuilder = new StringBuilder("initSouvenirsData : ");
        stringBuilder.append(response);
        Log.d("MySouvenirsFragment", stringBuilder.toString());
        try {
            JSONObject jSONObject = new JSONObject(response);
            // This line only checks that the key exists: if "souvenir" is missing, getJSONArray
            // throws and the catch runs before any item is added.
            jSONObject.getJSONArray("souvenir");
            JSONArray jSONArray = jSONObject.getJSONArray("all_souvenir");
            if (jSONArray.length() != 0) {
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    Objects.toString(jSONObject2);
                    SouvenirsNewBean souvenirsNewBean = new SouvenirsNewBean();
                    // Each of the five getString calls throws if its key is missing, so a bean is
                    // added only when all five keys are present.
                    souvenirsNewBean.setName(jSONObject2.getString("name"));
                    souvenirsNewBean.setCount_trip(jSONObject2.getString("count_trip"));
                    souvenirsNewBean.setId(jSONObject2.getString("id"));
                    souvenirsNewBean.setImage(jSONObject2.getString("image"));
                    souvenirsNewBean.setTime(jSONObject2.getString("time"));
                    // Beans are appended to the existing list, which this listener never clears.
                    friendSouvenirsFragment.souvenirList.add(souvenirsNewBean);
                }
                friendSouvenirsFragment.souvenirsAdapter.notifyDataSetChanged();
                return;
            }
            // Reached only when all_souvenir is empty; the adapter is not notified on this path.
            friendSouvenirsFragment.noDataText.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // A missing field ends the loop; items added before it stay in the list, and the
            // adapter is notified of them.
            e.printStackTrace();
            friendSouvenirsFragment.souvenirsAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Handles the souvenirs reply: closes the progress dialog, logs the raw JSON, then reads the
 * "souvenir" and "all_souvenir" arrays, turning each entry into a SouvenirsNewBean appended to the
 * fragment's souvenirs list and notifying the fragment's adapter. Entries of "souvenir" hold their
 * fields in a nested "souvenir" object, while "all_souvenir" entries hold them directly. A parsing
 * failure ends in an adapter refresh and a toast.
 */
package app.dralevio.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.SouvenirsNewBean;
import com.fenlazo.dralevio.Fragment.MySouvenirsFragment;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MySouvenirsResponseListener implements Response.Listener {

    public final MySouvenirsFragment fragment;

    @Override // com.android.volley.Response.Listener
    public final void onResponse(Object response) {
        MySouvenirsFragment mySouvenirsFragment = fragment;
        String json = (String) response;
        MyUtils.dismisProgressDialog();
        Log.i("MySouvenirsFragment", "initSouvenirsData : " + json);
        try {
            JSONObject jSONObject = new JSONObject(json);
            // getJSONArray throws if either key is absent, which skips both loops and goes
            // straight to the catch.
            JSONArray jSONArray = jSONObject.getJSONArray("souvenir");
            JSONArray jSONArray2 = jSONObject.getJSONArray("all_souvenir");
            Objects.toString(jSONArray2);
            // The no-data text shows only when both arrays are empty.
            if (jSONArray.length() > 0 || jSONArray2.length() > 0) {
                mySouvenirsFragment.noDataText.setVisibility(View.GONE);
            } else {
                mySouvenirsFragment.noDataText.setVisibility(View.VISIBLE);
            }
            // i is the index for the all_souvenir loop below.
            int i = 0;
            if (jSONArray.length() != 0) {
                for (int j = 0; j < jSONArray.length(); j++) {
                    // Each item wraps its data one level down, as in
                    // {"souvenir":{"id":..,"name":..}}.
                    JSONObject jSONObject2 = jSONArray.getJSONObject(j).getJSONObject("souvenir");
                    SouvenirsNewBean souvenirsNewBean = new SouvenirsNewBean();
                    souvenirsNewBean.setId(jSONObject2.getString("id"));
                    souvenirsNewBean.setName(jSONObject2.getString("name"));
                    souvenirsNewBean.setCount_trip(jSONObject2.getString("count_trip"));
                    souvenirsNewBean.setName(jSONObject2.getString("name"));
                    souvenirsNewBean.setImage(jSONObject2.getString("image"));
                    souvenirsNewBean.setTime(jSONObject2.getString("time"));
                    // Items are appended to whatever souvenirs already holds; nothing here clears
                    // the list.
                    mySouvenirsFragment.souvenirs.add(souvenirsNewBean);
                }
                // Notified once per array after its loop, not once per item.
                mySouvenirsFragment.adapter.notifyDataSetChanged();
            }
            if (jSONArray2.length() != 0) {
                while (i < jSONArray2.length()) {
                    // all_souvenir items are flat objects, read without the nested "souvenir"
                    // level.
                    JSONObject jSONObject3 = jSONArray2.getJSONObject(i);
                    Objects.toString(jSONObject3);
                    SouvenirsNewBean souvenirsNewBean2 = new SouvenirsNewBean();
                    souvenirsNewBean2.setId(jSONObject3.getString("id"));
                    souvenirsNewBean2.setCount_trip(jSONObject3.getString("count_trip"));
                    souvenirsNewBean2.setName(jSONObject3.getString("name"));
                    souvenirsNewBean2.setImage(jSONObject3.getString("image"));
                    souvenirsNewBean2.setTime(jSONObject3.getString("time"));
                    mySouvenirsFragment.souvenirs.add(souvenirsNewBean2);
                    i++;
                }
                mySouvenirsFragment.adapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            // A failure part-way leaves the beans added so far in the list, and the notify below
            // shows them.
            e.printStackTrace();
            mySouvenirsFragment.adapter.notifyDataSetChanged();
            // getActivity() is null once the fragment has detached, in which case no toast is
            // shown.
            if (mySouvenirsFragment.getActivity() != null) {
                Toast.makeText(mySouvenirsFragment.getActivity(), "Could not load souvenirs", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public MySouvenirsResponseListener(MySouvenirsFragment mySouvenirsFragment) {
        this.fragment = mySouvenirsFragment;
    }
}

/*
 * Parses the friend check-ins response for FriendCheckInsFragment2 and appends one
 * CustomizePlansBean per customize plan to the fragment's checkIns list, which its adapter
 * displays. The body's "return" flag gates everything. Each entry of "all_experiences" contributes
 * its own "title" plus the fields of each plan in its "customize_plans" array. The spinner and
 * progress dialog are stopped before parsing, so they clear even when the body is malformed.
 */
package app.dralevio.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Fragment.FriendCheckInsFragment2;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckInsResponseListener2 implements Response.Listener {
    public final FriendCheckInsFragment2 fragment;

    public CheckInsResponseListener2(FriendCheckInsFragment2 friendCheckInsFragment2) {
        this.fragment = friendCheckInsFragment2;
    }

    @Override
    public final void onResponse(Object response) {
        FriendCheckInsFragment2 friendCheckInsFragment2 = this.fragment;
        MyUtils.dismisProgressDialog();
        friendCheckInsFragment2.swipeRefreshLayout.setRefreshing(false);
        Log.i("MyCheckInsFragment2", "getMyCheckins: " + ((String) response));
        try {
            JSONObject jSONObject = new JSONObject((String) response);
            // A false "return" leaves both the list and the no-data text as they were.
            if (jSONObject.getBoolean("return")) {
                JSONArray jSONArray = jSONObject.getJSONArray("all_experiences");
                // A non-empty array never changes the no-data text. With an empty array, nothing
                // is added, and the text shows only if checkIns is already empty.
                if (jSONArray.length() != 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                        JSONArray jSONArray2 = jSONObject2.getJSONArray("customize_plans");
                        // An experience without plans adds nothing and skips the adapter refresh.
                        if (jSONArray2.length() == 0) {
                            continue;
                        } else {
                            for (int j = 0; j < jSONArray2.length(); j++) {
                                JSONObject jSONObject3 = jSONArray2.getJSONObject(j);
                                CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                // The trip title comes from the enclosing experience, so every
                                // plan of one experience shares it. For example, an experience
                                // with 3 plans adds 3 beans with the same title.
                                customizePlansBean.setTrip_title(jSONObject2.getString("title"));
                                customizePlansBean.setId(jSONObject3.getString("id"));
                                customizePlansBean.setUser_id(jSONObject3.getString("user_id"));
                                customizePlansBean.setTrip_id(jSONObject3.getString("trip_id"));
                                customizePlansBean.setDate_time(jSONObject3.getString("date_time"));
                                customizePlansBean.setLocation(jSONObject3.getString("location"));
                                customizePlansBean.setLatitude(jSONObject3.getString("latitude"));
                                customizePlansBean.setLongitude(jSONObject3.getString("longitude"));
                                customizePlansBean.setParent_id(jSONObject3.getString("parent_id"));
                                customizePlansBean.setIs_customize(jSONObject3.getString("is_customize"));
                                customizePlansBean.setTime(jSONObject3.getString("time"));
                                friendCheckInsFragment2.checkIns.add(customizePlansBean);
                            }
                            // The adapter is notified once per experience that had plans, after
                            // all of that experience's plans are added.
                            friendCheckInsFragment2.adapter.notifyDataSetChanged();
                        }
                    }
                } else if (friendCheckInsFragment2.checkIns.size() != 0) {
                    friendCheckInsFragment2.noDataTextView.setVisibility(View.GONE);
                } else {
                    friendCheckInsFragment2.noDataTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // A missing key or a wrong type stops parsing. Beans added before that point stay in
            // checkIns, and the adapter is told about them here.
            e.printStackTrace();
            friendCheckInsFragment2.adapter.notifyDataSetChanged();
        }
    }
}

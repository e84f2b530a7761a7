/*
 * Handles the check-ins response for FriendCheckInsFragment1. It stops the refresh spinner and
 * flattens every experience's customize_plans into CustomizePlansBean rows tagged with that
 * experience's title. It appends them to the fragment's checkIns list without clearing it first.
 * The adapter is notified after each experience that contributed plans. The empty-state text is
 * shown or hidden from the final list size.
 */
package app.dralevio.callbacks;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Fragment.FriendCheckInsFragment1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckInsResponseListener implements Response.Listener {
    public final FriendCheckInsFragment1 fragment;

    public CheckInsResponseListener(FriendCheckInsFragment1 friendCheckInsFragment1) {
        this.fragment = friendCheckInsFragment1;
    }

    @Override
    public final void onResponse(Object o) {
        String response = (String) o;
        // Stopped before parsing so the spinner ends even if the body is malformed.
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        Log.i("MyCheckInsFragment1", "getMyCheckins: " + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String returnKey = "return";
            // When return is false nothing is added and the empty-state text is left as it was.
            if (jsonObject.getBoolean(returnKey)) {
                JSONArray experiences = jsonObject.getJSONArray("all_experiences");
                if (experiences.length() != 0) {
                    for (int i = 0; i < experiences.length(); i++) {
                        JSONObject experience = experiences.getJSONObject(i);
                        JSONArray plans = experience.getJSONArray("customize_plans");
                        if (plans.length() != 0) {
                            for (int j = 0; j < plans.length(); j++) {
                                JSONObject plan = plans.getJSONObject(j);
                                CustomizePlansBean customizePlansBean = new CustomizePlansBean();
                                // Each plan carries its parent experience's title, so an
                                // experience with three plans adds three beans sharing one trip
                                // title. Every field is read with getString, so a missing key
                                // throws and jumps to the catch.
                                customizePlansBean.setTrip_title(experience.getString("title"));
                                customizePlansBean.setId(plan.getString("id"));
                                customizePlansBean.setUser_id(plan.getString("user_id"));
                                customizePlansBean.setTrip_id(plan.getString("trip_id"));
                                customizePlansBean.setDate_time(plan.getString("date_time"));
                                customizePlansBean.setLocation(plan.getString("location"));
                                customizePlansBean.setLatitude(plan.getString("latitude"));
                                customizePlansBean.setLongitude(plan.getString("longitude"));
                                customizePlansBean.setParent_id(plan.getString("parent_id"));
                                customizePlansBean.setIs_customize(plan.getString("is_customize"));
                                customizePlansBean.setTime(plan.getString("time"));
                                this.fragment.checkIns.add(customizePlansBean);
                            }
                            // Runs once per experience that had plans, not once per plan.
                            this.fragment.adapter.notifyDataSetChanged();
                        }
                    }
                }
                // Checks the whole list, including items left from earlier responses.
                if (this.fragment.checkIns.size() != 0) {
                    this.fragment.noDataTextView.setVisibility(View.GONE);
                } else {
                    this.fragment.noDataTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Plans added before the failure are kept and shown. The empty-state text is not
            // updated on this path.
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}

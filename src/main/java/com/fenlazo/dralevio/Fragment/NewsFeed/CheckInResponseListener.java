/*
 * Parses the check-in list response for MyCheckIn and appends one ExploreAllData per array element
 * to the static MyCheckIn.OfferAllDataList, then posts an adapter refresh to the recycler view. A
 * false "return" flag or an empty data array shows the empty-state text instead. Every entry is
 * tagged checkIn, but only elements whose own type is checkIn get a CheckIn object. That object
 * gets a UserBean when a non-null user is present. A malformed element stops the loop and shows a
 * toast.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.CheckIn;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.UserBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckInResponseListener implements Response.Listener {

    public final MyCheckIn owner;

    public CheckInResponseListener(MyCheckIn owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject jobj;
        // The cast sits outside the try, and it holds because CheckInRequest is a StringRequest.
        String response = (String) obj;
        // The spinner is stopped before parsing so that it ends on every outcome, including parse
        // failures.
        owner.refreshLayout.setRefreshing(false);
        try {
            jobj = new JSONObject(response);
            // getBoolean throws JSONException when "return" is missing, which sends control to the
            // catch below.
            if (!jobj.getBoolean("return")) {
                owner.noDataText.setVisibility(View.VISIBLE);
                return;
            }
            JSONArray jsonArray = jobj.getJSONArray("data");
            if (jsonArray.length() > 0) {
                owner.noDataText.setVisibility(View.GONE);

                for (int i = 0; i < jsonArray.length(); i++) {
                    ExploreAllData exploreAllData = new ExploreAllData();
                    JSONObject jobj_ = jsonArray.getJSONObject(i);

                    jobj_.getString("type");
                    exploreAllData.setObject_type("checkIn");

                    if (jobj_.getString("type").equalsIgnoreCase("checkIn")) {
                        CheckIn checkIn = new CheckIn();
                        checkIn.setId(jobj_.getString("id"));
                        checkIn.setUser_id(jobj_.getString("user_id"));
                        checkIn.setDescription(jobj_.getString("description"));
                        checkIn.setTags(jobj_.getString("tags"));
                        checkIn.setImage(jobj_.getString("image"));
                        checkIn.setLocation_name(jobj_.getString("location_name"));
                        checkIn.setLatitude(jobj_.getString("latitude"));
                        checkIn.setLongitude(jobj_.getString("longitude"));
                        jobj_.getString("location_name");
                        // Checking both has and isNull skips an absent key and an explicit JSON
                        // null alike; getJSONObject would throw on either.
                        if (jobj_.has("user")) {
                            if (!jobj_.isNull("user")) {
                                JSONObject userobject = jobj_.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userobject.getString("id"));
                                userBean.setName(userobject.getString("name"));
                                userBean.setEmail(userobject.getString("email"));
                                userBean.setProfile_pic(userobject.getString("profile_pic"));
                                checkIn.setUserBean(userBean);
                            }

                        }
                        exploreAllData.setCheckIn(checkIn);
                    }
                    // This only appends. Callers must clear the list before a reload, as
                    // MyCheckIn's pull-to-refresh does, or entries repeat.
                    MyCheckIn.OfferAllDataList.add(exploreAllData);
                }

                owner.recyclerView.post(new AdapterRefreshRunnable(this));
            } else {
                owner.noDataText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // Entries added before the failing one remain in the list, so the adapter is refreshed.
            owner.recyclerView.post(new AdapterRefreshRunnable(this));
            e.printStackTrace();
            Toast.makeText(owner.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }
}

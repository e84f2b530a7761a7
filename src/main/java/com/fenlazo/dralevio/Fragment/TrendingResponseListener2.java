/*
 * Parses one page of trending memories into NewTrendingMainFragment.memories. The list sits under
 * data.data in the reply. The listener clears memoryLoading on any reply. It sets memoryEnded when
 * return is false, when data is missing or null, or when the inner array is empty, which tells the
 * fragment there is nothing more to load. Each item gets a TrendingMemoryPojo with an optional
 * list of UserBean users. The memory adapter is redrawn after the loop.
 */
package com.fenlazo.dralevio.Fragment;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrendingResponseListener2 implements Response.Listener<String> {
    private final NewTrendingMainFragment fragment;

    public TrendingResponseListener2(NewTrendingMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        // Cleared before parsing, so a failed parse still lets the next load start.
        fragment.memoryLoading = false;
        try {
            JSONObject jo = new JSONObject(response);
            if (jo.getBoolean("return")) {
                if (jo.has("data") && !jo.isNull("data")) {
                    JSONObject j = jo.getJSONObject("data");
                    JSONArray array = j.getJSONArray("data");
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {

                            JSONObject o = array.getJSONObject(i);

                            TrendingMemoryPojo memory = new TrendingMemoryPojo();
                            memory.setHastag(o.getString("hastag"));
                            // country_code is read as an int. A non-numeric value throws to the
                            // outer catch, which ends the page.
                            memory.setCountryCode(o.getInt("country_code"));
                            memory.setReviewCount(o.getString("reviewCount"));
                            memory.setCountry(o.getString("country"));
                            memory.setImage(o.getString("image"));

                            // A broken user list only costs that memory its users. The memory is
                            // still added below.
                            try {
                                if (o.has("user") && !o.isNull("user")) {
                                    JSONArray array1 = o.getJSONArray("user");
                                    if (array1.length() > 0) {
                                        ArrayList<UserBean> assestList = new ArrayList<>();
                                        for (int j1 = 0; j1 < array1.length(); j1++) {
                                            JSONObject object = array1.getJSONObject(j1);
                                            UserBean bean = new UserBean();
                                            bean.setId(object.getString("id"));
                                            bean.setName(object.getString("name"));
                                            bean.setEmail(object.getString("email"));
                                            bean.setProfile_pic(object.getString("profile_pic"));
                                            assestList.add(bean);
                                        }
                                        // Users are attached only when the list is non-empty and
                                        // every entry parsed.
                                        memory.setUser(assestList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            fragment.memories.add(memory);
                        }
                        fragment.memories.size();
                        fragment.memoryAdapter.notifyDataSetChanged();
                    } else {
                        // An empty page marks the end of the memories.
                        fragment.memoryEnded = true;
                    }
                } else {
                    fragment.memoryEnded = true;
                }

            } else {
                fragment.memoryEnded = true;
            }
        } catch (Exception e) {
            // Memories added before the failing item stay and are drawn. memoryEnded is not set
            // here.
            e.printStackTrace();
            fragment.memoryAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Parses one page of the country block response into TrendingMemoryPojo entries, each with an
 * optional list of UserBean users. It appends them to the trending list of the fragment's explore
 * adapter and then refreshes the adapter header. The listener writes straight into the fragment's
 * public fields. It clears isLoading on every response and sets reachedEnd when the server reports
 * failure, sends no data, or sends an empty page. Parse errors are logged, not rethrown, and leave
 * reachedEnd unchanged.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CountryBlockListener implements Response.Listener<String> {
    /**
     * Fragment whose flags and adapter this listener updates; its exploreAdapter must already
     * exist when a response arrives.
     */
    public final NewMyExploreFragment fragment;

    public CountryBlockListener(NewMyExploreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(String response) {
        // Cleared before any parsing, so a malformed body still leaves the fragment free to load
        // again.
        fragment.isLoading = false;
        try {
            JSONObject jsonObject = new JSONObject(response);
             boolean hasData = jsonObject.has("data");
            // A missing or non-boolean return key throws here and lands in the outer catch, so
            // reachedEnd stays false.
            if (jsonObject.getBoolean("return")) {


                if(hasData && !jsonObject.isNull("data")) {

                    // Expects the page nested twice, as data.data; a data value that is not an
                    // object throws to the outer catch.
                    JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                    if (jsonArray.length() > 0) {
                        TrendingMemoryPojo model;
                        JSONObject object;

                        for (int i = 0; i < jsonArray.length(); i++) {
                            object = jsonArray.getJSONObject(i);
                            model = new TrendingMemoryPojo();
                            // A missing hastag, country_code, country or totalhastag throws to the
                            // outer catch. That abandons the rest of the page; blocks already
                            // added are shown by the header refresh in that catch.
                            model.setHastag(object.getString("hastag"));
                            model.setCountryCode(object.getInt("country_code"));
                            model.setCountry(object.getString("country"));
                            model.setTotalhastag(object.getInt("totalhastag"));
                            // Users are parsed in their own try, so a bad user entry drops only
                            // that block's users: the partial usersList is discarded and the block
                            // is still added below.
                            try {
                                if (object.has("user") && !object.isNull("user")) {
                                    JSONArray userArray = object.getJSONArray("user");
                                    if (userArray.length() > 0) {
                                        UserBean bean;
                                        JSONObject userObject;
                                        ArrayList<UserBean> usersList = new ArrayList<>();
                                        for (int k = 0; k < userArray.length(); k++) {
                                            userObject = userArray.getJSONObject(k);
                                            bean = new UserBean();
                                            bean.setId(userObject.getString("id"));
                                            bean.setName(userObject.getString("name"));
                                            bean.setEmail(userObject.getString("email"));
                                            bean.setProfile_pic(userObject.getString("profile_pic"));
                                            usersList.add(bean);
                                        }
                                        model.setUser(usersList);
                                    }
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                            // Blocks accumulate on the adapter's own list across pages; nothing
                            // here clears it.
                            fragment.exploreAdapter.getListTrending().add(model);
                        }
                        int trendingSize = fragment.exploreAdapter.getListTrending().size();
                        // One header refresh per page, after all of its blocks are added.
                        fragment.exploreAdapter.notifyHeaderAdapter();
                    } else {
                        fragment.reachedEnd = true;
                    }
                }else {
                    fragment.reachedEnd = true;
                }
            } else {
                fragment.reachedEnd = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.exploreAdapter.notifyHeaderAdapter();
        }
    }
}

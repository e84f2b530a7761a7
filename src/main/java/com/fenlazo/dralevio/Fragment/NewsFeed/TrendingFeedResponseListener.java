/*
 * Turns one trending-feed page into TopBlogerTravelr items, appends them to the fragment's
 * bloggersList and notifies bloggersAdapter. Each element's object_type picks which model is
 * filled: memory, blogger or traveller. A false "return" flag or an empty data array sets
 * bloggersExhausted, ending paging. The listener shares bloggersLoading, bloggersList,
 * bloggersExhausted and bloggersAdapter with MyTrendingFragment, and clears the loading flag
 * before parsing.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.TopBlogerTravelr;
import com.fenlazo.dralevio.Bean.FamousTravellerBean;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Fragment.bloggerFragments.FamousBloggerModel;
import com.fenlazo.dralevio.Model.TrendingMemoryPojo;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrendingFeedResponseListener implements Response.Listener {

    private final MyTrendingFragment trendingFragment;

    public TrendingFeedResponseListener(MyTrendingFragment trendingFragment) {
        this.trendingFragment = trendingFragment;
    }

    @Override
    public final void onResponse(Object response) {
        MyTrendingFragment myTrendingFragment = trendingFragment;
        // Cleared before any parsing, so every outcome, including a malformed body, releases the
        // loading guard for the next page request.
        myTrendingFragment.bloggersLoading = false;
        try {
            // StringRequest delivers a String, so the cast holds; a body that is not a JSON object
            // throws and is caught below.
            JSONObject resObj = new JSONObject((String) response);
            // A missing "return" key throws rather than counting as false, so paging is not marked
            // exhausted in that case.
            if (resObj.getBoolean("return")) {
                final JSONArray dataArray = resObj.getJSONArray("data");
                Objects.toString(dataArray);
                // An empty page marks the feed exhausted, the same as a false "return".
                if (dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); ++i) {
                        final TopBlogerTravelr tosBlogger = new TopBlogerTravelr();
                        JSONObject obj = dataArray.getJSONObject(i);
                        // object_type is required for every element; if it is missing, parsing
                        // stops, and earlier elements stay in the list.
                        tosBlogger.setObject_type(obj.getString("object_type"));

                        // Types match case-insensitively, so "Memory" and "MEMORY" both take this
                        // branch.
                        if (obj.getString("object_type").equalsIgnoreCase("memory")) {
                            final TrendingMemoryPojo trendingMemoryPojo = new TrendingMemoryPojo();
                            trendingMemoryPojo.setHastag(obj.getString("hastag"));
                            // getInt also accepts a numeric string, so "91" becomes 91;
                            // non-numeric text aborts the whole page.
                            trendingMemoryPojo.setCountryCode(obj.getInt("country_code"));
                            trendingMemoryPojo.setCountry(obj.getString("country"));
                            trendingMemoryPojo.setReviewCount(obj.getString("reviewCount"));
                            trendingMemoryPojo.setImage(obj.getString("image"));
                            // The inner catch confines a bad user list to this memory. setUser
                            // runs only after the loop, so if the third user lacks "email", the
                            // memory keeps no users but is still added.
                            try {
                                if (obj.has("user") && !obj.isNull("user")) {
                                    JSONArray memArr = obj.getJSONArray("user");
                                    if (memArr.length() > 0) {
                                        ArrayList<UserBean> users = new ArrayList<UserBean>();
                                        for (int mem = 0; mem < memArr.length(); ++mem) {
                                            JSONObject memJSonObject = memArr.getJSONObject(mem);
                                            UserBean userBean = new UserBean();
                                            userBean.setId(memJSonObject.getString("id"));
                                            userBean.setName(memJSonObject.getString("name"));
                                            userBean.setEmail(memJSonObject.getString("email"));
                                            userBean.setProfile_pic(memJSonObject.getString("profile_pic"));
                                            users.add(userBean);
                                        }
                                        trendingMemoryPojo.setUser(users);
                                    }
                                }
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }

                            // The memory is attached even if it has no user list, or its "user"
                            // value is null or an empty array.
                            tosBlogger.setTrendingMemoryPojo(trendingMemoryPojo);

                        } else if (obj.getString("object_type").equalsIgnoreCase("blogger")) {
                            final FamousBloggerModel famousBloggerModel = new FamousBloggerModel();
                            famousBloggerModel.setId(obj.getString("id"));

                            famousBloggerModel.setName(obj.getString("name"));
                            famousBloggerModel.setEmail(obj.getString("email"));
                            famousBloggerModel.setProfile_pic(obj.getString("profile_pic"));
                            famousBloggerModel.setWebsite_name(obj.getString("website_name"));
                            famousBloggerModel.setVerify_status(obj.getString("verify_status"));
                            famousBloggerModel.setCountry(obj.getString("country"));
                            famousBloggerModel.setIs_follow(obj.getString("is_follow"));
                            tosBlogger.setFamousBloggerModel(famousBloggerModel);
                        } else if (obj.getString("object_type").equalsIgnoreCase("traveller")) {
                            final FamousTravellerBean famousTravellerBean = new FamousTravellerBean();
                            famousTravellerBean.setName(obj.getString("name"));
                            famousTravellerBean.setEmail(obj.getString("email"));
                            famousTravellerBean.setProfile_pic(obj.getString("profile_pic"));
                            famousTravellerBean.setUid(obj.getString("uid"));
                            famousTravellerBean.setTrips_count(obj.getString("trips_count"));
                            famousTravellerBean.setExperiences_count(obj.getString("experiences_count"));
                            tosBlogger.setFamousTravellerBean(famousTravellerBean);
                        }
                        // Every element is appended whatever its type. For data [memory, blogger,
                        // "video"] the list grows by three, and the third item carries only its
                        // object_type.
                        myTrendingFragment.bloggersList.add(tosBlogger);
                    }
                    // The adapter is notified once per page, after all items are appended.
                    myTrendingFragment.bloggersAdapter.notifyDataSetChanged();
                } else myTrendingFragment.bloggersExhausted = true;
            } else myTrendingFragment.bloggersExhausted = true;
        } catch (Exception e) {
            // Failures are logged. bloggersExhausted is untouched, and items added before the
            // failure are still passed to the adapter.
            e.printStackTrace();
            myTrendingFragment.bloggersAdapter.notifyDataSetChanged();
        }

    }
}

/*
 * Parses the search response for SearchThingsFragment and appends one memory item per entry to the
 * fragment's shared list, which its adapter displays. The body must be a JSON object whose
 * 'return' flag is true and whose 'data' object holds a 'data' array. In each entry the scalar
 * fields are required, while 'rating', 'memory_doc', 'trip' and 'user' are optional nested parts.
 * The spinner is stopped before parsing, so it ends even when parsing fails.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.Rating;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlacesResponseListener4 implements Response.Listener {
    /**
     * Fragment whose spinner, empty-state view, list and adapter are updated directly through its
     * public fields.
     */
    private final SearchThingsFragment fragment;

    public PlacesResponseListener4(SearchThingsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(Object response) {
        // The cast relies on the request being a StringRequest, whose listener is given the body
        // as a String.
        String string = (String) response;
        fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(string);
            // getBoolean throws if 'return' is missing or not boolean-like, which lands in the
            // outer catch.
            Boolean success = jsonObject.getBoolean("return");

            // On a false flag nothing is added and the adapter is not notified, so the list keeps
            // whatever it already held.
            if (!success) {
                return;
            }

            JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty array shows the empty-state text; a non-empty one hides it before any
                // entry is parsed.
                if (dataArray.length() > 0) {
                    fragment.noDataTextView.setVisibility(View.GONE);

                    // A missing required field throws into the outer catch. Items added before
                    // that stay in the list, and the adapter is notified in the catch.
                    for (int i = 0; i < dataArray.length(); i++) {
                        MemoryAllData memoryData = new MemoryAllData();
                        JSONObject memory = dataArray.getJSONObject(i);
                        // Each of these getString calls throws if its key is absent, which
                        // abandons this entry and all later ones.
                        memoryData.setId(memory.getString("id"));
                        memoryData.setUser_id(memory.getString("user_id"));
                        memoryData.setTrip_id(memory.getString("trip_id"));
                        memoryData.setPost_text(memory.getString("post_text"));
                        memoryData.setLocation(memory.getString("location"));
                        memoryData.setLat(memory.getString("lat"));
                        memoryData.setLng(memory.getString("lng"));
                        memoryData.setTime(memory.getString("time"));
                        memoryData.setFligh_high_count(memory.getString("fligh_high_count"));
                        memoryData.setComment_count(memory.getString("comment_count"));
                        memoryData.setIs_liked_count(memory.getString("is_liked_count"));
                        memoryData.setRatings(memory.getString("ratings"));

                        // Ratings have their own catch, so a bad rating entry drops the whole
                        // rating list for this memory because setRating is never reached. The
                        // memory itself is still added.
                        try {
                            if (memory.has("rating") && !memory.isNull("rating")) {
                                JSONArray jsonArray = memory.getJSONArray("rating");
                                // An empty rating array leaves the rating list unset rather than
                                // set to an empty list.
                                if (jsonArray.length() > 0) {
                                    ArrayList<Rating> l = new ArrayList<>();
                                    for (int k = 0; k < jsonArray.length(); k++) {
                                        JSONObject jsonObject1 = jsonArray.getJSONObject(k);

                                        Rating rating = new Rating();
                                        // These int reads also accept numeric strings. A
                                        // non-numeric value throws into the local catch just
                                        // below.
                                        rating.setId(jsonObject1.getInt("id"));
                                        rating.setUserId(jsonObject1.getInt("user_id"));
                                        rating.setMemoryId(jsonObject1.getInt("memory_id"));
                                        rating.setReview(jsonObject1.getInt("review"));
                                        rating.setCreatedAt(jsonObject1.getString("created_at"));
                                        rating.setUpdatedAt(jsonObject1.getString("updated_at"));
                                        rating.setTime(jsonObject1.getInt("time"));

                                        l.add(rating);
                                    }
                                    memoryData.setRating(l);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Unlike ratings, documents have no local catch, so a missing document
                        // field ends the whole loop through the outer catch.
                        if(memory.has("memory_doc") && !memory.isNull("memory_doc")){
                            JSONArray data1 = memory.getJSONArray("memory_doc");
                            // As with ratings, an empty array leaves the document list unset.
                            if(data1.length()>0){
                                ArrayList<MemoryDocBean> memoryAllList = new ArrayList<>();
                                for(int k =0;k<data1.length();k++){
                                    JSONObject memory1 = data1.getJSONObject(k);
                                    MemoryDocBean memoryAllData1 = new MemoryDocBean();
                                    memoryAllData1.setId(memory1.getString("id"));
                                    memoryAllData1.setUser_id(memory1.getString("user_id"));
                                    memoryAllData1.setTrip_id(memory1.getString("trip_id"));
                                    memoryAllData1.setMemory_id(memory1.getString("memory_id"));
                                    memoryAllData1.setExperience_id(memory1.getString("experience_id"));
                                    memoryAllData1.setFile(memory1.getString("file"));
                                    memoryAllData1.setFile_type(memory1.getString("file_type"));
                                    memoryAllData1.setTime(memory1.getString("time"));
                                    memoryAllList.add(memoryAllData1);
                                }
                                memoryData.setMemoryDocBeanList(memoryAllList);
                            }

                        }



                        // Inside a trip only trip_category is optional. Any other missing trip
                        // field throws to the outer catch.
                        if (memory.has("trip") && !memory.isNull("trip")) {
                            JSONObject trip = memory.getJSONObject("trip");

                            Trip tripBean = new Trip();
                            tripBean.setId(trip.getInt("id"));
                            tripBean.setUser_id(trip.getInt("user_id"));
                            tripBean.setTitle(trip.getString("title"));
                            if (trip.has("trip_category")
                                    && !trip.isNull("trip_category")) {

                                tripBean.setTrip_category(trip.getInt("trip_category"));
                            }
                            tripBean.setCover_img(trip.getString("cover_img"));
                            tripBean.setStart_location(trip
                                    .getString("start_location"));
                            tripBean.setEnd_location(trip
                                    .getString("end_location"));
                            tripBean.setStart_lat(trip.getString("start_lat"));
                            tripBean.setStart_lng(trip.getString("start_lng"));
                            tripBean.setEnd_lat(trip.getString("end_lat"));
                            tripBean.setEnd_lng(trip.getString("end_lng"));
                            tripBean.setCity(trip.getString("city"));
                            tripBean.setState(trip.getString("state"));
                            tripBean.setCountry(trip.getString("country"));
                            tripBean.setStart_time(trip.getString("start_time"));
                            tripBean.setEnd_time(trip.getString("end_time"));

                            memoryData.setTrip(tripBean);
                        }


                        // Only id, name, email and profile_pic are read from the nested user, and
                        // all four are required.
                        if (memory.has("user") && !memory.isNull("user")) {
                            JSONObject user = memory.getJSONObject("user");
                            UserBean userBeanOutside = new UserBean();
                            userBeanOutside.setId(user.getString("id"));
                            userBeanOutside.setName(user.getString("name"));
                            userBeanOutside.setEmail(user.getString("email"));
                            userBeanOutside.setProfile_pic(user.getString("profile_pic"));

                            memoryData.setUserBean(userBeanOutside);
                        }


                        // The entry is added only after all its nested parts parse, so a failing
                        // entry is never half-added.
                        fragment.placesList.add(memoryData);
                    }

                    // The adapter is notified once after the loop rather than once per item.
                    fragment.adapter.notifyDataSetChanged();

                } else {
                    // This is the only place the empty-state view is shown. A false 'return' flag
                    // or a parse failure leaves it as it was.
                    fragment.noDataTextView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                fragment.adapter.notifyDataSetChanged();


            }
    }
}

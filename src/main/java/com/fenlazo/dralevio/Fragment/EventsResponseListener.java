/*
 * Parses the event search response and appends one MemoryAllData per result to the fragment's
 * eventList, then notifies the adapter, which shares that list. The spinner is stopped first,
 * whatever the outcome. The response must carry a boolean "return" and, when it is true, a "data"
 * object holding a "data" array. Each item's scalar fields are required, while its rating list,
 * document list, trip and user are optional and each is parsed into its own model. Ratings have
 * their own catch, so a bad rating leaves only that item's ratings unset; any other failure ends
 * parsing in the outer catch.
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

public final class EventsResponseListener implements Response.Listener {
    public final SearchEventsFragment fragment;

    public EventsResponseListener(SearchEventsFragment searchEventsFragment) {
        this.fragment = searchEventsFragment;
    }

    @Override
    @SuppressLint("LongLogTag")
    public final void onResponse(Object obj) {
        SearchEventsFragment searchFoodsFragment = this.fragment;
        String responseText = (String) obj;
        // Stopped before parsing, so the spinner ends alike on success, on a false "return" and on
        // a parse failure.
        searchFoodsFragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject response = new JSONObject(responseText);
            // A missing or non-boolean "return" throws to the outer catch; a false value skips the
            // whole body, so the list, the adapter and noDataText all stay as they were.
            boolean isSuccess = response.getBoolean("return");
            if (isSuccess) {
                JSONArray dataArray = response.getJSONObject("data").getJSONArray("data");
                // An empty array shows noDataText and leaves eventList as the caller left it,
                // without notifying the adapter.
                if (dataArray.length() > 0) {
                    searchFoodsFragment.noDataText.setVisibility(View.GONE);
                    // Results are appended rather than replacing the list: the callers in
                    // SearchEventsFragment clear eventList before each search.
                    for (int i = 0; i < dataArray.length(); i++) {
                        MemoryAllData memoryAllData = new MemoryAllData();
                        // getJSONObject(i) throws if an element is not an object, which ends the
                        // loop in the same way as a missing key.
                        JSONObject item = dataArray.getJSONObject(i);
                        // These keys are required. A missing one throws into the outer catch,
                        // which skips this item and every later one, and the adapter is then
                        // notified of the items already added.
                        memoryAllData.setId(item.getString("id"));
                        memoryAllData.setUser_id(item.getString("user_id"));
                        memoryAllData.setTrip_id(item.getString("trip_id"));
                        memoryAllData.setPost_text(item.getString("post_text"));
                        memoryAllData.setLocation(item.getString("location"));
                        memoryAllData.setLat(item.getString("lat"));
                        memoryAllData.setLng(item.getString("lng"));
                        memoryAllData.setTime(item.getString("time"));
                        memoryAllData.setFligh_high_count(item.getString("fligh_high_count"));
                        memoryAllData.setComment_count(item.getString("comment_count"));
                        memoryAllData.setIs_liked_count(item.getString("is_liked_count"));
                        memoryAllData.setRatings(item.getString("ratings"));
                        try {
                            // An absent, JSON null or empty "rating" value leaves the rating list
                            // unset rather than set to an empty list.
                            if (item.has("rating") && !item.isNull("rating")) {
                                JSONArray ratingArray = item.getJSONArray("rating");
                                if (ratingArray.length() > 0) {
                                    ArrayList<Rating> ratingList = new ArrayList<>();
                                    // The list is set only after the loop, so if the third of four
                                    // ratings lacks "time", getInt throws, the two parsed ratings
                                    // are dropped and the item is still kept, without ratings.
                                    for (int i2 = 0; i2 < ratingArray.length(); i2++) {
                                        JSONObject ratingObject = ratingArray.getJSONObject(i2);
                                        Rating rating = new Rating();
                                        rating.setId(ratingObject.getInt("id"));
                                        rating.setUserId(ratingObject.getInt("user_id"));
                                        rating.setMemoryId(ratingObject.getInt("memory_id"));
                                        rating.setReview(ratingObject.getInt("review"));
                                        // The ids, review and time are read with getInt, while
                                        // created_at and updated_at stay strings.
                                        rating.setCreatedAt(ratingObject.getString("created_at"));
                                        rating.setUpdatedAt(ratingObject.getString("updated_at"));
                                        rating.setTime(ratingObject.getInt("time"));
                                        ratingList.add(rating);
                                    }
                                    memoryAllData.setRating(ratingList);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Unlike ratings, document parsing has no catch of its own: one doc
                        // missing "file" stops the whole results loop.
                        if (item.has("memory_doc") && !item.isNull("memory_doc")) {
                            JSONArray docArray = item.getJSONArray("memory_doc");
                            if (docArray.length() > 0) {
                                ArrayList<MemoryDocBean> docList = new ArrayList<>();
                                for (int i3 = 0; i3 < docArray.length(); i3++) {
                                    JSONObject docObject = docArray.getJSONObject(i3);
                                    MemoryDocBean memoryDocBean = new MemoryDocBean();
                                    memoryDocBean.setId(docObject.getString("id"));
                                    memoryDocBean.setUser_id(docObject.getString("user_id"));
                                    memoryDocBean.setTrip_id(docObject.getString("trip_id"));
                                    memoryDocBean.setMemory_id(docObject.getString("memory_id"));
                                    memoryDocBean.setExperience_id(docObject.getString("experience_id"));
                                    memoryDocBean.setFile(docObject.getString("file"));
                                    memoryDocBean.setFile_type(docObject.getString("file_type"));
                                    memoryDocBean.setTime(docObject.getString("time"));
                                    docList.add(memoryDocBean);
                                }
                                memoryAllData.setMemoryDocBeanList(docList);
                            }
                        }
                        // The trip is optional as a whole: an absent or JSON null value leaves the
                        // item's trip unset.
                        if (item.has("trip") && !item.isNull("trip")) {
                            JSONObject tripObject = item.getJSONObject("trip");
                            Trip trip = new Trip();
                            trip.setId(tripObject.getInt("id"));
                            trip.setUser_id(tripObject.getInt("user_id"));
                            trip.setTitle(tripObject.getString("title"));
                            // trip_category is the only optional trip field; every other key below
                            // must exist or the outer catch ends the loop.
                            if (tripObject.has("trip_category") && !tripObject.isNull("trip_category")) {
                                trip.setTrip_category(tripObject.getInt("trip_category"));
                            }
                            trip.setCover_img(tripObject.getString("cover_img"));
                            trip.setStart_location(tripObject.getString("start_location"));
                            trip.setEnd_location(tripObject.getString("end_location"));
                            trip.setStart_lat(tripObject.getString("start_lat"));
                            trip.setStart_lng(tripObject.getString("start_lng"));
                            trip.setEnd_lat(tripObject.getString("end_lat"));
                            trip.setEnd_lng(tripObject.getString("end_lng"));
                            trip.setCity(tripObject.getString("city"));
                            trip.setState(tripObject.getString("state"));
                            trip.setCountry(tripObject.getString("country"));
                            trip.setStart_time(tripObject.getString("start_time"));
                            trip.setEnd_time(tripObject.getString("end_time"));
                            memoryAllData.setTrip(trip);
                        }

                        // Only id, name, email and profile_pic are read from the user object, all
                        // as strings.
                        if (item.has("user") && !item.isNull("user")) {
                            JSONObject userObject = item.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(userObject.getString("id"));
                            userBean.setName(userObject.getString("name"));
                            userBean.setEmail(userObject.getString("email"));
                            userBean.setProfile_pic(userObject.getString("profile_pic"));
                            memoryAllData.setUserBean(userBean);
                        }

                        // Added only after every nested part has parsed, so a half-built item
                        // never reaches the list.
                        searchFoodsFragment.eventList.add(memoryAllData);
                    }
                    // One notification for the whole batch rather than one per item.
                    searchFoodsFragment.adapter.notifyDataSetChanged();

                } else {
                    searchFoodsFragment.noDataText.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            // Parse failures are only logged, and items added before the failure stay in
            // eventList, so the adapter is notified of them.
            e.printStackTrace();
            searchFoodsFragment.adapter.notifyDataSetChanged();
        }

    }
}

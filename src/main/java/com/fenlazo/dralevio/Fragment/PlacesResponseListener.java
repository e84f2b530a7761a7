/*
 * Parses a search response into MemoryAllData items, appends them to the fragment's placesList and
 * refreshes the adapter once. Each item's scalar fields are required. Its rating, memory_doc, trip
 * and user parts are read only when present and not null. The list is never cleared here; the
 * callers of CountryPlaces clear it before each request.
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

public final class PlacesResponseListener implements Response.Listener {
    private final CultureFoodsFragment fragment;

    public PlacesResponseListener(CultureFoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("LongLogTag")
    public final void onResponse(Object response) {
        // The cast sits outside the try, so only failures from parsing onward reach the catch
        // below.
        String response2 = (String) response;
        // The spinner stops before parsing, so it ends even when parsing fails or return is false.
        fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(response2);
            // When return is false, nothing else changes: both the list and the no-data text keep
            // their current state.
            if (jsonObject.getBoolean("return")) {
                // The items sit two levels down, under data and then data again.
                JSONArray jsonArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty array shows the no-data text and leaves the adapter un-notified.
                if (jsonArray.length() > 0) {
                    fragment.noDataTextView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        MemoryAllData memoryAllData = new MemoryAllData();

                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        // These keys are required. A missing one throws into the outer catch,
                        // which stops parsing the remaining items; items already added are still
                        // notified there.
                        memoryAllData.setId(jsonObject2.getString("id"));
                        memoryAllData.setUser_id(jsonObject2.getString("user_id"));
                        memoryAllData.setTrip_id(jsonObject2.getString("trip_id"));
                        memoryAllData.setPost_text(jsonObject2.getString("post_text"));
                        memoryAllData.setLocation(jsonObject2.getString("location"));
                        memoryAllData.setLat(jsonObject2.getString("lat"));
                        memoryAllData.setLng(jsonObject2.getString("lng"));
                        memoryAllData.setTime(jsonObject2.getString("time"));
                        memoryAllData.setFligh_high_count(jsonObject2.getString("fligh_high_count"));
                        memoryAllData.setComment_count(jsonObject2.getString("comment_count"));
                        memoryAllData.setIs_liked_count(jsonObject2.getString("is_liked_count"));
                        memoryAllData.setRatings(jsonObject2.getString("ratings"));

                        // Ratings have their own catch. A bad entry, such as a missing review key
                        // in the second element, drops this item's whole rating list, because
                        // setRating runs only after the loop. The item itself is still added.
                        try {
                            if (jsonObject2.has("rating") && !jsonObject2.isNull("rating")) {
                                JSONArray array = jsonObject2.getJSONArray("rating");
                                if (array.length() > 0) {
                                    ArrayList<Rating> ratingList = new ArrayList<>();
                                    for (int j = 0; j < array.length(); j++) {
                                        JSONObject object = array.getJSONObject(j);

                                        Rating rating = new Rating();
                                        // These keys are read with getInt, which also accepts
                                        // numeric strings; for example, "5" gives 5.
                                        rating.setId(object.getInt("id"));
                                        rating.setUserId(object.getInt("user_id"));
                                        rating.setMemoryId(object.getInt("memory_id"));
                                        rating.setReview(object.getInt("review"));
                                        rating.setCreatedAt(object.getString("created_at"));
                                        rating.setUpdatedAt(object.getString("updated_at"));
                                        rating.setTime(object.getInt("time"));

                                        ratingList.add(rating);
                                    }
                                    memoryAllData.setRating(ratingList);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Errors in memory_doc are not caught locally, so one bad document ends
                        // the parse of this item and all later ones.
                        if (jsonObject2.has("memory_doc") && !jsonObject2.isNull("memory_doc")) {
                            JSONArray array = jsonObject2.getJSONArray("memory_doc");
                            if (array.length() > 0) {
                                ArrayList<MemoryDocBean> memoryDocBeanList = new ArrayList<>();
                                for (int j = 0; j < array.length(); j++) {
                                    JSONObject object = array.getJSONObject(j);

                                    MemoryDocBean memoryDocBean = new MemoryDocBean();
                                    // getString also converts numbers, so an id of 7 is stored as
                                    // "7".
                                    memoryDocBean.setId(object.getString("id"));
                                    memoryDocBean.setUser_id(object.getString("user_id"));
                                    memoryDocBean.setTrip_id(object.getString("trip_id"));
                                    memoryDocBean.setMemory_id(object.getString("memory_id"));
                                    memoryDocBean.setExperience_id(object.getString("experience_id"));
                                    memoryDocBean.setFile(object.getString("file"));
                                    memoryDocBean.setFile_type(object.getString("file_type"));
                                    memoryDocBean.setTime(object.getString("time"));

                                    memoryDocBeanList.add(memoryDocBean);
                                }
                                memoryAllData.setMemoryDocBeanList(memoryDocBeanList);
                            }
                        }

                        if (jsonObject2.has("trip") && !jsonObject2.isNull("trip")) {
                            JSONObject object = jsonObject2.getJSONObject("trip");
                            Trip trip = new Trip();
                            trip.setId(object.getInt("id"));
                            trip.setUser_id(object.getInt("user_id"));
                            trip.setTitle(object.getString("title"));
                            // trip_category is the only optional trip key; it stays unset when it
                            // is absent or null.
                            if (object.has("trip_category") && !object.isNull("trip_category")) {
                                trip.setTrip_category(object.getInt("trip_category"));
                            }
                            trip.setCover_img(object.getString("cover_img"));
                            trip.setStart_location(object.getString("start_location"));
                            trip.setEnd_location(object.getString("end_location"));
                            trip.setStart_lat(object.getString("start_lat"));
                            trip.setStart_lng(object.getString("start_lng"));
                            trip.setEnd_lat(object.getString("end_lat"));
                            trip.setEnd_lng(object.getString("end_lng"));
                            trip.setCity(object.getString("city"));
                            trip.setState(object.getString("state"));
                            trip.setCountry(object.getString("country"));
                            trip.setStart_time(object.getString("start_time"));
                            trip.setEnd_time(object.getString("end_time"));

                            memoryAllData.setTrip(trip);
                        }

                        if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                            JSONObject object = jsonObject2.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(object.getString("id"));
                            userBean.setName(object.getString("name"));
                            userBean.setEmail(object.getString("email"));
                            userBean.setProfile_pic(object.getString("profile_pic"));
                            memoryAllData.setUserBean(userBean);
                        }

                        // An item is added only after all its parts have parsed, so a failure
                        // never leaves a half-filled item in the list.
                        fragment.placesList.add(memoryAllData);
                    }
                    // Notifies once after the loop instead of once per item.
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    fragment.noDataTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Catches any Exception, not just JSONException, so a type mismatch such as a
            // non-numeric id is handled the same way.
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

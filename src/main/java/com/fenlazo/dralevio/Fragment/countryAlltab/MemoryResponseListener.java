/*
 * Turns one page of memories JSON into MemoryAllData objects, appends them to the fragment's
 * shared memories list and refreshes the adapter. The body is read as an object with a boolean
 * "return" and an array at data.data. Nested rating, memory_doc, trip and user parts are read only
 * when present and not null. A bad rating array loses only that item's ratings, while any other
 * parse failure stops the rest of the page.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.annotation.SuppressLint;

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

public final class MemoryResponseListener implements Response.Listener {
    public final CountryFoodTabFragment fragment;

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(Object response) {
        // StringRequest delivers a String, which is a CharSequence, so the cast holds for
        // MemoryStringRequest responses.
        CharSequence jsonString = (CharSequence) response;
        /**
         *  This Block of code is called when Details fetch from server successfully.
         *
         */
        try {
            JSONObject jsonObject = new JSONObject(jsonString.toString());
            // When "return" is false nothing is added and the adapter is not refreshed, so the
            // fragment's size guard blocks further page requests until the list grows.
            if (jsonObject.getBoolean("return")) {
                JSONArray dataArray = jsonObject.getJSONObject("data").getJSONArray("data");
                // An empty page adds nothing and skips the refresh.
                if (dataArray.length() > 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        MemoryAllData memoryAllData = new MemoryAllData();
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        // A required key that is missing throws here; the outer catch drops the
                        // rest of the page, while items already added stay in memories and the
                        // catch refreshes the adapter for them.
                        memoryAllData.setId(dataObject.getString("id"));
                        memoryAllData.setUser_id(dataObject.getString("user_id"));
                        // trip_id is optional and stays unset when missing or JSON null, unlike
                        // the keys around it, which are required.
                        if (dataObject.has("trip_id") && !dataObject.isNull("trip_id"))
                            memoryAllData.setTrip_id(dataObject.getString("trip_id"));
                        memoryAllData.setPost_text(dataObject.getString("post_text"));
                        memoryAllData.setLocation(dataObject.getString("location"));
                        memoryAllData.setLat(dataObject.getString("lat"));
                        memoryAllData.setLng(dataObject.getString("lng"));
                        memoryAllData.setTime(dataObject.getString("time"));
                        memoryAllData.setFligh_high_count(dataObject.getString("fligh_high_count"));
                        memoryAllData.setComment_count(dataObject.getString("comment_count"));
                        memoryAllData.setIs_liked_count(dataObject.getString("is_liked_count"));
                        memoryAllData.setRatings(dataObject.getString("ratings"));

                        // This inner catch keeps a malformed rating array from dropping the whole
                        // item; the item is still added without ratings.
                        try {
                            if (dataObject.has("rating") && !dataObject.isNull("rating")) {
                                JSONArray rating = dataObject.getJSONArray("rating");
                                // An empty array leaves the item's rating list unset rather than
                                // setting an empty list.
                                if (rating.length() > 0) {
                                    ArrayList<Rating> ratingList = new ArrayList<>();
                                    for (int i1 = 0; i1 < rating.length(); i1++) {
                                        JSONObject ratingJSONObject = rating.getJSONObject(i1);
                                        Rating rating1 = new Rating();
                                        // Rating fields are read with getInt, so a non-numeric id,
                                        // user_id, memory_id, review or time throws and ends the
                                        // rating block.
                                        rating1.setId(ratingJSONObject.getInt("id"));
                                        rating1.setUserId(ratingJSONObject.getInt("user_id"));
                                        rating1.setMemoryId(ratingJSONObject.getInt("memory_id"));
                                        rating1.setReview(ratingJSONObject.getInt("review"));
                                        rating1.setCreatedAt(ratingJSONObject.getString("created_at"));
                                        rating1.setUpdatedAt(ratingJSONObject.getString("updated_at"));
                                        rating1.setTime(ratingJSONObject.getInt("time"));
                                        ratingList.add(rating1);
                                    }
                                    memoryAllData.setRating(ratingList);
                                }
                            }
                        } catch (JSONException exception) {
                            exception.printStackTrace();
                        }

                        // Unlike ratings, a malformed memory_doc entry is not caught here, so it
                        // ends the page through the outer catch.
                        if (dataObject.has("memory_doc") && !dataObject.isNull("memory_doc")) {
                            JSONArray memory_doc = dataObject.getJSONArray("memory_doc");
                            if (memory_doc.length() > 0) {
                                // Each document entry needs all eight keys; getString throws on
                                // any missing one.
                                ArrayList<MemoryDocBean> memoryDocBeanList = new ArrayList<MemoryDocBean>();
                                for (int v = 0; v < memory_doc.length(); v++) {
                                    JSONObject jsonObject1 = memory_doc.getJSONObject(v);
                                    MemoryDocBean memoryDocBean = new MemoryDocBean();
                                    memoryDocBean.setId(jsonObject1.getString("id"));
                                    memoryDocBean.setUser_id(jsonObject1.getString("user_id"));
                                    memoryDocBean.setTrip_id(jsonObject1.getString("trip_id"));
                                    memoryDocBean.setMemory_id(jsonObject1.getString("memory_id"));
                                    memoryDocBean.setExperience_id(jsonObject1.getString("experience_id"));
                                    memoryDocBean.setFile(jsonObject1.getString("file"));
                                    memoryDocBean.setFile_type(jsonObject1.getString("file_type"));
                                    memoryDocBean.setTime(jsonObject1.getString("time"));
                                    memoryDocBeanList.add(memoryDocBean);
                                }
                                memoryAllData.setMemoryDocBeanList(memoryDocBeanList);
                            }
                        }
                        // Only trip_category is optional inside trip; id and user_id must parse as
                        // ints.
                        if (dataObject.has("trip") && !dataObject.isNull("trip")) {
                            JSONObject jsonObject1 = dataObject.getJSONObject("trip");
                            Trip trip = new Trip();
                            trip.setId(jsonObject1.getInt("id"));
                            trip.setUser_id(jsonObject1.getInt("user_id"));
                            trip.setTitle(jsonObject1.getString("title"));
                            if (jsonObject1.has("trip_category") && !jsonObject1.isNull("trip_category"))
                                trip.setTrip_category(jsonObject1.getInt("trip_category"));
                            trip.setCover_img(jsonObject1.getString("cover_img"));
                            trip.setStart_location(jsonObject1.getString("start_location"));
                            trip.setEnd_location(jsonObject1.getString("end_location"));
                            trip.setStart_lat(jsonObject1.getString("start_lat"));
                            trip.setStart_lng(jsonObject1.getString("start_lng"));
                            trip.setEnd_lat(jsonObject1.getString("end_lat"));
                            trip.setEnd_lng(jsonObject1.getString("end_lng"));
                            trip.setCity(jsonObject1.getString("city"));
                            trip.setState(jsonObject1.getString("state"));
                            trip.setCountry(jsonObject1.getString("country"));
                            trip.setStart_time(jsonObject1.getString("start_time"));
                            trip.setEnd_time(jsonObject1.getString("end_time"));
                            memoryAllData.setTrip(trip);
                        }
                        // The user object needs id, name, email and profile_pic when present.
                        if (dataObject.has("user") && !dataObject.isNull("user")) {
                            JSONObject jsonObject1 = dataObject.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(jsonObject1.getString("id"));
                            userBean.setName(jsonObject1.getString("name"));
                            userBean.setEmail(jsonObject1.getString("email"));
                            userBean.setProfile_pic(jsonObject1.getString("profile_pic"));
                            memoryAllData.setUserBean(userBean);
                        }
                        // The item is appended only after all its parts are parsed, so a failing
                        // item never appears half-filled.
                        fragment.memories.add(memoryAllData);
                    }
                    // One refresh per page, after all its items are appended.
                    fragment.adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public MemoryResponseListener(CountryFoodTabFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Parses the food search reply into MemoryAllData items and appends them to the fragment's shared
 * foods list, which the fragment's adapter displays. The reply must look like {"return": true,
 * "data": {"data": [ ... ]}}; each element becomes one item with optional rating, memory_doc, trip
 * and user parts. The listener works on the fragment's public fields directly and does not clear
 * the list, so the fragment clears it before each new search.
 */
package com.fenlazo.dralevio.Fragment;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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

public final class FoodsResponseListener implements Response.Listener<String> {
    public final SearchFoodsFragment fragment;

    public FoodsResponseListener(SearchFoodsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(String response){
        // The spinner is stopped before parsing starts, so it stops even when the body turns out
        // to be malformed.
        SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
        swipeRefreshLayout.setRefreshing(false);

        try {
            JSONObject object = new JSONObject(response);
            // When "return" is false nothing else happens: the list is not notified and the
            // no-data text keeps its previous visibility.
            if (object.getBoolean("return")) {
                JSONObject objectdata = object.getJSONObject("data");
                JSONArray datalist = objectdata.getJSONArray("data");

                // An empty array shows the no-data text and leaves the list untouched; any
                // non-empty array hides it.
                if (datalist.length() >0) {
                    fragment.noDataText.setVisibility(View.GONE);

                    for (int i = 0; i < datalist.length(); i++) {

                        MemoryAllData food = new MemoryAllData();

                        JSONObject data = datalist.getJSONObject(i);

                        // getString throws JSONException when a key is missing, and numbers are
                        // returned as their text. A missing key in any element jumps to the outer
                        // catch, so that element and every later one are skipped.
                        food.setId(data.getString("id"));
                        food.setUser_id(data.getString("user_id"));
                        food.setTrip_id(data.getString("trip_id"));
                        food.setPost_text(data.getString("post_text"));
                        food.setLocation(data.getString("location"));
                        food.setLat(data.getString("lat"));
                        food.setLng(data.getString("lng"));
                        food.setTime(data.getString("time"));
                        food.setFligh_high_count(data.getString("fligh_high_count"));
                        food.setComment_count(data.getString("comment_count"));
                        food.setIs_liked_count(data.getString("is_liked_count"));
                        food.setRatings(data.getString("ratings"));

                        // Ratings are parsed inside their own try. If a rating entry is malformed,
                        // the partly built list is dropped and setRating is never called, but the
                        // food item is still added.
                        try {
                            // A rating key that is absent, JSON null or an empty array all leave
                            // the item's rating unset rather than set to an empty list.
                            if (data.has("rating") && data.isNull("rating") == false) {
                                JSONArray ratinglist = data.getJSONArray("rating");
                                if (ratinglist.length() > 0) {
                                    ArrayList<Rating> rating = new ArrayList<>();
                                    for (int j = 0; j < ratinglist.length(); j++) {
                                        JSONObject jsonObject = ratinglist.getJSONObject(j);
                                        Rating reviewrating = new Rating();
                                        reviewrating.setId(jsonObject.getInt("id"));
                                        reviewrating.setUserId(jsonObject.getInt("user_id"));
                                        reviewrating.setMemoryId(jsonObject.getInt("memory_id"));
                                        reviewrating.setReview(jsonObject.getInt("review"));
                                        reviewrating.setCreatedAt(jsonObject.getString("created_at"));
                                        reviewrating.setUpdatedAt(jsonObject.getString("updated_at"));
                                        reviewrating.setTime(jsonObject.getInt("time"));
                                        rating.add(reviewrating);
                                    }
                                    food.setRating(rating);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // This block sits outside the inner try, so a malformed memory_doc entry
                        // aborts the whole loop, and the current item is not added.
                        if (data.has("memory_doc") && data.isNull("memory_doc") == false) {
                            JSONArray memorydoclist = data.getJSONArray("memory_doc");
                            if (memorydoclist.length() > 0) {
                                ArrayList<MemoryDocBean> memorydoc = new ArrayList<>();

                                for (int m = 0; m < memorydoclist.length(); m++) {
                                    JSONObject memoryDoc = memorydoclist.getJSONObject(m);
                                    MemoryDocBean memoryDocBean = new MemoryDocBean();
                                    memoryDocBean.setId(memoryDoc.getString("id"));
                                    memoryDocBean.setUser_id(memoryDoc.getString("user_id"));
                                    memoryDocBean.setTrip_id(memoryDoc.getString("trip_id"));
                                    memoryDocBean.setMemory_id(memoryDoc.getString("memory_id"));
                                    memoryDocBean.setExperience_id(memoryDoc.getString("experience_id"));
                                    memoryDocBean.setFile(memoryDoc.getString("file"));
                                    memoryDocBean.setFile_type(memoryDoc.getString("file_type"));
                                    memoryDocBean.setTime(memoryDoc.getString("time"));
                                    memorydoc.add(memoryDocBean);
                                }
                                food.setMemoryDocBeanList(memorydoc);
                            }
                        }

                        if (data.has("trip") && data.isNull("trip") == false) {
                            JSONObject jsonObject = data.getJSONObject("trip");
                            Trip trip = new Trip();
                            trip.setId(jsonObject.getInt("id"));
                            trip.setUser_id(jsonObject.getInt("user_id"));
                            trip.setTitle(jsonObject.getString("title"));
                            // trip_category is the one optional trip field; every other trip key
                            // is required and throws into the outer catch when it is missing.
                            if (jsonObject.has("trip_category") && jsonObject.isNull("trip_category") == false) {
                                trip.setTrip_category(jsonObject.getInt("trip_category"));
                            }
                            trip.setCover_img(jsonObject.getString("cover_img"));
                            trip.setStart_location(jsonObject.getString("start_location"));
                            trip.setEnd_location(jsonObject.getString("end_location"));
                            trip.setStart_lat(jsonObject.getString("start_lat"));
                            trip.setStart_lng(jsonObject.getString("start_lng"));
                            trip.setEnd_lat(jsonObject.getString("end_lat"));
                            trip.setEnd_lng(jsonObject.getString("end_lng"));
                            trip.setCity(jsonObject.getString("city"));
                            trip.setState(jsonObject.getString("state"));
                            trip.setCountry(jsonObject.getString("country"));
                            trip.setStart_time(jsonObject.getString("start_time"));
                            trip.setEnd_time(jsonObject.getString("end_time"));
                            food.setTrip(trip);
                        }

                        // Only id, name, email and profile_pic are read from the user object, and
                        // all four are required.
                        if (data.has("user") && data.isNull("user") == false) {
                            JSONObject jsonObject = data.getJSONObject("user");
                            UserBean userBean = new UserBean();
                            userBean.setId(jsonObject.getString("id"));
                            userBean.setName(jsonObject.getString("name"));
                            userBean.setEmail(jsonObject.getString("email"));
                            userBean.setProfile_pic(jsonObject.getString("profile_pic"));
                            food.setUserBean(userBean);

                        }

                        // Items are appended, so results from a second reply would follow the
                        // first unless the fragment cleared the list in between.
                        fragment.foods.add(food);
                    }

                    // The adapter is notified once, after the whole array has been read, not once
                    // per item.
                    fragment.adapter.notifyDataSetChanged();
                }
                else {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }


}

/*
 * Parses the festivals search response, appends the results to the fragment's shared items list
 * and tells its adapter to redraw. Volley calls onResponse on success with the raw body. The JSON
 * needs "return" true and an array under data.data, and each entry becomes a MemoryAllData that
 * may hold ratings, documents, a trip and a user. The fragment clears items before each search, so
 * this listener only adds to it. Parse failures are printed and the adapter is still notified, so
 * partial results show.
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

final class  FestivalsResponseListener implements Response.Listener<String>{
    private final SearchFestivalsFragment fragment;

    FestivalsResponseListener(SearchFestivalsFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(String response) {
        final SearchFestivalsFragment owner = this.fragment;


        // The spinner is stopped first so it ends even when parsing fails or the list turns out
        // empty.
        owner.swipeRefresh.setRefreshing(false);
        try {

            JSONObject jObj = new JSONObject(response);
            // A missing "return" key throws here and goes to the outer catch.
            boolean status = jObj.getBoolean("return");

            // When "return" is false nothing more happens: the no-data text keeps its last
            // visibility and the adapter is not notified.
            if (status) {
                JSONObject objData = jObj.getJSONObject("data");

                JSONArray dataArray = objData.getJSONArray("data");

                int len = dataArray.length();
                // An empty array shows the no-data text and returns before notifying the adapter;
                // the caller already cleared items before the search.
                if (len > 0) {
                    owner.noDataView.setVisibility(View.GONE);
                } else {
                    owner.noDataView.setVisibility(View.VISIBLE);
                    return;
                }


                // Each entry needs every string field read below. If one is missing, a
                // JSONException reaches the outer catch and this loop stops; entries already added
                // stay in items, and the catch notifies the adapter of them.
                for (int i = 0; i < dataArray.length(); i++) {

                    MemoryAllData datum = new MemoryAllData();
                    JSONObject dataObject = dataArray.getJSONObject(i);
                    datum.setId(dataObject.getString("id"));
                    datum.setUser_id(dataObject.getString("user_id"));
                    datum.setTrip_id(dataObject.getString("trip_id"));
                    datum.setPost_text(dataObject.getString("post_text"));
                    datum.setLocation(dataObject.getString("location"));
                    datum.setLat(dataObject.getString("lat"));
                    datum.setLng(dataObject.getString("lng"));
                    datum.setTime(dataObject.getString("time"));
                    datum.setFligh_high_count(dataObject.getString("fligh_high_count"));
                    datum.setComment_count(dataObject.getString("comment_count"));
                    datum.setIs_liked_count(dataObject.getString("is_liked_count"));
                    datum.setRatings(dataObject.getString("ratings"));
                    // This inner catch covers only the rating block. A rating missing a key, for
                    // example no "review", is printed and the entry is kept without ratings,
                    // because setRating runs only after the whole array parses.
                    try {
                        // Checking has and isNull together skips an absent "rating" and a JSON
                        // null one.
                        if (dataObject.has("rating") && !dataObject.isNull("rating")) {
                            JSONArray ratingArray = dataObject.getJSONArray("rating");
                            // An empty array leaves the rating list unset instead of setting an
                            // empty one.
                            if (ratingArray.length() > 0) {
                                ArrayList<Rating> ratingList = new ArrayList<Rating>();
                                for (int j = 0; j < ratingArray.length(); j++) {
                                    JSONObject ratingLibject = ratingArray.getJSONObject(j);

                                    final Rating rating = new Rating();
                                    // Rating fields are read with getInt, while the same kinds of
                                    // ids on the entry and its docs are read as strings.
                                    rating.setId(ratingLibject.getInt("id"));
                                    rating.setUserId(ratingLibject.getInt("user_id"));
                                    rating.setMemoryId(ratingLibject.getInt("memory_id"));
                                    rating.setReview(ratingLibject.getInt("review"));
                                    rating.setCreatedAt(ratingLibject.getString("created_at"));
                                    rating.setUpdatedAt(ratingLibject.getString("updated_at"));
                                    rating.setTime(ratingLibject.getInt("time"));

                                    ratingList.add(rating);
                                }
                                datum.setRating(ratingList);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Unlike ratings, a doc entry missing a key is not caught here; the exception
                    // ends the whole loop through the outer catch.
                    if (dataObject.has("memory_doc") && !dataObject.isNull("memory_doc")) {
                        JSONArray memory_docArray = dataObject.getJSONArray("memory_doc");
                        if (memory_docArray.length() > 0) {
                            ArrayList<MemoryDocBean> docList = new ArrayList<MemoryDocBean>();
                            for (int j = 0; j <memory_docArray.length(); j++) {
                                JSONObject docObject = memory_docArray.getJSONObject(j);
                                MemoryDocBean bean = new MemoryDocBean();
                                bean.setId(docObject.getString("id"));
                                bean.setUser_id(docObject.getString("user_id"));
                                bean.setTrip_id(docObject.getString("trip_id"));
                                bean.setMemory_id(docObject.getString("memory_id"));
                                bean.setExperience_id(docObject.getString("experience_id"));
                                bean.setFile(docObject.getString("file"));
                                bean.setFile_type(docObject.getString("file_type"));
                                bean.setTime(docObject.getString("time"));
                                docList.add(bean);
                            }
                            datum.setMemoryDocBeanList(docList);
                        }
                    }

                    // The trip is optional, but once it is present every key read below except
                    // trip_category is required; a missing one ends the loop through the outer
                    // catch.
                    if (dataObject.has("trip") && !dataObject.isNull("trip")){
                        JSONObject trip_array_Object=dataObject.getJSONObject("trip");
                        Trip tripbean=new Trip ();
                        tripbean.setId(trip_array_Object.getInt("id"));
                        tripbean.setUser_id(trip_array_Object.getInt("user_id"));
                        tripbean.setTitle(trip_array_Object.getString("title"));
                        // Only trip_category may be absent or null; in that case it stays unset on
                        // the trip.
                        if (trip_array_Object.has("trip_category") && !trip_array_Object.isNull("trip_category")) {
                            tripbean.setTrip_category(trip_array_Object.getInt("trip_category"));
                        }
                        tripbean.setCover_img(trip_array_Object.getString("cover_img"));
                        tripbean.setStart_location(trip_array_Object.getString("start_location"));
                        tripbean.setEnd_location(trip_array_Object.getString("end_location"));
                        tripbean.setStart_lat(trip_array_Object.getString("start_lat"));
                        tripbean.setStart_lng(trip_array_Object.getString("start_lng"));
                        tripbean.setEnd_lat(trip_array_Object.getString("end_lat"));
                        tripbean.setEnd_lng(trip_array_Object.getString("end_lng"));
                        tripbean.setCity(trip_array_Object.getString("city"));
                        tripbean.setState(trip_array_Object.getString("state"));
                        tripbean.setCountry(trip_array_Object.getString("country"));
                        tripbean.setStart_time(trip_array_Object.getString("start_time"));
                        tripbean.setEnd_time(trip_array_Object.getString("end_time"));
                        datum.setTrip(tripbean);
                    } if (dataObject.has("user") && !dataObject.isNull("user")) {
                        JSONObject user_array_Object=dataObject.getJSONObject("user");
                        UserBean userBean= new UserBean();
                        userBean.setId(user_array_Object.getString("id"));
                        userBean.setName(user_array_Object.getString("name"));
                        userBean.setEmail(user_array_Object.getString("email"));
                        userBean.setProfile_pic(user_array_Object.getString("profile_pic"));
                        datum.setUserBean(userBean);
                    }

                    // An entry is added only after all of its parts parse, so a failure midway
                    // never puts a half-filled datum in the list.
                    owner.items.add(datum);
                }

                // One notify covers the whole batch after the loop.
                owner.adapter.notifyDataSetChanged();

            }
        } catch (Exception e) {
            e.printStackTrace();
            // This also covers a body that is not JSON or lacks data.data; the adapter shows
            // whatever entries were added before the failure.
            owner.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Parses the Places search response and appends one MemoryAllData per element of data.data to the
 * fragment's places list, then refreshes its adapter. Each element's flat fields are required.
 * Rating, memory_doc, trip and user are optional nested parts, copied into Rating, MemoryDocBean,
 * Trip and UserBean objects. Nothing here clears places, so the fragment must clear it before each
 * search or results pile up. The spinner stops before parsing, and the no-data text appears only
 * when the server reports success with an empty array.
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

public final class PlacesResponseListener3 implements Response.Listener<String>{
    /**
     * The fragment whose public places, adapter, swipeRefreshLayout and noDataText this listener
     * changes; Volley delivers responses on the main thread, so touching these views here is
     * allowed.
     */
    private final SearchPlacesFragmentNew fragment;

    public PlacesResponseListener3(SearchPlacesFragmentNew fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(String response) {

        // Stopped first, so the spinner ends whether the parsing below succeeds, fails or finds
        // nothing.
        fragment.swipeRefreshLayout.setRefreshing(false);

        try {
            // A body that is not a JSON object throws here and lands in the outer catch, which
            // only logs and notifies the adapter.
            JSONObject jsonObject = new JSONObject(response);
            // getBoolean also accepts the strings "true" and "false". When the flag is false
            // nothing more happens, and places and the no-data text keep their current state. A
            // missing flag throws to the outer catch.
            Boolean isStatus = jsonObject.getBoolean("return");
            if (isStatus) {
                // Results are nested twice, as in {"return":true,"data":{"data":[...]}}; a missing
                // level throws to the outer catch.
                JSONObject dataobject = jsonObject.getJSONObject("data");
                JSONArray dataArray = dataobject.getJSONArray("data");


                // An empty array shows the no-data text. A non-empty one hides it before any item
                // is parsed, so it stays hidden even if parsing fails later.
                if (dataArray.length() > 0) {
                    fragment.noDataText.setVisibility(View.GONE);
                    for (int i = 0; i < dataArray.length(); i++) {

                        MemoryAllData memoryFeedsByIdBean = new MemoryAllData();


                        JSONObject obj = dataArray.getJSONObject(i);

                        // These keys are required. A missing key throws, the outer catch ends
                        // parsing, and items added before it stay in places; the catch notifies
                        // the adapter of them.
                        memoryFeedsByIdBean.setId(obj.getString("id"));
                        // getString converts non-string values to text, so a numeric user_id of 42
                        // is stored as "42".
                        memoryFeedsByIdBean.setUser_id(obj.getString("user_id"));
                        memoryFeedsByIdBean.setTrip_id(obj.getString("trip_id"));
                        memoryFeedsByIdBean.setPost_text(obj.getString("post_text"));
                        memoryFeedsByIdBean.setLocation(obj.getString("location"));
                        memoryFeedsByIdBean.setLat(obj.getString("lat"));
                        memoryFeedsByIdBean.setLng(obj.getString("lng"));
                        memoryFeedsByIdBean.setTime(obj.getString("time"));
                        memoryFeedsByIdBean.setFligh_high_count(obj.getString("fligh_high_count"));
                        memoryFeedsByIdBean.setComment_count(obj.getString("comment_count"));
                        memoryFeedsByIdBean.setIs_liked_count(obj.getString("is_liked_count"));
                        memoryFeedsByIdBean.setRatings(obj.getString("ratings"));

                        // Ratings have their own try: a bad rating entry only loses the rating
                        // list for this item, and the item is still added below.
                        try {
                            if (obj.has("rating")) {
                                if (!obj.isNull("rating")) {
                                    JSONArray ratingJsonArray = obj.getJSONArray("rating");
                                    // An empty array leaves setRating uncalled, the same as an
                                    // absent or null rating key.
                                    if (ratingJsonArray.length() > 0) {
                                        ArrayList<Rating> ratinglist = new ArrayList<>();
                                        for (int a = 0; a < ratingJsonArray.length(); a++) {
                                            JSONObject obj2 = ratingJsonArray.getJSONObject(a);
                                            Rating memoryRatingBean = new Rating();
                                            // getInt accepts numbers and numeric strings, so "7"
                                            // becomes 7; any other text throws and is caught by
                                            // the inner catch.
                                            memoryRatingBean.setId(obj2.getInt("id"));
                                            memoryRatingBean.setUserId(obj2.getInt("user_id"));
                                            memoryRatingBean.setMemoryId(obj2.getInt("memory_id"));
                                            memoryRatingBean.setReview(obj2.getInt("review"));
                                            memoryRatingBean.setCreatedAt(obj2.getString("created_at"));
                                            memoryRatingBean.setUpdatedAt(obj2.getString("updated_at"));
                                            // Here time is read as an int, while the item's own
                                            // time above is kept as a string.
                                            memoryRatingBean.setTime(obj2.getInt("time"));

                                            ratinglist.add(memoryRatingBean);
                                        }
                                        memoryFeedsByIdBean.setRating(ratinglist);

                                    }
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Unlike ratings, document parsing has no inner catch. One document
                        // missing a key ends the whole response loop, and this item is never added
                        // because the add comes last.
                        if (obj.has("memory_doc")) {
                            if (!obj.isNull("memory_doc")) {
                                JSONArray memoryDocArray = obj.getJSONArray("memory_doc");
                                if (memoryDocArray.length() > 0) {
                                    ArrayList<MemoryDocBean> memoryDocList = new ArrayList<>();
                                    for (int a = 0; a < memoryDocArray.length(); a++) {
                                        JSONObject obj2 = memoryDocArray.getJSONObject(a);
                                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                                        memoryDocBean.setId(obj2.getString("id"));
                                        memoryDocBean.setUser_id(obj2.getString("user_id"));
                                        memoryDocBean.setTrip_id(obj2.getString("trip_id"));
                                        memoryDocBean.setMemory_id(obj2.getString("memory_id"));
                                        memoryDocBean.setExperience_id(obj2.getString("experience_id"));
                                        memoryDocBean.setFile(obj2.getString("file"));
                                        memoryDocBean.setFile_type(obj2.getString("file_type"));
                                        memoryDocBean.setTime(obj2.getString("time"));
                                        memoryDocList.add(memoryDocBean);
                                    }
                                    memoryFeedsByIdBean.setMemoryDocBeanList(memoryDocList);
                                }
                            }
                        }


                        // A trip object is optional, but once it is present every field except
                        // trip_category must exist, or the outer catch ends parsing.
                        if (obj.has("trip")) {
                            if (!obj.isNull("trip")) {
                                JSONObject tripObject = obj.getJSONObject("trip");
                                Trip trip = new Trip();
                                trip.setId(tripObject.getInt("id"));
                                trip.setUser_id(tripObject.getInt("user_id"));
                                trip.setTitle(tripObject.getString("title"));
                                // trip_category may be absent or null; either way setTrip_category
                                // is skipped.
                                if (tripObject.has("trip_category")) {
                                    if (!tripObject.isNull("trip_category"))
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

                                memoryFeedsByIdBean.setTrip(trip);
                            }
                        }

                        // The user object follows the same rule: it is optional, but id, name,
                        // email and profile_pic are required inside it.
                        if (obj.has("user")) {
                            if (!obj.isNull("user")) {
                                JSONObject userObject = obj.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(userObject.getString("id"));
                                userBean.setName(userObject.getString("name"));
                                userBean.setEmail(userObject.getString("email"));
                                userBean.setProfile_pic(userObject.getString("profile_pic"));

                                memoryFeedsByIdBean.setUserBean(userBean);
                            }
                        }


                        // The item is appended only after all its parts have parsed, so places
                        // never holds a half-built entry.
                        fragment.places.add(memoryFeedsByIdBean);

                    }

                    // One notify after the loop redraws the whole list once instead of once per
                    // item.
                    fragment.adapter.notifyDataSetChanged();
                }else {
                    fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Runs even when nothing was added, for example on a malformed body; the no-data text
            // keeps whatever state it had at the failure.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

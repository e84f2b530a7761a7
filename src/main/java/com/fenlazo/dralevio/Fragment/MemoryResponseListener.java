/*
 * Turns one page of the hashtag-memory response, shaped as {return, data:{data:[...]}}, into
 * MemoryAllData items appended to the fragment's places list. The adapter is refreshed after that.
 * A false return, or an empty page when nothing has loaded yet, shows the fragment's no-data view
 * instead. Each memory's required string fields are read first, then the optional rating,
 * memory_doc, trip and user sections when they are present and not null. Errors outside a single
 * item are only logged, and the adapter is not notified.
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

public final class MemoryResponseListener implements Response.Listener {

    /**
     * Its places, adapter and noDataView must already be set by onCreateView before a response
     * arrives.
     */
    public final HashAllFragment fragment;

    public MemoryResponseListener(HashAllFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public final void onResponse(Object response) {
        JSONArray jsonArray;
        try {
            // StringRequest delivers a String, but this listener uses the raw type, so a cast is
            // needed.
            String placeResponce = (String) response;
            JSONObject responseJsnObj=new JSONObject(placeResponce);
            // A missing or non-boolean return makes getBoolean throw, and the outer catch logs it.
            if (responseJsnObj.getBoolean("return")==false) {
                this.fragment.noDataView.setVisibility(View.VISIBLE);
                return;
            }
            JSONObject memory_Obj=responseJsnObj.getJSONObject("data");
            // The item array is nested, as data.data inside the response.
            jsonArray = memory_Obj.getJSONArray("data");
            // An empty page shows the no-data view only when no earlier page added items (a short
            // list asks for its next, empty page as soon as its last row shows).
            if (jsonArray.length() <= 0) {
                if (this.fragment.places.isEmpty()) {
                    this.fragment.noDataView.setVisibility(View.VISIBLE);
                }
                return;
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                MemoryAllData memoryAllData = new MemoryAllData();

                JSONObject memoryJsnObj = jsonArray.getJSONObject(i);
                // These fields are required. A missing one skips this memory; the rest of the page
                // is still parsed and the adapter is still notified.
                String id = memoryJsnObj.getString("id");
                String user_id = memoryJsnObj.getString("user_id");
                String trip_id = memoryJsnObj.getString("trip_id");
                String post_text = memoryJsnObj.getString("post_text");
                String location = memoryJsnObj.getString("location");
                String lat = memoryJsnObj.getString("lat");
                String lng = memoryJsnObj.getString("lng");
                String time = memoryJsnObj.getString("time");
                String fligh_high_count = memoryJsnObj.getString("fligh_high_count");
                String comment_count = memoryJsnObj.getString("comment_count");
                String is_liked_count = memoryJsnObj.getString("is_liked_count");
                // ratings is a required string, while rating, read below, is an optional array of
                // objects.
                String getRatings = memoryJsnObj.getString("ratings");

                memoryAllData.setId(id);
                memoryAllData.setUser_id(user_id);
                memoryAllData.setTrip_id(trip_id);
                memoryAllData.setPost_text(post_text);
                memoryAllData.setLocation(location);
                memoryAllData.setLat(lat);
                memoryAllData.setLng(lng);
                memoryAllData.setTime(time);
                memoryAllData.setFligh_high_count(fligh_high_count);
                memoryAllData.setComment_count(comment_count);
                memoryAllData.setIs_liked_count(is_liked_count);
                memoryAllData.setRatings(getRatings);

                // Rating has its own catch, so a bad rating entry drops only this memory's ratings
                // and the memory is still added.
                try {
                    if (memoryJsnObj.has("rating") && !memoryJsnObj.isNull("rating")){
                        JSONArray rating = memoryJsnObj.getJSONArray("rating");
                        if (rating.length() > 0){
                            ArrayList<Rating> ratings = new ArrayList<Rating>();
                            for (int b = 0;b<rating.length();b++){
                                JSONObject ratingJsnObj = rating.getJSONObject(b);
                                Rating rating1 = new Rating();
                                // Every rating field except the two timestamps is read as an int;
                                // getInt also accepts numeric strings.
                                rating1.setId(ratingJsnObj.getInt("id"));
                                rating1.setUserId(ratingJsnObj.getInt("user_id"));
                                rating1.setMemoryId(ratingJsnObj.getInt("memory_id"));
                                rating1.setReview(ratingJsnObj.getInt("review"));
                                rating1.setCreatedAt(ratingJsnObj.getString("created_at"));
                                rating1.setUpdatedAt(ratingJsnObj.getString("updated_at"));
                                rating1.setTime(ratingJsnObj.getInt("time"));
                                ratings.add(rating1);
                            }
                            memoryAllData.setRating(ratings);
                        }
                    }
                }catch (JSONException json){
                    json.printStackTrace();
                }

                // Unlike rating, an error in memory_doc, trip or user goes to the item's catch and
                // skips the whole memory.
                if (memoryJsnObj.has("memory_doc") && !memoryJsnObj.isNull("memory_doc")){
                    JSONArray memory_docArray = memoryJsnObj.getJSONArray("memory_doc");
                    // An empty array leaves setMemoryDocBeanList uncalled, just as a missing or
                    // null key does.
                    if (memory_docArray.length()>0){
                        ArrayList<MemoryDocBean> memorydocList = new ArrayList<>();
                        for (int a = 0; a < memory_docArray.length(); a++) {
                            JSONObject memoryDocJsnObj = memory_docArray.getJSONObject(a);
                            MemoryDocBean memoryDocbean = new MemoryDocBean();
                            memoryDocbean.setId(memoryDocJsnObj.getString("id"));
                            memoryDocbean.setUser_id(memoryDocJsnObj.getString("user_id"));
                            memoryDocbean.setTrip_id(memoryDocJsnObj.getString("trip_id"));
                            memoryDocbean.setMemory_id(memoryDocJsnObj.getString("memory_id"));
                            memoryDocbean.setExperience_id(memoryDocJsnObj.getString("experience_id"));
                            memoryDocbean.setFile(memoryDocJsnObj.getString("file"));
                            memoryDocbean.setFile_type(memoryDocJsnObj.getString("file_type"));
                            memoryDocbean.setTime(memoryDocJsnObj.getString("time"));
                            memorydocList.add(memoryDocbean);
                        }
                        memoryAllData.setMemoryDocBeanList(memorydocList);
                    }
                }

                if (memoryJsnObj.has("trip") && !memoryJsnObj.isNull("trip")){
                    JSONObject tripJsnObj = memoryJsnObj.getJSONObject("trip");
                    Trip tripbean = new Trip();
                    tripbean.setId(tripJsnObj.getInt("id"));
                    tripbean.setUser_id(tripJsnObj.getInt("user_id"));
                    tripbean.setTitle(tripJsnObj.getString("title"));
                    // trip_category is the only optional trip field, and every other trip field is
                    // required.
                    if (tripJsnObj.has("trip_category") && !tripJsnObj.isNull("trip_category")){
                        tripbean.setTrip_category(tripJsnObj.getInt("trip_category"));
                    }
                    tripbean.setCover_img(tripJsnObj.getString("cover_img"));
                    tripbean.setStart_location(tripJsnObj.getString("start_location"));
                    tripbean.setEnd_location(tripJsnObj.getString("end_location"));
                    tripbean.setStart_lat(tripJsnObj.getString("start_lat"));
                    tripbean.setStart_lng(tripJsnObj.getString("start_lng"));
                    tripbean.setEnd_lat(tripJsnObj.getString("end_lat"));
                    tripbean.setEnd_lng(tripJsnObj.getString("end_lng"));
                    tripbean.setCity(tripJsnObj.getString("city"));
                    tripbean.setState(tripJsnObj.getString("state"));
                    tripbean.setCountry(tripJsnObj.getString("country"));
                    tripbean.setStart_time(tripJsnObj.getString("start_time"));
                    tripbean.setEnd_time(tripJsnObj.getString("end_time"));
                    memoryAllData.setTrip(tripbean);
                }


                if (memoryJsnObj.has("user") && !memoryJsnObj.isNull("user")){

                    JSONObject userJsnObj = memoryJsnObj.getJSONObject("user");
                    UserBean userBean = new UserBean();
                    userBean.setId(userJsnObj.getString("id"));
                    userBean.setName(userJsnObj.getString("name"));
                    userBean.setEmail(userJsnObj.getString("email"));
                    userBean.setProfile_pic(userJsnObj.getString("profile_pic"));
                    memoryAllData.setUserBean(userBean);

                }

                // The item is added only after every section has parsed, so a skipped memory
                // leaves nothing partial in the list.
                this.fragment.places.add(memoryAllData);
                } catch (JSONException itemError) {
                    itemError.printStackTrace();
                }
            }
            // There is one notification per page, after all items, and it runs even when every
            // item was skipped.
            this.fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Failures here, such as a missing data key, are only logged.
            e.printStackTrace();
        }
    }
}

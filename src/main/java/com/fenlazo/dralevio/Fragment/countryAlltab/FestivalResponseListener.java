/*
 * Turns a festival page response into MemoryAllData items, appends them to the fragment's
 * memoryList, and then refreshes its adapter. The body is parsed as JSON, and only when its return
 * flag is true is the array at data.data read, one object per item. Each item gets required scalar
 * fields plus optional nested parts: a rating list, memory documents, a trip and a user. Each part
 * is set only when present and non-null, and for arrays only when non-empty. Errors in ratings are
 * absorbed per item, while any other error ends the page in the outer catch.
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

/**
 * Declared with the raw Response.Listener type, so onResponse receives Object;
 * CountryFestivalRequest, a StringRequest, delivers a String.
 */
public final class FestivalResponseListener implements Response.Listener {
   public final CountryFestivalTabFragment fragment;

   public FestivalResponseListener(CountryFestivalTabFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   @SuppressLint("LongLogTag")
   public final void onResponse(Object responseObject) {
      String response = (String)responseObject;
      boolean hasData;

      try {
         // Malformed JSON throws here and lands in the outer catch, which only refreshes the
         // adapter.
         JSONObject returnObject = new JSONObject(response);
         // A missing return key throws; a false value skips everything, leaving the list and
         // adapter untouched.
         if (returnObject.getBoolean("return")) {
            // The expected shape is return true with data holding an inner data array; a missing
            // inner object or array throws.
            JSONArray jsonArray = returnObject.getJSONObject("data").getJSONArray("data");
            // hasData is a scratch flag, reused below for each optional array and field.
            if (jsonArray.length() > 0) {
               hasData = true;
            } else {
               hasData = false;
            }

            // An empty page adds nothing and skips notifyDataSetChanged; memoryList.size() then
            // stays equal to the fragment's lastRequestedSize, so its scroll listener makes no
            // further request.
            if (hasData) {
               int i = 0;

               while(i < jsonArray.length()) {
                  MemoryAllData memoryAllData = new MemoryAllData();
                  JSONObject objectt = jsonArray.getJSONObject(i);
                  // Required fields use getString, which throws when a key is missing. The outer
                  // catch then drops the rest of the page. Items already appended stay in the
                  // list, and the catch refreshes the adapter for them.
                  memoryAllData.setId(objectt.getString("id"));
                  memoryAllData.setUser_id(objectt.getString("user_id"));
                  String value;
                  // trip_id is optional, and an absent key or JSON null leaves it unset on the
                  // item.
                  if (objectt.has("trip_id") && !objectt.isNull("trip_id")) {
                     value = objectt.getString("trip_id");
                     memoryAllData.setTrip_id(value);
                  }

                  value = objectt.getString("post_text");
                  memoryAllData.setPost_text(value);
                  value = objectt.getString("location");
                  memoryAllData.setLocation(value);
                  value = objectt.getString("lat");
                  memoryAllData.setLat(value);
                  value = objectt.getString("lng");
                  memoryAllData.setLng(value);
                  value = objectt.getString("time");
                  memoryAllData.setTime(value);
                  value = objectt.getString("fligh_high_count");
                  memoryAllData.setFligh_high_count(value);
                  value = objectt.getString("comment_count");
                  memoryAllData.setComment_count(value);
                  value = objectt.getString("is_liked_count");
                  memoryAllData.setIs_liked_count(value);
                  // ratings is a separate string field from the rating array read next.
                  value = objectt.getString("ratings");
                  memoryAllData.setRatings(value);
                   /*
                   IF objectt has item RATING
                    */

                  try {
                     // This inner try confines a bad rating entry to its item. Ratings are
                     // collected in a local list and set only after all of them parse, so one
                     // entry lacking review, for example, leaves the item with no rating list, but
                     // the item is still appended.
                     if (objectt.has("rating")) {
                        if (!objectt.isNull("rating")) {
                           JSONArray array = objectt.getJSONArray("rating");
                           if (array.length() > 0) {
                              hasData = true;
                           } else {
                              hasData = false;
                           }

                           if (hasData) {
                              ArrayList ratingList = new ArrayList();

                              int j = 0;

                              while(j < array.length()) {
                                 JSONObject jsonObject1 = array.getJSONObject(j);
                                 Rating rating = new Rating();
                                 // getInt throws when the key is missing or its value cannot be
                                 // read as an int, which sends control to the inner catch above.
                                 int intValue = jsonObject1.getInt("id");
                                 rating.setId(intValue);
                                 intValue = jsonObject1.getInt("user_id");
                                 rating.setUserId(intValue);
                                 intValue = jsonObject1.getInt("memory_id");
                                 rating.setMemoryId(intValue);
                                 intValue = jsonObject1.getInt("review");
                                 rating.setReview(intValue);
                                 value = jsonObject1.getString("created_at");
                                 rating.setCreatedAt(value);
                                 value = jsonObject1.getString("updated_at");
                                 rating.setUpdatedAt(value);
                                 intValue = jsonObject1.getInt("time");
                                 rating.setTime(intValue);
                                 ratingList.add(rating);
                                 ++j;
                              }

                              memoryAllData.setRating(ratingList);
                           }
                        }
                     }
                  } catch (JSONException ratingException) {
                     ratingException.printStackTrace();
                  }
                   /*
                   Checking if it has any MEMORY DOC
                    */

                  if (objectt.has("memory_doc")) {
                     // Unlike ratings, errors in memory_doc, trip and user are not caught per
                     // item. They go to the outer catch, so this item is not appended and the
                     // later items in the page are dropped.
                     if (!objectt.isNull("memory_doc")) {
                        JSONArray docArray = objectt.getJSONArray("memory_doc");
                        if (docArray.length() > 0) {
                           hasData = true;
                        } else {
                           hasData = false;
                        }

                        if (hasData) {
                           // Documents are set only for a non-empty array; an empty or null
                           // memory_doc leaves the list unset.
                           ArrayList memoryDocBeanList = new ArrayList();

                           int i1 = 0;

                           while(i1 < docArray.length()) {
                              JSONObject docObject = docArray.getJSONObject(i1);
                              MemoryDocBean memoryDocBean = new MemoryDocBean();
                              value = docObject.getString("id");
                              memoryDocBean.setId(value);
                              value = docObject.getString("user_id");
                              memoryDocBean.setUser_id(value);
                              // Each document's trip_id is read with getString, so unlike the
                              // item's own trip_id it must be present.
                              value = docObject.getString("trip_id");
                              memoryDocBean.setTrip_id(value);
                              value = docObject.getString("memory_id");
                              memoryDocBean.setMemory_id(value);
                              value = docObject.getString("experience_id");
                              memoryDocBean.setExperience_id(value);
                              value = docObject.getString("file");
                              memoryDocBean.setFile(value);
                              value = docObject.getString("file_type");
                              memoryDocBean.setFile_type(value);
                              value = docObject.getString("time");
                              memoryDocBean.setTime(value);
                              memoryDocBeanList.add(memoryDocBean);
                              ++i1;
                           }

                           memoryAllData.setMemoryDocBeanList(memoryDocBeanList);
                        }
                     }
                  }
                   /*
                   Checking trip item
                    */

                  if (objectt.has("trip")) {
                     // The trip is optional, but when present every field in it except
                     // trip_category must be readable, or the whole page stops at the outer catch.
                     if (!objectt.isNull("trip")) {
                        JSONObject object = objectt.getJSONObject("trip");
                        Trip trip = new Trip();
                        int id = object.getInt("id");
                        trip.setId(id);
                        id = object.getInt("user_id");
                        trip.setUser_id(id);
                        value = object.getString("title");
                        trip.setTitle(value);
                         /*
                        If trip object have trip category or not
                          */

                        if (object.has("trip_category")) {
                           // An absent or JSON null trip_category leaves it unset; otherwise
                           // getInt must succeed.
                           if (!object.isNull("trip_category")) {
                              hasData = true;
                           } else {
                              hasData = false;
                           }

                           if (hasData) {
                              id = object.getInt("trip_category");
                              trip.setTrip_category(id);
                           }
                        }

                        value = object.getString("cover_img");
                        trip.setCover_img(value);
                        value = object.getString("start_location");
                        trip.setStart_location(value);
                        value = object.getString("end_location");
                        trip.setEnd_location(value);
                        value = object.getString("start_lat");
                        trip.setStart_lat(value);
                        value = object.getString("start_lng");
                        trip.setStart_lng(value);
                        value = object.getString("end_lat");
                        trip.setEnd_lat(value);
                        value = object.getString("end_lng");
                        trip.setEnd_lng(value);
                        value = object.getString("city");
                        trip.setCity(value);
                        value = object.getString("state");
                        trip.setState(value);
                        value = object.getString("country");
                        trip.setCountry(value);
                        value = object.getString("start_time");
                        trip.setStart_time(value);
                        value = object.getString("end_time");
                        trip.setEnd_time(value);
                        memoryAllData.setTrip(trip);
                     }
                  }

                  if (objectt.has("user")) {
                     // The user is optional; when present, all four of its string fields are
                     // required.
                     if (!objectt.isNull("user")) {
                        JSONObject object = objectt.getJSONObject("user");
                        UserBean userBean = new UserBean();
                        value = object.getString("id");
                        userBean.setId(value);
                        value = object.getString("name");
                        userBean.setName(value);
                        value = object.getString("email");
                        userBean.setEmail(value);
                        value = object.getString("profile_pic");
                        userBean.setProfile_pic(value);
                        memoryAllData.setUserBean(userBean);
                     }
                  }

                  // memoryList is the list the fragment handed to its adapter, so these rows show
                  // once the adapter is notified.
                  this.fragment.memoryList.add(memoryAllData);
                  ++i;
               }

               // The adapter is refreshed once per page, after every item in it has been appended.
               this.fragment.adapter.notifyDataSetChanged();
            }
         }

      } catch (Exception jsonException) {
         // This catches any Exception, not only JSONException, so a malformed body, a missing
         // return key and a bad item all end here; notifyDataSetChanged runs even when nothing was
         // added.
         jsonException.printStackTrace();
         this.fragment.adapter.notifyDataSetChanged();
      }
   }


}

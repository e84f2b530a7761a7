/*
 * Parses one Culture page from CultureRequest into MemoryAllData objects and appends them to the
 * fragment's cultureList. The body must be a JSON object with a boolean "return". When it is true,
 * the items are read from data.data, and each one carries its own fields plus optional rating,
 * memory_doc, trip and user sections. After a non-empty page, or after any exception,
 * placesAdapter is told to redraw the list.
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
 * Raw Response.Listener. The response arrives as Object and is cast to String, which matches the
 * StringRequest that feeds it.
 */
public final class CultureResponseListener implements Response.Listener {
   public final CountryCultureTabFragment fragment;

   @Override
   @SuppressLint("LongLogTag")
   public final void onResponse(Object response) {
      try {
         JSONObject mainObj = new JSONObject((String) response);
         // If "return" is false, nothing is added and the adapter is not notified.
         if(mainObj.getBoolean("return")){
            JSONObject data=mainObj.getJSONObject("data");
            // The page's items sit in a nested "data" array inside the top-level "data" object.
            JSONArray listDataArray=data.getJSONArray("data");
            // An empty array adds nothing and skips notifyDataSetChanged. Because the list does
            // not grow, the fragment's scroll guard stops asking for more pages.
            if (listDataArray.length() > 0) {
               for(int i=0;i<listDataArray.length();i++){
                  MemoryAllData memoryAllData = new MemoryAllData();
                  JSONObject dataObj = listDataArray.getJSONObject(i);
                  // Keys read with getString are required. A missing one throws into the outer
                  // catch, which ends this page and refreshes the adapter for the items already
                  // added to cultureList.
                  memoryAllData.setId(dataObj.getString("id"));
                  memoryAllData.setUser_id(dataObj.getString("user_id"));
                  // trip_id is optional. It is set only when the key is present and not JSON null;
                  // otherwise the field keeps the MemoryAllData default.
                  if (dataObj.has("trip_id") && !dataObj.isNull("trip_id")) {
                     memoryAllData.setTrip_id(dataObj.getString("trip_id"));
                  }
                  memoryAllData.setPost_text(dataObj.getString("post_text"));
                  memoryAllData.setLocation(dataObj.getString("location"));
                  memoryAllData.setLat(dataObj.getString("lat"));
                  memoryAllData.setLng(dataObj.getString("lng"));
                  memoryAllData.setTime(dataObj.getString("time"));
                  memoryAllData.setFligh_high_count(dataObj.getString("fligh_high_count"));
                  memoryAllData.setComment_count(dataObj.getString("comment_count"));
                  memoryAllData.setIs_liked_count(dataObj.getString("is_liked_count"));
                  memoryAllData.setRatings(dataObj.getString("ratings"));

                  /*-------------------------Rating Array------------------------*/
                  try {
                     // Ratings have their own try, so a bad rating entry drops only this item's
                     // ratings. The item itself is still parsed and added.
                     if (dataObj.has("rating") && !dataObj.isNull("rating")) {
                        JSONArray ratingArray = dataObj.getJSONArray("rating");
                        // The list is created only for a non-empty array, and setRating is called
                        // only after every entry parses. An empty or failing rating array never
                        // reaches setRating.
                        ArrayList<Rating> tempListRating = null;
                        if (ratingArray.length() > 0) {
                           tempListRating = new ArrayList<Rating>();
                           for (int index = 0; index < ratingArray.length(); index++) {
                              JSONObject ratingObj = ratingArray.getJSONObject(index);
                              Rating rating = new Rating();
                              rating.setId(ratingObj.getInt("id"));
                              rating.setUserId(ratingObj.getInt("user_id"));
                              rating.setMemoryId(ratingObj.getInt("memory_id"));
                              rating.setReview(ratingObj.getInt("review"));
                              rating.setCreatedAt(ratingObj.getString("created_at"));
                              rating.setUpdatedAt(ratingObj.getString("updated_at"));
                              rating.setTime(ratingObj.getInt("time"));


                              tempListRating.add(rating);

                           }
                           memoryAllData.setRating(tempListRating);
                        }
                     }
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }
                  /*----------------------------------------------------------*/


                  /*-----------------------------Adding MemoryDoc ArrayList----------------*/
                  if (dataObj.has("memory_doc") && !dataObj.isNull("memory_doc")) {
                     // Unlike ratings, a failure in a memory_doc entry propagates to the outer
                     // catch and ends the whole page. The same holds for the trip and user
                     // sections below.
                     JSONArray memoryDocArray = dataObj.getJSONArray("memory_doc");
                     ArrayList<MemoryDocBean> tempMemoryDocList = null;
                     if (memoryDocArray.length() > 0) {
                        tempMemoryDocList = new ArrayList<MemoryDocBean>();
                        for (int index = 0; index < memoryDocArray.length(); index++) {

                           JSONObject memoryObj = memoryDocArray.getJSONObject(index);
                           MemoryDocBean memoryDocBean = new MemoryDocBean();
                           memoryDocBean.setId(memoryObj.getString("id"));
                           memoryDocBean.setUser_id(memoryObj.getString("user_id"));
                           memoryDocBean.setTrip_id(memoryObj.getString("trip_id"));
                           memoryDocBean.setMemory_id(memoryObj.getString("memory_id"));
                           memoryDocBean.setExperience_id(memoryObj.getString("experience_id"));
                           memoryDocBean.setFile(memoryObj.getString("file"));
                           memoryDocBean.setFile_type(memoryObj.getString("file_type"));
                           memoryDocBean.setTime(memoryObj.getString("time"));

                           tempMemoryDocList.add(memoryDocBean);

                        }
                        memoryAllData.setMemoryDocBeanList(tempMemoryDocList);
                     }
                  }
                  /*-----------------------------------------------------------------------*/


                  /*---------------------------Trip Object-------------------------------*/
                  if (dataObj.has("trip") && !dataObj.isNull("trip")) {
                     // Every trip key other than trip_category is required. trip_category is set
                     // only when it is present and not JSON null.
                     JSONObject tripObj = dataObj.getJSONObject("trip");
                     Trip tripObject = new Trip();
                     tripObject.setId(tripObj.getInt("id"));
                     tripObject.setUser_id(tripObj.getInt("user_id"));
                     tripObject.setTitle(tripObj.getString("title"));
                     if (tripObj.has("trip_category") && !tripObj.isNull("trip_category")) {
                        tripObject.setTrip_category(tripObj.getInt("trip_category"));
                     }
                     tripObject.setCover_img(tripObj.getString("cover_img"));
                     tripObject.setStart_location(tripObj.getString("start_location"));
                     tripObject.setEnd_location(tripObj.getString("end_location"));
                     tripObject.setStart_lat(tripObj.getString("start_lat"));
                     tripObject.setStart_lng(tripObj.getString("start_lng"));
                     tripObject.setEnd_lat(tripObj.getString("end_lat"));
                     tripObject.setEnd_lng(tripObj.getString("end_lng"));
                     tripObject.setCity(tripObj.getString("city"));
                     tripObject.setState(tripObj.getString("state"));
                     tripObject.setCountry(tripObj.getString("country"));
                     tripObject.setStart_time(tripObj.getString("start_time"));
                     tripObject.setEnd_time(tripObj.getString("end_time"));

                     memoryAllData.setTrip(tripObject);

                  }
                  /*--------------------------------------------------------------------*/

                  /*----------------------USER OBJECT-----------------------------*/

                  if (dataObj.has("user") && !dataObj.isNull("user")) {
                     // Only id, name, email and profile_pic are copied from the user object.
                     JSONObject userObj = dataObj.getJSONObject("user");
                     UserBean user = new UserBean();
                     user.setId(userObj.getString("id"));
                     user.setName(userObj.getString("name"));
                     user.setEmail(userObj.getString("email"));

                     user.setProfile_pic(userObj.getString("profile_pic"));
                     memoryAllData.setUserBean(user);
                  }
                  /*-------------------------------------------------------------*/

                  fragment.cultureList.add(memoryAllData);

               }
               // A single refresh after the whole page is added, instead of one per item.
               fragment.placesAdapter.notifyDataSetChanged();
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
         // Items added before the failing one stay in cultureList, so the adapter is refreshed to
         // show them.
         fragment.placesAdapter.notifyDataSetChanged();
      }
   }

   public CultureResponseListener(CountryCultureTabFragment fragment) {
      this.fragment = fragment;
   }
}

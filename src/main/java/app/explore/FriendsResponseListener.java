/*
 * Turns a JSON feed reply into memory and trip models for a FriendsFragment. Memories go to
 * fragment.memoryItems and trips to fragment.tripItems; then FriendsFragment.interleaveFeed runs
 * before feedAdapter is notified. The fragment's lists are shared state that this listener only
 * appends to. Every key read with a get method is required, so one missing field or wrong type
 * throws and the catch at the end logs it. Any items already appended stay in the lists, and the
 * adapter is not notified.
 */
package app.explore;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Fragment.MemoryDataModel;
import com.fenlazo.dralevio.Fragment.NewsFeed.FriendsFragment;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.MemoryDocModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the raw Response.Listener, so the response arrives as Object and is cast to String
 * below; a non-String value throws ClassCastException, which the final catch absorbs.
 */
public final class FriendsResponseListener implements Response.Listener {
   /**
    * Target fragment; its noDataText, memoryItems, tripItems and feedAdapter must already exist
    * when a response is delivered, or the resulting NullPointerException is only logged.
    */
   public final FriendsFragment fragment;

   @Override
   public final void onResponse(Object response) {
      String body = (String) response;
      try {
         JSONObject json = new JSONObject(body);
         // A false "return" flag skips parsing entirely and falls to the branches at the bottom,
         // which only touch the no-data text.
         if (json.getBoolean("return")) {
            JSONArray memories = json.getJSONArray("allMemories");
            JSONArray trips = json.getJSONArray("allTrips");
            // With both arrays empty the no-data text is shown, yet the code still goes on to
            // interleaveFeed and notifyDataSetChanged below.
            if (memories.length() == 0 && trips.length() == 0) {
               this.fragment.noDataText.setVisibility(View.VISIBLE);
            } else {
               if (memories.length() != 0) {
                  // The no-data text is hidden only when memories exist; a reply with trips but no
                  // memories leaves its visibility as it was.
                  this.fragment.noDataText.setVisibility(View.GONE);

                  for (int i = 0; i < memories.length(); ++i) {
                     JSONObject jsonObject = memories.getJSONObject(i);
                     MemoryDataModel memoryDataModel = new MemoryDataModel();
                     // getInt and getString throw JSONException when the key is missing; getInt
                     // also accepts numeric strings such as "12".
                     memoryDataModel.setId(jsonObject.getInt("id"));
                     memoryDataModel.setUserId(jsonObject.getInt("user_id"));
                     memoryDataModel.setTripId(jsonObject.getInt("trip_id"));
                     memoryDataModel.setPostText(jsonObject.getString("post_text"));
                     memoryDataModel.setLocation(jsonObject.getString("location"));
                     memoryDataModel.setTime(jsonObject.getString("time"));
                     memoryDataModel.setFlighHighCount(jsonObject.getInt("fligh_high_count"));
                     memoryDataModel.setCommentCount(jsonObject.getInt("comment_count"));
                     memoryDataModel.setIsLikedCount(jsonObject.getInt("is_liked_count"));
                     // memory_doc must be present; when it is an empty array setMemoryList is
                     // never called, so the model keeps whatever default MemoryDataModel gives it.
                     JSONArray memoryArraylist = jsonObject.getJSONArray("memory_doc");
                     if (memoryArraylist.length() != 0) {
                        ArrayList<MemoryDocModel> memoryArray = new ArrayList<>();

                        for (int j = 0; j < memoryArraylist.length(); ++j) {
                           JSONObject memoryDoc = memoryArraylist.getJSONObject(j);
                           MemoryDocModel memoryDocModel = new MemoryDocModel();
                           memoryDocModel.setId(memoryDoc.getInt("id"));
                           memoryDocModel.setUserId(memoryDoc.getInt("user_id"));
                           memoryDocModel.setTripId(memoryDoc.getInt("trip_id"));
                           memoryDocModel.setTime(memoryDoc.getString("time"));
                           memoryDocModel.setSrcUrl(memoryDoc.getString("file"));
                           memoryDocModel.setSrcType(memoryDoc.getString("file_type"));
                           memoryDoc.getString("file_type");
                           memoryArray.add(memoryDocModel);
                        }

                        memoryDataModel.setMemoryList(memoryArray);
                     }

                     // The user field may be JSON null, whose toString is "null"; such memories
                     // get no UserDetailModel, whereas a missing key throws from get.
                     if (!jsonObject.get("user").toString().equals("null")) {
                        UserDetailModel userDetailModel = new UserDetailModel();
                        JSONObject user = jsonObject.getJSONObject("user");
                        userDetailModel.setUserId(user.getInt("id"));
                        userDetailModel.setName(user.getString("name"));
                        userDetailModel.setProfile_pic_url(user.getString("profile_pic"));
                        memoryDataModel.setUser(userDetailModel);
                     }

                     this.fragment.memoryItems.add(memoryDataModel);
                  }
               }

               if (trips.length() != 0) {
                  // Each trip requires user and category objects, plus tagged_peoples and
                  // customize_plans arrays; unlike memories, a null user here makes getJSONObject
                  // throw and ends the whole parse.
                  for (int i = 0; i < trips.length(); ++i) {
                     JSONObject jsonObject = trips.getJSONObject(i);
                     TripsDataModel tripsDataModel = new TripsDataModel();
                     tripsDataModel.setId(jsonObject.getInt("id"));
                     tripsDataModel.setUserId(jsonObject.getInt("user_id"));
                     tripsDataModel.setTitle(jsonObject.getString("title"));
                     tripsDataModel.setTripCategory(jsonObject.getString("trip_category"));
                     tripsDataModel.setCoverImg(jsonObject.getString("cover_img"));
                     tripsDataModel.setStartLocation(jsonObject.getString("start_location"));
                     tripsDataModel.setEndLocation(jsonObject.getString("end_location"));
                     tripsDataModel.setStart_lat(jsonObject.getString("start_lat"));
                     tripsDataModel.setStart_lng(jsonObject.getString("start_lng"));
                     tripsDataModel.setEnd_lat(jsonObject.getString("end_lat"));
                     tripsDataModel.setEnd_lng(jsonObject.getString("end_lng"));
                     tripsDataModel.setCity(jsonObject.getString("city"));
                     tripsDataModel.setCountry(jsonObject.getString("country"));
                     tripsDataModel.setStartTime(jsonObject.getString("start_time"));
                     tripsDataModel.setEndTime(jsonObject.getString("end_time"));
                     tripsDataModel.setParentId(jsonObject.getString("parent_id"));
                     tripsDataModel.setTime(jsonObject.getString("time"));
                     // fligh_high_count is kept as a string for trips, while memories read the
                     // same key with getInt.
                     tripsDataModel.setFligh_high_count(jsonObject.getString("fligh_high_count"));
                     tripsDataModel.setCommentCount(jsonObject.getInt("comment_count"));
                     tripsDataModel.setIsLikeCount(jsonObject.getInt("is_liked_count"));
                     UserDetailModel tripUser = new UserDetailModel();
                     JSONObject user = jsonObject.getJSONObject("user");
                     tripUser.setUserId(user.getInt("id"));
                     tripUser.setName(user.getString("name"));
                     tripUser.setProfile_pic_url(user.getString("profile_pic"));
                     tripsDataModel.setTripUser(tripUser);
                     CategoryBean categoryBean = new CategoryBean();
                     JSONObject category = jsonObject.getJSONObject("category");
                     categoryBean.setId(category.getString("id"));
                     categoryBean.setName(category.getString("name"));
                     categoryBean.setTime(category.getString("time"));
                     tripsDataModel.setCategoryBean(categoryBean);
                     // An empty tagged_peoples array leaves setTaggedPeoples uncalled rather than
                     // setting an empty list; customize_plans below follows the same rule.
                     JSONArray taggedArray = jsonObject.getJSONArray("tagged_peoples");
                     if (taggedArray.length() != 0) {
                        ArrayList<TaggedPeoplesModel> taggedArrayList = new ArrayList<>();

                        for (int j = 0; j < taggedArray.length(); ++j) {
                           TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(0);
                           JSONObject json2 = taggedArray.getJSONObject(j);
                           taggedPeoplesModel.setId(json2.getInt("id"));
                           taggedPeoplesModel.setUserId(json2.getInt("user_id"));
                           taggedPeoplesModel.setOwnerUserId(json2.getInt("owner_user_id"));
                           taggedPeoplesModel.setTripId(json2.getInt("trip_id"));
                           taggedPeoplesModel.setTime(json2.getString("time"));
                           taggedPeoplesModel.setDeleted_at(json2.getString("deleted_at"));
                           JSONObject taggedUser = json2.getJSONObject("user");
                           UserDetailModel userDetailModel = new UserDetailModel();
                           // The tagged user's id is read as a string and parsed, so a non-numeric
                           // id such as "abc" throws NumberFormatException, caught by the generic
                           // catch.
                           userDetailModel.setUserId(Integer.parseInt(taggedUser.getString("id")));
                           userDetailModel.setName(taggedUser.getString("name"));
                           userDetailModel.setEmail(taggedUser.getString("email"));
                           userDetailModel.setMobile(taggedUser.getString("mobile"));
                           userDetailModel.setProfile_pic_url(taggedUser.getString("profile_pic"));
                           taggedPeoplesModel.setTaggedUser(userDetailModel);
                           taggedArrayList.add(taggedPeoplesModel);
                        }

                        tripsDataModel.setTaggedPeoples(taggedArrayList);
                     }

                     JSONArray customizePlansArray = jsonObject.getJSONArray("customize_plans");
                     if (customizePlansArray.length() != 0) {
                        ArrayList<CustomizePlansModel> customizePlansList = new ArrayList<>();

                        for (int j = 0; j < customizePlansArray.length(); ++j) {
                           CustomizePlansModel customizePlansModel = new CustomizePlansModel();
                           JSONObject json3 = customizePlansArray.getJSONObject(j);
                           customizePlansModel.setId(json3.getInt("id"));
                           customizePlansModel.setUserId(json3.getInt("user_id"));
                           customizePlansModel.setTripId(json3.getInt("trip_id"));
                           customizePlansModel.setDateTime(json3.getString("date_time"));
                           customizePlansModel.setLocation(json3.getString("location"));
                           customizePlansModel.setIsCustomize(json3.getString("is_customize"));

                           customizePlansList.add(customizePlansModel);
                        }

                        tripsDataModel.setCustomizePlans(customizePlansList);
                     }

                     // Trips are appended in reply order, after all memories from the same reply.
                     this.fragment.tripItems.add(tripsDataModel);
                  }
               }
            }

            // Runs only after both lists have been filled, so the adapter refresh on the next line
            // reflects whatever interleaveFeed does with them.
            FriendsFragment.interleaveFeed(this.fragment);
            this.fragment.feedAdapter.notifyDataSetChanged();
         } else if (this.fragment.tripItems.size() != 0) {
            this.fragment.noDataText.setVisibility(View.GONE);
         } else {
            this.fragment.noDataText.setText("No data found");
            this.fragment.noDataText.setVisibility(View.VISIBLE);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public FriendsResponseListener(FriendsFragment fragment) {
      this.fragment = fragment;
   }

}

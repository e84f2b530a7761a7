/*
 * Parses one page of the city trip feed and appends it to the activity's list. Each element of the
 * "data" array becomes a TripsDataModel with its owner, category name, tagged people and custom
 * plans, and is then added to activity.trips; the shared adapter is notified once the whole page
 * is in. An empty page only decides whether the no-data message shows. The listener writes the
 * activity's public fields directly, relying on Volley delivering responses on the main thread.
 */
package com.fenlazo.dralevio.Activity;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsResponseListener implements Response.Listener {
        final TripByCItyActivity activity;
        public final void onResponse(Object response) {
            // TripsRequest is a StringRequest, so the body arrives as a String.
            String responseString = (String)response;

            try {
                JSONObject jsonObject = new JSONObject(responseString);
                // A false "return" skips every update, including the adapter notify; a missing key
                // throws into the catch instead.
                boolean success = jsonObject.getBoolean("return");
                if (success) {
                    JSONArray jsonArrays = jsonObject.getJSONArray("data");
                    if (jsonArrays.length()>0) {
                        activity.noDataText.setVisibility(View.GONE);
                        for (int i = 0; i < jsonArrays.length(); i++) {
                            TripsDataModel tripsData = new TripsDataModel();

                            JSONObject object = jsonArrays.getJSONObject(i);
                            // Every key is required. A missing one throws, and control jumps to
                            // the catch after earlier trips of this page were appended; the catch
                            // then notifies the adapter.
                            tripsData.setId(object.getInt("id"));
                            tripsData.setUserId(object.getInt("user_id"));
                            tripsData.setTitle(object.getString("title"));
                            tripsData.setTripCategory(object.getString("trip_category"));
                            tripsData.setCoverImg(object.getString("cover_img"));
                            tripsData.setStartLocation(object.getString("start_location"));
                            tripsData.setEndLocation(object.getString("end_location"));
                            tripsData.setStart_lat(object.getString("start_lat"));
                            tripsData.setStart_lng(object.getString("start_lng"));
                            tripsData.setEnd_lat(object.getString("end_lat"));
                            tripsData.setEnd_lng(object.getString("end_lng"));
                            tripsData.setCity(object.getString("city"));
                            tripsData.setCountry(object.getString("country"));
                            tripsData.setStartTime(object.getString("start_time"));
                            tripsData.setEndTime(object.getString("end_time"));
                            tripsData.setParentId(object.getString("parent_id"));
                            tripsData.setTime(object.getString("time"));

                            // The owner object is required; only its name, email, mobile and
                            // profile_pic are kept.
                            JSONObject tripUser = object.getJSONObject("user");
                            UserDetailModel user1 = new UserDetailModel();

                            user1.setName(tripUser.getString("name"));
                            user1.setEmail(tripUser.getString("email"));
                            user1.setMobile(tripUser.getString("mobile"));
                            user1.setProfile_pic_url(tripUser.getString("profile_pic"));

                            tripsData.setTripUser(user1);

                            JSONObject tripCategory = object.getJSONObject("category");
                            // Only the category's name is stored, as the trip's category label,
                            // alongside the trip_category value set above.
                            tripsData.setCategory(tripCategory.getString("name"));

                            // A fresh list goes into the activity field for every trip, so after
                            // the loop the field holds the last trip's tagged people while each
                            // earlier trip keeps its own list.
                            activity.taggedPeoples=new ArrayList<>();
                            JSONArray taggedPeoplesArray=object.getJSONArray("tagged_peoples");
                            // With no tagged people setTaggedPeoples is not called, and the model
                            // keeps whatever default it has.
                            if(taggedPeoplesArray.length()!=0) {
                                for (int j = 0; j < taggedPeoplesArray.length(); j++) {
                                    // The index within this trip's tagged array is passed to the
                                    // model's constructor.
                                    TaggedPeoplesModel taggedPeoples = new TaggedPeoplesModel(j);
                                    JSONObject object1 = taggedPeoplesArray.getJSONObject(j);
                                    taggedPeoples.setId(object1.getInt("id"));
                                    taggedPeoples.setUserId(object1.getInt("user_id"));
                                    taggedPeoples.setOwnerUserId(object1.getInt("owner_user_id"));
                                    taggedPeoples.setTripId(object1.getInt("trip_id"));
                                    taggedPeoples.setTime(object1.getString("time"));
                                    // On Android, a JSON null here comes back as the text "null"
                                    // rather than throwing.
                                    taggedPeoples.setDeleted_at(object1.getString("deleted_at"));

                                    JSONObject taggedUserJson = object1.getJSONObject("user");
                                    UserDetailModel taggedUserModel = new UserDetailModel();
                                    taggedUserModel.setName(taggedUserJson.getString("name"));
                                    taggedUserModel.setEmail(taggedUserJson.getString("email"));
                                    taggedUserModel.setMobile(taggedUserJson.getString("mobile"));
                                    taggedUserModel.setProfile_pic_url(taggedUserJson.getString("profile_pic"));

                                    taggedPeoples.setTaggedUser(taggedUserModel);
                                    activity.taggedPeoples.add(taggedPeoples);

                                }
                                tripsData.setTaggedPeoples(activity.taggedPeoples);
                            }

                            tripsData.setCommentCount(object.getInt("comment_count"));
                            tripsData.setFlyHighCount(object.getInt("fligh_high_count"));
                            tripsData.setIsLikeCount(object.getInt("is_liked_count"));

                            // Same per-trip reset as taggedPeoples; an empty customize_plans array
                            // leaves the model's plans unset.
                            activity.customizePlans=new ArrayList<>();
                            JSONArray customizePlansArray=object.getJSONArray("customize_plans");
                            if(customizePlansArray.length()!=0) {
                                for (int j = 0; j < customizePlansArray.length(); j++) {
                                    JSONObject object1 = customizePlansArray.getJSONObject(j);
                                    CustomizePlansModel customizePlansModel = new CustomizePlansModel(j);
                                    customizePlansModel.setId(object1.getInt("id"));
                                    customizePlansModel.setUserId(object1.getInt("user_id"));
                                    customizePlansModel.setTripId(object1.getInt("trip_id"));
                                    customizePlansModel.setDateTime(object1.getString("date_time"));
                                    customizePlansModel.setLocation(object1.getString("location"));
                                    customizePlansModel.setIsCustomize(object1.getString("is_customize"));
                                    activity.customizePlans.add(customizePlansModel);
                                }
                                tripsData.setCustomizePlans(activity.customizePlans);
                            }

                            // Appending rather than replacing is what stacks pages; the refresh
                            // handler clears the list before page 1 is requested again.
                            activity.trips.add(tripsData);
                        }

                        // One notify per page, after all its trips are added, redraws the whole
                        // list.
                        TripByCItyActivity.adapter.notifyDataSetChanged();

                    } else {
                        // An empty page after earlier ones marks the end of the feed and keeps the
                        // message hidden; an empty first page shows it.
                        if(activity.trips.size()!=0) {
                            activity.noDataText.setVisibility(View.GONE);
                        } else {
                            activity.noDataText.setText("No data found");
                            activity.noDataText.setVisibility(View.VISIBLE);
                        }
                    }

                }
            } catch(Exception e) {
                // Parse failures are logged, and the trips added before one are shown; no
                // message is shown to the user.
                e.printStackTrace();
                TripByCItyActivity.adapter.notifyDataSetChanged();
            }

        }

        public TripsResponseListener(TripByCItyActivity activity) {
            this.activity = activity;
        }

}

/*
 * Parses a friend's trip list into TripsDataModel objects and appends them to the activity's
 * feedItems, filling each trip's optional user and category and its tagged-people and
 * customized-plan lists. Tagged people and plans are gathered through the activity's taggedPeoples
 * and customPlans fields, which are replaced with fresh lists for each trip before the trip model
 * takes them. An empty "data" array shows "No data found" only when the feed holds nothing yet.
 * Parsing stops at the first missing required key, and trips added before that point stay in the
 * feed.
 */
package app.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FriendTripsResponseListener implements Response.Listener<String> {

        /**
         * Holds the feed list, the no-data view and the scratch lists this listener writes to.
         */
        public final FriendProfileActivity activity;

        public FriendTripsResponseListener(FriendProfileActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            // Result handling
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A false "return" leaves the feed and the no-data view unchanged.
                if (jsonObject.getBoolean("return")) {
                    JSONArray array = jsonObject.getJSONArray("data");
                    if (array.length() > 0) {
                        // Hidden before the loop, so the view stays hidden even if a later trip
                        // fails to parse.
                        activity.noDataView.setVisibility(View.GONE);
                        for (int i = 0; i < array.length(); i++) {
                            TripsDataModel model = new TripsDataModel();
                            JSONObject trip = array.getJSONObject(i);

                            model.setId(trip.getInt("id"));
                            model.setUserId(trip.getInt("user_id"));
                            model.setTitle(trip.getString("title"));
                            model.setTripCategory(trip.getString("trip_category"));
                            model.setCoverImg(trip.getString("cover_img"));
                            model.setStartLocation(trip.getString("start_location"));
                            model.setEndLocation(trip.getString("end_location"));
                            model.setStart_lat(trip.getString("start_lat"));
                            model.setStart_lng(trip.getString("start_lng"));
                            model.setEnd_lat(trip.getString("end_lat"));
                            model.setEnd_lng(trip.getString("end_lng"));
                            model.setCity(trip.getString("city"));
                            model.setCountry(trip.getString("country"));
                            model.setStartTime(trip.getString("start_time"));
                            model.setEndTime(trip.getString("end_time"));
                            model.setParentId(trip.getString("parent_id"));
                            // Every field above is required; a missing key throws and stops the
                            // whole loop, and the trip being built is not added.
                            model.setTime(trip.getString("time"));

                            // The trip's user is optional: a missing key or a JSON null leaves the
                            // trip user unset instead of failing.
                            if (trip.has("user") && !trip.isNull("user")) {
                                JSONObject userObj = trip.getJSONObject("user");
                                UserDetailModel userDetailModel = new UserDetailModel();
                                userDetailModel.setUserId(userObj.getInt("id"));
                                userDetailModel.setName(userObj.getString("name"));
                                userDetailModel.setEmail(userObj.getString("email"));
                                userDetailModel.setMobile(userObj.getString("mobile"));
                                userDetailModel.setProfile_pic_url(userObj.getString("profile_pic"));
                                model.setTripUser(userDetailModel);
                            }
                            // Only the category's name is kept; an absent or null category leaves
                            // it unset.
                            if (trip.has("category") && !trip.isNull("category")) {
                                JSONObject categoryObj = trip.getJSONObject("category");
                                model.setCategory(categoryObj.getString("name"));
                            }

                            // A new list per trip gives each trip its own tagged people instead of
                            // one shared list.
                            activity.taggedPeoples = new ArrayList<TaggedPeoplesModel>();
                            // Unlike user and category, "tagged_peoples" must be present, or the
                            // loop stops here.
                            JSONArray taggedPeopleArray = trip.getJSONArray("tagged_peoples");
                            // With an empty array the model's tagged list is never set, so it
                            // keeps whatever default the model has.
                            if (taggedPeopleArray.length() != 0) {
                                for (int j = 0; j < taggedPeopleArray.length(); j++) {
                                    // The model is built with its position j within this trip's
                                    // array.
                                    TaggedPeoplesModel taggedPeopleModel = new TaggedPeoplesModel(j);
                                    JSONObject tagged = taggedPeopleArray.getJSONObject(j);
                                    taggedPeopleModel.setId(tagged.getInt("id"));
                                    taggedPeopleModel.setUserId(tagged.getInt("user_id"));
                                    taggedPeopleModel.setOwnerUserId(tagged.getInt("owner_user_id"));
                                    taggedPeopleModel.setTripId(tagged.getInt("trip_id"));
                                    taggedPeopleModel.setTime(tagged.getString("time"));
                                    taggedPeopleModel.setDeleted_at(tagged.getString("deleted_at"));

                                    // Each tagged entry must carry a user object, unlike the
                                    // trip's own user.
                                    JSONObject tagUserObj = tagged.getJSONObject("user");
                                    UserDetailModel taggedUserDetailModel = new UserDetailModel();
                                    taggedUserDetailModel.setUserId(tagUserObj.getInt("id"));
                                    taggedUserDetailModel.setName(tagUserObj.getString("name"));
                                    taggedUserDetailModel.setEmail(tagUserObj.getString("email"));
                                    taggedUserDetailModel.setMobile(tagUserObj.getString("mobile"));
                                    taggedUserDetailModel.setProfile_pic_url(tagUserObj.getString("profile_pic"));
                                    taggedPeopleModel.setTaggedUser(taggedUserDetailModel);
                                    activity.taggedPeoples.add(taggedPeopleModel);
                                }
                                // The model holds this trip's list, which stays untouched because
                                // the next trip assigns a new one.
                                model.setTaggedPeoples(activity.taggedPeoples);
                            }

                            // The counts are read after tagged people, so a missing count key
                            // drops this trip even when its tagged people were parsed.
                            model.setCommentCount(trip.getInt("comment_count"));
                            model.setFlyHighCount(trip.getInt("fligh_high_count"));
                            model.setIsLikeCount(trip.getInt("is_liked_count"));

                            // Replaced per trip for the same reason as taggedPeoples.
                            activity.customPlans = new ArrayList<CustomizePlansModel>();
                            JSONArray customPlanArray = trip.getJSONArray("customize_plans");
                            // An empty plan array leaves the model's plans unset.
                            if (customPlanArray.length() != 0) {
                                for (int j = 0; j < customPlanArray.length(); j++) {
                                    JSONObject planObj = customPlanArray.getJSONObject(j);
                                    // The index j is passed to the model as its position in this
                                    // trip's plan array.
                                    CustomizePlansModel customizePlansModel = new CustomizePlansModel(j);

                                    customizePlansModel.setId(planObj.getInt("id"));
                                    customizePlansModel.setUserId(planObj.getInt("user_id"));
                                    customizePlansModel.setTripId(planObj.getInt("trip_id"));
                                    customizePlansModel.setDateTime(planObj.getString("date_time"));
                                    customizePlansModel.setLocation(planObj.getString("location"));
                                    customizePlansModel.setIsCustomize(planObj.getString("is_customize"));
                                    activity.customPlans.add(customizePlansModel);
                                }
                                model.setCustomizePlans(activity.customPlans);
                            }
                            // Trips are appended, never cleared here, so replies add to the
                            // existing feed.
                            activity.feedItems.add(model);
                        }

                    } else {
                        // An empty reply with items already shown keeps the no-data view hidden.
                        if (activity.feedItems.size() != 0) {
                            activity.noDataView.setVisibility(View.GONE);
                        } else {
                            // The list is already empty in this branch.
                            activity.feedItems.clear();
                            // Setting the text and showing the view are guarded on their own, so a
                            // failure here does not reach the outer catch.
                            try {
                                activity.noDataView.setText("No data found");
                                activity.noDataView.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

/*
 * Turns one page of the upcoming-trips response into TripsDataModel objects, each with its owner,
 * category name, tagged people and custom plans, and appends them to the fragment's tripsList for
 * its adapter. The spinner is stopped before parsing. Only a true "return" flag is acted on; on
 * false nothing else in the fragment changes. The fragment's taggedPeoples and customizePlans
 * fields serve as scratch lists, replaced with a new list for every trip, so after a page they
 * point at the last trip's lists. An empty page shows the no-data image only when no earlier trips
 * are listed.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsResponseListener10 implements Response.Listener {
    public final UpComingFragment fragment;

    public TripsResponseListener10(UpComingFragment upComingFragment) {
        this.fragment = upComingFragment;
    }

    @Override
    public final void onResponse(Object obj) {
        String response=(String)obj;
        fragment.refreshLayout.setRefreshing(false);
        try {
            JSONObject responseObject = new JSONObject(response);
            if (responseObject.getBoolean("return")) {
                // Unlike the hangout feed, trips are the "data" array itself, not nested a level
                // deeper.
                JSONArray dataArray = responseObject.getJSONArray("data");
                if (dataArray.length() != 0) {
                    for (int i = 0; i < dataArray.length(); i++) {
                        TripsDataModel tripsFeedModel = new TripsDataModel();
                        JSONObject tripData = dataArray.getJSONObject(i);
                        // Every key read here is required, and ids and counts must parse as ints.
                        // Any failure stops the rest of the page and is printed, while trips
                        // already added stay in tripsList and the adapter is told of them.
                        tripsFeedModel.setId(tripData.getInt("id"));
                        tripsFeedModel.setUserId(tripData.getInt("user_id"));
                        tripsFeedModel.setTitle(tripData.getString("title"));
                        tripsFeedModel.setTripCategory(tripData.getString("trip_category"));
                        tripsFeedModel.setCoverImg(tripData.getString("cover_img"));
                        tripsFeedModel.setStartLocation(tripData.getString("start_location"));
                        tripsFeedModel.setEndLocation(tripData.getString("end_location"));
                        tripsFeedModel.setStart_lat(tripData.getString("start_lat"));
                        tripsFeedModel.setStart_lng(tripData.getString("start_lng"));
                        tripsFeedModel.setEnd_lat(tripData.getString("end_lat"));
                        tripsFeedModel.setEnd_lng(tripData.getString("end_lng"));
                        tripsFeedModel.setCity(tripData.getString("city"));
                        tripsFeedModel.setCountry(tripData.getString("country"));
                        tripsFeedModel.setStartTime(tripData.getString("start_time"));
                        tripsFeedModel.setEndTime(tripData.getString("end_time"));
                        tripsFeedModel.setParentId(tripData.getString("parent_id"));
                        tripsFeedModel.setTime(tripData.getString("time"));
                        // The trip owner is required; a missing or null "user" object throws like
                        // any other missing key.
                        JSONObject userData = tripData.getJSONObject("user");
                        UserDetailModel customerDetailModel = new UserDetailModel();
                        customerDetailModel.setUserId(userData.getInt("id"));
                        customerDetailModel.setName(userData.getString("name"));
                        customerDetailModel.setEmail(userData.getString("email"));
                        customerDetailModel.setMobile(userData.getString("mobile"));
                        customerDetailModel.setProfile_pic_url(userData.getString("profile_pic"));
                        tripsFeedModel.setTripUser(customerDetailModel);
                        // Only the category's name is kept, taken from a nested "category" object.
                        tripsFeedModel.setCategory(tripData.getJSONObject("category").getString("name"));
                        // A new list per trip, so each trip keeps its own tagged people instead of
                        // sharing one list that the next trip would fill.
                        fragment.taggedPeoples = new ArrayList();
                        JSONArray taggedArray = tripData.getJSONArray("tagged_peoples");
                        // With no tagged people the setter is never called, so the trip keeps
                        // whatever default its model holds.
                        if (taggedArray.length() != 0) {
                            for (int i2 = 0; i2 < taggedArray.length(); i2++) {
                                // The position in the array, e.g. 0, 1, 2, is passed to the
                                // model's constructor.
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(i2);
                                JSONObject taggedData = taggedArray.getJSONObject(i2);
                                // All four ids must be ints; getInt also accepts a numeric string
                                // such as "12", while anything non-numeric throws.
                                taggedPeoplesModel.setId(taggedData.getInt("id"));
                                taggedPeoplesModel.setUserId(taggedData.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(taggedData.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(taggedData.getInt("trip_id"));
                                taggedPeoplesModel.setTime(taggedData.getString("time"));
                                taggedPeoplesModel.setDeleted_at(taggedData.getString("deleted_at"));
                                // Each tagged entry must carry a full user object, email and
                                // mobile included.
                                JSONObject taggedUserData = taggedData.getJSONObject("user");
                                UserDetailModel customerDetailModel2 = new UserDetailModel();
                                customerDetailModel2.setUserId(taggedUserData.getInt("id"));
                                customerDetailModel2.setName(taggedUserData.getString("name"));
                                customerDetailModel2.setEmail(taggedUserData.getString("email"));
                                customerDetailModel2.setMobile(taggedUserData.getString("mobile"));
                                customerDetailModel2.setProfile_pic_url(taggedUserData.getString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(customerDetailModel2);
                                fragment.taggedPeoples.add(taggedPeoplesModel);
                            }
                            tripsFeedModel.setTaggedPeoples(fragment.taggedPeoples);
                        }
                        // Read after the tagged people, so a bad tagged entry stops parsing before
                        // this count is checked.
                        tripsFeedModel.setCommentCount(tripData.getInt("comment_count"));
                        // Same per-trip replacement as the tagged list above.
                        fragment.customizePlans = new ArrayList();
                        JSONArray plansArray = tripData.getJSONArray("customize_plans");
                        // An empty plans array likewise leaves the trip's plans unset.
                        if (plansArray.length() != 0) {
                            for (int i3 = 0; i3 < plansArray.length(); i3++) {
                                JSONObject planData = plansArray.getJSONObject(i3);
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(i3);
                                customizePlansModel.setId(planData.getInt("id"));
                                customizePlansModel.setUserId(planData.getInt("user_id"));
                                customizePlansModel.setTripId(planData.getInt("trip_id"));
                                customizePlansModel.setDateTime(planData.getString("date_time"));
                                customizePlansModel.setLocation(planData.getString("location"));
                                customizePlansModel.setIsCustomize(planData.getString("is_customize"));
                                fragment.customizePlans.add(customizePlansModel);
                            }
                            tripsFeedModel.setCustomizePlans(fragment.customizePlans);
                        }
                        // Added only after every nested read succeeds, so a trip that fails
                        // partway is never in the list.
                        fragment.tripsList.add(tripsFeedModel);
                    }
                    // The image is hidden after any page with trips, even if the list had been
                    // empty before.
                    fragment.tripsAdapter.notifyDataSetChanged();
                    fragment.noDataImage.setVisibility(View.GONE);
                } else if (fragment.tripsList.size() != 0) {
                    fragment.noDataImage.setVisibility(View.GONE);
                } else {
                    // Nothing listed at all, so the empty-state image is shown.
                    fragment.noDataImage.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            fragment.tripsAdapter.notifyDataSetChanged();
        }
    }
}

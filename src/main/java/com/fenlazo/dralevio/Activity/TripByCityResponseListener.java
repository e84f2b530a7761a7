/*
 * Parses a trip-by-city response into TripsDataModel objects, appends them to the activity's trips
 * list and then notifies the static adapter. It implements the raw Volley listener type, so the
 * body arrives as an Object and is cast to String. Unlike the fellow-traveller listener, it reads
 * a flat data array. It also treats the trip user, the category and each tagged person's user as
 * required. It leaves loading, reachedEnd, the progress dialog and the refresh spinner untouched.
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

public final class TripByCityResponseListener implements Response.Listener {
    public final FellowTravellersActivity activity;

    public TripByCityResponseListener(FellowTravellersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast holds because the request delivering here is a TripByCityRequest, which is a
        // StringRequest.
        String reposne = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(reposne);
            // A false return does nothing at all: no trips and no empty-state change. A missing
            // return key throws into the catch.
            if (jsonObject.getBoolean("return")) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    // Hidden before parsing, so it stays hidden if an entry later fails.
                    activity.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        TripsDataModel tripsDataModel = new TripsDataModel();
                        JSONObject dataObject = jsonArray.getJSONObject(i);
                        // The core trip fields are required here too, read with get calls that
                        // throw when a key is absent.
                        tripsDataModel.setId(dataObject.getInt("id"));
                        tripsDataModel.setUserId(dataObject.getInt("user_id"));
                        tripsDataModel.setTitle(dataObject.getString("title"));
                        tripsDataModel.setTripCategory(dataObject.getString("trip_category"));
                        tripsDataModel.setCoverImg(dataObject.getString("cover_img"));
                        tripsDataModel.setStartLocation(dataObject.getString("start_location"));
                        tripsDataModel.setEndLocation(dataObject.getString("end_location"));

                        tripsDataModel.setStart_lat(dataObject.getString("start_lat"));
                        tripsDataModel.setStart_lng(dataObject.getString("start_lng"));
                        tripsDataModel.setEnd_lat(dataObject.getString("end_lat"));
                        tripsDataModel.setEnd_lng(dataObject.getString("end_lng"));
                        tripsDataModel.setCity(dataObject.getString("city"));
                        tripsDataModel.setCountry(dataObject.getString("country"));
                        tripsDataModel.setStartTime(dataObject.getString("start_time"));
                        tripsDataModel.setEndTime(dataObject.getString("end_time"));
                        tripsDataModel.setParentId(dataObject.getString("parent_id"));
                        tripsDataModel.setTime(dataObject.getString("time"));
                        // user and category are read with getJSONObject, so a trip lacking either
                        // throws into the outer catch, which drops that trip and every later one
                        // on the page.
                        JSONObject userObject = dataObject.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setName(userObject.getString("name"));
                        userDetailModel.setEmail(userObject.getString("email"));
                        userDetailModel.setMobile(userObject.getString("mobile"));
                        userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                        tripsDataModel.setTripUser(userDetailModel);

                        JSONObject categoryObject = dataObject.getJSONObject("category");
                        tripsDataModel.setCategory(categoryObject.getString("name"));

                        // Scratch list reset per trip as in the fellow-traveller listener, but
                        // here each tagged entry must have a user object or the page stops
                        // parsing.
                        activity.taggedPeoples = new ArrayList<>();
                        JSONArray jsonArray1 = dataObject.getJSONArray("tagged_peoples");
                        if (jsonArray1.length() != 0) {
                            for (int k = 0; k < jsonArray1.length(); k++) {
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(k);
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(k);
                                taggedPeoplesModel.setId(jsonObject1.getInt("id"));
                                taggedPeoplesModel.setUserId(jsonObject1.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(jsonObject1.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(jsonObject1.getInt("trip_id"));
                                taggedPeoplesModel.setTime(jsonObject1.getString("time"));
                                taggedPeoplesModel.setDeleted_at(jsonObject1.getString("deleted_at"));
                                JSONObject userObject1 = jsonObject1.getJSONObject("user");
                                UserDetailModel userDetailModel1 = new UserDetailModel();
                                userDetailModel1.setName(userObject1.getString("name"));
                                userDetailModel1.setEmail(userObject1.getString("email"));
                                userDetailModel1.setMobile(userObject1.getString("mobile"));
                                userDetailModel1.setProfile_pic_url(userObject1.getString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(userDetailModel1);
                                activity.taggedPeoples.add(taggedPeoplesModel);
                            }
                            tripsDataModel.setTaggedPeoples(activity.taggedPeoples);
                        }


                        tripsDataModel.setCommentCount(dataObject.getInt("comment_count"));
                        // fligh_high_count is read as an int here, so a non-numeric value throws
                        // into the catch.
                        tripsDataModel.setFlyHighCount(dataObject.getInt("fligh_high_count"));
                        tripsDataModel.setIsLikeCount(dataObject.getInt("is_liked_count"));

                        // Plans keep only id, user, trip, date_time, location and is_customize;
                        // time and coordinates are not read here.
                        activity.customizePlans = new ArrayList<>();
                        JSONArray cusPlanArray = dataObject.getJSONArray("customize_plans");
                        if (cusPlanArray.length() != 0) {
                            for (int k = 0; k < cusPlanArray.length(); k++) {
                                JSONObject customizeObj = cusPlanArray.getJSONObject(k);
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(k);
                                customizePlansModel.setId(customizeObj.getInt("id"));
                                customizePlansModel.setUserId(customizeObj.getInt("user_id"));
                                customizePlansModel.setTripId(customizeObj.getInt("trip_id"));
                                customizePlansModel.setDateTime(customizeObj.getString("date_time"));
                                customizePlansModel.setLocation(customizeObj.getString("location"));
                                customizePlansModel.setIsCustomize(customizeObj.getString("is_customize"));
                                activity.customizePlans.add(customizePlansModel);
                            }
                            tripsDataModel.setCustomizePlans(activity.customizePlans);
                        }
                        // Appended only once every required field and nested list of the trip has
                        // parsed.
                        activity.trips.add(tripsDataModel);
                    }

                    // Runs only after the full loop; on a parse failure the catch notifies
                    // instead, so trips appended before the failure still show.
                    FellowTravellersActivity.adapter.notifyDataSetChanged();
                } else {
                    // An empty page shows the no data text only when no trips have been loaded
                    // before.
                    if (activity.trips.size() != 0) {
                        activity.noDataView.setVisibility(View.GONE);
                    } else {
                        activity.noDataView.setText("No data found");
                        activity.noDataView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            FellowTravellersActivity.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Parses one page of ongoing trips for OnGoingFragment. Each element becomes a TripsDataModel with
 * its owner, category name, tagged people, counters and customize plans, and is appended to
 * fragment.trips. Every trip is parsed inside its own try, so one bad entry is skipped and the
 * rest of the page still loads. The static OnGoingFragment.adapter is notified once after the
 * loop. An empty page shows the no-data image only if no trips were loaded earlier.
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

public final class TripsResponseListener8 implements Response.Listener<String> {
    private final OnGoingFragment fragment;

    public TripsResponseListener8(OnGoingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            // When return is false the list, the adapter and the no-data view are all left
            // unchanged.
            if (jo.getBoolean("return")) {
                JSONArray array = jo.getJSONArray("data");
                if (array.length() > 0) {
                    // Hidden as soon as the page has entries, even if every one of them later
                    // fails to parse.
                    fragment.noDataView.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        try {
                        // The try covers the whole trip. A model left half filled by an error is
                        // dropped, because it is added only at the end.
                        TripsDataModel singleTripData = new TripsDataModel();

                        int id;
                        int userId;
                        String title;
                        String tripCategory;
                        String coverImg;
                        String start_location;
                        String end_location;
                        String start_lat;
                        String start_lng;
                        String end_lat;
                        String end_lng;
                        String city;
                        String country;
                        String start_time;
                        String end_time;
                        String parent_id;
                        String time;
                        String category;
                        int comment_count;
                        int fligh_high_count;
                        int is_liked_count;

                        // Each element must be an object. Otherwise getJSONObject throws and the
                        // trip is skipped.
                        JSONObject jsonObject = array.getJSONObject(i);
                        // getInt and getString throw on missing keys. A bad trip is skipped and the
                        // rest of the page still loads.
                        id = jsonObject.getInt("id");
                        userId = jsonObject.getInt("user_id");
                        title = jsonObject.getString("title");
                        tripCategory = jsonObject.getString("trip_category");
                        coverImg = jsonObject.getString("cover_img");
                        start_location = jsonObject.getString("start_location");
                        end_location = jsonObject.getString("end_location");
                        start_lat = jsonObject.getString("start_lat");
                        start_lng = jsonObject.getString("start_lng");
                        end_lat = jsonObject.getString("end_lat");
                        end_lng = jsonObject.getString("end_lng");
                        city = jsonObject.getString("city");
                        country = jsonObject.getString("country");
                        start_time = jsonObject.getString("start_time");
                        end_time = jsonObject.getString("end_time");
                        parent_id = jsonObject.getString("parent_id");
                        time = jsonObject.getString("time");

                        singleTripData.setId(id);
                        singleTripData.setUserId(userId);
                        singleTripData.setTitle(title);
                        singleTripData.setTripCategory(tripCategory);
                        singleTripData.setCoverImg(coverImg);
                        singleTripData.setStartLocation(start_location);
                        singleTripData.setEndLocation(end_location);
                        singleTripData.setStart_lat(start_lat);
                        singleTripData.setStart_lng(start_lng);
                        singleTripData.setEnd_lat(end_lat);
                        singleTripData.setEnd_lng(end_lng);
                        singleTripData.setCity(city);
                        singleTripData.setCountry(country);
                        singleTripData.setStartTime(start_time);
                        singleTripData.setEndTime(end_time);
                        singleTripData.setParentId(parent_id);
                        singleTripData.setTime(time);

                        //Get trip user Info
                        JSONObject tripUser = jsonObject.getJSONObject("user");
                        UserDetailModel tripUserModel = new UserDetailModel();
                        // The owner id arrives as a string and goes through Integer.parseInt. A
                        // non-numeric id throws NumberFormatException, and the per-trip catch
                        // skips the trip.
                        int user_id = Integer.parseInt(tripUser.getString("id"));
                        tripUserModel.setUserId(user_id);
                        tripUserModel.setName(tripUser.getString("name"));
                        tripUserModel.setEmail(tripUser.getString("email"));
                        tripUserModel.setMobile(tripUser.getString("mobile"));
                        tripUserModel.setProfile_pic_url(tripUser.getString("profile_pic"));
                        singleTripData.setTripUser(tripUserModel);

                        //Get trip category Info
                        JSONObject tripCategoryObj = jsonObject.getJSONObject("category");
                        // Only the category's name is kept.
                        category = tripCategoryObj.getString("name");
                        singleTripData.setCategory(category);

                        //Get tagged peoples Info
                        fragment.taggedPeoples = new ArrayList<>();
                        // tagged_peoples must be present, or the trip is skipped. The list
                        // assigned to fragment.taggedPeoples just above is made fresh for each
                        // trip, so the field ends up holding the last parsed trip's list.
                        JSONArray taggedPeoplesArray = jsonObject.getJSONArray("tagged_peoples");
                        // With an empty array setTaggedPeoples is never called, and the model
                        // keeps its default.
                        if (taggedPeoplesArray.length() != 0) {
                            for (int j = 0; j < taggedPeoplesArray.length(); j++) {
                                // Each tagged person is built with its index j in the array.
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(j);
                                JSONObject taggedPeopleObj = taggedPeoplesArray.getJSONObject(j);

                                taggedPeoplesModel.setId(taggedPeopleObj.getInt("id"));
                                taggedPeoplesModel.setUserId(taggedPeopleObj.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(taggedPeopleObj.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(taggedPeopleObj.getInt("trip_id"));
                                taggedPeoplesModel.setTime(taggedPeopleObj.getString("time"));
                                taggedPeoplesModel.setDeleted_at(taggedPeopleObj.getString("deleted_at"));

                                // Every tagged person needs a user object. One missing user skips
                                // the whole trip, not just that person.
                                JSONObject taggedPeopleUser = taggedPeopleObj.getJSONObject("user");
                                UserDetailModel taggedUserModel = new UserDetailModel();

                                taggedUserModel.setName(taggedPeopleUser.getString("name"));
                                taggedUserModel.setEmail(taggedPeopleUser.getString("email"));
                                taggedUserModel.setMobile(taggedPeopleUser.getString("mobile"));
                                taggedUserModel.setProfile_pic_url(taggedPeopleUser.getString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(taggedUserModel);
                                fragment.taggedPeoples.add(taggedPeoplesModel);
                            }
                            singleTripData.setTaggedPeoples(fragment.taggedPeoples);
                        }

                        //Get Trip Feeds Info
                        comment_count = jsonObject.getInt("comment_count");
                        // All three counters must be numbers. fligh_high_count feeds
                        // setFlyHighCount.
                        fligh_high_count = jsonObject.getInt("fligh_high_count");
                        is_liked_count = jsonObject.getInt("is_liked_count");

                        singleTripData.setCommentCount(comment_count);
                        singleTripData.setFlyHighCount(fligh_high_count);
                        singleTripData.setIsLikeCount(is_liked_count);

                        //Get Customize plans Info
                        fragment.customizePlans = new ArrayList<>();
                        // Same pattern as the tagged people: the array is required, and a fresh
                        // list is stored in fragment.customizePlans for each trip.
                        JSONArray customizePlansArray = jsonObject.getJSONArray("customize_plans");
                        if (customizePlansArray.length() != 0) {
                            for (int k = 0; k < customizePlansArray.length(); k++) {
                                JSONObject customizePlanObj = customizePlansArray.getJSONObject(k);
                                // Each plan is built with its index k in the array.
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(k);

                                customizePlansModel.setId(customizePlanObj.getInt("id"));
                                customizePlansModel.setUserId(customizePlanObj.getInt("user_id"));
                                customizePlansModel.setTripId(customizePlanObj.getInt("trip_id"));
                                customizePlansModel.setDateTime(customizePlanObj.getString("date_time"));
                                customizePlansModel.setLocation(customizePlanObj.getString("location"));
                                customizePlansModel.setIsCustomize(customizePlanObj.getString("is_customize"));
                                fragment.customizePlans.add(customizePlansModel);
                            }
                            singleTripData.setCustomizePlans(fragment.customizePlans);
                        }

                        // Reached only when every field of this trip parsed.
                        fragment.trips.add(singleTripData);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Notified once per page through the static adapter, after the loop, even if
                    // every trip on the page was skipped.
                    OnGoingFragment.adapter.notifyDataSetChanged();
                } else {
                    // Example: page 1 gave 5 trips and page 2 is empty. trips.size() is 5, so the
                    // image stays hidden. Only an empty first load shows it.
                    if (fragment.trips.size() == 0) {
                        fragment.noDataView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.noDataView.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception ex) {
            // Reached when the body is not a JSON object or lacks a boolean return or a data
            // array. No trips were added in that case.
            ex.printStackTrace();
        }
    }
}

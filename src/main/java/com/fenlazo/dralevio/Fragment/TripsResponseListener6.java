/*
 * Parses one page of trips requested by FriendTripsFragment.loadTrips, appends them to the
 * fragment's tripsList, and then refreshes the static adapter. When "return" is true and "data" is
 * non-empty, every placeholder is hidden and each element becomes a TripsDataModel with its owner,
 * tagged people and customised plans. An empty page either just hides the images, when trips are
 * already shown, or shows the no-data text. A parse failure ends the loop, but any trips added
 * before it are still displayed.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsResponseListener6 implements Response.Listener {
    public final FriendTripsFragment fragment;

    public TripsResponseListener6(FriendTripsFragment friendTripsFragment) {
        this.fragment = friendTripsFragment;
    }

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;
        // The dialog and the spinner are both stopped before parsing, so they stop even when the
        // JSON cannot be read.
        MyUtils.dismisProgressDialog();
        this.fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject responseObject = new JSONObject(responseText);
            // When "return" is false nothing changes: the list, placeholders and adapter stay as
            // they were; a missing "return" key throws into the catch instead.
            if (responseObject.getBoolean("return")) {
                JSONArray dataArray = responseObject.getJSONArray("data");
                // Only a non-empty page hides noDataText and all three images.
                if (dataArray.length() > 0) {
                    this.fragment.noDataText.setVisibility(View.GONE);
                    this.fragment.noDataImage1.setVisibility(View.GONE);
                    this.fragment.noDataImage2.setVisibility(View.GONE);
                    this.fragment.noDataImage3.setVisibility(View.GONE);
                    for (int i = 0; i < dataArray.length(); i++) {
                        TripsDataModel tripsDataModel = new TripsDataModel();
                        JSONObject tripObject = dataArray.getJSONObject(i);
                        // A missing required key throws here. The rest of the page is skipped, and
                        // the catch notifies the adapter of the trips already added to tripsList.
                        tripsDataModel.setId(tripObject.getInt("id"));
                        tripsDataModel.setUserId(tripObject.getInt("user_id"));
                        tripsDataModel.setTitle(tripObject.getString("title"));
                        tripsDataModel.setTripCategory(tripObject.getString("trip_category"));
                        tripsDataModel.setCoverImg(tripObject.getString("cover_img"));
                        tripsDataModel.setStartLocation(tripObject.getString("start_location"));
                        tripsDataModel.setEndLocation(tripObject.getString("end_location"));
                        tripsDataModel.setStart_lat(tripObject.getString("start_lat"));
                        tripsDataModel.setStart_lng(tripObject.getString("start_lng"));
                        tripsDataModel.setEnd_lat(tripObject.getString("end_lat"));
                        tripsDataModel.setEnd_lng(tripObject.getString("end_lng"));
                        tripsDataModel.setCity(tripObject.getString("city"));
                        tripsDataModel.setCountry(tripObject.getString("country"));
                        tripsDataModel.setStartTime(tripObject.getString("start_time"));
                        tripsDataModel.setEndTime(tripObject.getString("end_time"));
                        tripsDataModel.setParentId(tripObject.getString("parent_id"));
                        tripsDataModel.setTime(tripObject.getString("time"));
                        // holiday_location, trip_type, user and category are optional: each is
                        // read only when present and not JSON null, so when one is absent that
                        // model field is left unset.
                        if (tripObject.has("holiday_location") && !tripObject.isNull("holiday_location")) {
                            tripsDataModel.setHoliday_location(tripObject.getString("holiday_location"));
                        }
                        if (tripObject.has("trip_type") && !tripObject.isNull("trip_type")) {
                            tripsDataModel.setTrip_type(tripObject.getString("trip_type"));
                        }
                        if (tripObject.has("user") && !tripObject.isNull("user")) {
                            JSONObject userObject = tripObject.getJSONObject("user");
                            UserDetailModel userDetailModel = new UserDetailModel();
                            // The owner's id is read as a string and parsed; a non-numeric value
                            // throws NumberFormatException, which the generic catch also handles.
                            userDetailModel.setUserId(Integer.parseInt(userObject.getString("id")));
                            userDetailModel.setName(userObject.getString("name"));
                            userDetailModel.setEmail(userObject.getString("email"));
                            userDetailModel.setMobile(userObject.getString("mobile"));
                            userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                            tripsDataModel.setTripUser(userDetailModel);
                        }
                        if (tripObject.has("category") && !tripObject.isNull("category")) {
                            tripsDataModel.setCategory(tripObject.getJSONObject("category").getString("name"));
                        }
                        // A fresh list for every trip, so no two trips share tagged people; the
                        // fragment field ends up holding the last trip's list.
                        this.fragment.taggedPeoples = new ArrayList();
                        JSONArray taggedArray = tripObject.getJSONArray("tagged_peoples");
                        // With an empty array the setter is never called, which leaves the trip's
                        // tagged people unset.
                        if (taggedArray.length() != 0) {
                            for (int j = 0; j < taggedArray.length(); j++) {
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(j);
                                JSONObject taggedObject = taggedArray.getJSONObject(j);
                                taggedPeoplesModel.setId(taggedObject.getInt("id"));
                                taggedPeoplesModel.setUserId(taggedObject.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(taggedObject.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(taggedObject.getInt("trip_id"));
                                taggedPeoplesModel.setTime(taggedObject.getString("time"));
                                taggedPeoplesModel.setDeleted_at(taggedObject.getString("deleted_at"));
                                if (taggedObject.has("user") && !taggedObject.isNull("user")) {
                                    JSONObject taggedUserObject = taggedObject.getJSONObject("user");
                                    UserDetailModel taggedUser = new UserDetailModel();
                                    taggedUser.setName(taggedUserObject.getString("name"));
                                    taggedUser.setEmail(taggedUserObject.getString("email"));
                                    taggedUser.setMobile(taggedUserObject.getString("mobile"));
                                    // profile_pic uses optString, so a missing picture gives a
                                    // default string instead of stopping the parse; the other user
                                    // keys still require getString.
                                    taggedUser.setProfile_pic_url(taggedUserObject.optString("profile_pic"));
                                    taggedPeoplesModel.setTaggedUser(taggedUser);
                                }
                                this.fragment.taggedPeoples.add(taggedPeoplesModel);
                            }
                            tripsDataModel.setTaggedPeoples(this.fragment.taggedPeoples);
                        }
                        // These three counters are required; if one is missing the loop stops
                        // after the tagged people were parsed, and this trip is not added.
                        tripsDataModel.setCommentCount(tripObject.getInt("comment_count"));
                        tripsDataModel.setFlyHighCount(tripObject.getInt("fligh_high_count"));
                        tripsDataModel.setIsLikeCount(tripObject.getInt("is_liked_count"));
                        // Rebuilt per trip in the same way as taggedPeoples; an empty array leaves
                        // the trip's plans unset.
                        this.fragment.customizePlans = new ArrayList();
                        JSONArray plansArray = tripObject.getJSONArray("customize_plans");
                        if (plansArray.length() != 0) {
                            for (int k = 0; k < plansArray.length(); k++) {
                                JSONObject planObject = plansArray.getJSONObject(k);
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(k);
                                customizePlansModel.setId(planObject.getInt("id"));
                                customizePlansModel.setUserId(planObject.getInt("user_id"));
                                customizePlansModel.setTripId(planObject.getInt("trip_id"));
                                customizePlansModel.setDateTime(planObject.getString("date_time"));
                                customizePlansModel.setTime(planObject.getString("time"));
                                customizePlansModel.setLocation(planObject.getString("location"));
                                customizePlansModel.setLatitude(planObject.getString("latitude"));
                                customizePlansModel.setLongitude(planObject.getString("longitude"));
                                customizePlansModel.setIsCustomize(planObject.getString("is_customize"));
                                this.fragment.customizePlans.add(customizePlansModel);
                            }
                            tripsDataModel.setCustomizePlans(this.fragment.customizePlans);
                        }
                        // Appended rather than replaced, so each page extends the earlier pages;
                        // onRefresh and the broadcast clear the list before page 1 is loaded
                        // again.
                        this.fragment.tripsList.add(tripsDataModel);
                    }
                    // Notified once per page, after all of its trips are added.
                    FriendTripsFragment.adapter.notifyDataSetChanged();
                } else if (this.fragment.tripsList.size() != 0) {
                    this.fragment.noDataImage1.setVisibility(View.GONE);
                    this.fragment.noDataImage2.setVisibility(View.GONE);
                    this.fragment.noDataImage3.setVisibility(View.GONE);
                } else {
                    FriendTripsFragment.adapter.notifyDataSetChanged();
                    this.fragment.noDataImage3.setVisibility(View.GONE);
                    this.fragment.noDataImage2.setVisibility(View.GONE);
                    this.fragment.noDataImage1.setVisibility(View.GONE);
                    this.fragment.noDataText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Notifying here displays the trips appended before the failing element, because the
            // per-page notification above was skipped.
            FriendTripsFragment.adapter.notifyDataSetChanged();
        }
    }
}

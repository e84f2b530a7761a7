/*
 * Parses one page of the trips response into MyTripsFragment. It closes the progress dialog and
 * refresh spinner, then checks the "return" flag. For a non-empty "data" array it builds a
 * TripsDataModel per entry, with its optional user and category and its tagged people and
 * customized plans, then appends each model to tripsList and notifies the adapter once. An empty
 * array only adjusts the empty-state views, and any exception ends parsing with a notify, so trips
 * already appended still show.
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

final class TripsResponseListener7 implements Response.Listener {
    private final MyTripsFragment fragment;

    TripsResponseListener7(MyTripsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        // The body arrives as a String and is parsed as a JSON object below.
        String responseStr = (String) response;
        // Dialog and spinner are closed before parsing, so they close on every outcome, including
        // a parse failure.
        MyUtils.dismisProgressDialog();
        fragment.swipeRefreshLayout.setRefreshing(false);
        try {
            JSONObject jsonObject = new JSONObject(responseStr);
            // When "return" is false nothing else happens: the list, the adapter and the
            // empty-state views stay as they were. A missing key throws and goes to the catch.
            boolean returnValue = jsonObject.getBoolean("return");
            if (returnValue) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");
                if (jsonArray.length() > 0) {
                    // Any non-empty page hides the no-data text and all three images.
                    fragment.noDataText.setVisibility(View.GONE);
                    fragment.noDataImage1.setVisibility(View.GONE);
                    fragment.noDataImage2.setVisibility(View.GONE);
                    fragment.noDataImage3.setVisibility(View.GONE);
                    // Keys read with getInt or getString are required. A missing or mistyped one
                    // throws JSONException and the outer catch stops parsing. Trips already
                    // appended from this page stay in tripsList, and the catch notifies the
                    // adapter.
                    for (int position = 0; position < jsonArray.length(); position++) {
                        TripsDataModel tripDataModel = new TripsDataModel();
                        JSONObject tripDataObject = jsonArray.getJSONObject(position);
                        tripDataModel.setId(tripDataObject.getInt("id"));
                        tripDataModel.setUserId(tripDataObject.getInt("user_id"));
                        tripDataModel.setTitle(tripDataObject.getString("title"));
                        tripDataModel.setTripCategory(tripDataObject.getString("trip_category"));
                        tripDataModel.setCoverImg(tripDataObject.getString("cover_img"));
                        tripDataModel.setStartLocation(tripDataObject.getString("start_location"));
                        tripDataModel.setEndLocation(tripDataObject.getString("end_location"));

                        // Coordinates are kept as the strings received, not converted to numbers.
                        tripDataModel.setStart_lat(tripDataObject.getString("start_lat"));
                        tripDataModel.setStart_lng(tripDataObject.getString("start_lng"));
                        tripDataModel.setEnd_lat(tripDataObject.getString("end_lat"));
                        tripDataModel.setEnd_lng(tripDataObject.getString("end_lng"));

                        tripDataModel.setCity(tripDataObject.getString("city"));
                        tripDataModel.setCountry(tripDataObject.getString("country"));

                        tripDataModel.setStartTime(tripDataObject.getString("start_time"));
                        tripDataModel.setEndTime(tripDataObject.getString("end_time"));
                        tripDataModel.setParentId(tripDataObject.getString("parent_id"));
                        tripDataModel.setTime(tripDataObject.getString("time"));

                        // Optional keys are set only when present and not null; otherwise the
                        // model keeps its own default.
                        if (tripDataObject.has("holiday_location") && !tripDataObject.isNull("holiday_location")) {
                            tripDataModel.setHoliday_location(tripDataObject.getString("holiday_location"));
                        }

                        if (tripDataObject.has("trip_type") && !tripDataObject.isNull("trip_type")) {
                            tripDataModel.setTrip_type(tripDataObject.getString("trip_type"));
                        }

                        if (tripDataObject.has("user") && !tripDataObject.isNull("user")) {

                            JSONObject jsonObject2 = tripDataObject.getJSONObject("user");
                            UserDetailModel userDetailModel = new UserDetailModel();
                            // The user id comes as a string; a non-numeric value throws
                            // NumberFormatException, which the catch below also handles.
                            userDetailModel.setUserId(Integer.parseInt(jsonObject2.getString("id")));
                            userDetailModel.setName(jsonObject2.getString("name"));
                            userDetailModel.setEmail(jsonObject2.getString("email"));
                            userDetailModel.setMobile(jsonObject2.getString("mobile"));
                            userDetailModel.setProfile_pic_url(jsonObject2.getString("profile_pic"));
                            tripDataModel.setTripUser(userDetailModel);

                        }

                        if (tripDataObject.has("category") && !tripDataObject.isNull("category")) {

                            JSONObject jsonObject3 = tripDataObject.getJSONObject("category");
                            tripDataModel.setCategory(jsonObject3.getString("name"));
                        }
                        // A fresh list for each trip, so no two trips share one; after the loop
                        // the field holds the last trip's list.
                        fragment.taggedPeoplesList = new ArrayList<>();
                        // tagged_peoples itself is required; only the user object inside each
                        // entry is optional.
                        JSONArray tagAr = tripDataObject.getJSONArray("tagged_peoples");

                        // With no tagged people, setTaggedPeoples is never called and the model
                        // keeps its default.
                        if (tagAr.length() != 0) {
                            for (int i1 = 0; i1 < tagAr.length(); i1++) {
                                // Each tag model gets its position in the array, e.g. 0, 1, 2 for
                                // three tags.
                                TaggedPeoplesModel tpm = new TaggedPeoplesModel(i1);
                                JSONObject jsonObject11 = tagAr.getJSONObject(i1);

                                tpm.setId(jsonObject11.getInt("id"));
                                tpm.setUserId(jsonObject11.getInt("user_id"));
                                tpm.setOwnerUserId(jsonObject11.getInt("owner_user_id"));
                                tpm.setTripId(jsonObject11.getInt("trip_id"));
                                tpm.setTime(jsonObject11.getString("time"));
                                tpm.setDeleted_at(jsonObject11.getString("deleted_at"));

                                if (jsonObject11.has("user") && !jsonObject11.isNull("user")) {
                                    JSONObject userObject = jsonObject11.getJSONObject("user");

                                    // Unlike the trip owner above, the tagged user gets no id set.
                                    UserDetailModel userDetailModel1 = new UserDetailModel();
                                    userDetailModel1.setName(userObject.getString("name"));
                                    userDetailModel1.setEmail(userObject.getString("email"));
                                    userDetailModel1.setMobile(userObject.getString("mobile"));
                                    // optString lets a missing profile_pic pass without throwing,
                                    // unlike name, email and mobile.
                                    String prof = userObject.optString("profile_pic");

                                    userDetailModel1.setProfile_pic_url(prof);
                                    tpm.setTaggedUser(userDetailModel1);
                                }
                                fragment.taggedPeoplesList.add(tpm);
                            }

                            tripDataModel.setTaggedPeoples(fragment.taggedPeoplesList);
                        }

                        // A missing count throws only after the tags are parsed; that trip is then
                        // not appended, since the append comes last.
                        tripDataModel.setCommentCount(tripDataObject.getInt("comment_count"));
                        tripDataModel.setFlyHighCount(tripDataObject.getInt("fligh_high_count"));
                        tripDataModel.setIsLikeCount(tripDataObject.getInt("is_liked_count"));


                        // Same fresh per-trip list as taggedPeoplesList; an empty array leaves
                        // setCustomizePlans uncalled.
                        fragment.customizePlansList = new ArrayList<>();
                        JSONArray taghJsonArray1 = tripDataObject.getJSONArray("customize_plans");

                        if (taghJsonArray1.length() != 0) {

                            for (int tag = 0; tag < taghJsonArray1.length(); tag++) {
                                JSONObject tagObject = taghJsonArray1.getJSONObject(tag);
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(tag);

                                // Every plan key is required, and as with tags the plan's array
                                // position goes to the model constructor.
                                customizePlansModel.setId(tagObject.getInt("id"));
                                customizePlansModel.setUserId(tagObject.getInt("user_id"));
                                customizePlansModel.setTripId(tagObject.getInt("trip_id"));
                                customizePlansModel.setDateTime(tagObject.getString("date_time"));
                                customizePlansModel.setTime(tagObject.getString("time"));
                                customizePlansModel.setLocation(tagObject.getString("location"));
                                customizePlansModel.setLatitude(tagObject.getString("latitude"));
                                customizePlansModel.setLongitude(tagObject.getString("longitude"));
                                customizePlansModel.setIsCustomize(tagObject.getString("is_customize"));

                                fragment.customizePlansList.add(customizePlansModel);

                            }

                            tripDataModel.setCustomizePlans(fragment.customizePlansList);
                        }


                        // Trips are appended in array order, so pages accumulate until initView,
                        // pull-to-refresh or the refresh broadcast resets the list.
                        fragment.tripsList.add(tripDataModel);

                    }
                    // One notify per page, after all of its trips are added.
                    MyTripsFragment.adapter.notifyDataSetChanged();

                } else {
                    // An empty page after earlier ones, e.g. page 3 returning nothing with 20
                    // trips shown, only hides the images and leaves the list as it is.
                    if (fragment.tripsList.size() != 0) {
                        fragment.noDataImage1.setVisibility(View.GONE);
                        fragment.noDataImage2.setVisibility(View.GONE);
                        fragment.noDataImage3.setVisibility(View.GONE);
                    } else {
                        // An empty first page leaves the list empty, so the no-data text is shown
                        // instead of the images.
                        MyTripsFragment.adapter.notifyDataSetChanged();
                        fragment.noDataImage3.setVisibility(View.GONE);
                        fragment.noDataImage2.setVisibility(View.GONE);
                        fragment.noDataImage1.setVisibility(View.GONE);
                        fragment.noDataText.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This catch is also reached when "return" is missing or "data" is not an array; the
            // notify then redraws the unchanged list.
            MyTripsFragment.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Parses one page of completed trips into TripsDataModel objects and appends them to the
 * fragment's tripList. The "return" flag must be true. Each element of "data" is mapped together
 * with its owner user, category name, optional tagged people and customize plans, and the adapter
 * is notified once for the whole page. An empty page shows the no-data text only when no earlier
 * page has filled the list, and a false flag changes nothing except the spinner. The fragment's
 * taggedPeoples and customizePlans fields are rebuilt for each trip, so afterwards they hold the
 * last parsed trip's lists.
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

public final class TripsResponseListener3 implements Response.Listener {
    public final CompletedTripFragment fragment;

    public TripsResponseListener3(CompletedTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Object response) {
        String responseText = (String) response;

        // The spinner is stopped first, so it also stops when parsing fails.
        fragment.swipeRefreshLayout.setRefreshing(false);

        try {
            JSONObject responseObject = new JSONObject(responseText);

            // getBoolean throws when "return" is missing or not a boolean, and that is caught
            // below like any other parse error.
            if ((responseObject.getBoolean("return"))) {
                JSONArray jsonArray = responseObject.getJSONArray("data");

                if(jsonArray.length() != 0) {
                    // Every key read with getInt or getString is required. A missing or wrongly
                    // typed value throws and stops parsing the page at that trip.
                    for(int i=0; i< jsonArray.length(); i++) {
                        TripsDataModel dataModel = new TripsDataModel();
                        JSONObject tripsDataObject = jsonArray.getJSONObject(i);
                        dataModel.setId(tripsDataObject.getInt("id"));
                        dataModel.setUserId(tripsDataObject.getInt("user_id"));
                        dataModel.setTitle(tripsDataObject.getString("title"));
                        dataModel.setTripCategory(tripsDataObject.getString("trip_category"));
                        dataModel.setCoverImg(tripsDataObject.getString("cover_img"));
                        dataModel.setStartLocation(tripsDataObject.getString("start_location"));
                        dataModel.setEndLocation(tripsDataObject.getString("end_location"));
                        dataModel.setStart_lat(tripsDataObject.getString("start_lat"));
                        dataModel.setStart_lng(tripsDataObject.getString("start_lng"));
                        dataModel.setEnd_lat(tripsDataObject.getString("end_lat"));
                        dataModel.setEnd_lng(tripsDataObject.getString("end_lng"));
                        dataModel.setCity(tripsDataObject.getString("city"));
                        dataModel.setCountry(tripsDataObject.getString("country"));
                        dataModel.setStartTime(tripsDataObject.getString("start_time"));
                        dataModel.setEndTime(tripsDataObject.getString("end_time"));
                        dataModel.setParentId(tripsDataObject.getString("parent_id"));
                        dataModel.setTime(tripsDataObject.getString("time"));

                        // Both "user" and "category" must be JSON objects, and only the category's
                        // name is kept.
                        JSONObject userObject = tripsDataObject.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setUserId(userObject.getInt("id"));
                        userDetailModel.setName(userObject.getString("name"));
                        userDetailModel.setEmail(userObject.getString("email"));
                        userDetailModel.setMobile(userObject.getString("mobile"));
                        userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                        dataModel.setTripUser(userDetailModel);

                        JSONObject categoryObject = tripsDataObject.getJSONObject("category");
                        dataModel.setCategory(categoryObject.getString("name"));

                        // Each trip gets a new list, so trips never share tagged people, and the
                        // field then points at this trip's list.
                        fragment.taggedPeoples = new ArrayList<>();
                        JSONArray taggedPeoplesArray = tripsDataObject.getJSONArray("tagged_peoples");
                        // The list is attached to the model only when it has entries. Otherwise
                        // setTaggedPeoples is not called for this trip.
                        if(taggedPeoplesArray.length() != 0) {
                            for(int j = 0; j<taggedPeoplesArray.length(); j++) {
                                // The model is built with its position j in the array, so the
                                // second tagged person gets 1.
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(j);
                                JSONObject taggedPeoplesJsonObject = taggedPeoplesArray.getJSONObject(j);
                                taggedPeoplesModel.setId(taggedPeoplesJsonObject.getInt("id"));
                                taggedPeoplesModel.setUserId(taggedPeoplesJsonObject.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(taggedPeoplesJsonObject.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(taggedPeoplesJsonObject.getInt("trip_id"));
                                taggedPeoplesModel.setTime(taggedPeoplesJsonObject.getString("time"));
                                taggedPeoplesModel.setDeleted_at(taggedPeoplesJsonObject.getString("deleted_at"));

                                // The tagged user is optional. If it is absent or JSON null,
                                // setTaggedUser is not called.
                                if (taggedPeoplesJsonObject.has("user") && !taggedPeoplesJsonObject.isNull("user")) {
                                    JSONObject taggedUserObject = taggedPeoplesJsonObject.getJSONObject("user");
                                    UserDetailModel detailModel = new UserDetailModel();
                                    // The id is read as a string and then parsed, so both "17" and
                                    // 17 give 17. A non-numeric id throws NumberFormatException,
                                    // which the catch-all Exception handler below also takes.
                                    detailModel.setUserId(Integer.parseInt(taggedUserObject.getString("id")));
                                    detailModel.setName(taggedUserObject.getString("name"));
                                    detailModel.setEmail(taggedUserObject.getString("email"));
                                    detailModel.setMobile(taggedUserObject.getString("mobile"));
                                    // Unlike the other user fields, optString does not throw when
                                    // profile_pic is missing.
                                    detailModel.setProfile_pic_url(taggedUserObject.optString("profile_pic"));
                                    taggedPeoplesModel.setTaggedUser(detailModel);
                                }
                                fragment.taggedPeoples.add(taggedPeoplesModel);
                            }
                            dataModel.setTaggedPeoples(fragment.taggedPeoples);
                        }
                        dataModel.setCommentCount(tripsDataObject.getInt("comment_count"));
                        dataModel.setFlyHighCount(tripsDataObject.getInt("fligh_high_count"));

                        // This list is built fresh for each trip, like taggedPeoples, and attached
                        // only when the array has entries.
                        fragment.customizePlans = new ArrayList<>();
                        JSONArray customizePlansJsonArray = tripsDataObject.getJSONArray("customize_plans");
                        if(customizePlansJsonArray.length() != 0) {
                            for(int j = 0; j<customizePlansJsonArray.length(); j++) {
                                JSONObject customizePlansJsonObject = customizePlansJsonArray.getJSONObject(j);
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(j);
                                customizePlansModel.setId(customizePlansJsonObject.getInt("id"));
                                customizePlansModel.setUserId(customizePlansJsonObject.getInt("user_id"));
                                customizePlansModel.setTripId(customizePlansJsonObject.getInt("trip_id"));
                                customizePlansModel.setDateTime(customizePlansJsonObject.getString("date_time"));
                                customizePlansModel.setLocation(customizePlansJsonObject.getString("location"));
                                customizePlansModel.setIsCustomize(customizePlansJsonObject.getString("is_customize"));

                                fragment.customizePlans.add(customizePlansModel);
                            }
                            dataModel.setCustomizePlans(fragment.customizePlans);
                        }

                        // Trips are appended after any from earlier pages, in the order the server
                        // sends them.
                        fragment.tripList.add(dataModel);

                    }
                    // The adapter is notified once for the whole page instead of once per trip.
                    fragment.adapter.notifyDataSetChanged();
                    fragment.noDataView.setVisibility(View.GONE);
                } else {
                    // For example, if page 3 comes back empty after two full pages, the no-data
                    // view stays hidden, but an empty page 1 right after a refresh shows "No data
                    // found".
                    if(fragment.tripList.size() != 0) {
                        fragment.noDataView.setVisibility(View.GONE);
                    } else {
                        fragment.noDataView.setText("No data found");
                        fragment.noDataView.setVisibility(View.VISIBLE);
                    }

                }

            }
        } catch (Exception e) {
            // Parse errors are logged, and trips already appended from this page are notified to
            // the adapter.
            e.printStackTrace();
            fragment.adapter.notifyDataSetChanged();
        }
    }
}

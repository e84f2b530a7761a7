/*
 * Handles the reply to one page request from CustomTripsFragment. It clears both loading
 * indicators first, then parses the JSON. When "return" is false nothing else changes. Otherwise
 * each element of "data" becomes a TripsDataModel with its owner, category name, tagged people and
 * customize plans, and is appended to fragment.trips before one notifyDataSetChanged. An empty
 * "data" array adds nothing and only decides the empty-state text. Any exception ends parsing, but
 * trips already appended stay and the adapter is still notified.
 */
package com.fenlazo.dralevio.Fragment;

import android.view.View;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;
import com.fenlazo.dralevio.Utils.MyUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Parses one page of custom trips into the fragment's trips list and refreshes its adapter.
 */
public final class TripsResponseListener4 implements Response.Listener {
    public final CustomTripsFragment fragment;

    public TripsResponseListener4(CustomTripsFragment tripsFragment) {

        fragment = tripsFragment;
    }

    @Override
    public final void onResponse(Object obj) {

        String response = (String) obj;
        // Both indicators are cleared before parsing, so they end on every path, including the
        // early return and exceptions.
        fragment.swipeRefreshLayout.setRefreshing(false);
        MyUtils.dismisProgressDialog();
        try {

            JSONObject jsonObject = new JSONObject(response);
            boolean success = jsonObject.getBoolean("return");
            // A false "return" leaves the list, adapter and empty-state text exactly as they were.
            if (!success) return;
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            if (jsonArray.length() != 0) {

                fragment.noDataTextView.setVisibility(View.GONE);
                for (int i = 0; i < jsonArray.length(); i++) {


                    TripsDataModel tripsDataModel = new TripsDataModel();
                    JSONObject data = jsonArray.getJSONObject(i);
                    // These keys are required: getInt and getString throw JSONException when one
                    // is missing, which jumps to the catch and drops the rest of the page.
                    tripsDataModel.setId(data.getInt("id"));
                    tripsDataModel.setUserId(data.getInt("user_id"));
                    tripsDataModel.setTitle(data.getString("title"));
                    tripsDataModel.setTripCategory(data.getString("trip_category"));
                    tripsDataModel.setCoverImg(data.getString("cover_img"));
                    tripsDataModel.setStartLocation(data.getString("start_location"));
                    tripsDataModel.setEndLocation(data.getString("end_location"));
                    tripsDataModel.setStart_lat(data.getString("start_lat"));
                    tripsDataModel.setStart_lng(data.getString("start_lng"));
                    tripsDataModel.setEnd_lat(data.getString("end_lat"));
                    tripsDataModel.setEnd_lng(data.getString("end_lng"));
                    tripsDataModel.setCity(data.getString("city"));
                    tripsDataModel.setCountry(data.getString("country"));
                    tripsDataModel.setStartTime(data.getString("start_time"));
                    tripsDataModel.setEndTime(data.getString("end_time"));
                    tripsDataModel.setParentId(data.getString("parent_id"));
                    tripsDataModel.setTime(data.getString("time"));

                    // org.json's getString turns a JSON null into the text "null", which this
                    // comparison detects. For example, {"start_time": null} gives "unspecified"
                    // and any real value gives "specified"; setStartTime above has already stored
                    // the text "null".
                    if(data.getString("start_time").equals("null")){
                        tripsDataModel.setTrip_type("unspecified");
                    }else {

                        tripsDataModel.setTrip_type("specified");
                    }

                    // The three holiday fields are optional; a missing key or JSON null is stored
                    // as "", unlike start_time, which keeps the text "null".
                    if (data.has("holiday_location") && !data.isNull("holiday_location")) {
                        tripsDataModel.setHoliday_location(data.getString("holiday_location"));
                    } else {
                        tripsDataModel.setHoliday_location("");
                    }


                    if (data.has("holiday_lat") && !data.isNull("holiday_lat")) {
                        tripsDataModel.setHoliday_lat(data.getString("holiday_lat"));
                    } else {
                        tripsDataModel.setHoliday_lat("");
                    }

                    if (data.has("holiday_long") && !data.isNull("holiday_long")) {
                        tripsDataModel.setHoliday_long(data.getString("holiday_long"));
                    } else {
                        tripsDataModel.setHoliday_long("");
                    }


                    // The owner is set only when present and not null, otherwise the model keeps
                    // its default. A non-numeric id makes Integer.parseInt throw, and the outer
                    // catch stops the page there.
                    if (data.has("user") && !data.isNull("user")) {
                        JSONObject user = data.getJSONObject("user");

                        UserDetailModel usr = new UserDetailModel();

                        usr.setUserId(Integer.parseInt(user.getString("id")));
                        usr.setName(user.getString("name"));
                        usr.setEmail(user.getString("email"));
                        usr.setMobile(user.getString("mobile"));
                        usr.setProfile_pic_url(user.getString("profile_pic"));
                        tripsDataModel.setTripUser(usr);

                    }
                    // Only the category's name is kept; the rest of that object is ignored.
                    if (data.has("category") && !data.isNull("category")) {
                        JSONObject category = data.getJSONObject("category");
                        tripsDataModel.setCategory(category.getString("name"));
                    }

                    // getJSONArray throws if tagged_peoples is missing or null. An empty array
                    // skips setTaggedPeoples, so the model keeps its own default.
                    JSONArray tagopeople = data.getJSONArray("tagged_peoples");
                    if (tagopeople.length() != 0) {
                        ArrayList<TaggedPeoplesModel> taggedPeoples = new ArrayList<>();

                        for (int j = 0; j < tagopeople.length(); j++) {
                            JSONObject tagpeopledata = tagopeople.getJSONObject(j);

                            TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(j);
                            taggedPeoplesModel.setId(tagpeopledata.getInt("id"));
                            taggedPeoplesModel.setUserId(tagpeopledata.getInt("user_id"));
                            taggedPeoplesModel.setOwnerUserId(tagpeopledata.getInt("owner_user_id"));
                            taggedPeoplesModel.setTripId(tagpeopledata.getInt("trip_id"));
                            taggedPeoplesModel.setTime(tagpeopledata.getString("time"));
                            taggedPeoplesModel.setDeleted_at(tagpeopledata.getString("deleted_at"));

                            if (tagpeopledata.has("user") && !tagpeopledata.isNull("user")) {
                                JSONObject user = tagpeopledata.getJSONObject("user");

                                UserDetailModel usr = new UserDetailModel();

                                usr.setUserId(Integer.parseInt(user.getString("id")));
                                usr.setName(user.getString("name"));
                                usr.setEmail(user.getString("email"));
                                usr.setMobile(user.getString("mobile"));
                                usr.setProfile_pic_url(user.getString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(usr);

                            } else {
                                // A tag without a user gets an empty UserDetailModel, so every tag
                                // entry carries a user object, unlike the trip owner above.
                                taggedPeoplesModel.setTaggedUser(new UserDetailModel());
                            }


                            taggedPeoples.add(taggedPeoplesModel);
                        }
                        tripsDataModel.setTaggedPeoples(taggedPeoples);

                    }

                    // The three counts are required integers; a missing key or a value that can't
                    // be read as an int throws and ends the page.
                    tripsDataModel.setCommentCount(data.getInt("comment_count"));
                    tripsDataModel.setFlyHighCount(data.getInt("fligh_high_count"));
                    tripsDataModel.setIsLikeCount(data.getInt("is_liked_count"));


                    // Handled like tagged_peoples: the key is required, and an empty array leaves
                    // the model's default plans in place.
                    JSONArray customize = data.getJSONArray("customize_plans");

                    if (customize.length() != 0) {
                        ArrayList<CustomizePlansModel> customizePlans = new ArrayList<>();
                        for (int j = 0; j < customize.length(); j++) {

                            JSONObject customizeData = customize.getJSONObject(j);

                            CustomizePlansModel customizePlansModel = new CustomizePlansModel(j);
                            customizePlansModel.setId(customizeData.getInt("id"));
                            customizePlansModel.setUserId(customizeData.getInt("user_id"));
                            customizePlansModel.setTripId(customizeData.getInt("trip_id"));
                            customizePlansModel.setDateTime(customizeData.getString("date_time"));
                            customizePlansModel.setLocation(customizeData.getString("location"));
                            customizePlansModel.setIsCustomize(customizeData.getString("is_customize"));
                            customizePlans.add(customizePlansModel);

                        }
                        tripsDataModel.setCustomizePlans(customizePlans);

                    }

                    // Appended, not replacing, so pages build up in request order until a refresh
                    // clears the list.
                    fragment.trips.add(tripsDataModel);

                }
                // Notified once after the whole page, so the list redraws once per reply instead
                // of once per trip.
                fragment.tripAdapter.notifyDataSetChanged();


            } else {

                // An empty page after earlier pages keeps the message hidden. For example, page 3
                // returning no rows after 20 trips leaves the 20 rows on screen, while an empty
                // page 1 shows "No data found".
                if (fragment.trips.size() != 0)
                    fragment.noDataTextView.setVisibility(View.GONE);
                else {
                    fragment.noDataTextView.setText("No data found");
                    fragment.noDataTextView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Catches any exception during parsing, including JSONException and
            // NumberFormatException, and notifies so trips appended before the failure are shown.
            e.printStackTrace();
            fragment.tripAdapter.notifyDataSetChanged();
        }


    }
}

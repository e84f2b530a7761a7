/*
 * Parses a page of trips from a JSON reply into TripsDataModel objects, appends them to
 * friendsAdapter.tripsList and refreshes feedAdapter. Each trip carries its owner, category name,
 * tagged people, comment and like counts, liked flag and customized plans. The lists being built
 * live in friendsAdapter fields (taggedPeoples, pendingList, tripsList), so this listener and that
 * adapter share that state. A reply whose "return" is false changes nothing.
 */
package app.network;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MyFriendsAdapter;
import com.fenlazo.dralevio.Adapter.TripsFeed2Adapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsFeedResponseListener implements Response.Listener {
    /**
     * Holds the lists the parsed data goes into. Its tripsList is never cleared before new trips
     * are appended, so the trips from successive replies accumulate.
     */
    public final MyFriendsAdapter friendsAdapter;
    /**
     * It is hidden as soon as a reply contains trips. It shows "No data found" only when a reply
     * is empty and no trips were loaded before.
     */
    public final TextView emptyView;
    /**
     * It is refreshed after parsing and again after any exception, and this listener never touches
     * its data directly.
     */
    public final TripsFeed2Adapter feedAdapter;

    public TripsFeedResponseListener(MyFriendsAdapter friendsAdapter,
                                     TextView emptyView,
                                     TripsFeed2Adapter feedAdapter) {
        this.friendsAdapter = friendsAdapter;
        this.emptyView = emptyView;
        this.feedAdapter = feedAdapter;
    }

    @Override
    public final void onResponse(Object response) {
        String response1 = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(response1);
            // A missing or non-boolean "return" throws JSONException into the catch below, which
            // still refreshes feedAdapter.
            if (jsonObject.getBoolean("return")) {
                JSONArray dataArray = jsonObject.getJSONArray("data");

                if (dataArray.length() > 0) {
                    emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < dataArray.length(); i++) {
                        TripsDataModel modelData = new TripsDataModel();
                        JSONObject dataObject = dataArray.getJSONObject(i);

                        // Every field is read with a strict getter, so one missing key stops the
                        // loop at this trip. Trips appended before that one stay in tripsList.
                        modelData.setId(dataObject.getInt("id"));
                        modelData.setUserId(dataObject.getInt("user_id"));
                        modelData.setTitle(dataObject.getString("title"));
                        modelData.setTripCategory(dataObject.getString("trip_category"));
                        modelData.setCoverImg(dataObject.getString("cover_img"));
                        modelData.setStartLocation(dataObject.getString("start_location"));
                        modelData.setEndLocation(dataObject.getString("end_location"));
                        modelData.setStart_lat(dataObject.getString("start_lat"));
                        modelData.setStart_lng(dataObject.getString("start_lng"));
                        modelData.setEnd_lat(dataObject.getString("end_lat"));
                        modelData.setEnd_lng(dataObject.getString("end_lng"));
                        modelData.setCity(dataObject.getString("city"));
                        modelData.setCountry(dataObject.getString("country"));
                        modelData.setStartTime(dataObject.getString("start_time"));
                        modelData.setEndTime(dataObject.getString("end_time"));
                        modelData.setParentId(dataObject.getString("parent_id"));
                        modelData.setTime(dataObject.getString("time"));

                        //TripUser
                        JSONObject tripUserO = dataObject.getJSONObject("user");
                        UserDetailModel detailModels = new UserDetailModel();
                        detailModels.setName(tripUserO.getString("name"));
                        detailModels.setEmail(tripUserO.getString("email"));
                        detailModels.setMobile(tripUserO.getString("mobile"));
                        detailModels.setProfile_pic_url(tripUserO.getString("profile_pic"));
                        modelData.setTripUser(detailModels);

                        //Category
                        JSONObject cateObject = dataObject.getJSONObject("category");
                        modelData.setCategory(cateObject.getString("name"));

                        //TaggedPeoples
                        this.friendsAdapter.taggedPeoples = new ArrayList<>();
                        // A fresh list is assigned for each trip so that every trip keeps its own
                        // tagged people. Without it, all trips would share one growing list.
                        JSONArray arrayTaggedP = dataObject.getJSONArray("tagged_peoples");
                        if (arrayTaggedP.length() != 0) {
                            for (int j = 0; j < arrayTaggedP.length(); j++) {
                                TaggedPeoplesModel taggedModelUser = new TaggedPeoplesModel(j);
                                JSONObject tagJObj = arrayTaggedP.getJSONObject(j);
                                int id = tagJObj.getInt("id");
                                taggedModelUser.setId(id);
                                taggedModelUser.setUserId(tagJObj.getInt("user_id"));
                                taggedModelUser.setOwnerUserId(tagJObj.getInt("owner_user_id"));
                                taggedModelUser.setTripId(tagJObj.getInt("trip_id"));
                                taggedModelUser.setTime(tagJObj.getString("time"));
                                taggedModelUser.setDeleted_at(tagJObj.getString("deleted_at"));

                                //Created User Obj
                                JSONObject createdUserObj = tagJObj.getJSONObject("user");
                                UserDetailModel detailModel = new UserDetailModel();
                                detailModel.setName(createdUserObj.getString("name"));
                                detailModel.setEmail(createdUserObj.getString("email"));
                                detailModel.setMobile(createdUserObj.getString("mobile"));
                                detailModel.setProfile_pic_url(createdUserObj.getString("profile_pic"));
                                taggedModelUser.setTaggedUser(detailModel);

                                this.friendsAdapter.taggedPeoples.add(taggedModelUser);
                            }
                            // The list is attached only when it is not empty, so a trip with no
                            // tagged people keeps the model's own initial value.
                            modelData.setTaggedPeoples(this.friendsAdapter.taggedPeoples);
                        }

                        //Comment Count
                        modelData.setCommentCount(dataObject.getInt("comment_count"));

                        //Like Count
                        modelData.setFlyHighCount(dataObject.getInt("fligh_high_count"));

                        //Is Like
                        modelData.setIsLikeCount(dataObject.getInt("is_liked_count"));

                        //Customize Plans
                        this.friendsAdapter.pendingList = new ArrayList<>();
                        // Customized plans follow the same rule as tagged people: pendingList gets
                        // a fresh list per trip and is attached only when it is not empty.
                        JSONArray arrayPlan = dataObject.getJSONArray("customize_plans");
                        if (arrayPlan.length() != 0) {
                            for (int k = 0; k < arrayPlan.length(); k++) {
                                JSONObject planJsonObj = arrayPlan.getJSONObject(k);
                                CustomizePlansModel modelPlans = new CustomizePlansModel(k);
                                modelPlans.setId(planJsonObj.getInt("id"));
                                modelPlans.setUserId(planJsonObj.getInt("user_id"));
                                modelPlans.setTripId(planJsonObj.getInt("trip_id"));
                                modelPlans.setDateTime(planJsonObj.getString("date_time"));
                                modelPlans.setLocation(planJsonObj.getString("location"));
                                modelPlans.setIsCustomize(planJsonObj.getString("is_customize"));
                                this.friendsAdapter.pendingList.add(modelPlans);
                            }
                            modelData.setCustomizePlans(this.friendsAdapter.pendingList);
                        }
                        // Each trip is appended rather than replacing earlier ones. For example, a
                        // first reply with 10 trips and a second with 5 leave 15 in tripsList.
                        this.friendsAdapter.tripsList.add(modelData);
                    }
                    feedAdapter.notifyDataSetChanged();
                } else {
                    // An empty reply after earlier pages keeps the existing trips. If 10 trips are
                    // already listed, the empty view is simply hidden.
                    if (this.friendsAdapter.tripsList.size() != 0) {
                        emptyView.setVisibility(View.GONE);
                    } else {
                        // With no trips loaded at all, the feed is refreshed and the empty view
                        // shows "No data found".
                        this.friendsAdapter.tripsList.clear();
                        feedAdapter.notifyDataSetChanged();
                        emptyView.setText("No data found");
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Refreshing after a failure makes visible any trips that were appended before the bad
            // entry.
            feedAdapter.notifyDataSetChanged();
        }
    }
}

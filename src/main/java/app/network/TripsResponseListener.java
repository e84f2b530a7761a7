/*
 * Fills a friend's trip list from a FriendTripsRequest reply. Parsed trips are appended to
 * friendsAdapter.trips, while the refresh call goes to tripsFeedAdapter. The friendsAdapter fields
 * taggedPeople and pendingTrips serve as per-trip scratch lists; each trip gets fresh ones, so
 * after a reply they hold the lists of the last trip that reached them. The emptyView label is
 * hidden once data arrives and shows "No data found" only when both the reply and the existing
 * list are empty. A false "return" leaves the list and the view untouched.
 */
package app.network;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.fenlazo.dralevio.Adapter.MyFriendFriendsAdapter;
import com.fenlazo.dralevio.Adapter.TripsFeedAdapter;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Volley listener for a trips feed. It parses each entry of the "data" array into a
 * TripsDataModel, appends it to friendsAdapter.trips and shows or hides emptyView.
 */
public final class TripsResponseListener implements Response.Listener {

    /**
     * Owns the trips list this listener appends to, and the taggedPeople and pendingTrips fields
     * it overwrites for each trip.
     */
    public final MyFriendFriendsAdapter friendsAdapter;

    /**
     * Empty-state label: set to GONE when data arrives or trips already exist, otherwise set to
     * VISIBLE with "No data found".
     */
    public final TextView emptyView;

    /**
     * Only notified here; the parsed trips go into friendsAdapter.trips, not into a list read from
     * this adapter.
     */
    public final TripsFeedAdapter tripsFeedAdapter;

    @Override
    public final void onResponse(Object response) {
        String json = (String) response;
        MyFriendFriendsAdapter adapter = this.friendsAdapter;
        String tag = adapter.logTag;
        try {
            JSONObject responseObject = new JSONObject(json);
            // A false value skips everything, and a missing "return" throws into the outer catch.
            if (responseObject.getBoolean("return")) {
                JSONArray jsonArray = responseObject.getJSONArray("data");
                // Each key below is read with a getter that throws when the key is absent or has
                // the wrong type. One incomplete trip is therefore logged and skipped, and the
                // remaining trips are still read.
                if (jsonArray.length() > 0) {
                    // Hidden before the loop, regardless of how many trips then parse.
                    this.emptyView.setVisibility(View.GONE);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A trip is added to the list only at the end of this block, so a trip
                        // that fails midway is never added half-filled, though taggedPeople or
                        // pendingTrips may already have been replaced.
                        try {
                        TripsDataModel tripsDataModel = new TripsDataModel();
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // getInt also accepts a numeric string, so "42" gives 42; a non-numeric
                        // value throws and skips the trip.
                        tripsDataModel.setId(jsonObject.getInt("id"));
                        tripsDataModel.setUserId(jsonObject.getInt("user_id"));
                        tripsDataModel.setTitle(jsonObject.getString("title"));
                        tripsDataModel.setTripCategory(jsonObject.getString("trip_category"));
                        tripsDataModel.setCoverImg(jsonObject.getString("cover_img"));
                        tripsDataModel.setStartLocation(jsonObject.getString("start_location"));
                        tripsDataModel.setEndLocation(jsonObject.getString("end_location"));
                        tripsDataModel.setStart_lat(jsonObject.getString("start_lat"));
                        tripsDataModel.setStart_lng(jsonObject.getString("start_lng"));
                        tripsDataModel.setEnd_lat(jsonObject.getString("end_lat"));
                        tripsDataModel.setEnd_lng(jsonObject.getString("end_lng"));
                        tripsDataModel.setCity(jsonObject.getString("city"));
                        tripsDataModel.setCountry(jsonObject.getString("country"));
                        tripsDataModel.setStartTime(jsonObject.getString("start_time"));
                        tripsDataModel.setEndTime(jsonObject.getString("end_time"));
                        tripsDataModel.setParentId(jsonObject.getString("parent_id"));
                        tripsDataModel.setTime(jsonObject.getString("time"));
                        // "user" and, below, "category" must both be JSON objects; category
                        // contributes only its name.
                        JSONObject userObject = jsonObject.getJSONObject("user");
                        UserDetailModel userDetailModel = new UserDetailModel();
                        userDetailModel.setName(userObject.getString("name"));
                        userDetailModel.setEmail(userObject.getString("email"));
                        userDetailModel.setMobile(userObject.getString("mobile"));
                        userDetailModel.setProfile_pic_url(userObject.getString("profile_pic"));
                        tripsDataModel.setTripUser(userDetailModel);
                        JSONObject categoryObject = jsonObject.getJSONObject("category");
                        tripsDataModel.setCategory(categoryObject.getString("name"));
                        // A new list for each trip keeps trips from sharing one tagged list; the
                        // field is overwritten each time, so it ends up holding the last such
                        // trip's people.
                        this.friendsAdapter.taggedPeople = new ArrayList<>();
                        JSONArray jsonArray2 = jsonObject.getJSONArray("tagged_peoples");
                        // With an empty tagged_peoples array, setTaggedPeoples is not called and
                        // the model keeps whatever default TripsDataModel gives it.
                        if (jsonArray2.length() != 0) {
                            for (int i2 = 0; i2 < jsonArray2.length(); i2++) {
                                TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel(i2);
                                JSONObject jsonObject2 = jsonArray2.getJSONObject(i2);
                                taggedPeoplesModel.setId(jsonObject2.getInt("id"));
                                taggedPeoplesModel.setUserId(jsonObject2.getInt("user_id"));
                                taggedPeoplesModel.setOwnerUserId(jsonObject2.getInt("owner_user_id"));
                                taggedPeoplesModel.setTripId(jsonObject2.getInt("trip_id"));
                                taggedPeoplesModel.setTime(jsonObject2.getString("time"));
                                taggedPeoplesModel.setDeleted_at(jsonObject2.getString("deleted_at"));
                                JSONObject taggedUserObject = jsonObject2.getJSONObject("user");
                                UserDetailModel userDetailModel2 = new UserDetailModel();
                                userDetailModel2.setName(taggedUserObject.getString("name"));
                                userDetailModel2.setEmail(taggedUserObject.getString("email"));
                                userDetailModel2.setMobile(taggedUserObject.getString("mobile"));
                                userDetailModel2.setProfile_pic_url(taggedUserObject.getString("profile_pic"));
                                taggedPeoplesModel.setTaggedUser(userDetailModel2);
                                this.friendsAdapter.taggedPeople.add(taggedPeoplesModel);
                            }
                            tripsDataModel.setTaggedPeoples(this.friendsAdapter.taggedPeople);
                        }
                        tripsDataModel.setCommentCount(jsonObject.getInt("comment_count"));
                        // The key is read exactly as the server spells it, "fligh_high_count"; any
                        // other spelling would throw and skip the trip.
                        tripsDataModel.setFlyHighCount(jsonObject.getInt("fligh_high_count"));
                        tripsDataModel.setIsLikeCount(jsonObject.getInt("is_liked_count"));
                        // Replaced for each trip in the same way as taggedPeople, here for the
                        // customize_plans entries.
                        this.friendsAdapter.pendingTrips = new ArrayList<>();
                        JSONArray jsonArray3 = jsonObject.getJSONArray("customize_plans");
                        // As with tagged people, an empty customize_plans array leaves the model's
                        // plans unset.
                        if (jsonArray3.length() != 0) {
                            for (int i3 = 0; i3 < jsonArray3.length(); i3++) {
                                JSONObject jsonObject3 = jsonArray3.getJSONObject(i3);
                                CustomizePlansModel customizePlansModel = new CustomizePlansModel(i3);
                                customizePlansModel.setId(jsonObject3.getInt("id"));
                                customizePlansModel.setUserId(jsonObject3.getInt("user_id"));
                                customizePlansModel.setTripId(jsonObject3.getInt("trip_id"));
                                customizePlansModel.setDateTime(jsonObject3.getString("date_time"));
                                customizePlansModel.setLocation(jsonObject3.getString("location"));
                                customizePlansModel.setIsCustomize(jsonObject3.getString("is_customize"));
                                this.friendsAdapter.pendingTrips.add(customizePlansModel);
                            }
                            tripsDataModel.setCustomizePlans(this.friendsAdapter.pendingTrips);
                        }
                        // Appended, not replaced, so earlier trips stay and repeated replies
                        // accumulate in the list.
                        this.friendsAdapter.trips.add(tripsDataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // A single refresh after the whole loop, even if some trips were skipped.
                    this.tripsFeedAdapter.notifyDataSetChanged();
                } else if (this.friendsAdapter.trips.size() != 0) {
                    this.emptyView.setVisibility(View.GONE);
                } else {
                    // Reached only when the list is already empty, so clear changes nothing; the
                    // notify still redraws the feed before the label is shown.
                    this.friendsAdapter.trips.clear();
                    this.tripsFeedAdapter.notifyDataSetChanged();
                    this.emptyView.setText("No data found");
                    this.emptyView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // If the body is not JSON, or "data" is missing or not an array, the trace is printed
            // and the list and the view stay as they were.
            e.printStackTrace();
        }
    }

    public TripsResponseListener(MyFriendFriendsAdapter friendsAdapter, TextView textView, TripsFeedAdapter tripsFeedAdapter) {
        this.friendsAdapter = friendsAdapter;
        this.emptyView = textView;
        this.tripsFeedAdapter = tripsFeedAdapter;
    }
}

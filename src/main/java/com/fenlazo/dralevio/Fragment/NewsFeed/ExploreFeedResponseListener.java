/*
 * Turns one page of an explore-feed JSON reply into ExploreAllData rows, appends them to the
 * fragment's exploreList and refreshes exploreAdapter. onResponse first turns off the fragment's
 * refresh and progress indicators and, for page 1, empties the list. It then walks the "data"
 * array and chooses a branch by each element's object_type (trip, memory, hangout, hangout_memory,
 * message or muse), filling the matching holder with its nested users, comments, tags, plans and
 * documents. Lists wrapped in their own try blocks can fail alone, but any unguarded required read
 * aborts the rest of the page into the outer catch. The fragment's list, adapter and indicators
 * are shared state that this listener changes directly.
 */
package com.fenlazo.dralevio.Fragment.NewsFeed;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.fenlazo.dralevio.Bean.CustomizePlansBean;
import com.fenlazo.dralevio.Bean.HangoutBean;
import com.fenlazo.dralevio.Bean.HangoutTags;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.Model.CategoryBean;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.ExploreAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.HangoutMemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.MuseAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.PingAllData;
import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;
import com.fenlazo.dralevio.Model.HangoutMemoryDocs;
import com.fenlazo.dralevio.Model.LatestCommentedUser;
import com.fenlazo.dralevio.Model.MemoryDocBean;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.Trip;
import com.fenlazo.dralevio.Model.UserBeanNewUser;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener serves one request: the target fragment and the page number are fixed at
 * construction, and Volley hands the raw reply body to onResponse as a String, which is why the
 * class implements Response.Listener<String> rather than a JSON listener.
 */
public final class ExploreFeedResponseListener implements Response.Listener<String> {
    /**
     * onResponse reads and changes this fragment's swipeRefresh, progressBar, exploreList and
     * exploreAdapter directly. All four must already be initialised when a reply arrives. The
     * listener holds a reference to the fragment for as long as the listener itself is kept.
     */
    public final NewMyExploreFragment exploreFragment;
    /**
     * Only the value 1 changes behaviour here. It makes onResponse empty exploreList before
     * parsing, so page 1 replaces whatever rows were shown. Any other value, such as 2 or 3,
     * appends the parsed items after the rows already in the list.
     */
    public final int page;

    /**
     * Only stores the two values. No parsing or UI change happens until Volley calls onResponse,
     * so building the listener has no side effects on the fragment.
     */
    public ExploreFeedResponseListener(final NewMyExploreFragment newMyExploreFragment, int n) {
        exploreFragment = newMyExploreFragment;
        page = n;
    }

    /**
     * The method returns nothing: its result is the changed exploreList plus adapter
     * notifications. The order is indicators off, optional clear, parse, one add per data element,
     * then a single notify. On a failure, each catch still notifies, so rows added before the
     * failing element appear on screen.
     */
    @Override
    public final void onResponse(String response) {
        // Both indicators are switched off before any parsing. They therefore end hidden on every
        // path out of the method, including the quiet returns and both catch blocks.
        exploreFragment.swipeRefresh.setRefreshing(false);
        exploreFragment.progressBar.setVisibility(View.GONE);

        int i = 0;

        // On page 1 the list is emptied and the adapter told at once, before the reply is even
        // parsed. If parsing then fails on the first element, the screen is left empty instead of
        // showing rows from an earlier load. For later pages nothing is removed, and new items
        // follow the existing ones in arrival order.
        if (page == 1) {
            exploreFragment.exploreList.clear();
            exploreFragment.exploreAdapter.notifyDataSetChanged();
        }

        try {
            // The constructor throws JSONException when the body is not a JSON object, for example
            // a bare array or plain text. That goes to the first catch, which notifies the adapter
            // and shows the "Something went wrong." toast.
            JSONObject jsonObject = new JSONObject(response);
            // getInt throws when next_page_no is absent or cannot be read as a number. The key
            // therefore acts as a required field: a reply without it lands in the toast branch
            // even when its data array is well formed. Android's getInt accepts a numeric string
            // such as "3" as well as the number 3.
            jsonObject.getInt("next_page_no");

            // A false "return" flag exits quietly: no items, no further adapter refresh and no toast.
            if (jsonObject.getBoolean("return")) {
                // getJSONArray throws when data is missing, is JSON null or is not an array. So a
                // reply with return set to true but no usable data array also ends in the toast
                // branch rather than in the quiet exit.
                JSONArray jsonArray = jsonObject.getJSONArray("data");
                // An empty "data" array also returns without a further adapter refresh.
                if (jsonArray.length() > 0) {
                    // Items are appended one at a time inside this loop, and the loop has no
                    // per-item catch. Suppose the element at index 3 throws from an unguarded
                    // read: elements 0, 1 and 2 are already in exploreList and stay there when the
                    // catch refreshes the adapter. Index 3 itself and every later element are
                    // never added.
                    for (i = 0; i < jsonArray.length(); i++) {
                        // A fresh ExploreAllData is created for each element, so no holder is
                        // shared between two feed rows. Exactly one of its type-specific parts is
                        // filled by the branches below, or none for an unknown object_type.
                        ExploreAllData exploreAllData = new ExploreAllData();
                        // jsonObject2 is the same element that the branch conditions fetch again
                        // with jsonArray.getJSONObject(i). Reads through either name see the same
                        // keys and values.
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);

                        // object_type is required: getString throws when it is absent, which
                        // aborts the page. A JSON null here is stored as the text "null" and then
                        // matches none of the branches below.
                        exploreAllData.setObject_type(jsonArray.getJSONObject(i).getString("object_type"));


                        // Each branch compares with equalsIgnoreCase, so "Trip" or "TRIP" also
                        // takes this path. An element whose type matches none of the six names
                        // skips every branch, yet still reaches the add at the end of the loop
                        // with only its object_type set.
                        if (jsonArray.getJSONObject(i).getString("object_type").equalsIgnoreCase("trip")) {
                            // Android's getString coerces values rather than rejecting them. A
                            // JSON number such as 42 becomes "42", and a JSON null becomes the
                            // text "null". Only a missing key throws, and because these reads sit
                            // outside any inner try, that aborts the whole remaining page.
                            TripAllData tripAllData = new TripAllData();

                            // Every key read with getString from id down to time must exist on
                            // each trip element. A trip missing, for example, end_lng throws at
                            // that line, so neither it nor any later element is added.
                            tripAllData.setId(jsonObject2.getString("id"));
                            tripAllData.setUser_id(jsonObject2.getString("user_id"));
                            tripAllData.setTitle(jsonObject2.getString("title"));
                            tripAllData.setTrip_category(jsonObject2.getString("trip_category"));
                            tripAllData.setCover_img(jsonObject2.getString("cover_img"));
                            tripAllData.setStart_location(jsonObject2.getString("start_location"));
                            tripAllData.setEnd_location(jsonObject2.getString("end_location"));
                            tripAllData.setStart_lat(jsonObject2.getString("start_lat"));
                            tripAllData.setStart_lng(jsonObject2.getString("start_lng"));
                            tripAllData.setEnd_lat(jsonObject2.getString("end_lat"));
                            tripAllData.setEnd_lng(jsonObject2.getString("end_lng"));
                            tripAllData.setState(jsonObject2.getString("state"));
                            tripAllData.setCity(jsonObject2.getString("city"));
                            tripAllData.setCountry(jsonObject2.getString("country"));
                            tripAllData.setStart_time(jsonObject2.getString("start_time"));
                            tripAllData.setEnd_time(jsonObject2.getString("end_time"));
                            tripAllData.setParent_id(jsonObject2.getString("parent_id"));
                            tripAllData.setTime(jsonObject2.getString("time"));
                            // optString never throws here. An absent holiday key yields an empty
                            // string, and a JSON null yields the text "null", so trips without
                            // holiday data still parse.
                            tripAllData.setHoliday_location(jsonObject2.optString("holiday_location"));
                            tripAllData.setHoliday_lat(jsonObject2.optString("holiday_lat"));
                            tripAllData.setHoliday_long(jsonObject2.optString("holiday_long"));

                            // Testing both has and isNull leaves the setter uncalled when the key
                            // is missing and when it is JSON null. The bean then keeps its own
                            // default instead of receiving the text "null" that getString would
                            // return for a null.
                            if (jsonObject2.has("been_there_count") && !jsonObject2.isNull("been_there_count")) {
                                tripAllData.setBeen_there_count(jsonObject2.getString("been_there_count"));
                            }
                            if (jsonObject2.has("been_there_user_count") && !jsonObject2.isNull("been_there_user_count")) {
                                tripAllData.setBeen_there_user_count(jsonObject2.getString("been_there_user_count"));
                            }

                            // This check depends on getString turning a JSON null into the text
                            // "null". A trip with "start_time": null gets type "unspecified". A
                            // trip with "start_time": "10:00" gets type "trip". A trip with no
                            // start_time key at all has already thrown at the earlier start_time
                            // read.
                            if (jsonObject2.getString("start_time").equals("null")) {
                                tripAllData.setType("unspecified");
                            } else {
                                tripAllData.setType("trip");
                            }
                            // These three counts are read with unguarded getString, unlike
                            // been_there_count. A missing count key aborts the page, while a null
                            // one is stored as the text "null".
                            tripAllData.setFligh_high_count(jsonObject2.getString("fligh_high_count"));
                            tripAllData.setComment_count(jsonObject2.getString("comment_count"));
                            tripAllData.setIs_liked_count(jsonObject2.getString("is_liked_count"));

                            // type_status, when present and not null, overwrites the type chosen
                            // from start_time. The start_time rule therefore only decides the type
                            // for trips that carry no type_status. For example, a null start_time
                            // with "type_status": "trip" ends as "trip", not "unspecified".
                            if (jsonObject2.has("type_status") && !jsonObject2.isNull("type_status")) {
                                tripAllData.setType(jsonObject2.getString("type_status"));
                            }


                            tripAllData.setHoliday_location(jsonObject2.optString("holiday_location"));

                            // The poster object is optional as a whole. Once it exists, its id,
                            // name, email and profile_pic are all required, and a missing one
                            // aborts the page because this block sits outside the inner try
                            // blocks. This UserBean is the imported Bean class, not the Model
                            // class used in the memory and muse branches.
                            if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(jsonObject3.getString("id"));
                                userBean.setName(jsonObject3.getString("name"));
                                userBean.setEmail(jsonObject3.getString("email"));
                                userBean.setProfile_pic(jsonObject3.getString("profile_pic"));
                                tripAllData.setUserBean(userBean);
                            }


                            // This inner try confines a JSONException to one list. The list is
                            // handed to tripAllData only after its loop completes. A bad entry
                            // therefore drops the whole list for this trip, while the trip itself
                            // and the rest of the page are still parsed.
                            try {
                                // When the key is missing, is JSON null or holds an empty array,
                                // the setter is never called. The trip then keeps whatever list
                                // its bean starts with, rather than an empty ArrayList built here.
                                if (jsonObject2.has("fligh_high_latest_user") && !jsonObject2.isNull("fligh_high_latest_user")) {
                                    JSONArray flighHighLatestUserJSONArray = jsonObject2.getJSONArray("fligh_high_latest_user");
                                    if (flighHighLatestUserJSONArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                                        // Entries keep the server's order. A new ArrayList is
                                        // built for each trip, so two feed rows never share one
                                        // list instance.
                                        for (int J1 = 0; J1 < flighHighLatestUserJSONArray.length(); J1++) {
                                            JSONObject flighHighLatestUserObject = flighHighLatestUserJSONArray.getJSONObject(J1);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                            // optInt gives 0 for a JSON null or a non-numeric id,
                                            // country_code, verify_status or mobile_verified, so
                                            // such an entry does not drop the list.
                                            userBeanNewUser.setId(flighHighLatestUserObject.optInt("id"));
                                            // From name onward, almost every user field uses
                                            // getString, so each key must be present. JSON nulls
                                            // become the text "null". A single absent key, such as
                                            // device_type on one user, throws and is caught below,
                                            // which drops the list.
                                            userBeanNewUser.setName(flighHighLatestUserObject.getString("name"));
                                            userBeanNewUser.setEmail(flighHighLatestUserObject.getString("email"));
                                            userBeanNewUser.setCountryCode(flighHighLatestUserObject.optInt("country_code"));
                                            userBeanNewUser.setMobile(flighHighLatestUserObject.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(flighHighLatestUserObject.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(flighHighLatestUserObject.getString("profile_pic"));
                                            userBeanNewUser.setDob(flighHighLatestUserObject.getString("dob"));
                                            userBeanNewUser.setGender(flighHighLatestUserObject.getString("gender"));
                                            userBeanNewUser.setApiToken(flighHighLatestUserObject.optString("api_token"));
                                            userBeanNewUser.setCountry(flighHighLatestUserObject.getString("country"));
                                            userBeanNewUser.setState(flighHighLatestUserObject.getString("state"));
                                            userBeanNewUser.setCity(flighHighLatestUserObject.getString("city"));
                                            userBeanNewUser.setTime(flighHighLatestUserObject.getString("time"));
                                            userBeanNewUser.setFcmToken(flighHighLatestUserObject.getString("fcm_token"));
                                            userBeanNewUser.setLat(flighHighLatestUserObject.getString("lat"));
                                            userBeanNewUser.setLng(flighHighLatestUserObject.getString("lng"));
                                            userBeanNewUser.setCreatedAt(flighHighLatestUserObject.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(flighHighLatestUserObject.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(flighHighLatestUserObject.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(flighHighLatestUserObject.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(flighHighLatestUserObject.getString("google_id"));
                                            userBeanNewUser.setFacebookId(flighHighLatestUserObject.getString("facebook_id"));
                                            // The key is "Blogger" with a capital B. JSON keys are
                                            // case-sensitive, so a user object carrying only a
                                            // lowercase "blogger" would throw here and drop the
                                            // list.
                                            userBeanNewUser.setBlogger(flighHighLatestUserObject.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(flighHighLatestUserObject.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(flighHighLatestUserObject.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(flighHighLatestUserObject.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(flighHighLatestUserObject.getString("device_type"));

                                            userBeanNewUserArrayList.add(userBeanNewUser);
                                        }
                                        tripAllData.setUserBeanNewUserList(userBeanNewUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                // The exception is only printed. Parsing continues with the next
                                // block for the same trip, so a broken user list does not cost the
                                // item or the page.
                                e.printStackTrace();
                            }

                            // Same rule as the list above. A failure here drops only this list. Its
                            // user objects read "api_token" with optString, so it may be absent
                            // here, as in the fligh_high lists.
                            try {
                                if (jsonObject2.has("latest_commented_user") && !jsonObject2.isNull("latest_commented_user")) {
                                    JSONArray latestCommentedUserJSONArray = jsonObject2.getJSONArray("latest_commented_user");
                                    if (latestCommentedUserJSONArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<>();
                                        for (int J1 = 0; J1 < latestCommentedUserJSONArray.length(); J1++) {
                                            JSONObject flighHighLatestUserObject = latestCommentedUserJSONArray.getJSONObject(J1);
                                            LatestCommentedUser latestCommentedUser = new LatestCommentedUser();

                                            // Unlike the optInt user ids, a comment's id and
                                            // user_id use getInt. That throws on a JSON null or
                                            // non-numeric text, and here the failure drops this
                                            // trip's comment list only. Android's getInt still
                                            // accepts a numeric string, so "7" is read as 7.
                                            latestCommentedUser.setId(flighHighLatestUserObject.getInt("id"));
                                            // All seven link ids, from memory_id to hangout_id,
                                            // must be present on every comment entry. A JSON null
                                            // one is kept as the text "null", while an absent one
                                            // throws and drops the list.
                                            latestCommentedUser.setMemoryId(flighHighLatestUserObject.getString("memory_id"));
                                            latestCommentedUser.setTripId(flighHighLatestUserObject.getString("trip_id"));
                                            latestCommentedUser.setUserSouvenirId(flighHighLatestUserObject.getString("user_souvenir_id"));
                                            latestCommentedUser.setUserVisaId(flighHighLatestUserObject.getString("user_visa_id"));
                                            latestCommentedUser.setHangoutMemoryId(flighHighLatestUserObject.getString("hangout_memory_id"));
                                            latestCommentedUser.setPingId(flighHighLatestUserObject.getString("ping_id"));
                                            latestCommentedUser.setHangoutId(flighHighLatestUserObject.getString("hangout_id"));
                                            latestCommentedUser.setUserId(flighHighLatestUserObject.getInt("user_id"));
                                            latestCommentedUser.setComment(flighHighLatestUserObject.getString("comment"));
                                            latestCommentedUser.setType(flighHighLatestUserObject.getString("type"));
                                            latestCommentedUser.setTime(flighHighLatestUserObject.getString("time"));

                                            // A comment whose user is missing or JSON null is
                                            // still added, just without a user. When the object is
                                            // present, it follows the same field rules as the
                                            // fligh_high user entries, so one bad commenter drops
                                            // the whole comment list.
                                            if (flighHighLatestUserObject.has("user") && !flighHighLatestUserObject.isNull("user")) {
                                                JSONObject jsonObject_user = flighHighLatestUserObject.getJSONObject("user");
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                                userBeanNewUser.setId(jsonObject_user.optInt("id"));
                                                userBeanNewUser.setName(jsonObject_user.getString("name"));
                                                userBeanNewUser.setEmail(jsonObject_user.getString("email"));
                                                userBeanNewUser.setCountryCode(jsonObject_user.optInt("country_code"));
                                                userBeanNewUser.setMobile(jsonObject_user.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(jsonObject_user.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(jsonObject_user.getString("profile_pic"));
                                                userBeanNewUser.setDob(jsonObject_user.getString("dob"));
                                                userBeanNewUser.setGender(jsonObject_user.getString("gender"));
                                                userBeanNewUser.setApiToken(jsonObject_user.optString("api_token"));
                                                userBeanNewUser.setCountry(jsonObject_user.getString("country"));
                                                userBeanNewUser.setState(jsonObject_user.getString("state"));
                                                userBeanNewUser.setCity(jsonObject_user.getString("city"));
                                                userBeanNewUser.setTime(jsonObject_user.getString("time"));
                                                userBeanNewUser.setFcmToken(jsonObject_user.getString("fcm_token"));
                                                userBeanNewUser.setLat(jsonObject_user.getString("lat"));
                                                userBeanNewUser.setLng(jsonObject_user.getString("lng"));
                                                userBeanNewUser.setCreatedAt(jsonObject_user.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(jsonObject_user.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(jsonObject_user.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(jsonObject_user.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(jsonObject_user.getString("google_id"));
                                                userBeanNewUser.setFacebookId(jsonObject_user.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(jsonObject_user.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(jsonObject_user.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(jsonObject_user.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(jsonObject_user.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(jsonObject_user.getString("device_type"));

                                                latestCommentedUser.setUser(userBeanNewUser);
                                            }
                                            latestCommentedUserArrayList.add(latestCommentedUser);
                                        }
                                        tripAllData.setLatestCommentedUserList(latestCommentedUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                // As with the user list, only the comment list is lost here. The
                                // category, tags and plans below are still read for this trip.
                                e.printStackTrace();
                            }

                            // category sits outside every inner try. Once the object exists, its
                            // id, name and time are required, and a bad category aborts the page,
                            // not only this field.
                            if (jsonObject2.has("category") && !jsonObject2.isNull("category")) {
                                JSONObject jsonObject3 = jsonObject2.getJSONObject("category");
                                CategoryBean categoryBean = new CategoryBean();
                                categoryBean.setId(jsonObject3.getString("id"));
                                categoryBean.setName(jsonObject3.getString("name"));
                                categoryBean.setTime(jsonObject3.getString("time"));
                                tripAllData.setCategoryBean(categoryBean);
                            }

                            // tagged_peoples is stricter than the lists above because no inner try
                            // wraps it. Its four ids use getInt, so a tag with "trip_id": null
                            // throws and aborts the whole remaining page.
                            if (jsonObject2.has("tagged_peoples") && !jsonObject2.isNull("tagged_peoples")) {
                                JSONArray jsonArray1 = jsonObject2.getJSONArray("tagged_peoples");
                                if (jsonArray1.length() > 0) {
                                    ArrayList<TaggedPeoplesModel> taggedPeoplesModelArrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray1.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                        TaggedPeoplesModel taggedPeoplesModel = new TaggedPeoplesModel();
                                        taggedPeoplesModel.setId(jsonObject1.getInt("id"));
                                        taggedPeoplesModel.setUserId(jsonObject1.getInt("user_id"));
                                        taggedPeoplesModel.setOwnerUserId(jsonObject1.getInt("owner_user_id"));
                                        taggedPeoplesModel.setTripId(jsonObject1.getInt("trip_id"));
                                        taggedPeoplesModel.setTime(jsonObject1.getString("time"));

                                        // A tag without a user object is still added. When the
                                        // user exists, profile_pic alone is optional through
                                        // optString, while id, name, email and mobile are
                                        // required. The JSON id goes into setUserId.
                                        if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                                            JSONObject jsonObject_user = jsonObject1.getJSONObject("user");
                                            UserDetailModel userDetailModel = new UserDetailModel();

                                            userDetailModel.setUserId(jsonObject_user.getInt("id"));
                                            userDetailModel.setName(jsonObject_user.getString("name"));
                                            userDetailModel.setEmail(jsonObject_user.getString("email"));
                                            userDetailModel.setProfile_pic_url(jsonObject_user.optString("profile_pic"));
                                            userDetailModel.setMobile(jsonObject_user.getString("mobile"));
                                            taggedPeoplesModel.setTaggedUser(userDetailModel);

                                        }
                                        taggedPeoplesModelArrayList.add(taggedPeoplesModel);
                                    }
                                    tripAllData.setTaggedPeoplesModels(taggedPeoplesModelArrayList);
                                }
                            }

                            // Customized plans are read whether or not the trip has tagged people
                            if (jsonObject2.has("customize_plans") && !jsonObject2.isNull("customize_plans")) {
                                JSONArray customPlanArray = jsonObject2.getJSONArray("customize_plans");
                                if (customPlanArray.length() > 0) {
                                    ArrayList<CustomizePlansBean> customizePlansBeanArrayList = new ArrayList<>();
                                    for (int i1 = 0; i1 < customPlanArray.length(); i1++) {
                                        JSONObject jsonObject1 = customPlanArray.getJSONObject(i1);
                                        CustomizePlansBean plansBean = new CustomizePlansBean();
                                        // Every plan key from id to time is required and stored as
                                        // text, and this loop is not inside any inner try. One
                                        // plan lacking, for example, latitude aborts the page
                                        // after the items already appended.
                                        plansBean.setId(jsonObject1.getString("id"));
                                        plansBean.setUser_id(jsonObject1.getString("user_id"));
                                        plansBean.setTrip_id(jsonObject1.getString("trip_id"));
                                        plansBean.setDate_time(jsonObject1.getString("date_time"));
                                        plansBean.setLocation(jsonObject1.getString("location"));
                                        plansBean.setParent_id(jsonObject1.getString("parent_id"));
                                        plansBean.setIs_customize(jsonObject1.getString("is_customize"));
                                        plansBean.setLatitude(jsonObject1.getString("latitude"));
                                        plansBean.setLongitude(jsonObject1.getString("longitude"));
                                        plansBean.setTime(jsonObject1.getString("time"));
                                        customizePlansBeanArrayList.add(plansBean);
                                    }
                                    tripAllData.setCustomizePlansBeanList(customizePlansBeanArrayList);
                                }
                            }
                            // The trip is attached only after all its nested parts. If any
                            // unguarded read above throws, this line and the add at the end of the
                            // loop are both skipped.
                            exploreAllData.setTripAllData(tripAllData);
                        } else if (jsonArray.getJSONObject(i).getString("object_type").equalsIgnoreCase("memory")) {
                            // A memory needs id, user_id, trip_id, post_text, location, lat, lng,
                            // time, hastag and the three counts. country and country_code are read
                            // with optString, so a memory without them still parses. The JSON key
                            // country is stored through setCountryname.
                            MemoryAllData memoryAllData = new MemoryAllData();

                            memoryAllData.setId(jsonObject2.getString("id"));
                            memoryAllData.setUser_id(jsonObject2.getString("user_id"));
                            memoryAllData.setTrip_id(jsonObject2.getString("trip_id"));
                            memoryAllData.setPost_text(jsonObject2.getString("post_text"));
                            memoryAllData.setLocation(jsonObject2.getString("location"));
                            memoryAllData.setCountryname(jsonObject2.optString("country"));
                            memoryAllData.setLat(jsonObject2.getString("lat"));
                            memoryAllData.setLng(jsonObject2.getString("lng"));
                            memoryAllData.setTime(jsonObject2.getString("time"));
                            memoryAllData.setHastag(jsonObject2.getString("hastag"));
                            memoryAllData.setCountry_code(jsonObject2.optString("country_code"));
                            memoryAllData.setFligh_high_count(jsonObject2.getString("fligh_high_count"));
                            memoryAllData.setComment_count(jsonObject2.getString("comment_count"));
                            memoryAllData.setIs_liked_count(jsonObject2.getString("is_liked_count"));

                            // The memory's latest users follow the trip branch's rules and are
                            // attached to memoryAllData. The list is set only after every entry
                            // parses.
                            try {
                                if (jsonObject2.has("fligh_high_latest_user") && !jsonObject2.isNull("fligh_high_latest_user")) {
                                    JSONArray flighHighJSONArray = jsonObject2.getJSONArray("fligh_high_latest_user");
                                    if (flighHighJSONArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                                        for (int J = 0; J < flighHighJSONArray.length(); J++) {
                                            JSONObject flighHighLatestUserObject = flighHighJSONArray.getJSONObject(J);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                            userBeanNewUser.setId(flighHighLatestUserObject.optInt("id"));
                                            userBeanNewUser.setName(flighHighLatestUserObject.getString("name"));
                                            userBeanNewUser.setEmail(flighHighLatestUserObject.getString("email"));
                                            userBeanNewUser.setCountryCode(flighHighLatestUserObject.optInt("country_code"));
                                            userBeanNewUser.setMobile(flighHighLatestUserObject.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(flighHighLatestUserObject.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(flighHighLatestUserObject.getString("profile_pic"));
                                            userBeanNewUser.setDob(flighHighLatestUserObject.getString("dob"));
                                            userBeanNewUser.setGender(flighHighLatestUserObject.getString("gender"));
                                            userBeanNewUser.setApiToken(flighHighLatestUserObject.optString("api_token"));
                                            userBeanNewUser.setCountry(flighHighLatestUserObject.getString("country"));
                                            userBeanNewUser.setState(flighHighLatestUserObject.getString("state"));
                                            userBeanNewUser.setCity(flighHighLatestUserObject.getString("city"));
                                            userBeanNewUser.setTime(flighHighLatestUserObject.getString("time"));
                                            userBeanNewUser.setFcmToken(flighHighLatestUserObject.getString("fcm_token"));
                                            userBeanNewUser.setLat(flighHighLatestUserObject.getString("lat"));
                                            userBeanNewUser.setLng(flighHighLatestUserObject.getString("lng"));
                                            userBeanNewUser.setCreatedAt(flighHighLatestUserObject.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(flighHighLatestUserObject.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(flighHighLatestUserObject.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(flighHighLatestUserObject.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(flighHighLatestUserObject.getString("google_id"));
                                            userBeanNewUser.setFacebookId(flighHighLatestUserObject.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(flighHighLatestUserObject.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(flighHighLatestUserObject.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(flighHighLatestUserObject.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(flighHighLatestUserObject.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(flighHighLatestUserObject.getString("device_type"));

                                            userBeanNewUserArrayList.add(userBeanNewUser);
                                        }
                                        memoryAllData.setUserBeanNewUserList(userBeanNewUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                // A failed user list is printed and skipped; the comments, nested
                                // trip, poster and documents of this memory are still read.
                                e.printStackTrace();
                            }

                            // Comment entries here use the same required ids and getInt rules as
                            // in the trip branch, and the result is attached to memoryAllData only
                            // when the whole array parses.
                            try {
                                if (jsonObject2.has("latest_commented_user") && !jsonObject2.isNull("latest_commented_user")) {
                                    JSONArray latestCommentedUserJSONArray = jsonObject2.getJSONArray("latest_commented_user");
                                    if (latestCommentedUserJSONArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<>();
                                        for (int J1 = 0; J1 < latestCommentedUserJSONArray.length(); J1++) {
                                            JSONObject commentedUserObject = latestCommentedUserJSONArray.getJSONObject(J1);
                                            LatestCommentedUser latestCommentedUser = new LatestCommentedUser();

                                            latestCommentedUser.setId(commentedUserObject.getInt("id"));
                                            latestCommentedUser.setMemoryId(commentedUserObject.getString("memory_id"));
                                            latestCommentedUser.setTripId(commentedUserObject.getString("trip_id"));
                                            latestCommentedUser.setUserSouvenirId(commentedUserObject.getString("user_souvenir_id"));
                                            latestCommentedUser.setUserVisaId(commentedUserObject.getString("user_visa_id"));
                                            latestCommentedUser.setHangoutMemoryId(commentedUserObject.getString("hangout_memory_id"));
                                            latestCommentedUser.setPingId(commentedUserObject.getString("ping_id"));
                                            latestCommentedUser.setHangoutId(commentedUserObject.getString("hangout_id"));
                                            latestCommentedUser.setUserId(commentedUserObject.getInt("user_id"));
                                            latestCommentedUser.setComment(commentedUserObject.getString("comment"));
                                            latestCommentedUser.setType(commentedUserObject.getString("type"));
                                            latestCommentedUser.setTime(commentedUserObject.getString("time"));

                                            if (commentedUserObject.has("user") && !commentedUserObject.isNull("user")) {
                                                JSONObject jsonObject_user = commentedUserObject.getJSONObject("user");
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                                userBeanNewUser.setId(jsonObject_user.optInt("id"));
                                                userBeanNewUser.setName(jsonObject_user.getString("name"));
                                                userBeanNewUser.setEmail(jsonObject_user.getString("email"));
                                                userBeanNewUser.setCountryCode(jsonObject_user.optInt("country_code"));
                                                userBeanNewUser.setMobile(jsonObject_user.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(jsonObject_user.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(jsonObject_user.getString("profile_pic"));
                                                userBeanNewUser.setDob(jsonObject_user.getString("dob"));
                                                userBeanNewUser.setGender(jsonObject_user.getString("gender"));
                                                userBeanNewUser.setApiToken(jsonObject_user.optString("api_token"));
                                                userBeanNewUser.setCountry(jsonObject_user.getString("country"));
                                                userBeanNewUser.setState(jsonObject_user.getString("state"));
                                                userBeanNewUser.setCity(jsonObject_user.getString("city"));
                                                userBeanNewUser.setTime(jsonObject_user.getString("time"));
                                                userBeanNewUser.setFcmToken(jsonObject_user.getString("fcm_token"));
                                                userBeanNewUser.setLat(jsonObject_user.getString("lat"));
                                                userBeanNewUser.setLng(jsonObject_user.getString("lng"));
                                                userBeanNewUser.setCreatedAt(jsonObject_user.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(jsonObject_user.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(jsonObject_user.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(jsonObject_user.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(jsonObject_user.getString("google_id"));
                                                userBeanNewUser.setFacebookId(jsonObject_user.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(jsonObject_user.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(jsonObject_user.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(jsonObject_user.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(jsonObject_user.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(jsonObject_user.getString("device_type"));

                                                latestCommentedUser.setUser(userBeanNewUser);
                                            }
                                            latestCommentedUserArrayList.add(latestCommentedUser);
                                        }
                                        memoryAllData.setLatestCommentedUserList(latestCommentedUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The nested trip is read into the Model Trip, whose id and user_id
                            // are ints. getInt accepts 12 or "12" but throws on null, and because
                            // this block is outside any inner try, that aborts the page.
                            if (jsonObject2.has("trip") && !jsonObject2.isNull("trip")) {
                                JSONObject object1 = jsonObject2.getJSONObject("trip");
                                Trip trip = new Trip();

                                trip.setId(object1.getInt("id"));
                                trip.setUser_id(object1.getInt("user_id"));
                                trip.setTitle(object1.getString("title"));

                                // trip_category is the only guarded field of the nested trip, so a
                                // trip whose category is missing or null still loads with the
                                // bean's own default.
                                if (object1.has("trip_category") && !object1.isNull("trip_category")) {
                                    trip.setTrip_category(object1.getInt("trip_category"));
                                }
                                // The remaining nested-trip text fields, from cover_img to
                                // end_time, are required keys. For example, a memory whose trip
                                // lacks end_lat aborts the page.
                                trip.setCover_img(object1.getString("cover_img"));
                                trip.setStart_location(object1.getString("start_location"));
                                trip.setEnd_location(object1.getString("end_location"));
                                trip.setStart_lat(object1.getString("start_lat"));
                                trip.setStart_lng(object1.getString("start_lng"));
                                trip.setEnd_lat(object1.getString("end_lat"));
                                trip.setEnd_lng(object1.getString("end_lng"));
                                trip.setCity(object1.getString("city"));
                                trip.setState(object1.getString("state"));
                                trip.setCountry(object1.getString("country"));
                                trip.setStart_time(object1.getString("start_time"));
                                trip.setEnd_time(object1.getString("end_time"));

                                memoryAllData.setTrip(trip);
                            }


                            // This is the Model UserBean, written with its full name because the
                            // simple name UserBean refers to the imported Bean class. Its four
                            // fields are required once the user object exists.
                            if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                JSONObject object1 = jsonObject2.getJSONObject("user");
                                com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                userBean.setId(object1.getString("id"));
                                userBean.setName(object1.getString("name"));
                                userBean.setEmail(object1.getString("email"));
                                userBean.setProfile_pic(object1.getString("profile_pic"));

                                memoryAllData.setUserBean(userBean);
                            }

                            // Memory documents come from "memory_doc" in the singular, while the
                            // hangout_memory branch reads "memory_docs". Each document needs all
                            // eight keys, including experience_id, and a bad document aborts the
                            // page because no inner try wraps this loop.
                            if (jsonObject2.has("memory_doc") && !jsonObject2.isNull("memory_doc")) {
                                JSONArray jsonArray11 = jsonObject2.getJSONArray("memory_doc");
                                if (jsonArray11.length() > 0) {
                                    ArrayList<MemoryDocBean> arrayList = new ArrayList<>();
                                    for (int j = 0; j < jsonArray11.length(); j++) {
                                        JSONObject jsonObject1 = jsonArray11.getJSONObject(j);
                                        MemoryDocBean memoryDocBean = new MemoryDocBean();
                                        memoryDocBean.setId(jsonObject1.getString("id"));
                                        memoryDocBean.setUser_id(jsonObject1.getString("user_id"));
                                        memoryDocBean.setTrip_id(jsonObject1.getString("trip_id"));
                                        memoryDocBean.setMemory_id(jsonObject1.getString("memory_id"));
                                        memoryDocBean.setExperience_id(jsonObject1.getString("experience_id"));
                                        memoryDocBean.setFile(jsonObject1.getString("file"));
                                        memoryDocBean.setFile_type(jsonObject1.getString("file_type"));
                                        memoryDocBean.setTime(jsonObject1.getString("time"));
                                        arrayList.add(memoryDocBean);
                                    }
                                    memoryAllData.setMemoryDocBeanList(arrayList);
                                }

                            }

                            // Set only when every unguarded read of the memory succeeded;
                            // otherwise the exception has already left the loop before this line.
                            exploreAllData.setMemoryAllData(memoryAllData);
                        } else if (jsonArray.getJSONObject(i).getString("object_type").equalsIgnoreCase("hangout")) {
                            HangoutAllData allData = new HangoutAllData();

                            // hangoutDetail is simply a second name for jsonObject2. The hangout's
                            // own fields and its lists below are all read from that same element.
                            JSONObject hangoutDetail = jsonObject2;

                            // In this branch the lists are stored on the HangoutBean, not on
                            // HangoutAllData. allData carries only the bean and the poster.
                            HangoutBean hangoutBean = new HangoutBean();
                            hangoutBean.setId(hangoutDetail.getString("id"));
                            hangoutBean.setUser_id(hangoutDetail.getString("user_id"));
                            hangoutBean.setTitle(hangoutDetail.getString("title"));
                            hangoutBean.setCover_image(hangoutDetail.getString("cover_image"));
                            hangoutBean.setLocation_address(hangoutDetail.getString("location_address"));
                            hangoutBean.setLatitude(hangoutDetail.getString("latitude"));
                            hangoutBean.setLongitude(hangoutDetail.getString("longitude"));
                            hangoutBean.setPlace_id(hangoutDetail.getString("place_id"));
                            hangoutBean.setDatetime(hangoutDetail.getString("datetime"));
                            // time is optional here through optString, while most other object
                            // types read it with a throwing getString.
                            hangoutBean.setTime(hangoutDetail.optString("time"));
                            // The counts are renamed on the way in: like_count goes to
                            // setFligh_high_count, and is_liked_count, read with optString, goes
                            // to setLike_count. For example, {"like_count": 4, "is_liked_count":
                            // 1} stores "4" as the fligh_high count and "1" as the like count.
                            hangoutBean.setFligh_high_count(hangoutDetail.getString("like_count"));
                            hangoutBean.setComment_count(hangoutDetail.getString("comment_count"));
                            hangoutBean.setLike_count(hangoutDetail.optString("is_liked_count"));


                            // The hangout's latest users are parsed with the shared user rules and
                            // stored on hangoutBean only when every entry succeeds.
                            try {
                                if (jsonObject2.has("fligh_high_latest_user") && !jsonObject2.isNull("fligh_high_latest_user")) {
                                    JSONArray flighHighJSONArray = jsonObject2.getJSONArray("fligh_high_latest_user");
                                    if (flighHighJSONArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                                        for (int J = 0; J < flighHighJSONArray.length(); J++) {
                                            JSONObject flighHighLatestUserObject = flighHighJSONArray.getJSONObject(J);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                            userBeanNewUser.setId(flighHighLatestUserObject.optInt("id"));
                                            userBeanNewUser.setName(flighHighLatestUserObject.getString("name"));
                                            userBeanNewUser.setEmail(flighHighLatestUserObject.getString("email"));
                                            userBeanNewUser.setCountryCode(flighHighLatestUserObject.optInt("country_code"));
                                            userBeanNewUser.setMobile(flighHighLatestUserObject.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(flighHighLatestUserObject.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(flighHighLatestUserObject.getString("profile_pic"));
                                            userBeanNewUser.setDob(flighHighLatestUserObject.getString("dob"));
                                            userBeanNewUser.setGender(flighHighLatestUserObject.getString("gender"));
                                            userBeanNewUser.setApiToken(flighHighLatestUserObject.optString("api_token"));
                                            userBeanNewUser.setCountry(flighHighLatestUserObject.getString("country"));
                                            userBeanNewUser.setState(flighHighLatestUserObject.getString("state"));
                                            userBeanNewUser.setCity(flighHighLatestUserObject.getString("city"));
                                            userBeanNewUser.setTime(flighHighLatestUserObject.getString("time"));
                                            userBeanNewUser.setFcmToken(flighHighLatestUserObject.getString("fcm_token"));
                                            userBeanNewUser.setLat(flighHighLatestUserObject.getString("lat"));
                                            userBeanNewUser.setLng(flighHighLatestUserObject.getString("lng"));
                                            userBeanNewUser.setCreatedAt(flighHighLatestUserObject.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(flighHighLatestUserObject.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(flighHighLatestUserObject.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(flighHighLatestUserObject.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(flighHighLatestUserObject.getString("google_id"));
                                            userBeanNewUser.setFacebookId(flighHighLatestUserObject.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(flighHighLatestUserObject.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(flighHighLatestUserObject.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(flighHighLatestUserObject.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(flighHighLatestUserObject.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(flighHighLatestUserObject.getString("device_type"));


                                            userBeanNewUserArrayList.add(userBeanNewUser);
                                        }
                                        hangoutBean.setUserBeanNewUserList(userBeanNewUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Comment entries need the same seven link ids and int ids as
                            // elsewhere. The finished list goes onto hangoutBean.
                            try {
                                if (jsonObject2.has("latest_commented_user") && !jsonObject2.isNull("latest_commented_user")) {
                                    JSONArray latestCommentedUserJSONArray = jsonObject2.getJSONArray("latest_commented_user");
                                    if (latestCommentedUserJSONArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<>();
                                        for (int J1 = 0; J1 < latestCommentedUserJSONArray.length(); J1++) {
                                            JSONObject flighHighLatestUserObject = latestCommentedUserJSONArray.getJSONObject(J1);
                                            LatestCommentedUser latestCommentedUser = new LatestCommentedUser();

                                            latestCommentedUser.setId(flighHighLatestUserObject.getInt("id"));
                                            latestCommentedUser.setMemoryId(flighHighLatestUserObject.getString("memory_id"));
                                            latestCommentedUser.setTripId(flighHighLatestUserObject.getString("trip_id"));
                                            latestCommentedUser.setUserSouvenirId(flighHighLatestUserObject.getString("user_souvenir_id"));
                                            latestCommentedUser.setUserVisaId(flighHighLatestUserObject.getString("user_visa_id"));
                                            latestCommentedUser.setHangoutMemoryId(flighHighLatestUserObject.getString("hangout_memory_id"));
                                            latestCommentedUser.setPingId(flighHighLatestUserObject.getString("ping_id"));
                                            latestCommentedUser.setHangoutId(flighHighLatestUserObject.getString("hangout_id"));
                                            latestCommentedUser.setUserId(flighHighLatestUserObject.getInt("user_id"));
                                            latestCommentedUser.setComment(flighHighLatestUserObject.getString("comment"));
                                            latestCommentedUser.setType(flighHighLatestUserObject.getString("type"));
                                            latestCommentedUser.setTime(flighHighLatestUserObject.getString("time"));

                                            if (flighHighLatestUserObject.has("user") && !flighHighLatestUserObject.isNull("user")) {
                                                JSONObject jsonObject_user = flighHighLatestUserObject.getJSONObject("user");
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                                userBeanNewUser.setId(jsonObject_user.optInt("id"));
                                                userBeanNewUser.setName(jsonObject_user.getString("name"));
                                                userBeanNewUser.setEmail(jsonObject_user.getString("email"));
                                                userBeanNewUser.setCountryCode(jsonObject_user.optInt("country_code"));
                                                userBeanNewUser.setMobile(jsonObject_user.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(jsonObject_user.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(jsonObject_user.getString("profile_pic"));
                                                userBeanNewUser.setDob(jsonObject_user.getString("dob"));
                                                userBeanNewUser.setGender(jsonObject_user.getString("gender"));
                                                userBeanNewUser.setApiToken(jsonObject_user.optString("api_token"));
                                                userBeanNewUser.setCountry(jsonObject_user.getString("country"));
                                                userBeanNewUser.setState(jsonObject_user.getString("state"));
                                                userBeanNewUser.setCity(jsonObject_user.getString("city"));
                                                userBeanNewUser.setTime(jsonObject_user.getString("time"));
                                                userBeanNewUser.setFcmToken(jsonObject_user.getString("fcm_token"));
                                                userBeanNewUser.setLat(jsonObject_user.getString("lat"));
                                                userBeanNewUser.setLng(jsonObject_user.getString("lng"));
                                                userBeanNewUser.setCreatedAt(jsonObject_user.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(jsonObject_user.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(jsonObject_user.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(jsonObject_user.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(jsonObject_user.getString("google_id"));
                                                userBeanNewUser.setFacebookId(jsonObject_user.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(jsonObject_user.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(jsonObject_user.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(jsonObject_user.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(jsonObject_user.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(jsonObject_user.getString("device_type"));

                                                latestCommentedUser.setUser(userBeanNewUser);
                                            }
                                            latestCommentedUserArrayList.add(latestCommentedUser);
                                        }
                                        hangoutBean.setLatestCommentedUserList(latestCommentedUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Unlike the tags of a hangout_memory, these tags have their own try,
                            // so a bad tag drops only the tag list. A friend's profile_pic uses
                            // optString here and may be absent.
                            try {
                                if (jsonObject2.has("tags") && !jsonObject2.isNull("tags")) {
                                    JSONArray tagsJSONArray = jsonObject2.getJSONArray("tags");
                                    if (tagsJSONArray.length() > 0) {
                                        ArrayList<HangoutTags> tagsArrayList = new ArrayList<>();
                                        for (int J1 = 0; J1 < tagsJSONArray.length(); J1++) {
                                            JSONObject flighHighLatestUserObject = tagsJSONArray.getJSONObject(J1);
                                            HangoutTags hangoutTags = new HangoutTags();

                                            hangoutTags.setId(flighHighLatestUserObject.getString("id"));
                                            hangoutTags.setFriend_id(flighHighLatestUserObject.getString("friend_id"));

                                            // hangout_id is read only inside the friend check. A
                                            // tag whose friend is null keeps id and friend_id but
                                            // no hangout_id. When a friend exists, a missing
                                            // hangout_id throws and drops the whole tag list.
                                            if (flighHighLatestUserObject.has("friend") && !flighHighLatestUserObject.isNull("friend")) {
                                                JSONObject jsonObject_user = flighHighLatestUserObject.getJSONObject("friend");
                                                UserBean userBean = new UserBean();
                                                userBean.setId(jsonObject_user.getString("id"));
                                                userBean.setName(jsonObject_user.getString("name"));
                                                userBean.setProfile_pic(jsonObject_user.optString("profile_pic"));

                                                hangoutTags.setUserBean(userBean);
                                                hangoutTags.setHangout_id(flighHighLatestUserObject.getString("hangout_id"));
                                            }
                                            tagsArrayList.add(hangoutTags);
                                        }
                                        hangoutBean.setTagsList(tagsArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The bean is attached after its three lists, so whichever lists
                            // survived are reachable through allData.
                            allData.setHangoutBean(hangoutBean);

                            // The poster block has no inner try: once the user object exists, its
                            // four fields are required and a failure aborts the page.
                            if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                JSONObject jsonObject1 = jsonObject2.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(jsonObject1.getString("id"));
                                userBean.setName(jsonObject1.getString("name"));
                                userBean.setEmail(jsonObject1.getString("email"));
                                userBean.setProfile_pic(jsonObject1.getString("profile_pic"));
                                allData.setUserBean(userBean);
                            }
                            exploreAllData.setHangoutAllData(allData);
                        } else if (jsonArray.getJSONObject(i).getString("object_type").equalsIgnoreCase("hangout_memory")) {
                            // A hangout memory combines its own post fields with the parent
                            // hangout read from the nested "hangout" object. Its counts come from
                            // mylikes_count, likes_count and comment_count, all required.
                            HangoutMemoryAllData allData = new HangoutMemoryAllData();

                            allData.setId(jsonObject2.getString("id"));
                            allData.setUser_id(jsonObject2.getString("user_id"));
                            allData.setHangout_id(jsonObject2.getString("hangout_id"));
                            allData.setPost_text(jsonObject2.getString("post_text"));
                            allData.setLocation_address(jsonObject2.getString("location_address"));
                            allData.setLatitude(jsonObject2.getString("latitude"));
                            allData.setLongitude(jsonObject2.getString("longitude"));
                            allData.setTime(jsonObject2.getString("time"));
                            allData.setMy_like_count(jsonObject2.getString("mylikes_count"));
                            allData.setLikes_count(jsonObject2.getString("likes_count"));
                            allData.setComment_count(jsonObject2.getString("comment_count"));

                            // getJSONObject makes the nested hangout mandatory. A hangout_memory
                            // without it, or with it set to null, throws outside any inner try and
                            // aborts the page.
                            JSONObject jsonObject1 = jsonObject2.getJSONObject("hangout");
                            HangoutBean bean = new HangoutBean();
                            bean.setId(jsonObject1.getString("id"));
                            bean.setUser_id(jsonObject1.getString("user_id"));
                            bean.setTitle(jsonObject1.getString("title"));
                            bean.setCover_image(jsonObject1.getString("cover_image"));
                            bean.setLocation_address(jsonObject1.getString("location_address"));
                            bean.setLatitude(jsonObject1.getString("latitude"));
                            bean.setLongitude(jsonObject1.getString("longitude"));
                            bean.setPlace_id(jsonObject1.getString("place_id"));
                            bean.setDatetime(jsonObject1.getString("datetime"));
                            // Unlike the hangout branch, is_liked_count is required here through
                            // getString, and no time is read for the nested hangout.
                            bean.setFligh_high_count(jsonObject1.getString("like_count"));
                            bean.setComment_count(jsonObject1.getString("comment_count"));
                            bean.setLike_count(jsonObject1.getString("is_liked_count"));

                            // The latest users are read from the memory element (jsonObject2) but
                            // stored on the nested hangout bean. The adapter reaches them through
                            // allData's HangoutBean, not through HangoutAllData itself.
                            try {
                                if (jsonObject2.has("fligh_high_latest_user") && !jsonObject2.isNull("fligh_high_latest_user")) {
                                    JSONArray flighHighJSONArray = jsonObject2.getJSONArray("fligh_high_latest_user");
                                    if (flighHighJSONArray.length() > 0) {
                                        ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();
                                        for (int J = 0; J < flighHighJSONArray.length(); J++) {
                                            JSONObject flighHighLatestUserObject = flighHighJSONArray.getJSONObject(J);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                            userBeanNewUser.setId(flighHighLatestUserObject.optInt("id"));
                                            userBeanNewUser.setName(flighHighLatestUserObject.getString("name"));
                                            userBeanNewUser.setEmail(flighHighLatestUserObject.getString("email"));
                                            userBeanNewUser.setCountryCode(flighHighLatestUserObject.optInt("country_code"));
                                            userBeanNewUser.setMobile(flighHighLatestUserObject.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(flighHighLatestUserObject.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(flighHighLatestUserObject.getString("profile_pic"));
                                            userBeanNewUser.setDob(flighHighLatestUserObject.getString("dob"));
                                            userBeanNewUser.setGender(flighHighLatestUserObject.getString("gender"));
                                            userBeanNewUser.setApiToken(flighHighLatestUserObject.optString("api_token"));
                                            userBeanNewUser.setCountry(flighHighLatestUserObject.getString("country"));
                                            userBeanNewUser.setState(flighHighLatestUserObject.getString("state"));
                                            userBeanNewUser.setCity(flighHighLatestUserObject.getString("city"));
                                            userBeanNewUser.setTime(flighHighLatestUserObject.getString("time"));
                                            userBeanNewUser.setFcmToken(flighHighLatestUserObject.getString("fcm_token"));
                                            userBeanNewUser.setLat(flighHighLatestUserObject.getString("lat"));
                                            userBeanNewUser.setLng(flighHighLatestUserObject.getString("lng"));
                                            userBeanNewUser.setCreatedAt(flighHighLatestUserObject.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(flighHighLatestUserObject.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(flighHighLatestUserObject.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(flighHighLatestUserObject.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(flighHighLatestUserObject.getString("google_id"));
                                            userBeanNewUser.setFacebookId(flighHighLatestUserObject.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(flighHighLatestUserObject.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(flighHighLatestUserObject.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(flighHighLatestUserObject.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(flighHighLatestUserObject.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(flighHighLatestUserObject.getString("device_type"));

                                            userBeanNewUserArrayList.add(userBeanNewUser);
                                        }
                                        bean.setUserBeanNewUserList(userBeanNewUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Comments likewise come from the memory element and are stored on
                            // bean, under the same all-or-nothing rule for the list.
                            try {
                                if (jsonObject2.has("latest_commented_user") && !jsonObject2.isNull("latest_commented_user")) {
                                    JSONArray latestCommentedUserJSONArray = jsonObject2.getJSONArray("latest_commented_user");
                                    if (latestCommentedUserJSONArray.length() > 0) {
                                        ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<>();
                                        for (int J1 = 0; J1 < latestCommentedUserJSONArray.length(); J1++) {
                                            JSONObject commentedUserObject = latestCommentedUserJSONArray.getJSONObject(J1);
                                            LatestCommentedUser latestCommentedUser = new LatestCommentedUser();

                                            latestCommentedUser.setId(commentedUserObject.getInt("id"));
                                            latestCommentedUser.setMemoryId(commentedUserObject.getString("memory_id"));
                                            latestCommentedUser.setTripId(commentedUserObject.getString("trip_id"));
                                            latestCommentedUser.setUserSouvenirId(commentedUserObject.getString("user_souvenir_id"));
                                            latestCommentedUser.setUserVisaId(commentedUserObject.getString("user_visa_id"));
                                            latestCommentedUser.setHangoutMemoryId(commentedUserObject.getString("hangout_memory_id"));
                                            latestCommentedUser.setPingId(commentedUserObject.getString("ping_id"));
                                            latestCommentedUser.setHangoutId(commentedUserObject.getString("hangout_id"));
                                            latestCommentedUser.setUserId(commentedUserObject.getInt("user_id"));
                                            latestCommentedUser.setComment(commentedUserObject.getString("comment"));
                                            latestCommentedUser.setType(commentedUserObject.getString("type"));
                                            latestCommentedUser.setTime(commentedUserObject.getString("time"));

                                            if (commentedUserObject.has("user") && !commentedUserObject.isNull("user")) {
                                                JSONObject jsonObject_user = commentedUserObject.getJSONObject("user");
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                                userBeanNewUser.setId(jsonObject_user.optInt("id"));
                                                userBeanNewUser.setName(jsonObject_user.getString("name"));
                                                userBeanNewUser.setEmail(jsonObject_user.getString("email"));
                                                userBeanNewUser.setCountryCode(jsonObject_user.optInt("country_code"));
                                                userBeanNewUser.setMobile(jsonObject_user.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(jsonObject_user.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(jsonObject_user.getString("profile_pic"));
                                                userBeanNewUser.setDob(jsonObject_user.getString("dob"));
                                                userBeanNewUser.setGender(jsonObject_user.getString("gender"));
                                                userBeanNewUser.setApiToken(jsonObject_user.optString("api_token"));
                                                userBeanNewUser.setCountry(jsonObject_user.getString("country"));
                                                userBeanNewUser.setState(jsonObject_user.getString("state"));
                                                userBeanNewUser.setCity(jsonObject_user.getString("city"));
                                                userBeanNewUser.setTime(jsonObject_user.getString("time"));
                                                userBeanNewUser.setFcmToken(jsonObject_user.getString("fcm_token"));
                                                userBeanNewUser.setLat(jsonObject_user.getString("lat"));
                                                userBeanNewUser.setLng(jsonObject_user.getString("lng"));
                                                userBeanNewUser.setCreatedAt(jsonObject_user.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(jsonObject_user.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(jsonObject_user.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(jsonObject_user.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(jsonObject_user.getString("google_id"));
                                                userBeanNewUser.setFacebookId(jsonObject_user.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(jsonObject_user.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(jsonObject_user.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(jsonObject_user.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(jsonObject_user.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(jsonObject_user.getString("device_type"));

                                                latestCommentedUser.setUser(userBeanNewUser);
                                            }
                                            latestCommentedUserArrayList.add(latestCommentedUser);
                                        }
                                        bean.setLatestCommentedUserList(latestCommentedUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Tags are read from the nested hangout, not from the memory element,
                            // and are required. getJSONArray throws when the key is missing or
                            // null, and this block has no inner try, so that aborts the page.
                            JSONArray tagsJSONArray = jsonObject1.getJSONArray("tags");
                            if (tagsJSONArray.length() > 0) {
                                ArrayList<HangoutTags> tagsArrayList = new ArrayList<>();
                                for (int J1 = 0; J1 < tagsJSONArray.length(); J1++) {
                                    JSONObject flighHighLatestUserObject = tagsJSONArray.getJSONObject(J1);
                                    HangoutTags hangoutTags = new HangoutTags();

                                    hangoutTags.setId(flighHighLatestUserObject.getString("id"));
                                    hangoutTags.setFriend_id(flighHighLatestUserObject.getString("friend_id"));

                                    // As in the hangout branch, hangout_id is copied only when a
                                    // friend object exists. Here the friend's profile_pic is
                                    // required, so a friend without it aborts the page.
                                    if (flighHighLatestUserObject.has("friend") && !flighHighLatestUserObject.isNull("friend")) {
                                        JSONObject jsonObject_user = flighHighLatestUserObject.getJSONObject("friend");
                                        UserBean userBean = new UserBean();
                                        userBean.setId(jsonObject_user.getString("id"));
                                        userBean.setName(jsonObject_user.getString("name"));
                                        userBean.setProfile_pic(jsonObject_user.getString("profile_pic"));

                                        hangoutTags.setUserBean(userBean);
                                        hangoutTags.setHangout_id(flighHighLatestUserObject.getString("hangout_id"));
                                    }
                                    tagsArrayList.add(hangoutTags);
                                }
                                bean.setTagsList(tagsArrayList);
                            }
                            // Attached after its user list, comment list and tags have been set,
                            // so allData exposes them all through this one bean.
                            allData.setHangoutBean(bean);

                            if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                JSONObject jsonObject_user = jsonObject2.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(jsonObject_user.getString("id"));
                                userBean.setName(jsonObject_user.getString("name"));
                                userBean.setEmail(jsonObject_user.getString("email"));
                                userBean.setProfile_pic(jsonObject_user.getString("profile_pic"));
                                allData.setUserBean(userBean);
                            }

                            // The key is plural "memory_docs" here. Each document needs its six
                            // keys, read as text, and one bad document aborts the page.
                            if (jsonObject2.has("memory_docs") && !jsonObject2.isNull("memory_docs")) {
                                JSONArray memory_docs_array = jsonObject2.getJSONArray("memory_docs");
                                if (memory_docs_array.length() > 0) {
                                    ArrayList<HangoutMemoryDocs> memoryDocBeanArrayList = new ArrayList<>();
                                    for (int p = 0; p < memory_docs_array.length(); p++) {
                                        JSONObject object1 = memory_docs_array.getJSONObject(p);

                                        HangoutMemoryDocs docBean = new HangoutMemoryDocs();
                                        docBean.setId(object1.getString("id"));
                                        docBean.setHangout_memory_id(object1.getString("hangout_memory_id"));
                                        docBean.setUser_id(object1.getString("user_id"));
                                        docBean.setFile(object1.getString("file"));
                                        docBean.setFile_type(object1.getString("file_type"));
                                        docBean.setTime(object1.getString("time"));

                                        memoryDocBeanArrayList.add(docBean);
                                    }
                                    allData.setHangoutMemoryDocsList(memoryDocBeanArrayList);
                                }
                            }
                            exploreAllData.setHangoutMemoryAllData(allData);
                        } else if (jsonArray.getJSONObject(i).getString("object_type").equalsIgnoreCase("message")) {
                            // The object_type "message" fills PingAllData. Counts map as in the
                            // hangout branch: like_count to the fligh_high count and
                            // is_liked_count to the like count. type is optional through
                            // optString, and the other keys are required.
                            PingAllData pingAllData = new PingAllData();

                            pingAllData.setId(jsonObject2.getString("id"));
                            pingAllData.setUser_id(jsonObject2.getString("user_id"));
                            pingAllData.setMessage(jsonObject2.getString("message"));
                            pingAllData.setTime(jsonObject2.getString("time"));
                            pingAllData.setLat(jsonObject2.getString("lat"));
                            pingAllData.setLng(jsonObject2.getString("lng"));
                            pingAllData.setLocation(jsonObject2.getString("location"));
                            pingAllData.setFligh_high_count(jsonObject2.getString("like_count"));
                            pingAllData.setComment_count(jsonObject2.getString("comment_count"));
                            pingAllData.setLike_count(jsonObject2.getString("is_liked_count"));
                            pingAllData.setType(jsonObject2.optString("type"));

                            // Tag entries reuse HangoutTags. The ping_id is stored through
                            // setHangout_id, and only when the tag has a friend. A friend lacking
                            // profile_pic throws and drops the tag list only.
                            try {
                                if (jsonObject2.has("tags") && !jsonObject2.isNull("tags")) {
                                    JSONArray tagsJSONArray = jsonObject2.getJSONArray("tags");
                                    if (tagsJSONArray.length() > 0) {
                                        ArrayList<HangoutTags> tagsArrayList = new ArrayList<>();
                                        for (int J1 = 0; J1 < tagsJSONArray.length(); J1++) {
                                            JSONObject flighHighLatestUserObject = tagsJSONArray.getJSONObject(J1);
                                            HangoutTags hangoutTags = new HangoutTags();

                                            hangoutTags.setId(flighHighLatestUserObject.getString("id"));
                                            hangoutTags.setFriend_id(flighHighLatestUserObject.getString("friend_id"));

                                            if (flighHighLatestUserObject.has("friend") && !flighHighLatestUserObject.isNull("friend")) {
                                                JSONObject jsonObject_user = flighHighLatestUserObject.getJSONObject("friend");
                                                UserBean userBean = new UserBean();
                                                userBean.setId(jsonObject_user.getString("id"));
                                                userBean.setName(jsonObject_user.getString("name"));
                                                userBean.setProfile_pic(jsonObject_user.getString("profile_pic"));

                                                hangoutTags.setUserBean(userBean);
                                                hangoutTags.setHangout_id(flighHighLatestUserObject.getString("ping_id"));
                                            }
                                            tagsArrayList.add(hangoutTags);
                                        }
                                        pingAllData.setTagsList(tagsArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The list is created before the try, but setUserBeanNewUserList runs
                            // only when the array is non-empty and every entry parses. After a
                            // failure, pingAllData has no list, even though some users had been
                            // added to this local one.
                            ArrayList<UserBeanNewUser> userBeanNewUserArrayList = new ArrayList<>();


                            // Same rule as the other branches: id, country_code, verify_status,
                            // mobile_verified and api_token may be null or absent.
                            try {
                                if (jsonObject2.has("fligh_high_latest_user") && !jsonObject2.isNull("fligh_high_latest_user")) {
                                    JSONArray arrayList = jsonObject2.getJSONArray("fligh_high_latest_user");
                                    if (arrayList.length() > 0) {
                                        for (int P = 0; P < arrayList.length(); P++) {
                                            JSONObject jsonObject1 = arrayList.getJSONObject(P);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();

                                            userBeanNewUser.setId(jsonObject1.optInt("id"));
                                            userBeanNewUser.setName(jsonObject1.getString("name"));
                                            userBeanNewUser.setEmail(jsonObject1.getString("email"));
                                            userBeanNewUser.setCountryCode(jsonObject1.optInt("country_code"));
                                            userBeanNewUser.setMobile(jsonObject1.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(jsonObject1.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(jsonObject1.getString("profile_pic"));
                                            userBeanNewUser.setDob(jsonObject1.getString("dob"));
                                            userBeanNewUser.setGender(jsonObject1.getString("gender"));
                                            userBeanNewUser.setApiToken(jsonObject1.optString("api_token"));
                                            userBeanNewUser.setCountry(jsonObject1.getString("country"));
                                            userBeanNewUser.setState(jsonObject1.getString("state"));
                                            userBeanNewUser.setCity(jsonObject1.getString("city"));
                                            userBeanNewUser.setTime(jsonObject1.getString("time"));
                                            userBeanNewUser.setFcmToken(jsonObject1.getString("fcm_token"));
                                            userBeanNewUser.setLat(jsonObject1.getString("lat"));
                                            userBeanNewUser.setLng(jsonObject1.getString("lng"));
                                            userBeanNewUser.setCreatedAt(jsonObject1.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(jsonObject1.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(jsonObject1.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(jsonObject1.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(jsonObject1.getString("google_id"));
                                            userBeanNewUser.setFacebookId(jsonObject1.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(jsonObject1.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(jsonObject1.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(jsonObject1.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(jsonObject1.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(jsonObject1.getString("device_type"));
                                            userBeanNewUserArrayList.add(userBeanNewUser);
                                        }

                                        pingAllData.setUserBeanNewUserList(userBeanNewUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Comments follow the same pattern: entries parsed before a failure
                            // stay only in this local list, and pingAllData never receives it.
                            ArrayList<LatestCommentedUser> latestCommentedUserArrayList = new ArrayList<>();

                            try {
                                if (jsonObject2.has("latest_commented_user") && !jsonObject2.isNull("latest_commented_user")) {
                                    JSONArray arrayList = jsonObject2.getJSONArray("latest_commented_user");
                                    if (arrayList.length() > 0) {
                                        for (int Q = 0; Q < arrayList.length(); Q++) {
                                            JSONObject jsonObject1 = arrayList.getJSONObject(Q);
                                            LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                            latestCommentedUser.setId(jsonObject1.getInt("id"));
                                            latestCommentedUser.setMemoryId(jsonObject1.getString("memory_id"));
                                            latestCommentedUser.setTripId(jsonObject1.getString("trip_id"));
                                            latestCommentedUser.setUserSouvenirId(jsonObject1.getString("user_souvenir_id"));
                                            latestCommentedUser.setUserVisaId(jsonObject1.getString("user_visa_id"));
                                            latestCommentedUser.setHangoutMemoryId(jsonObject1.getString("hangout_memory_id"));
                                            latestCommentedUser.setPingId(jsonObject1.getString("ping_id"));
                                            latestCommentedUser.setHangoutId(jsonObject1.getString("hangout_id"));
                                            latestCommentedUser.setUserId(jsonObject1.getInt("user_id"));
                                            latestCommentedUser.setComment(jsonObject1.getString("comment"));
                                            latestCommentedUser.setType(jsonObject1.getString("type"));
                                            latestCommentedUser.setTime(jsonObject1.getString("time"));

                                            if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                                                JSONObject user_obj = jsonObject1.getJSONObject("user");
                                                UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                                userBeanNewUser.setId(user_obj.optInt("id"));
                                                userBeanNewUser.setName(user_obj.getString("name"));
                                                userBeanNewUser.setEmail(user_obj.getString("email"));
                                                userBeanNewUser.setCountryCode(user_obj.optInt("country_code"));
                                                userBeanNewUser.setMobile(user_obj.getString("mobile"));
                                                userBeanNewUser.setEmailVerifiedAt(user_obj.getString("email_verified_at"));
                                                userBeanNewUser.setProfilePic(user_obj.getString("profile_pic"));
                                                userBeanNewUser.setDob(user_obj.getString("dob"));
                                                userBeanNewUser.setGender(user_obj.getString("gender"));
                                                userBeanNewUser.setApiToken(user_obj.optString("api_token"));
                                                userBeanNewUser.setCountry(user_obj.getString("country"));
                                                userBeanNewUser.setState(user_obj.getString("state"));
                                                userBeanNewUser.setCity(user_obj.getString("city"));
                                                userBeanNewUser.setTime(user_obj.getString("time"));
                                                userBeanNewUser.setFcmToken(user_obj.getString("fcm_token"));
                                                userBeanNewUser.setLat(user_obj.getString("lat"));
                                                userBeanNewUser.setLng(user_obj.getString("lng"));
                                                userBeanNewUser.setCreatedAt(user_obj.getString("created_at"));
                                                userBeanNewUser.setUpdatedAt(user_obj.getString("updated_at"));
                                                userBeanNewUser.setDeletedAt(user_obj.getString("deleted_at"));
                                                userBeanNewUser.setPrivacySettingStatus(user_obj.getString("privacy_setting_status"));
                                                userBeanNewUser.setGoogleId(user_obj.getString("google_id"));
                                                userBeanNewUser.setFacebookId(user_obj.getString("facebook_id"));
                                                userBeanNewUser.setBlogger(user_obj.getString("Blogger"));
                                                userBeanNewUser.setVerifyStatus(user_obj.optInt("verify_status"));
                                                userBeanNewUser.setWebsiteName(user_obj.getString("website_name"));
                                                userBeanNewUser.setMobileVerified(user_obj.optInt("mobile_verified"));
                                                userBeanNewUser.setDeviceType(user_obj.getString("device_type"));

                                                latestCommentedUser.setUser(userBeanNewUser);
                                            }
                                            latestCommentedUserArrayList.add(latestCommentedUser);
                                        }
                                        pingAllData.setLatestCommentedUserList(latestCommentedUserArrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // This poster is the imported Bean UserBean, as in the trip and
                            // hangout branches. Its four fields are required once the object
                            // exists.
                            if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                JSONObject object1 = jsonObject2.getJSONObject("user");
                                UserBean userBean = new UserBean();
                                userBean.setId(object1.getString("id"));
                                userBean.setName(object1.getString("name"));
                                userBean.setEmail(object1.getString("email"));
                                userBean.setProfile_pic(object1.getString("profile_pic"));
                                pingAllData.setUserBean(userBean);
                            }
                            exploreAllData.setPingAllData(pingAllData);
                        } else if (jsonArray.getJSONObject(i).getString("object_type").equalsIgnoreCase("muse")) {
                            // A muse stores country_id through setCountry. Its counts come from
                            // likes_count and comments_count, both with a trailing s, plus
                            // trip_count. All ten of its own keys are required.
                            MuseAllData allData = new MuseAllData();
                            allData.setId(jsonObject2.getString("id"));
                            allData.setUser_id(jsonObject2.getString("user_id"));
                            allData.setTitle(jsonObject2.getString("title"));
                            allData.setPhoto(jsonObject2.getString("photo"));
                            allData.setCountry(jsonObject2.getString("country_id"));
                            allData.setTime(jsonObject2.getString("time"));
                            allData.setType(jsonObject2.getString("type"));
                            allData.setTrip_count(jsonObject2.getString("trip_count"));
                            allData.setLikes_count(jsonObject2.getString("likes_count"));
                            allData.setComments_count(jsonObject2.getString("comments_count"));

                            // Muse lists are attached directly to MuseAllData, with each list kept
                            // in its own try so that one failure costs only that list.
                            try {
                                if (jsonObject2.has("fligh_high_latest_user") && !jsonObject2.isNull("fligh_high_latest_user")) {
                                    JSONArray jsonArray2 = jsonObject2.getJSONArray("fligh_high_latest_user");
                                    if (jsonArray2.length() > 0) {
                                        ArrayList<UserBeanNewUser> arrayList = new ArrayList<>();
                                        for (int I = 0; I < jsonArray2.length(); I++) {
                                            JSONObject jsonObject1 = jsonArray2.getJSONObject(I);
                                            UserBeanNewUser userBeanNewUser = new UserBeanNewUser();
                                            userBeanNewUser.setId(jsonObject1.optInt("id"));
                                            userBeanNewUser.setName(jsonObject1.getString("name"));
                                            userBeanNewUser.setEmail(jsonObject1.getString("email"));
                                            userBeanNewUser.setCountryCode(jsonObject1.optInt("country_code"));
                                            userBeanNewUser.setMobile(jsonObject1.getString("mobile"));
                                            userBeanNewUser.setEmailVerifiedAt(jsonObject1.getString("email_verified_at"));
                                            userBeanNewUser.setProfilePic(jsonObject1.getString("profile_pic"));
                                            userBeanNewUser.setDob(jsonObject1.getString("dob"));
                                            userBeanNewUser.setGender(jsonObject1.getString("gender"));
                                            userBeanNewUser.setApiToken(jsonObject1.optString("api_token"));
                                            userBeanNewUser.setCountry(jsonObject1.getString("country"));
                                            userBeanNewUser.setState(jsonObject1.getString("state"));
                                            userBeanNewUser.setCity(jsonObject1.getString("city"));
                                            userBeanNewUser.setTime(jsonObject1.getString("time"));
                                            userBeanNewUser.setFcmToken(jsonObject1.getString("fcm_token"));
                                            userBeanNewUser.setLat(jsonObject1.getString("lat"));
                                            userBeanNewUser.setLng(jsonObject1.getString("lng"));
                                            userBeanNewUser.setCreatedAt(jsonObject1.getString("created_at"));
                                            userBeanNewUser.setUpdatedAt(jsonObject1.getString("updated_at"));
                                            userBeanNewUser.setDeletedAt(jsonObject1.getString("deleted_at"));
                                            userBeanNewUser.setPrivacySettingStatus(jsonObject1.getString("privacy_setting_status"));
                                            userBeanNewUser.setGoogleId(jsonObject1.getString("google_id"));
                                            userBeanNewUser.setFacebookId(jsonObject1.getString("facebook_id"));
                                            userBeanNewUser.setBlogger(jsonObject1.getString("Blogger"));
                                            userBeanNewUser.setVerifyStatus(jsonObject1.optInt("verify_status"));
                                            userBeanNewUser.setWebsiteName(jsonObject1.getString("website_name"));
                                            userBeanNewUser.setMobileVerified(jsonObject1.optInt("mobile_verified"));
                                            userBeanNewUser.setDeviceType(jsonObject1.getString("device_type"));
                                            arrayList.add(userBeanNewUser);
                                        }
                                        allData.setUserBeanNewUserList(arrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Comments for a muse follow the shared rules: int ids, seven required
                            // link ids, and an optional user per comment.
                            try {
                                if (jsonObject2.has("latest_commented_user") && !jsonObject2.isNull("latest_commented_user")) {
                                    JSONArray jsonArray2 = jsonObject2.getJSONArray("latest_commented_user");
                                    if (jsonArray2.length() > 0) {
                                        ArrayList<LatestCommentedUser> arrayList = new ArrayList<>();
                                        for (int p = 0; p < jsonArray2.length(); p++) {
                                            JSONObject jsonObject1 = jsonArray2.getJSONObject(p);
                                            LatestCommentedUser latestCommentedUser = new LatestCommentedUser();
                                            latestCommentedUser.setId(jsonObject1.getInt("id"));
                                            latestCommentedUser.setMemoryId(jsonObject1.getString("memory_id"));
                                            latestCommentedUser.setTripId(jsonObject1.getString("trip_id"));
                                            latestCommentedUser.setUserSouvenirId(jsonObject1.getString("user_souvenir_id"));
                                            latestCommentedUser.setUserVisaId(jsonObject1.getString("user_visa_id"));
                                            latestCommentedUser.setHangoutMemoryId(jsonObject1.getString("hangout_memory_id"));
                                            latestCommentedUser.setPingId(jsonObject1.getString("ping_id"));
                                            latestCommentedUser.setHangoutId(jsonObject1.getString("hangout_id"));
                                            latestCommentedUser.setUserId(jsonObject1.getInt("user_id"));
                                            latestCommentedUser.setComment(jsonObject1.getString("comment"));
                                            latestCommentedUser.setType(jsonObject1.getString("type"));
                                            latestCommentedUser.setTime(jsonObject1.getString("time"));

                                            if (jsonObject1.has("user") && !jsonObject1.isNull("user")) {
                                                JSONObject userobject = jsonObject1.getJSONObject("user");
                                                UserBeanNewUser newUser = new UserBeanNewUser();
                                                newUser.setId(userobject.optInt("id"));
                                                newUser.setName(userobject.getString("name"));
                                                newUser.setEmail(userobject.getString("email"));
                                                newUser.setCountryCode(userobject.optInt("country_code"));
                                                newUser.setMobile(userobject.getString("mobile"));
                                                newUser.setEmailVerifiedAt(userobject.getString("email_verified_at"));
                                                newUser.setProfilePic(userobject.getString("profile_pic"));
                                                newUser.setDob(userobject.getString("dob"));
                                                newUser.setGender(userobject.getString("gender"));
                                                newUser.setApiToken(userobject.optString("api_token"));
                                                newUser.setCountry(userobject.getString("country"));
                                                newUser.setState(userobject.getString("state"));
                                                newUser.setCity(userobject.getString("city"));
                                                newUser.setTime(userobject.getString("time"));
                                                newUser.setFcmToken(userobject.getString("fcm_token"));
                                                newUser.setLat(userobject.getString("lat"));
                                                newUser.setLng(userobject.getString("lng"));
                                                newUser.setCreatedAt(userobject.getString("created_at"));
                                                newUser.setUpdatedAt(userobject.getString("updated_at"));
                                                newUser.setDeletedAt(userobject.getString("deleted_at"));
                                                newUser.setPrivacySettingStatus(userobject.getString("privacy_setting_status"));
                                                newUser.setGoogleId(userobject.getString("google_id"));
                                                newUser.setFacebookId(userobject.getString("facebook_id"));
                                                newUser.setBlogger(userobject.getString("Blogger"));
                                                newUser.setVerifyStatus(userobject.optInt("verify_status"));
                                                newUser.setWebsiteName(userobject.getString("website_name"));
                                                newUser.setMobileVerified(userobject.optInt("mobile_verified"));
                                                newUser.setDeviceType(userobject.getString("device_type"));
                                                latestCommentedUser.setUser(newUser);
                                            }
                                            arrayList.add(latestCommentedUser);
                                        }
                                        allData.setLatestCommentedUserList(arrayList);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // This branch uses the Model UserBean, as the memory branch does, with
                            // the same four required fields.
                            if (jsonObject2.has("user") && !jsonObject2.isNull("user")) {
                                JSONObject object1 = jsonObject2.getJSONObject("user");
                                com.fenlazo.dralevio.Model.UserBean userBean = new com.fenlazo.dralevio.Model.UserBean();
                                userBean.setId(object1.getString("id"));
                                userBean.setName(object1.getString("name"));
                                userBean.setEmail(object1.getString("email"));
                                userBean.setProfile_pic(object1.getString("profile_pic"));
                                allData.setUserBean(userBean);
                            }
                            exploreAllData.setMuseAllData(allData);
                        }
                        // Every element reaches this add, whatever branch it took, including
                        // elements of an unknown type. It is skipped only when an exception has
                        // already left the loop.
                        exploreFragment.exploreList.add(exploreAllData);
                    }

                    // One notify covers the whole page rather than one per item. The adapter
                    // redraws every row, including those from earlier pages.
                    exploreFragment.exploreAdapter.notifyDataSetChanged();

                    // Returning here leaves the method before the catch blocks, so a successful
                    // page gets exactly one refresh, from the notify above.
                    return;
                } else {
                    return;
                }
            }
        } catch (JSONException e) {
            // Reached for malformed JSON or any missing required key outside the inner try blocks.
            // This catch is listed before the general Exception catch because Java rejects a catch
            // for a subclass that follows its superclass.
            e.printStackTrace();
            // Notifying here lets rows appended before the failure appear. On page 1 the list may
            // hold fewer rows than the server sent.
            exploreFragment.exploreAdapter.notifyDataSetChanged();
            // The toast needs the fragment's activity as its context. The message is fixed text,
            // and the exception details go only to the printed stack trace.
            Toast.makeText(exploreFragment.getActivity(), "Something went wrong.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any other exception thrown while parsing is logged and the adapter refreshed, with
            // no toast.
            e.printStackTrace();
            exploreFragment.exploreAdapter.notifyDataSetChanged();
        }
    }
}

/*
 * Turns the trips API reply into TripsDataModel objects for CountryTripsTabFragment. The body must
 * be a JSON object whose "return" flag is true, and each element of data.data becomes one model,
 * appended to fragment.trips in array order. For each trip it assigns fresh lists to the
 * fragment's taggedPeoples and customizePlans fields, fills them, then hands the same list to the
 * model. The adapter is notified once after the loop, or from the catch when parsing fails.
 */
package com.fenlazo.dralevio.Fragment.countryAlltab;

import android.annotation.SuppressLint;

import com.android.volley.Response;
import com.fenlazo.dralevio.Model.CustomizePlansModel;
import com.fenlazo.dralevio.Model.TaggedPeoplesModel;
import com.fenlazo.dralevio.Model.TripsDataModel;
import com.fenlazo.dralevio.Model.UserDetailModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TripsResponseListener implements Response.Listener {
  public final CountryTripsTabFragment fragment;

  /**
   * The request is a StringRequest, so the object delivered here is the response body as a String.
   */
  @Override
  @SuppressLint("LongLogTag")
  public final void onResponse(Object response) {
     String responseString = (String)response;
     // Any exception stops parsing of the remaining items. Models already appended stay in
     // fragment.trips, and the catch notifies the adapter of them.
     try {
        JSONObject json = new JSONObject(responseString);
        // getBoolean throws when "return" is absent, which sends control to the catch. When the
        // flag is false, nothing is added and the adapter is not notified.
        if (json.getBoolean("return")) {
           JSONObject data = json.getJSONObject("data");
           JSONArray items = data.getJSONArray("data");
           items.length();
           // An empty array appends nothing and skips the notify.
           if (items.length() > 0) {
              for(int i = 0; i < items.length(); ++i) {
                 TripsDataModel model = new TripsDataModel();
                 JSONObject item = items.getJSONObject(i);
                 // Every item must carry "id". An item without it throws here, and parsing stops
                 // at that item.
                 items.getJSONObject(i).getString("id");
                 // An item whose trip is missing or JSON null skips all field parsing but is still
                 // appended below as a model with nothing set.
                 if (item.has("trip") && !item.isNull("trip")) {
                    // The user object is optional, but when present its id, name, email and
                    // profile_pic are all required.
                    if (item.has("user") && !item.isNull("user")) {
                       JSONObject userJson = item.getJSONObject("user");
                       UserDetailModel user = new UserDetailModel();
                       String userIdText = userJson.getString("id");
                       // The id is read as text and then parsed, so a string "42" or a number 42
                       // both give 42. A non-numeric value throws NumberFormatException into the
                       // catch.
                       int userId = Integer.parseInt(userIdText);
                       user.setUserId(userId);
                       String name = userJson.getString("name");
                       user.setName(name);
                       String email = userJson.getString("email");
                       user.setEmail(email);
                       String profilePic = userJson.getString("profile_pic");
                       user.setProfile_pic_url(profilePic);
                       model.setTripUser(user);
                    }

                    // id, user_id, title and cover_img are required, and a missing one throws and
                    // stops parsing.
                    JSONObject tripJson = item.getJSONObject("trip");
                    int tripId = tripJson.getInt("id");
                    model.setId(tripId);
                    int tripUserId = tripJson.getInt("user_id");
                    model.setUserId(tripUserId);
                    String title = tripJson.getString("title");
                    model.setTitle(title);
                    String coverImg = tripJson.getString("cover_img");
                    model.setCoverImg(coverImg);
                    // The optional fields below follow this pattern: a missing key or JSON null
                    // becomes "", because Android's getString returns the text "null" for a JSON
                    // null. Numbers come back as their text, so a start_lat of 48.5 is stored as
                    // "48.5".
                    if (tripJson.has("trip_category") && !tripJson.isNull("trip_category")) {
                       String tripCategory = tripJson.getString("trip_category");
                       model.setTripCategory(tripCategory);
                    } else {
                       model.setTripCategory("");
                    }

                    if (tripJson.has("start_location") && !tripJson.isNull("start_location")) {
                       String startLocation = tripJson.getString("start_location");
                       model.setStartLocation(startLocation);
                    } else {
                       model.setStartLocation("");
                    }

                    if (tripJson.has("end_location") && !tripJson.isNull("end_location")) {
                       String endLocation = tripJson.getString("end_location");
                       model.setEndLocation(endLocation);
                    } else {
                       model.setEndLocation("");
                    }

                    if (tripJson.has("start_lat") && !tripJson.isNull("start_lat")) {
                       String startLat = tripJson.getString("start_lat");
                       model.setStart_lat(startLat);
                    } else {
                       model.setStart_lat("");
                    }

                    if (tripJson.has("start_lng") && !tripJson.isNull("start_lng")) {
                       String startLng = tripJson.getString("start_lng");
                       model.setStart_lng(startLng);
                    } else {
                       model.setStart_lng("");
                    }

                    if (tripJson.has("end_lat") && !tripJson.isNull("end_lat")) {
                       String endLat = tripJson.getString("end_lat");
                       model.setEnd_lat(endLat);
                    } else {
                       model.setEnd_lat("");
                    }

                    if (tripJson.has("end_lng") && !tripJson.isNull("end_lng")) {
                       String endLng = tripJson.getString("end_lng");
                       model.setEnd_lng(endLng);
                    } else {
                       model.setEnd_lng("");
                    }

                    // city and country have no such check and must be present.
                    String city = tripJson.getString("city");
                    model.setCity(city);
                    String country = tripJson.getString("country");
                    model.setCountry(country);
                    // start_time decides the type: present and non-null gives "trip", otherwise
                    // "unspecified". The same test then fills startTime.
                    if (tripJson.has("start_time") && !tripJson.isNull("start_time")) {
                       model.setType("trip");
                    } else {
                       model.setType("unspecified");
                    }

                    if (tripJson.has("start_time") && !tripJson.isNull("start_time")) {
                       String startTime = tripJson.getString("start_time");
                       model.setStartTime(startTime);
                    } else {
                       model.setStartTime("");
                    }

                    if (tripJson.has("end_time") && !tripJson.isNull("end_time")) {
                       String endTime = tripJson.getString("end_time");
                       model.setEndTime(endTime);
                    } else {
                       model.setEndTime("");
                    }

                    if (tripJson.has("parent_id") && !tripJson.isNull("parent_id")) {
                       String parentId = tripJson.getString("parent_id");
                       model.setParentId(parentId);
                    } else {
                       model.setParentId("");
                    }

                    if (tripJson.has("time") && !tripJson.isNull("time")) {
                       String time = tripJson.getString("time");
                       model.setTime(time);
                    } else {
                       model.setTime("");
                    }

                    // comment_count and is_liked_count must be numeric. The key "fligh_high_count"
                    // is read as text under that exact spelling.
                    int commentCount = tripJson.getInt("comment_count");
                    model.setCommentCount(commentCount);
                    String flightHighCount = tripJson.getString("fligh_high_count");
                    model.setFligh_high_count(flightHighCount);
                    int likeCount = tripJson.getInt("is_liked_count");
                    model.setIsLikeCount(likeCount);
                    if (tripJson.has("holiday_location") && !tripJson.isNull("holiday_location")) {
                       String holidayLocation = tripJson.getString("holiday_location");
                       model.setHoliday_location(holidayLocation);
                    } else {
                       model.setHoliday_location("");
                    }

                    // Unlike the fields above, trip_type has no "" fallback. setTrip_type is not
                    // called when the key is absent or null.
                    if (tripJson.has("trip_type") && !tripJson.isNull("trip_type")) {
                       String tripType = tripJson.getString("trip_type");
                       model.setTrip_type(tripType);
                    }

                    // Each trip gets a new list, so each model has its own tagged people instead
                    // of sharing entries with earlier trips. The fragment field ends up holding
                    // only the last trip's list.
                    CountryTripsTabFragment taggedOwner = this.fragment;
                    ArrayList taggedList = new ArrayList();
                    taggedOwner.taggedPeoples = taggedList;
                    // tagged_peoples must be an array on every trip, and a missing key throws.
                    JSONArray taggedArray = tripJson.getJSONArray("tagged_peoples");
                    // With an empty array, setTaggedPeoples is never called for this model.
                    if (taggedArray.length() != 0) {
                       for(int j = 0; j < taggedArray.length(); ++j) {
                          // Each entry is built with its position in the JSON array, counted
                          // before filtering. Kept entries can therefore have gaps, e.g. indices 0
                          // and 2 when entry 1 has no user.
                          TaggedPeoplesModel tagged = new TaggedPeoplesModel(j);
                          JSONObject taggedJson = taggedArray.getJSONObject(j);
                          int taggedId = taggedJson.getInt("id");
                          tagged.setId(taggedId);
                          int taggedUserId = taggedJson.getInt("user_id");
                          tagged.setUserId(taggedUserId);
                          int ownerUserId = taggedJson.getInt("owner_user_id");
                          tagged.setOwnerUserId(ownerUserId);
                          int taggedTripId = taggedJson.getInt("trip_id");
                          tagged.setTripId(taggedTripId);
                          String taggedTime = taggedJson.getString("time");
                          tagged.setTime(taggedTime);
                          // deleted_at must be present. A JSON null here is stored as the text
                          // "null", since there is no isNull check.
                          String deletedAt = taggedJson.getString("deleted_at");
                          tagged.setDeleted_at(deletedAt);
                          // only tagged entries with a user object are kept
                          if (taggedJson.has("user") && !taggedJson.isNull("user")) {
                             JSONObject taggedUserJson = taggedJson.getJSONObject("user");
                             UserDetailModel taggedUser = new UserDetailModel();
                             String taggedName = taggedUserJson.getString("name");
                             taggedUser.setName(taggedName);
                             String taggedEmail = taggedUserJson.getString("email");
                             taggedUser.setEmail(taggedEmail);
                             String taggedProfilePic = taggedUserJson.getString("profile_pic");
                             taggedUser.setProfile_pic_url(taggedProfilePic);
                             tagged.setTaggedUser(taggedUser);
                             ArrayList taggedPeoples = this.fragment.taggedPeoples;
                             taggedPeoples.add(tagged);
                          }
                       }

                       // The list is handed over even when filtering removed every entry, so the
                       // model can receive an empty list.
                       ArrayList tripTaggedPeoples = this.fragment.taggedPeoples;
                       model.setTaggedPeoples(tripTaggedPeoples);
                    }

                    // The trip's custom plans get the same per-trip reset as tagged people.
                    CountryTripsTabFragment planOwner = this.fragment;
                    ArrayList planList = new ArrayList();
                    planOwner.customizePlans = planList;
                    // customize_plans must be an array, and every plan needs all nine fields read
                    // below or parsing stops.
                    JSONArray plansArray = tripJson.getJSONArray("customize_plans");
                    if (plansArray.length() != 0) {
                       for(int k = 0; k < plansArray.length(); ++k) {
                          JSONObject planJson = plansArray.getJSONObject(k);
                          CountryTripsTabFragment planFragment = this.fragment;
                          // Each plan is built with its index k in the plans array.
                          CustomizePlansModel plan = new CustomizePlansModel(k);
                          int planId = planJson.getInt("id");
                          plan.setId(planId);
                          int planUserId = planJson.getInt("user_id");
                          plan.setUserId(planUserId);
                          int planTripId = planJson.getInt("trip_id");
                          plan.setTripId(planTripId);
                          String dateTime = planJson.getString("date_time");
                          plan.setDateTime(dateTime);
                          String planTime = planJson.getString("time");
                          plan.setTime(planTime);
                          String location = planJson.getString("location");
                          plan.setLocation(location);
                          String latitude = planJson.getString("latitude");
                          plan.setLatitude(latitude);
                          String longitude = planJson.getString("longitude");
                          plan.setLongitude(longitude);
                          String isCustomize = planJson.getString("is_customize");
                          plan.setIsCustomize(isCustomize);
                          ArrayList plans = planFragment.customizePlans;
                          plans.add(plan);
                       }

                       ArrayList tripCustomizePlans = this.fragment.customizePlans;
                       // As with tagged people, setCustomizePlans is skipped when the array is
                       // empty.
                       model.setCustomizePlans(tripCustomizePlans);
                    }
                 }

                 // Models are appended without clearing earlier entries, so each delivered
                 // response adds to what is already listed.
                 ArrayList trips = this.fragment.trips;
                 trips.add(model);
              }

              // One notify covers the whole batch once every item has parsed.
              this.fragment.tripAdapter.notifyDataSetChanged();
           }
        }

     } catch (Exception e) {
        e.printStackTrace();
        this.fragment.tripAdapter.notifyDataSetChanged();
     }
  }

  /**
   * The listener keeps this fragment to reach its lists and its adapter.
   */
  public TripsResponseListener(CountryTripsTabFragment fragment) {
     this.fragment = fragment;
  }
}

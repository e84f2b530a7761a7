/*
 * Shows a bottom sheet of actions for one trip and wires each tile to either a server request or
 * an activity launch. Trip data comes from the constructor or, after the system re-creates the
 * fragment, from the string array written in onSaveInstanceState and read back in onCreate, so
 * both methods must keep the same 18-entry order. onCreateView inflates the layout and calls
 * initView, which picks the visible tiles from the owner check and the trip type, sets every
 * listener, and starts a place search whose results fill placeBeans for the destination tile. The
 * delete, favourite, wishlist, follow and country actions each show a progress dialog, queue a
 * Volley request on the shared MyApplication queue, and pass this fragment to separate response
 * and error listener objects.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Activity.FellowTravellersActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.TripBottomSheetTwoErrorListener;
import app.network2.AddFavouriteCountryRequest2;
import app.network2.TripBottomSheetTwoResponseListener;
import app.network2.TripBottomSheetErrorListener4;
import app.network2.TripDeleteRequest3;
import app.network2.TripBottomSheetTwoSuccessListener;
import app.network2.TripBottomSheetTwoErrorListener2;
import app.network2.TripAddFavouriteRequest;
import app.network2.TripRemoveFavouriteListener;
import app.network2.TripBottomSheetTwoErrorListener3;
import app.network2.TripRemoveFavouriteRequest2;
import app.network2.TripBottomSheetTwoResponseListener2;
import app.network2.TripBottomSheetTwoErrorListener4;
import app.network2.AddWishlistRequest;
import app.network2.TripWishlistRemoveResponseListener;
import app.network2.TripBottomSheetTwoErrorHandler;
import app.network2.RemoveTripFromWishlistRequest;
import app.network2.FollowTripResponseListener;
import app.network2.TripTwoErrorListener;
import app.network2.FollowTripRequest2;
import app.network2.TripRemoveTwoListener;
import com.google.android.material.card.MaterialCardView;

/**
 * Bottom sheet of actions for one trip. The constructor (or the saved state, when the system
 * re-creates the sheet) supplies all trip data, and every action and intent reads those fields.
 */
public class TripBottomSheetTwoFragment extends BottomSheetDialogFragment {
    /**
     * Inflated layout that initView and every tile lookup read from, so it must be assigned before
     * initView runs, as onCreateView does.
     */
    public View rootView;
    public static final int INDEX_DEFAULT = 0;


    public String tripId;
    public String title;
    public String categoryId;
    public String category;
    public String startLocation;
    public String endLocation;
    public String userProfileUrl;
    public String coverImg;
    public String tripType;
    public String startTime;
    public String endTime;
    public String startLat;
    public String startLng;
    public String endLat;
    public String endLng;
    public String userId;
    public String name;
    public String profilePic;
    /**
     * Row index of this trip in the caller's list; it is saved under its own key and reported as
     * text to itemClickListener once a delete is queued.
     */
    public int position;
    /**
     * These three start empty and are passed in the fellow-traveller and itinerary intents;
     * holidayLocation is also the search text when endLocation is null or the text "null".
     * onSaveInstanceState does not store them, so they are empty again after re-creation.
     */
    public String holidayLocation = "";
    public String holidayLat = "";
    public String holidayLong = "";
    /**
     * Filled by the place-search response, one entry per candidate in server order, and not
     * cleared by this class; the destination tile reads only the entry at index 0.
     */
    public ArrayList<PlaceBean> placeBeans = new ArrayList<>();

    /**
     * Set only through the full constructor and not part of the saved state.
     */
    public OnItemClick itemClickListener;
    /**
     * Handed to the share helper with the cover image; like itemClickListener it is not saved, so
     * it is null after re-creation.
     */
    public View shareView;

    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public TripBottomSheetTwoFragment() {
    }

    /**
     * Stores every argument as is; categoryId feeds only the copy intent, while category feeds the
     * fellow-traveller and itinerary intents.
     */
    public TripBottomSheetTwoFragment(String tripId,
                                      int position,
                                      String title,
                                      String categoryId,
                                      String category,
                                      String startLocation,
                                      String endLocation,
                                      String userProfileUrl,
                                      String coverImg,
                                      String tripType,
                                      String startTime,
                                      String endTime,
                                      String startLat,
                                      String startLng,
                                      String endLat,
                                      String endLng,
                                      String userId,
                                      String name,
                                      String profilePic,
                                      View shareView,
                                      OnItemClick itemClickListener) {
        this.tripId = tripId;
        this.title = title;
        this.categoryId = categoryId;
        this.category = category;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.userProfileUrl = userProfileUrl;
        this.coverImg = coverImg;
        this.tripType = tripType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.userId = userId;
        this.name = name;
        this.profilePic = profilePic;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.shareView = shareView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle on first creation, or a bundle without the array, leaves the constructor's
        // values in place.
        String[] fields = savedInstanceState != null ? savedInstanceState.getStringArray("trip_fields") : null;
        // Indexes 0 to 17 must match the order written in onSaveInstanceState; for example index 8
        // is tripType on both sides, and moving one entry in only one method shifts every later
        // field.
        if (fields != null) {
            tripId = fields[0]; title = fields[1]; categoryId = fields[2]; category = fields[3]; startLocation = fields[4];
            endLocation = fields[5]; userProfileUrl = fields[6]; coverImg = fields[7]; tripType = fields[8];
            startTime = fields[9]; endTime = fields[10]; startLat = fields[11]; startLng = fields[12]; endLat = fields[13];
            endLng = fields[14]; userId = fields[15]; name = fields[16]; profilePic = fields[17];
            // Read only when the array exists; getInt returns 0 if the key is absent.
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the 18 strings and position are stored; placeBeans needs no saving because
        // onCreateView runs initView again after re-creation, and that searches again.
        outState.putStringArray("trip_fields", new String[]{tripId, title, categoryId, category, startLocation,
                endLocation, userProfileUrl, coverImg, tripType, startTime, endTime, startLat, startLng, endLat,
                endLng, userId, name, profilePic});
        outState.putInt("position", position);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself;
        // initView has to come after this assignment.
        rootView = inflater.inflate(R.layout.bottom_sheet_dialog_type_view, container, false);
        initView();
        return rootView;
    }

    /**
     * Builds a separate Dialog on the fragment's context; the yes button deletes the id passed in
     * here, not the field.
     */
    public void confirmDialog(String tripId) {
        Dialog dialog = new Dialog(getContext());

        dialog.setContentView(R.layout.customdialog);
        ImageView yes, no;
        yes = (ImageView) dialog.findViewById(R.id.yes);
        no = (ImageView) dialog.findViewById(R.id.no);

        // Dismisses the confirmation before deleteTrip shows its progress dialog and queues the
        // request.
        yes.setOnClickListener(v -> {
            dialog.dismiss();
            deleteTrip(tripId);
        });
        // cancel, unlike dismiss, also runs any cancel listener on the dialog; none is set here.
        no.setOnClickListener(new CancelDialogListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // The dialog covers the whole screen. The layout
        // is applied after show().
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }

    private void deleteTrip(String tripId) {
        // Every progress dialog in this class is shown with the same false flag; both listener
        // objects receive this fragment for when the server answers.
        MyUtils.showProgressDialog(getActivity(), false);
        TripDeleteRequest3 followTripRequest = new TripDeleteRequest3(new TripBottomSheetTwoResponseListener(this), new TripBottomSheetErrorListener4(this), tripId);
        // Volley's DefaultRetryPolicy with a 30000 ms initial timeout, one retry and multiplier 1:
        // the retry timeout grows by 30000 × 1 to 60000 ms, so the request is sent at most twice.
        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        // Add the realRequest to the RequestQueue.
        MyApplication.mRequestQue.add(followTripRequest);
        // The listener is told the position as a string right after the delete is queued, without
        // waiting for the server response. A sheet the system re-created has no listener to tell.
        if (itemClickListener != null) {
            // Concatenation gives the decimal text, e.g. position 3 becomes "3".
            itemClickListener.onClick(position+"");
        }
    }

    /**
     * Looks up free text with the Google Places find-place endpoint and appends the matches to
     * placeBeans; the results are used only when the destination tile is tapped later.
     */
    public final void searchPlaceByText(String address) {
        MyUtils.checkConnection(getActivity());
        // Uri.encode percent-encodes the address, so "New York" is sent as "New%20York"; the key
        // comes from a string resource.
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(address) + "&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,place_id,geometry&key=" + getActivity().getString(R.string.key_new);
        MyUtils.showProgressDialog(getActivity(), false);

        StringRequest request = new StringRequest(Request.Method.GET, url,
                response -> {
                    // Dismissed before parsing, so a JSON failure still clears the progress
                    // dialog.
                    MyUtils.dismisProgressDialog();
                    try {
                        JSONObject object = new JSONObject(response);
                        // getJSONArray throws if candidates is absent, which lands in the catch
                        // with nothing added.
                        JSONArray array = object.getJSONArray("candidates");
                        if (array.length() != 0) {
                            // formatted_address, geometry.location.lat and lng, name and place_id
                            // are required; a missing one throws out of the loop, keeping the
                            // candidates already added and dropping the rest.
                            for (int j = 0; j < array.length(); j++) {
                                PlaceBean bean = new PlaceBean();
                                JSONObject object2 = array.getJSONObject(j);
                                bean.setFormatted_address(object2.getString("formatted_address"));
                                JSONObject geoMetryObject = object2.getJSONObject("geometry");
                                JSONObject locationObject = geoMetryObject.getJSONObject("location");
                                // getString turns a JSON number into text, e.g. 48.85 becomes
                                // "48.85"; the destination tile parses it back with
                                // Double.parseDouble.
                                bean.setLat(locationObject.getString("lat"));
                                bean.setLng(locationObject.getString("lng"));
                                bean.setName(object2.getString("name"));
                                bean.setPlace_id(object2.getString("place_id"));
                                // Photos and rating are optional; only the first photo's reference
                                // is kept.
                                if (object2.has("photos")) {
                                    JSONArray photoArray = object2.getJSONArray("photos");
                                    if (photoArray.length() != 0) {
                                        JSONObject object3 = photoArray.getJSONObject(0);
                                        bean.setPhoto_reference(object3.getString("photo_reference"));
                                    }
                                }
                                if (object2.has("rating")) {
                                    bean.setRating(object2.getString("rating"));
                                }
                                placeBeans.add(bean);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }, error -> {
            // Dismisses the progress dialog before reporting; placeBeans keeps what it had, so the
            // destination tile does nothing if it is still empty.
            MyUtils.dismisProgressDialog();
            error.printStackTrace();
            MyUtils.showVolleyError(error, "BottomSheetFragment", getActivity());
        });
        // Same 30000 ms, one-retry policy as the trip actions, written with a float multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MyApplication.mRequestQue.add(request);
    }


    /*
     * initialization of BottomSheet TileViews
     * */
    public void initView() {
        // IteneriesCard holds the Customise_Trip tile, which only the owner branch below shows.
        MaterialCardView IteneriesCard = rootView.findViewById(R.id.Customise_Trip_card_view);
        MaterialCardView followTripCardView = rootView.findViewById(R.id.followTripCardView);

        // Owner check compares the trip's userId with the id stored in shared preferences. Owners
        // get the delete, customise and fellow-traveller tiles; anyone else gets the itineraries
        // tile instead.
        if (userId.equals(MyApplication.sharedPreferences.getKey("id"))) {
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.Customise_Trip_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.GONE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.VISIBLE);
        } else {
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.Customise_Trip_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.GONE);
        }

        // The favourite and wishlist cards start hidden; the trip type shows the ones it offers.
        rootView.findViewById(R.id.favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.GONE);

        // Matching is exact and case-sensitive: ongoing, upcomming and completed show
        // add-to-wishlist, favorite shows remove-from-favourites, wishList shows
        // remove-from-wishlist, while friendsTrip, Explore_Trending, null or any other value leave
        // all four hidden.
        if (tripType != null && tripType.equals("friendsTrip")) {

        } else if (tripType != null && (tripType.equals("ongoing") ||
                tripType.equals("upcomming") || tripType.equals("completed"))) {
            rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.VISIBLE);
        } else if (tripType != null && tripType.equals("Explore_Trending")) {

        } else if (tripType != null && tripType.equals("favorite")) {
            rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.VISIBLE);
        } else if (tripType != null && tripType.equals("wishList")) {
            rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.VISIBLE);
        }


        // A null title and the literal text "null" both show an empty title.
        if (title != null && !title.equals("null")) {
            ((TextView) rootView.findViewById(R.id.tvTrip)).setText("" + title);
        } else {
            ((TextView) rootView.findViewById(R.id.tvTrip)).setText("");
        }
        // Deletion always goes through confirmDialog, and this tile is visible only to the owner.
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(v -> {
            confirmDialog(tripId);
        });

        rootView.findViewById(R.id.favourites_card_view).setOnClickListener(v -> {
            addTripAsFavourite(tripId);
        });


        rootView.findViewById(R.id.wishlist_card_view).setOnClickListener(v -> {
            addTripAsWishlist(tripId);
        });

        // Copy extras use their own key names, trip_category_id for categoryId and coverImg in
        // camel case instead of the cover_img used elsewhere; CopyTripActivity must read these
        // exact keys.
        rootView.findViewById(R.id.copy_trip_card_view).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CopyTripActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("trip_category_id", categoryId);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("start_lat", startLat);
            intent.putExtra("start_lng", startLng);
            intent.putExtra("end_lat", endLat);
            intent.putExtra("end_lng", endLng);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("coverImg", coverImg);
            startActivity(intent);
        });


        // The fellow-traveller intent and both customise intents carry the same extra set; user_id
        // is sent as a string and time is always empty.
        rootView.findViewById(R.id.FellowTravellersCardView).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FellowTravellersActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("category", category);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("trip_user_profile_url", userProfileUrl);
            intent.putExtra("cover_img", coverImg);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("user_id", userId + "");
            intent.putExtra("name", name);
            intent.putExtra("profile_pic", profilePic);
            intent.putExtra("time", "");
            intent.putExtra("holiday_location", holidayLocation);
            intent.putExtra("holiday_lat", holidayLat);
            intent.putExtra("holiday_long", holidayLong);
            startActivity(intent);
        });
        // Non-owner tile; opens the same activity with the same extras as IteneriesCard below.
        rootView.findViewById(R.id.ItenariesCardView).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CustomizeTripActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("category", category);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("trip_user_profile_url", userProfileUrl);
            intent.putExtra("cover_img", coverImg);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("user_id", userId + "");
            intent.putExtra("name", name);
            intent.putExtra("profile_pic", profilePic);
            intent.putExtra("time", "");
            intent.putExtra("holiday_location", holidayLocation);
            intent.putExtra("holiday_lat", holidayLat);
            intent.putExtra("holiday_long", holidayLong);
            startActivity(intent);
        });
        // Owner tile; identical extras to the itineraries tile above, so a change to one should be
        // made to both.
        IteneriesCard.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CustomizeTripActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("category", category);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("trip_user_profile_url", userProfileUrl);
            intent.putExtra("cover_img", coverImg);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("user_id", userId + "");
            intent.putExtra("name", name);
            intent.putExtra("profile_pic", profilePic);
            intent.putExtra("time", "");
            intent.putExtra("holiday_location", holidayLocation);
            intent.putExtra("holiday_lat", holidayLat);
            intent.putExtra("holiday_long", holidayLong);
            startActivity(intent);
        });

        // Visible only for favorite trips; passes the tripId field.
        rootView.findViewById(R.id.remove_favourites_card_view).setOnClickListener(v -> {
            removeAsFromFavourite(tripId);
        });


        // Visible only for wishList trips; passes the tripId field.
        rootView.findViewById(R.id.remove_wishlist_card_view).setOnClickListener(v -> {
            removeFromWishList(tripId);
        });


        // The message embeds startLocation; shareView comes from the constructor and is null after
        // re-creation.
        rootView.findViewById(R.id.share_trip_card_view).setOnClickListener(v -> {
            String text = "Hi, its amazing I am travelling in " + startLocation + " , and this is my memory of my journey";
            MyUtils.sharePostImageItem(getActivity(), coverImg, text, shareView);
        });


        // This tile's visibility is not changed in initView, so it keeps the layout's setting for
        // every trip type and owner.
        followTripCardView.setOnClickListener(v -> {
            followTrip(tripId);
        });

        // Starts the lookup while the sheet is built, with endLocation unless it is null or the
        // text "null", and holidayLocation otherwise. The answer arrives later, so a tap on the
        // destination tile before then does nothing.
        if(endLocation!=null && !endLocation.equals("null")){
            searchPlaceByText(endLocation);
        }
        else{
            searchPlaceByText(holidayLocation);

        }
        // Adds the searched destination's country to favourites using only the first candidate;
        // with no candidates the tap is ignored.
        rootView.findViewById(R.id.destination_favcountry_trip_card_view).setOnClickListener(v -> {
            if(placeBeans!=null && placeBeans.size()>0){
                // Converts the candidate's coordinates to an address list through MyUtils; a null
                // or empty list shows the retry toast and sends nothing.
                List<String> addresslst = MyUtils.getCompleteAddressList(Double.parseDouble(placeBeans.get(0).getLat()), Double.parseDouble(placeBeans.get(0).getLng()), getContext());
                if(addresslst!=null){
                    if(MyUtils.getCompleteAddressList(Double.parseDouble(placeBeans.get(0).getLat()), Double.parseDouble(placeBeans.get(0).getLng()), getContext()).size()!=0){

                        // A missing photo reference or rating becomes an empty string, so the
                        // request gets non-null text for both.
                        String content = placeBeans.get(0).getPhoto_reference()!=null?placeBeans.get(0).getPhoto_reference():"";
                        String rating = placeBeans.get(0).getRating()!=null?placeBeans.get(0).getRating():"";
                        // Element 3 of the address list is sent as the country argument, while lat
                        // and lng go as the original strings rather than the parsed doubles.
                        String country = MyUtils.getCompleteAddressList(Double.parseDouble(placeBeans.get(0).getLat()), Double.parseDouble(placeBeans.get(0).getLng()), getContext()).get(3);
                        String lat = placeBeans.get(0).getLat();
                        String lng = placeBeans.get(0).getLng();
                        MyUtils.showProgressDialog(getActivity(), false);
                        AddFavouriteCountryRequest2 followTripRequest = new AddFavouriteCountryRequest2(new TripRemoveTwoListener(this), new TripBottomSheetTwoErrorListener(this), country, lat, lng, content, rating);
                        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                                30000,
                                1,
                                1));
                        // Add the realRequest to the RequestQueue.
                        MyApplication.mRequestQue.add(followTripRequest);
                    }
                    else{
                        Toast.makeText(getContext(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getContext(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rootView.findViewById(R.id.map_card_view).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), TripMapActivity.class);
            // Concatenation sends the text "null" instead of a null extra when tripId is missing.
            intent.putExtra("trip_id", tripId + "");
            intent.putExtra("start_lat", startLat);
            intent.putExtra("start_lng", startLng);
            intent.putExtra("end_lat", endLat);
            intent.putExtra("end_lng", endLng);
            intent.putExtra("title", title);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            startActivity(intent);
        });
    }

    /*
     * remove from user favourites trips
     * */
    private void removeAsFromFavourite(String tripId) {
        // The response listener gets the trip id as well as this fragment, unlike the
        // add-favourite path; the request then gets the usual 30000 ms, one-retry policy.
        MyUtils.showProgressDialog(getActivity(), false);
        TripRemoveFavouriteRequest2 followTripRequest = new TripRemoveFavouriteRequest2(new TripRemoveFavouriteListener(this, tripId), new TripBottomSheetTwoErrorListener3(this), tripId);
        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        // Add the realRequest to the RequestQueue.
        MyApplication.mRequestQue.add(followTripRequest);
    }

    /*
     * remove from user wishlist trips
     * */
    private void removeFromWishList(String tripId) {
        // Mirrors removeAsFromFavourite: the response listener also gets tripId, and the error
        // handler only this fragment.
        MyUtils.showProgressDialog(getActivity(), false);
        RemoveTripFromWishlistRequest followTripRequest = new RemoveTripFromWishlistRequest(new TripWishlistRemoveResponseListener(this, tripId), new TripBottomSheetTwoErrorHandler(this), tripId);
        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        // Add the realRequest to the RequestQueue.
        MyApplication.mRequestQue.add(followTripRequest);
    }


    private void addTripAsFavourite(String id) {
        MyUtils.showProgressDialog(getActivity(), false);
        // Both listener objects get only this fragment, not the id.
        TripAddFavouriteRequest followTripRequest = new TripAddFavouriteRequest(new TripBottomSheetTwoSuccessListener(this), new TripBottomSheetTwoErrorListener2(this), id);
        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        // Add the realRequest to the RequestQueue.
        MyApplication.mRequestQue.add(followTripRequest);
    }


    private void addTripAsWishlist(String id) {
        MyUtils.showProgressDialog(getActivity(), false);
        // Reached from the wishlist tile, which only ongoing, upcomming and completed trips show.
        AddWishlistRequest followTripRequest = new AddWishlistRequest(new TripBottomSheetTwoResponseListener2(this), new TripBottomSheetTwoErrorListener4(this), id);
        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        // Add the realRequest to the RequestQueue.
        MyApplication.mRequestQue.add(followTripRequest);
    }


    /*
     * follow trip
     * */
    private void followTrip(String tripId) {
        // Reached from the follow tile, whose listener is set for every trip; it uses the same
        // progress dialog, listener and retry pattern as the other actions.
        MyUtils.showProgressDialog(getActivity(), false);
        FollowTripRequest2 followTripRequest = new FollowTripRequest2(new FollowTripResponseListener(this), new TripTwoErrorListener(this), tripId);
        followTripRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1));
        // Add the realRequest to the RequestQueue.
        MyApplication.mRequestQue.add(followTripRequest);
    }

}

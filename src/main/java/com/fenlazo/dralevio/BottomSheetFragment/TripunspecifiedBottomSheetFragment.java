/*
 * Shows a bottom sheet of actions for one trip and carries out each action when its card is
 * tapped. initView, called from onCreateView, chooses which cards are visible from the owner check
 * and tripType, wires every card, and starts a Places text search whose first candidate feeds the
 * favourite-country card. Server actions queue Volley requests on MyApplication.mRequestQue behind
 * a progress dialog, while navigation actions copy the trip fields into intent extras. The trip
 * fields are saved to and restored from the instance state, and onCreate restores them before
 * initView reads them.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Activity.FellowTravellersActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.LocationAddress;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.fenlazo.dralevio.Utils.OnItemClick;

import app.network2.AddFavouriteCountryRequest2;
import app.network2.AddTripToFavouriteRequest;
import app.network2.FollowTripRequest;
import app.network2.PlaceSearchResponseListener3;
import app.network2.RemoveFavoriteResponseListener;
import app.network2.TripAddWishlistRequest;
import app.network2.TripDeleteRequest;
import app.network2.TripRemoveFavouriteRequest;
import app.network2.TripRemoveWishlistListener;
import app.network2.TripRemoveWishlistRequest;
import app.network2.TripUnspecifiedErrorListener;
import app.network2.TripUnspecifiedErrorListener2;
import app.network2.TripUnspecifiedErrorListener3;
import app.network2.TripUnspecifiedErrorListener4;
import app.network2.TripUnspecifiedErrorListener5;
import app.network2.TripUnspecifiedErrorListener6;
import app.network2.TripUnspecifiedListener;
import app.network2.TripUnspecifiedResponseListener;
import app.network2.TripUnspecifiedResponseListener2;
import app.network2.TripUnspecifiedSuccessListener;
import app.network2.TripunspecifiedDismissResponseListener;
import app.network2.TripunspecifiedErrorListener;
import app.network2.UnspecifiedTripErrorListener;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet of actions for one trip. Every trip value comes through the constructor (or the saved
 * state, when the system re-creates the sheet) and is kept in public fields, which the listeners
 * handed this fragment and openLocationMap read and write.
 */
public class TripunspecifiedBottomSheetFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_FLAG = 0;
    public MaterialCardView customiseTripCardView;
    public View rootView;
    public String tripId, title, category, startLocation, endLocation, tripUserProfileUrl;
    public String tripCategoryId, coverImg, tripType, startTime, endTime, startLat, startLng, endLat, endLng, userId;
    /**
     * The holiday fields start as empty strings when the no-argument constructor is used; the map
     * card treats the text "null" the same as a Java null.
     */
    public String userName, profilePic, holidayLocation = "", holidayLat = "", holidayLong = "";
    /**
     * Index of this trip in the caller's list, handed back as text to itemClickListener once a
     * delete is queued.
     */
    public int position;
    public OnItemClick itemClickListener;
    /**
     * Passed to MyUtils.sharePostImageItem by the share card; like itemClickListener and places,
     * it is not written to the instance state, so it is null on a re-created sheet.
     */
    public View shareTargetView;

    /**
     * Candidates from fetchPlaceDetails, appended in response order and never cleared; the
     * favourite-country card reads only the first one.
     */
    public ArrayList<PlaceBean> places = new ArrayList<>();

    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public TripunspecifiedBottomSheetFragment() {
    }

    /**
     * Only stores its arguments and checks none of them, but initView calls userId.equals, so
     * userId must be non-null before the view is built.
     */
    public TripunspecifiedBottomSheetFragment(String tripId, int position, String title, String tripCategoryId, String category, String startLocation,
                                     String endLocation, String tripUserProfileUrl, String coverImg, String tripType, String startTime, String endTime,
                                     String startLat, String startLng, String endLat, String endLng, String userId, String userName, String profilePic,
                                     String holidayLocation, String holidayLat, String holidayLong, View shareTargetView, OnItemClick itemClickListener) {
        this.tripId = tripId;
        this.title = title;
        this.tripCategoryId = tripCategoryId;
        this.category = category;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.tripUserProfileUrl = tripUserProfileUrl;
        this.coverImg = coverImg;
        this.tripType = tripType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.userId = userId;
        this.userName = userName;
        this.profilePic = profilePic;
        this.position = position;
        this.itemClickListener = itemClickListener;
        this.holidayLocation = holidayLocation;
        this.holidayLat = holidayLat;
        this.holidayLong = holidayLong;
        this.shareTargetView = shareTargetView;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching to the container; rootView must be assigned before initView,
        // which looks up every card through it.
        rootView = inflater.inflate(R.layout.bottom_sheet_dialog_unsp_type_view, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the array written by onSaveInstanceState; on a first creation there is no
        // saved state, so the constructor values stay.
        String[] fields = savedInstanceState != null ? savedInstanceState.getStringArray("trip_fields") : null;
        if (fields != null) {
            // Indices must match the order used in onSaveInstanceState exactly: 0 is tripId and 20
            // is holidayLong, 21 entries in all.
            tripId = fields[0]; title = fields[1]; tripCategoryId = fields[2]; category = fields[3]; startLocation = fields[4];
            endLocation = fields[5]; tripUserProfileUrl = fields[6]; coverImg = fields[7]; tripType = fields[8];
            startTime = fields[9]; endTime = fields[10]; startLat = fields[11]; startLng = fields[12]; endLat = fields[13];
            endLng = fields[14]; userId = fields[15]; userName = fields[16]; profilePic = fields[17];
            holidayLocation = fields[18]; holidayLat = fields[19]; holidayLong = fields[20];
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This order defines the indices onCreate reads, so a new field has to be added at the
        // same position in both places.
        outState.putStringArray("trip_fields", new String[]{tripId, title, tripCategoryId, category, startLocation,
                endLocation, tripUserProfileUrl, coverImg, tripType, startTime, endTime, startLat, startLng, endLat,
                endLng, userId, userName, profilePic, holidayLocation, holidayLat, holidayLong});
        outState.putInt("position", position);
    }


    public void initView() {
        customiseTripCardView = rootView.findViewById(R.id.Customise_Trip_card_view);
        MaterialCardView followCardView = rootView.findViewById(R.id.followTripCardView);
        // The trip's owner, matched against the value MyApplication.sharedPreferences returns for
        // "id", gets delete and fellow travellers; anyone else gets itineraries instead. For
        // example, userId "7" with a stored id of "7" shows the delete card.
        if (userId.equals(MyApplication.sharedPreferences.getKey("id"))) {
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.GONE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.VISIBLE);

        } else {
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.GONE);
        }

        // The favourite and wishlist cards start hidden; the trip type shows the ones it offers.
        // A null tripType matches no branch.
        rootView.findViewById(R.id.favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.GONE);
        // ongoing, upcomming and completed show add-to-wishlist; favorite shows remove-favourite;
        // wishList shows remove-wishlist. Any other value, including friendsTrip and
        // Explore_Trending, leaves all four cards hidden. Matching is case-sensitive, so
        // "Favorite" shows none of them.
        if (tripType != null && tripType.equals("friendsTrip")) {
            // no card changes for this trip type
        } else if (tripType != null && (tripType.equals("ongoing") || tripType.equals("upcomming") || tripType.equals("completed"))) {
            rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.VISIBLE);
        } else if (tripType != null && (tripType.equals("Explore_Trending"))) {
            // no card changes for this trip type
        } else if (tripType != null && tripType.equals("favorite")) {
            rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.VISIBLE);
        } else if (tripType != null && tripType.equals("wishList")) {
            rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.VISIBLE);
        }

        //Delete Trip
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(view -> confirmDialog(tripId));
        //add to favourites
        rootView.findViewById(R.id.favourites_card_view).setOnClickListener(view -> {
            // Reads the field when the card is tapped, not when the listener is set, so the id
            // sent is the one current at click time.
            String tripId = this.tripId;
            MyUtils.showProgressDialog(getActivity(), false);
            // Both listeners receive the fragment itself so they can act on it when the server
            // replies.
            Request<String> request = new AddTripToFavouriteRequest(new TripUnspecifiedListener(this), new UnspecifiedTripErrorListener(this), tripId);
            // 30000 ms initial timeout with Volley's default retry count and backoff multiplier;
            // every request built in this class uses the same policy.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        });
        //Add to Wishlist
        rootView.findViewById(R.id.wishlist_card_view).setOnClickListener(view -> {
            String tripId = this.tripId;
            MyUtils.showProgressDialog(getActivity(), false);
            // Same pattern as add-to-favourites, with its own pair of success and error listeners.
            Request<String> request = new TripAddWishlistRequest(new TripUnspecifiedSuccessListener(this), new TripUnspecifiedErrorListener3(this), tripId);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        });
        //copy trip
        rootView.findViewById(R.id.copy_trip_card_view).setOnClickListener(view -> {
            // CopyTripActivity gets only the trip, route and time fields, and takes the cover
            // image under the key "coverImg", whereas the other two launches use "cover_img".
            Intent intent = new Intent(getActivity(), CopyTripActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("trip_category_id", tripCategoryId);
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


        //View Fellow travellers
        rootView.findViewById(R.id.FellowTravellersCardView).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), FellowTravellersActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("category", category);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("trip_user_profile_url", tripUserProfileUrl);
            intent.putExtra("cover_img", coverImg);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            // Concatenating with "" turns a null userId into the text "null" instead of a null
            // extra.
            intent.putExtra("user_id", userId + "");
            intent.putExtra("name", userName);
            intent.putExtra("profile_pic", profilePic);
            // time is always sent as an empty string.
            intent.putExtra("time", "");
            intent.putExtra("holiday_location", holidayLocation);
            intent.putExtra("holiday_lat", holidayLat);
            intent.putExtra("holiday_long", holidayLong);
            startActivity(intent);
        });

        //view itineraries
        rootView.findViewById(R.id.ItenariesCardView).setOnClickListener(view -> {
            // Sends the same extras as the fellow travellers launch, but to CustomizeTripActivity;
            // the customise card below sends an identical set.
            Intent intent = new Intent(getActivity(), CustomizeTripActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("category", category);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("trip_user_profile_url", tripUserProfileUrl);
            intent.putExtra("cover_img", coverImg);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("user_id", userId + "");
            intent.putExtra("name", userName);
            intent.putExtra("profile_pic", profilePic);
            intent.putExtra("time", "");
            intent.putExtra("holiday_location", holidayLocation);
            intent.putExtra("holiday_lat", holidayLat);
            intent.putExtra("holiday_long", holidayLong);
            startActivity(intent);
        });
        //customise trip
        customiseTripCardView.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), CustomizeTripActivity.class);
            intent.putExtra("trip_id", tripId);
            intent.putExtra("title", title);
            intent.putExtra("category", category);
            intent.putExtra("start_location", startLocation);
            intent.putExtra("end_location", endLocation);
            intent.putExtra("trip_user_profile_url", tripUserProfileUrl);
            intent.putExtra("cover_img", coverImg);
            intent.putExtra("start_time", startTime);
            intent.putExtra("end_time", endTime);
            intent.putExtra("user_id", userId + "");
            intent.putExtra("name", userName);
            intent.putExtra("profile_pic", profilePic);
            intent.putExtra("time", "");
            intent.putExtra("holiday_location", holidayLocation);
            intent.putExtra("holiday_lat", holidayLat);
            intent.putExtra("holiday_long", holidayLong);
            startActivity(intent);
        });
        //Remove from favourites
        rootView.findViewById(R.id.remove_favourites_card_view).setOnClickListener(view -> {
            String tripId = this.tripId;
            MyUtils.showProgressDialog(getActivity(), false);
            // Unlike the add-favourite listener, the success listener here also receives the trip
            // id.
            Request<String> request = new TripRemoveFavouriteRequest(new RemoveFavoriteResponseListener(this, tripId), new TripUnspecifiedErrorListener2(this), tripId);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);

        });
        //Remove from Wishlist
        rootView.findViewById(R.id.remove_wishlist_card_view).setOnClickListener(view -> {
            String tripId = this.tripId;
            MyUtils.showProgressDialog(getActivity(), false);
            // The success listener gets the trip id as well, mirroring remove-favourite.
            Request<String> request = new TripRemoveWishlistRequest(new TripRemoveWishlistListener(this, tripId), new TripUnspecifiedErrorListener4(this), tripId);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);

        });

        // Share trip
        rootView.findViewById(R.id.share_trip_card_view).setOnClickListener(v -> {
            // A null startLocation is concatenated as the text "null".
            String quote = "Hi, its amazing I am travelling in " + startLocation + " , and this is my memory of my journey";
            MyUtils.sharePostImageItem(getActivity(), coverImg, quote, shareTargetView);
        });

        // follow trip
        followCardView.setOnClickListener(v -> {
            String tripId = this.tripId;
            MyUtils.showProgressDialog(getActivity(), false);
            // Follow request for the current trip id, with the same retry policy as every other
            // request here.
            Request<String> request = new FollowTripRequest(new TripUnspecifiedResponseListener2(this), new TripUnspecifiedErrorListener5(this), tripId);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
        });


        //open map
        rootView.findViewById(R.id.map_card_view).setOnClickListener(v -> {
            // Three fallbacks are tried in turn: stored holiday coordinates, then geocoding
            // holidayLocation, then a Places text search of startLocation. Once fetchPlaceDetails
            // has parsed a candidate, it has written holidayLat and holidayLong, so later taps
            // take this first branch.
            if (holidayLat != null && !holidayLat.equals("null")
                    && holidayLong != null && !holidayLong.equals("null")) {
                Intent intent = new Intent(getActivity(), LocationMapActivity.class);
                // Sends the start name and coordinates; after fetchPlaceDetails these hold the
                // same candidate's coordinates as holidayLat and holidayLong. The "" prefix turns
                // null into "null".
                intent.putExtra("name", "" + startLocation);
                intent.putExtra("lat", "" + startLat);
                intent.putExtra("lng", "" + startLng);
                startActivity(intent);
            } else {
                LocationAddress locationAddress = new LocationAddress();
                // A null holidayLocation is geocoded as an empty string; a null Address means no
                // match was found.
                Address address = locationAddress.getAddressFromLocationName(holidayLocation != null ? holidayLocation : "", getActivity());
                Objects.toString(address);
                if (address != null) {
                    // openLocationMap stores the geocoded coordinates in startLat and startLng
                    // before launching the map.
                    openLocationMap(TripunspecifiedBottomSheetFragment.this, String.valueOf(address.getLatitude()), String.valueOf(address.getLongitude()));
                } else {
                    // look the start location up with the Places API
                    String location = startLocation;
                    MyUtils.checkConnection(getActivity());
                    // String.valueOf followed by Uri.encode sends a null start location as the
                    // encoded text "null"; the key comes from the key_new string resource.
                    String requestUrl = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(String.valueOf(location)) + "&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,place_id,geometry&key="
                            + getActivity().getString(R.string.key_new);
                    MyUtils.showProgressDialog(getActivity(), false);
                    // PlaceSearchResponseListener3 handles the reply and receives this fragment so
                    // it can use its fields.
                    StringRequest request = new StringRequest(Request.Method.GET, requestUrl, new PlaceSearchResponseListener3(this), new TripunspecifiedErrorListener(this));
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(request);
                }
            }
        });


        // The search runs every time the view is built. endLocation is searched unless it is null
        // or the text "null", in which case holidayLocation is searched.
        if (endLocation != null && !endLocation.equals("null"))
            fetchPlaceDetails(endLocation);
        else
            fetchPlaceDetails(holidayLocation);


        rootView.findViewById(R.id.destination_favcountry_trip_card_view).setOnClickListener(view -> {
            // Needs at least one candidate from fetchPlaceDetails, so a tap before that reply
            // arrives only shows the toast.
            if (places != null && places.size() > 0) {
                // The address list is looked up from the first candidate's coordinates, once for
                // each call below; both coordinate strings must parse as doubles.
                if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(0).getLat()),
                        Double.parseDouble(places.get(0).getLng()), getContext()) != null
                        && MyUtils.getCompleteAddressList(Double.parseDouble(places.get(0).getLat()),
                        Double.parseDouble(places.get(0).getLng()), getContext()).size() != 0) {
                    // Element 3 of the list is sent as the country, so the list must have at least
                    // four entries.
                    String country = MyUtils.getCompleteAddressList(Double.parseDouble(places.get(0).getLat()),
                            Double.parseDouble(places.get(0).getLng()), getContext()).get(3);
                    // A missing rating or photo reference is sent as an empty string.
                    String rating = places.get(0).getRating() != null ? places.get(0).getRating() : "";
                    String photo_ref = places.get(0).getPhoto_reference() != null ? places.get(0).getPhoto_reference() : "";
                    MyUtils.showProgressDialog(getActivity(), false);
                    Request<String> request = new AddFavouriteCountryRequest2(new TripunspecifiedDismissResponseListener(this), new TripUnspecifiedErrorListener6(this), country,
                            places.get(0).getLat(), places.get(0).getLng(), photo_ref, rating);
                    request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    MyApplication.mRequestQue.add(request);
                } else {
                    Toast.makeText(getContext(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
            }

        });
    }


    /**
     * Shows a full-screen yes/no dialog; only "yes" sends the delete request, and "no" cancels
     * through DialogCancelListener.
     */
    public void confirmDialog(String tripId) {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.customdialog);
        ImageView yes = dialog.findViewById(R.id.yes);
        ImageView no = dialog.findViewById(R.id.no);

        yes.setOnClickListener(v -> {
            dialog.dismiss();
            String tripId1 = tripId;
            MyUtils.showProgressDialog(getActivity(), false);
            // The delete uses the tripId passed in, not the field, together with its own success
            // and error listeners.
            Request<String> request = new TripDeleteRequest(new TripUnspecifiedResponseListener(this), new TripUnspecifiedErrorListener(this), tripId1);
            request.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            MyApplication.mRequestQue.add(request);
            // The caller gets the list position as text right after the delete is queued, before
            // any server reply. So this runs whether or not the delete succeeds. A sheet the
            // system re-created has no caller to tell.
            if (itemClickListener != null) {
                itemClickListener.onClick("" + position);
            }

        });
        no.setOnClickListener(new DialogCancelListener(dialog));
        dialog.getWindow().setBackgroundDrawableResource(R.color.blacktrans);
        dialog.show();
        // Sized after show() so the match-parent size replaces the dialog's default window size.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }


    /**
     * Runs a Places find-place text search for the given name and parses each candidate into a
     * PlaceBean appended to places. The parameter shadows the startLocation field. Both the
     * success and error handlers close the progress dialog shown before the request is queued.
     */
    public final void fetchPlaceDetails(String startLocation) {
        MyUtils.checkConnection(getActivity());
        StringRequest stringRequest;
        String REQUEST_URL_original = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(String.valueOf(startLocation)) + "&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,place_id,geometry&key="
                + getActivity().getString(R.string.key_new);

        MyUtils.showProgressDialog(getActivity(), false);
        stringRequest = new StringRequest(Request.Method.GET, REQUEST_URL_original, response -> {
            MyUtils.dismisProgressDialog();
            try {
                JSONArray jsonArray;
                JSONArray photoArray;
                JSONObject location;
                JSONObject jsonObject1 = new JSONObject(response);
                jsonArray = jsonObject1.getJSONArray("candidates");
                // Zero candidates leaves places and every coordinate field unchanged.
                if (jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        PlaceBean bean = new PlaceBean();
                        JSONObject obj_1 = jsonArray.getJSONObject(i);
                        bean.setFormatted_address(obj_1.getString("formatted_address"));
                        JSONObject gobj = obj_1.getJSONObject("geometry");
                        location = gobj.getJSONObject("location");
                        bean.setLat(location.getString("lat"));
                        bean.setLng(location.getString("lng"));
                        bean.setName(obj_1.getString("name"));
                        bean.setPlace_id(obj_1.getString("place_id"));
                        // Written for every candidate, so the last one wins: with candidates A
                        // then B, places holds [A, B] while startLat and holidayLat hold B's
                        // latitude. The favourite-country card, by contrast, uses A.
                        startLat = location.getString("lat");
                        startLng = location.getString("lng");
                        holidayLat = location.getString("lat");
                        holidayLong = location.getString("lng");
                        // photos and rating are optional; only the first photo's reference is
                        // kept.
                        if (obj_1.has("photos")) {
                            photoArray = obj_1.getJSONArray("photos");
                            if (photoArray.length() != 0) {
                                JSONObject photoObject = photoArray.getJSONObject(0);
                                bean.setPhoto_reference(photoObject.getString("photo_reference"));
                            }
                        }
                        if (obj_1.has("rating")) {
                            bean.setRating(obj_1.getString("rating"));
                        }
                        places.add(bean);
                    }
                }
            } catch (JSONException e) {
                // A missing required key such as formatted_address or geometry stops parsing;
                // candidates already added stay in places, and the failing one is not added.
                e.printStackTrace();
            }
        }, error -> {
            MyUtils.dismisProgressDialog();
            error.printStackTrace();
            // The error is reported through MyUtils.showVolleyError with the tag
            // "BottomSheetFragment".
            MyUtils.showVolleyError(error, "BottomSheetFragment", getActivity());
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.mRequestQue.add(stringRequest);

    }

    /**
     * Writes the coordinates into the fragment before launching, so startLat and startLng keep
     * them for later taps and for the saved state. The "" prefix turns a null start name into
     * "null".
     */
    public static void openLocationMap(TripunspecifiedBottomSheetFragment fragment, String startLat, String startLng) {
        fragment.startLat = startLat;
        fragment.startLng = startLng;
        Intent intent = new Intent(fragment.getActivity(), LocationMapActivity.class);
        intent.putExtra("name", "" + fragment.startLocation);
        intent.putExtra("lat", "" + fragment.startLat);
        intent.putExtra("lng", "" + fragment.startLng);
        fragment.startActivity(intent);
    }


}

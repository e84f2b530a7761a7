/*
 * Presents the action sheet for one trip and runs each action from the trip fields: it opens map,
 * copy, customise and fellow-traveller screens, queues favourite, wishlist, follow,
 * favourite-country and delete requests on the shared Volley queue, and offers a schedule dialog
 * that collects a place and a date-time. initView picks the visible cards from the owner id and
 * listType, wires every click, and starts a Places text search whose candidates the
 * favourite-country card reads later. The schedule dialog, the autocomplete result in
 * onActivityResult and the date and time pickers meet only through the shared button and selection
 * fields.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.callbacks.DialogUtils;

import app.network2.AddFavouriteCountryRequest2;
import app.network2.AddTripToWishlistRequest2;
import app.network2.PlaceSearchListener;
import app.network2.RemoveFavouriteRequest;
import app.network2.RemoveFromWishlistResponseListener;
import app.network2.RemoveTripFromWishlistAltRequest;
import app.network2.TripAddFavouriteRequest2;
import app.network2.TripBottomSheetCopyErrorListener;
import app.network2.TripBottomSheetErrorListener;
import app.network2.TripBottomSheetErrorListener2;
import app.network2.TripBottomSheetErrorListener3;
import app.network2.TripBottomSheetErrorListener5;
import app.network2.TripBottomSheetErrorListener6;
import app.network2.TripBottomSheetErrorListener7;
import app.network2.TripBottomSheetResponseListener;
import app.network2.TripBottomSheetResponseListener2;
import app.network2.TripBottomSheetSuccessListener;
import app.network2.TripDeleteListener;
import app.network2.TripDeleteRequest4;
import app.network2.TripErrorListener;
import app.network2.TripFavouriteResponseListener;
import app.network2.FollowTripRequest;
import app.network2.TripRemoveListener;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Activity.FellowTravellersActivity;
import com.fenlazo.dralevio.Activity.HomeActivity;
import com.fenlazo.dralevio.Activity.LocationMapActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.Db.DatabaseHelper;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.LocationAddress;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import pickers.FragmentDateSetListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.material.card.MaterialCardView;

/**
 * Bottom sheet of actions for one trip. All trip data arrives through the constructor (or the saved
 * state, when the system re-creates the sheet) and is read from the fields when each action runs.
 */
public class TripBottomSheetFragment extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener {
    /**
     * Set in onCreateView before initView runs; initView finds every card inside it, so initView
     * must not run before rootView is inflated.
     */
    public View rootView;
    /**
     * These three are bound again each time a schedule dialog opens, so onActivityResult and
     * onDateSet write into the dialog opened last; they stay null until a dialog has been opened.
     */
    public MaterialButton locationButton;
    public MaterialButton dateTimeButton;
    public MaterialButton createTripButton;
    /**
     * Holiday place and its coordinates. The empty defaults are replaced by the constructor or by
     * onCreate, and openLocationMap later overwrites latitude and longitude with geocoded values.
     */
    public String placeName = "";
    public String latitude = "";
    public String longitude = "";

    /**
     * Choices made in the schedule dialog. The create button needs both to be non-empty, and only
     * the back button clears them.
     */
    public String selectedDateTime = "";
    public String selectedLocation = "";
    /**
     * Request code the place autocomplete is started with; onActivityResult reacts only to results
     * that carry this value, 2.
     */
    public int AUTOCOMPLETE_START_REQUEST_CODE = 2;
    /**
     * Find-place candidates for endLocation or placeName, appended by fetchPlaceCandidates; only
     * the first entry is read, by the favourite-country card.
     */
    public ArrayList<PlaceBean> places = new ArrayList<>();
    public static final int DEFAULT_VALUE = 0;
    public String tripId;
    public String title;
    public String categoryId;
    public String category;
    public String startLocation;
    public String endLocation;
    public String userProfileUrl;
    public String coverImage;
    public String startTime;
    public String endTime;
    public String startLat;
    public String startLng;
    public String endLat;
    public String endLng;
    public String userId;
    public String userName;
    public String profilePic;

    /**
     * View handed to the share helper along with the cover image. It is not in the saved string
     * array, so a sheet the system re-creates has it null.
     */
    public View shareView;

    /**
     * Decides which favourite and wishlist cards initView reveals, and whether the trip map card
     * is hidden.
     */
    public String listType;

    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public TripBottomSheetFragment() {
    }

    /**
     * Stores the trip data that every later click reads. placeName, latitude and longitude replace
     * their empty defaults, and a null passed for any argument stays null in its field.
     */
    public TripBottomSheetFragment(
            String tripId,
            int index,
            String title,
            String categoryId,
            String category,
            String startLocation,
            String endLocation,
            String userProfileUrl,
            String coverImage,
            String listType,
            String startTime,
            String endTime,
            String startLat,
            String startLng,
            String endLat,
            String endLng,
            String userId,
            String userName,
            String profilePic,
            String placeName,
            String latitude,
            String longitude,
            View shareView) {
        this.tripId = tripId;
        this.title = title;
        this.categoryId = categoryId;
        this.category = category;
        this.startLocation = startLocation;
        this.endLocation = endLocation;
        this.userProfileUrl = userProfileUrl;
        this.coverImage = coverImage;
        this.listType = listType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLat = startLat;
        this.startLng = startLng;
        this.endLat = endLat;
        this.endLng = endLng;
        this.userId = userId;
        this.userName = userName;
        this.profilePic = profilePic;
        this.placeName = placeName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.shareView = shareView;
    }

    /**
     * onCreate has already run by this point, so any fields restored from saved state are in place
     * before initView reads them to choose cards and build intents.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bottom_sheet_dialog_type_view, container, false);
        initView();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores by position, so each index must match the order written in onSaveInstanceState:
        // 0 is tripId and 20 is longitude. On a first creation the bundle is null and the
        // constructor values stand.
        String[] fields = savedInstanceState != null ? savedInstanceState.getStringArray("trip_fields") : null;
        if (fields != null) {
            tripId = fields[0]; title = fields[1]; categoryId = fields[2]; category = fields[3]; startLocation = fields[4];
            endLocation = fields[5]; userProfileUrl = fields[6]; coverImage = fields[7]; listType = fields[8];
            startTime = fields[9]; endTime = fields[10]; startLat = fields[11]; startLng = fields[12]; endLat = fields[13];
            endLng = fields[14]; userId = fields[15]; userName = fields[16]; profilePic = fields[17];
            placeName = fields[18]; latitude = fields[19]; longitude = fields[20];
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves 21 strings in a fixed order that onCreate reads back by index. A new field has to
        // go at the same position in both places, or every later value shifts by one. Null entries
        // are stored as null.
        outState.putStringArray("trip_fields", new String[]{tripId, title, categoryId, category, startLocation,
                endLocation, userProfileUrl, coverImage, listType, startTime, endTime, startLat, startLng, endLat,
                endLng, userId, userName, profilePic, placeName, latitude, longitude});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place picked in the schedule dialog's autocomplete. A cancelled pick keeps the
        // location the dialog was opened with.
        if (requestCode == AUTOCOMPLETE_START_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Name and address are among the fields requested when the autocomplete opened.
                // For example, name Cafe and address Main Road give selectedLocation Cafe~Main
                // Road, while the button shows only Main Road.
                Place place = Autocomplete.getPlaceFromIntent(data);
                locationButton.setText(place.getAddress());
                selectedLocation = place.getName() + "~" + place.getAddress();
            }
        }
    }

    public void initView() {
        MaterialCardView customiseCardView = rootView.findViewById(R.id.Customise_Trip_card_view);
        MaterialCardView followTripCardView = rootView.findViewById(R.id.followTripCardView);
        DatabaseHelper databaseHelper = new DatabaseHelper(getContext());

        // Places must be initialised before the autocomplete intent is built, and only once per
        // process, so later sheets skip this. The same string resource is also the key in the
        // find-place URLs below.
        if (!Places.isInitialized()) {
            Places.initialize(getContext(), getString(R.string.key_new));
        }
        // The list is emptied and then replaced on each view build, so candidates from an earlier
        // view never mix with the ones fetchPlaceCandidates adds below.
        if (places != null) {
            places.clear();
        }
        places = new ArrayList<>();


        // A null title or the literal text null both give an empty heading.
        if (title != null && !title.equals("null")) {
            TextView t = rootView.findViewById(R.id.tvTrip);
            t.setText("" + title);
        } else {
            TextView t = rootView.findViewById(R.id.tvTrip);
            t.setText("");
        }

        // equals is called on userId, so the sheet needs a non-null userId. Owners get the delete,
        // customise and fellow-traveller cards. Other users get the itinerary card instead, which
        // opens the same customise screen with the same extras.
        if (userId.equals(MyApplication.sharedPreferences.getKey("id"))) {
            // if the trip is created by logged in user then
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.Customise_Trip_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.GONE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.VISIBLE);

        } else {
            // if the trip is not created by user then
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.Customise_Trip_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.GONE);
        }


        // The favourite and wishlist cards start hidden; the list type shows the ones it offers.
        // A null listType matches no branch, and neither do friendsTrip and Explore_Trending,
        // which leave the other cards as the layout has them.
        rootView.findViewById(R.id.favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.GONE);

        // Every match except Explore_Unspecified is exact and case-sensitive. ongoing, upcomming
        // and completed reveal add-to-wishlist, favorite reveals remove-favourite, and wishList
        // reveals remove-wishlist. Explore_Unspecified, matched ignoring case, hides the trip map
        // card instead.
        if (listType != null && listType.equals("friendsTrip")) {

        } else if (listType != null && (listType.equals("ongoing") || listType.equals("upcomming")
                || listType.equals("completed"))) {
            rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.VISIBLE);

        } else if (listType != null && listType.equals("Explore_Trending")) {

        } else if (listType != null && listType.equals("favorite")) {
            rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.VISIBLE);
        } else if (listType != null && listType.equals("wishList")) {
            rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.VISIBLE);
        } else if (listType != null && listType.equalsIgnoreCase("Explore_Unspecified")) {
            rootView.findViewById(R.id.map_card_view).setVisibility(View.GONE);
        }

        rootView.findViewById(R.id.map_holiday_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Coordinates count as present only when both are non-null and neither is the text
                // null. Otherwise placeName is geocoded on the device. If that finds nothing, a
                // find-place search runs on endLocation, or on placeName when endLocation is
                // missing, and its response goes to PlaceSearchListener.
                if (latitude != null && !latitude.equals("null") && longitude != null && !longitude.equals("null")) {
                    Intent i = new Intent(getActivity(), LocationMapActivity.class);
                    i.putExtra("name", "" + placeName);
                    i.putExtra("lat", "" + latitude);
                    i.putExtra("lng", longitude + "");
                    startActivity(i);
                } else {
                    LocationAddress l = new LocationAddress();
                    // A null placeName is looked up as an empty string.
                    Address address = l.getAddressFromLocationName(placeName != null ? placeName : "", getActivity());
                    Objects.toString(address);
                    if (address != null) {
                        // openLocationMap also stores these geocoded coordinates in the fields, so
                        // the next tap takes the first branch and opens the map directly.
                        openLocationMap(String.valueOf(address.getLatitude()), String.valueOf(address.getLongitude()));
                    } else {
                        if (endLocation != null && !endLocation.equals("null")) {
                            searchPlace(endLocation);
                        } else {
                            searchPlace(placeName);
                        }
                    }
                }
            }
        });


        rootView.findViewById(R.id.schedule).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the schedule dialog prefilled with the holiday place. The userId argument
                // here is an empty string, not the trip owner's id.
                showAlertDialog(getActivity(), "", placeName, latitude, longitude);

            }
        });
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trip id becomes the creatorId argument, which confirmDialog passes to the
                // delete request.
                confirmDialog(tripId);

            }
        });

        rootView.findViewById(R.id.favourites_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(), false);
                // Shows a progress dialog, then queues the add-favourite request for tripId. Its
                // response and error go to listener objects that hold this fragment.
                TripAddFavouriteRequest2 addFavouriteRequest1 = new TripAddFavouriteRequest2(new TripBottomSheetResponseListener(TripBottomSheetFragment.this), new TripBottomSheetErrorListener6(TripBottomSheetFragment.this), tripId);
                // Volley policy with a 30000 ms timeout, one retry and multiplier 1.0. The retry's
                // timeout grows by 30000 × 1.0, so a request gets at most two tries and the second
                // is allowed 60000 ms. Every request in this class uses these same values.
                addFavouriteRequest1.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));
                MyApplication.mRequestQue.add(addFavouriteRequest1);
            }
        });

        rootView.findViewById(R.id.wishlist_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(), false);
                // Same steps as the favourite card, but it queues the add-to-wishlist request for
                // tripId with its own response and error listeners.
                AddTripToWishlistRequest2 addFavouriteRequest1 = new AddTripToWishlistRequest2(new TripBottomSheetResponseListener2(TripBottomSheetFragment.this), new TripBottomSheetErrorListener7(TripBottomSheetFragment.this), tripId);
                addFavouriteRequest1.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));
                MyApplication.mRequestQue.add(addFavouriteRequest1);
            }
        });

        rootView.findViewById(R.id.copy_trip_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These keys differ from the customise and fellow-traveller intents. The category
                // id goes under trip_category_id, the cover goes under coverImg instead of
                // cover_img, and the route coordinates are included.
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
                intent.putExtra("coverImg", coverImage);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.FellowTravellersCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the trip, its owner and the holiday place. userId + "" turns a null id
                // into the text null, and time is always sent empty.
                Intent intent = new Intent(getActivity(), FellowTravellersActivity.class);
                intent.putExtra("trip_id", tripId);
                intent.putExtra("title", title);
                intent.putExtra("category", category);
                intent.putExtra("start_location", startLocation);
                intent.putExtra("end_location", endLocation);
                intent.putExtra("trip_user_profile_url", userProfileUrl);
                intent.putExtra("cover_img", coverImage);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("user_id", userId + "");
                intent.putExtra("name", userName);
                intent.putExtra("profile_pic", profilePic);
                intent.putExtra("time", "");
                intent.putExtra("holiday_location", placeName);
                intent.putExtra("holiday_lat", latitude);
                intent.putExtra("holiday_long", longitude);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.ItenariesCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Carries the same extras as the customise card below. The ownership check above
                // shows only one of these two cards.
                Intent intent = new Intent(getActivity(), CustomizeTripActivity.class);
                intent.putExtra("trip_id", tripId);
                intent.putExtra("title", title);
                intent.putExtra("category", category);
                intent.putExtra("start_location", startLocation);
                intent.putExtra("end_location", endLocation);
                intent.putExtra("trip_user_profile_url", userProfileUrl);
                intent.putExtra("cover_img", coverImage);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("user_id", userId + "");
                intent.putExtra("name", userName);
                intent.putExtra("profile_pic", profilePic);
                intent.putExtra("time", "");
                intent.putExtra("holiday_location", placeName);
                intent.putExtra("holiday_lat", latitude);
                intent.putExtra("holiday_long", longitude);
                startActivity(intent);
            }
        });
        customiseCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomizeTripActivity.class);
                intent.putExtra("trip_id", tripId);
                intent.putExtra("title", title);
                intent.putExtra("category", category);
                intent.putExtra("start_location", startLocation);
                intent.putExtra("end_location", endLocation);
                intent.putExtra("trip_user_profile_url", userProfileUrl);
                intent.putExtra("cover_img", coverImage);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("user_id", userId + "");
                intent.putExtra("name", userName);
                intent.putExtra("profile_pic", profilePic);
                intent.putExtra("time", "");
                intent.putExtra("holiday_location", placeName);
                intent.putExtra("holiday_lat", latitude);
                intent.putExtra("holiday_long", longitude);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.remove_favourites_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(), false);
                // Unlike the add requests, the response listener here also receives tripId. Errors
                // go to TripBottomSheetCopyErrorListener.
                RemoveFavouriteRequest addFavouriteRequest1 = new RemoveFavouriteRequest(new TripFavouriteResponseListener(TripBottomSheetFragment.this, tripId), new TripBottomSheetCopyErrorListener(TripBottomSheetFragment.this), tripId);
                addFavouriteRequest1.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));
                MyApplication.mRequestQue.add(addFavouriteRequest1);
            }
        });
        rootView.findViewById(R.id.remove_wishlist_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(), false);
                // Removes tripId from the wishlist. As with remove-favourite, its response
                // listener is given the trip id as well.
                RemoveTripFromWishlistAltRequest addFavouriteRequest1 = new RemoveTripFromWishlistAltRequest(new RemoveFromWishlistResponseListener(TripBottomSheetFragment.this, tripId), new TripErrorListener(TripBottomSheetFragment.this), tripId);
                addFavouriteRequest1.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));
                MyApplication.mRequestQue.add(addFavouriteRequest1);
            }
        });
        rootView.findViewById(R.id.share_trip_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // String concatenation writes a null startLocation into the message as the text
                // null.
                String message = "Hi, its amazing I am travelling in " + startLocation + " , and this is my memory of my journey";
                MyUtils.sharePostImageItem(getActivity(), coverImage, message, shareView);
            }
        });
        followTripCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(), false);
                // Follow request for tripId. Success goes to TripRemoveListener and errors go to
                // TripBottomSheetErrorListener, both bound to this fragment.
                FollowTripRequest followRequest = new FollowTripRequest(new TripRemoveListener(TripBottomSheetFragment.this), new TripBottomSheetErrorListener(TripBottomSheetFragment.this), tripId);
                followRequest.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));
                MyApplication.mRequestQue.add(followRequest);
            }
        });

        // Starts the candidate fetch while the sheet opens, choosing endLocation or placeName the
        // same way the map card does. The result fills places asynchronously.
        if (endLocation != null && !endLocation.equals("null")) {
            fetchPlaceCandidates(endLocation);
        } else {
            fetchPlaceCandidates(placeName);
        }
        rootView.findViewById(R.id.destination_favcountry_trip_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing happens until fetchPlaceCandidates has added at least one candidate. A
                // tap before the response arrives, or after a search that returned no candidates,
                // is ignored.
                if (places != null && places.size() > 0) {

                    // The first candidate's lat and lng are parsed as doubles and passed to
                    // MyUtils.getCompleteAddressList. It is called once for the null check, once
                    // for the size check and once to read the entry at index 3, which becomes
                    // countryName. A null or empty list shows the toast instead.
                    if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(0).getLat()), Double.parseDouble(places.get(0).getLng()), getContext()) != null) {
                        if (MyUtils.getCompleteAddressList(Double.parseDouble(places.get(0).getLat()), Double.parseDouble(places.get(0).getLng()), getContext()).size() != 0) {

                            // If a candidate was parsed without photos or rating, these setters
                            // never ran for it. A null getter result is sent as an empty string.
                            String rating = places.get(0).getRating() != null ? places.get(0).getRating() : "";
                            String photoReference = places.get(0).getPhoto_reference() != null ? places.get(0).getPhoto_reference() : "";
                            String countryName = MyUtils.getCompleteAddressList(Double.parseDouble(places.get(0).getLat()), Double.parseDouble(places.get(0).getLng()), getContext()).get(3);
                            String lat = places.get(0).getLat();
                            String lng = places.get(0).getLng();

                            MyUtils.showProgressDialog(getActivity(), false);
                            // Sends countryName with the first candidate's coordinates, photo
                            // reference and rating. Success goes to TripDeleteListener and errors
                            // go to TripBottomSheetErrorListener3.
                            AddFavouriteCountryRequest2 favouriteRequest = new AddFavouriteCountryRequest2(new TripDeleteListener(TripBottomSheetFragment.this), new TripBottomSheetErrorListener3(TripBottomSheetFragment.this), countryName, lat, lng, photoReference, rating);
                            favouriteRequest.setRetryPolicy(new DefaultRetryPolicy(
                                    30000,
                                    1,
                                    1.0f));
                            MyApplication.mRequestQue.add(favouriteRequest);
                        } else {
                            Toast.makeText(getContext(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Unable to fetch county, try again.", Toast.LENGTH_SHORT).show();
                    }

                }
            }
        });


        rootView.findViewById(R.id.map_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // tripId + "" sends the text null when the id is null. The route's start and end
                // coordinates are passed as given.
                Intent intent = new Intent(getActivity(), TripMapActivity.class);
                intent.putExtra("trip_id", tripId + "");
                intent.putExtra("start_lat", startLat);
                intent.putExtra("start_lng", startLng);
                intent.putExtra("end_lat", endLat);
                intent.putExtra("end_lng", endLng);
                intent.putExtra("title", title);
                intent.putExtra("start_location", startLocation);
                intent.putExtra("end_location", endLocation);
                startActivity(intent);
            }
        });

    }


    /**
     * Builds the schedule dialog and shows it at once, then binds its views into the shared
     * fields. The location button opens autocomplete, whose result arrives in onActivityResult.
     * The date button opens a date picker whose onDateSet then opens a time picker. The create
     * button closes the dialog only when both selections are non-empty.
     */
    public void showAlertDialog(Context con, String userId, String location, String latitude, String longitude) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        View dialogView = DialogUtils.inflateDialogView(con, R.layout.fragment_add_customize_trip, null, false, builder, true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        locationButton = dialogView.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(location);
        // Prefilled with the passed location, so a date alone satisfies the create check. A trip
        // with no place (null) starts with none chosen, as the create button calls equals on it.
        selectedLocation = location != null ? location : "";
        dateTimeButton = dialogView.findViewById(R.id.start_date_time_button);
        createTripButton = dialogView.findViewById(R.id.create_trip_button);
        ImageView backButton = dialogView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only place the date is cleared. Opening a new dialog does not reset
                // selectedDateTime, so a date kept from a dialog closed by create still satisfies
                // the check next time.
                selectedDateTime = "";
                selectedLocation = "";
                alertDialog.cancel();
            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the full-screen place autocomplete, biased to a fixed bounding box.
                try {
                    // Corners are given south-west first, then north-east, as
                    // RectangularBounds.newInstance expects. A location bias favours results
                    // inside the box without excluding others.
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    // startActivityForResult on the fragment sends the result back to this
                    // fragment's onActivityResult. Any exception while building or starting the
                    // intent is printed, and the tap then does nothing more.
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(getContext());
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                // Opens on today's date. Calendar.MONTH is 0-based, and the picker hands the same
                // 0-based month to onDateSet.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        TripBottomSheetFragment.this::onDateSet,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setThemeDark(false);
                dpd.vibrate(true);
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

            }
        });
        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On success the dialog only closes, and the chosen values stay in the fields for
                // later use.
                if (selectedDateTime.equals("") || selectedLocation.equals("")) {
                    Toast.makeText(getContext(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog.cancel();
                }
            }
        });
    }

    /**
     * Same dialog and flow as showAlertDialog, except that the date picker reports to a
     * FragmentDateSetListener wrapping this fragment instead of the onDateSet method reference.
     */
    public void showAlertDialogAddtoFavCountry(Context con, String userId, String location, String latitude, String longitude) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        View dialogView = DialogUtils.inflateDialogView(con, R.layout.fragment_add_customize_trip, null, false, builder, true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
        locationButton = dialogView.findViewById(R.id.start_location_fetch_button);
        locationButton.setText(location);
        selectedLocation = location != null ? location : "";
        dateTimeButton = dialogView.findViewById(R.id.start_date_time_button);
        createTripButton = dialogView.findViewById(R.id.create_trip_button);
        ImageView backButton = dialogView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedDateTime = "";
                selectedLocation = "";
                alertDialog.cancel();
            }
        });
        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the full-screen place autocomplete, biased to a fixed bounding box.
                try {
                    RectangularBounds bounds = RectangularBounds.newInstance(
                            new LatLng(23.63936, 68.14712),
                            new LatLng(28.20453, 97.34466));
                    List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
                    Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setLocationBias(bounds).build(getContext());
                    startActivityForResult(intent, AUTOCOMPLETE_START_REQUEST_CODE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dateTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        new FragmentDateSetListener(TripBottomSheetFragment.this),
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setThemeDark(false);
                dpd.vibrate(true);
                dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

            }
        });
        createTripButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedDateTime.equals("") || selectedLocation.equals("")) {
                    Toast.makeText(getContext(), "Please select proper date and location", Toast.LENGTH_SHORT).show();
                } else {
                    alertDialog.cancel();
                }
            }
        });
    }


    /**
     * Called once a date is picked. It opens a time picker that starts at the current time, in
     * 12-hour mode because of the final false argument. The inner listener captures year, month
     * and dayOfMonth and formats them with the chosen time into dateTimeButton and
     * selectedDateTime.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {

        Calendar now = Calendar.getInstance();
        // The picker takes the hour of the day, so at 15:30 it starts at 15:30.
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);


        TimePickerDialog tpd = TimePickerDialog.newInstance(
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                        // hourOfDay is 0–23 and is written in 12-hour form. 0–11 get AM, and 12–23
                        // get PM. Day 3, month index 6, hour 14, minute 5 gives "3/7/<year> 2:5 PM".
                        // Minutes are not zero-padded, and the month is shifted from 0-based to
                        // 1-based.
                        int displayHour = MyUtils.to12Hour(hourOfDay);
                        if (hourOfDay >= 12) {
                            dateTimeButton.setText(new StringBuilder()
                                    .append(dayOfMonth).append("/")
                                    .append(month + 1).append("/")
                                    .append(year).append(" ")
                                    .append(displayHour).append(":")
                                    .append(minute).append(" PM"));

                            selectedDateTime = (new StringBuilder()
                                    .append(dayOfMonth).append("/")
                                    .append(month + 1).append("/")
                                    .append(year).append(" ")
                                    .append(displayHour).append(":")
                                    .append(minute).append(" PM")).toString();

                            MyUtils.convertDateTimeToTimeStamp(selectedDateTime);
                        } else {
                            dateTimeButton.setText(new StringBuilder()
                                    .append(dayOfMonth).append("/")
                                    .append(month + 1).append("/")
                                    .append(year).append(" ")
                                    .append(displayHour).append(":")
                                    .append(minute).append(" AM"));

                            selectedDateTime = (new StringBuilder()
                                    .append(dayOfMonth).append("/")
                                    .append(month + 1).append("/")
                                    .append(year).append(" ")
                                    .append(displayHour).append(":")
                                    .append(minute).append(" AM")).toString();

                            MyUtils.convertDateTimeToTimeStamp(selectedDateTime);
                        }
                    }
                },
                hour,
                minute,
                false
        );
        tpd.setTitle("Select Time");
        // Shown under the same tag as the date picker, through the activity's fragment manager.
        tpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }


    /**
     * Queries the Places find-place-from-text web service for placeName and appends each candidate
     * to places. It never clears places first, so it relies on initView having reset the list. The
     * progress dialog is dismissed on both the success and the error path.
     */
    private void fetchPlaceCandidates(String placeName) {
        MyUtils.checkConnection(getActivity());
        // Uri.encode escapes the input, so Paris, France is sent as Paris%2C%20France. Uri.encode
        // returns null for a null input, and the concatenation then writes it as the text null.
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(placeName) + "&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,place_id,geometry&key=" + getActivity().getString(R.string.key_new);
        MyUtils.showProgressDialog(getActivity(), false);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyUtils.dismisProgressDialog();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray candidates = null;
                    candidates = jsonObject.getJSONArray("candidates");
                    // No candidates leaves places empty, so the favourite-country card stays
                    // inert.
                    if (candidates.length() == 0) {
                    } else {
                        for (int i = 0; i < candidates.length(); i++) {
                            PlaceBean placeBean = new PlaceBean();
                            JSONObject data = candidates.getJSONObject(i);
                            // formatted_address, geometry.location, name and place_id are
                            // required. A candidate missing any of them throws a JSONException,
                            // which ends the loop, while candidates added before it stay in
                            // places.
                            placeBean.setFormatted_address(data.getString("formatted_address"));

                            JSONObject geometry = data.getJSONObject("geometry");
                            JSONObject location = geometry.getJSONObject("location");
                            // getString returns a numeric coordinate as text, so 48.8566 becomes
                            // the string 48.8566. The favourite-country card parses it back with
                            // Double.parseDouble.
                            placeBean.setLat(location.getString("lat"));
                            placeBean.setLng(location.getString("lng"));
                            placeBean.setName(data.getString("name"));
                            placeBean.setPlace_id(data.getString("place_id"));
                            // Photos and rating are optional. Only the first photo's reference is
                            // kept, and an empty photos array sets none.
                            if (data.has("photos")) {
                                JSONArray photos = data.getJSONArray("photos");
                                if (photos.length() != 0) {
                                    JSONObject jsonObjectPhotos = photos.getJSONObject(0);
                                    placeBean.setPhoto_reference(jsonObjectPhotos.getString("photo_reference"));
                                }
                            }

                            if (data.has("rating")) {
                                placeBean.setRating(data.getString("rating"));
                            }
                            places.add(placeBean);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyUtils.dismisProgressDialog();
                error.printStackTrace();
                // On error the progress dialog is dismissed and the error is reported; places
                // stays as initView left it.
                MyUtils.showVolleyError(error, "BottomSheetFragment", getActivity());
            }
        });
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }

    /**
     * Uses the same URL and retry policy as fetchPlaceCandidates, but does not fill places. The
     * response goes to PlaceSearchListener and errors go to TripBottomSheetErrorListener2, both
     * holding this fragment.
     */
    private void searchPlace(String placeName) {
        MyUtils.checkConnection(getActivity());
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(placeName) + "&inputtype=textquery&fields=photos,formatted_address,name,rating,opening_hours,place_id,geometry&key=" + getActivity().getString(R.string.key_new);
        MyUtils.showProgressDialog(getActivity(), false);
        StringRequest request = new StringRequest(Request.Method.GET, url, new PlaceSearchListener(this), new TripBottomSheetErrorListener2(this));
        request.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                1,
                1.0f));
        MyApplication.mRequestQue.add(request);
    }

    /**
     * Also overwrites the latitude and longitude fields, so later map taps and the customise and
     * fellow-traveller intents carry these values. The map label still comes from placeName.
     */
    public void openLocationMap(String latitude, String longintude) {
        this.latitude = latitude;
        this.longitude = longintude;
        Intent i = new Intent(getActivity(), LocationMapActivity.class);
        i.putExtra("name", "" + placeName);
        i.putExtra("lat", "" + this.latitude);
        i.putExtra("lng", this.longitude + "");
        startActivity(i);
    }

    /**
     * Builds a confirmation dialog that fills the screen. Yes queues the delete for creatorId,
     * then at once opens HomeActivity and finishes the host activity without waiting for the
     * response. No cancels the dialog through CancelDialogListener.
     */
    public void confirmDialog(String creatorId) {
        Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.customdialog);
        ImageView confirm_yes = dialog.findViewById(R.id.yes);
        ImageView confirm_no = dialog.findViewById(R.id.no);
        confirm_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyUtils.showProgressDialog(getActivity(), false);
                TripDeleteRequest4 request4 = new TripDeleteRequest4(new TripBottomSheetSuccessListener(TripBottomSheetFragment.this), new TripBottomSheetErrorListener5(TripBottomSheetFragment.this), creatorId);
                request4.setRetryPolicy(new DefaultRetryPolicy(
                        30000,
                        1,
                        1.0f));
                MyApplication.mRequestQue.add(request4);

                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
            }
        });
        confirm_no.setOnClickListener(new CancelDialogListener
                (dialog));
        // The window background is set to the blacktrans colour. After show, the window is
        // stretched to match its parent in both directions.
        dialog.getWindow().
                setBackgroundDrawableResource(R.color.blacktrans);

        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}

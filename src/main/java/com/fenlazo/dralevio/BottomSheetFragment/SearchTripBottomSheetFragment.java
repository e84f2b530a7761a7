/*
 * Shows a bottom sheet of actions for one trip. The trip's details arrive through the long
 * constructor and survive re-creation by being packed into a string array in onSaveInstanceState
 * and unpacked in onCreate. onCreateView inflates the layout and hands off to initView, which
 * picks the visible cards by comparing the trip owner with the stored user id, then wires every
 * card. Navigation cards forward the stored fields as intent extras to other activities. Follow,
 * delete and the favourite or wishlist cards show a progress dialog and queue a Volley request on
 * the shared application queue, with listener objects that receive this fragment; deletion first
 * passes through a confirmation dialog.
 */
package com.fenlazo.dralevio.BottomSheetFragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.card.MaterialCardView;
import com.fenlazo.dralevio.Activity.CopyTripActivity;
import com.fenlazo.dralevio.Activity.CustomizeTripActivity;
import com.fenlazo.dralevio.Activity.EditTripActivity;
import com.fenlazo.dralevio.Activity.FellowTravellersActivity;
import com.fenlazo.dralevio.Activity.TripMapActivity;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;

import app.network2.SearchTripResponseListener;
import app.network2.SearchTripErrorListener;
import app.network2.AddTripToWishlistRequest;
import app.network2.RemoveFromWishlistListener;
import app.network2.SearchTripErrorListener2;
import app.network2.RemoveFromWishlistRequest;
import app.network2.SearchTripResponseListener2;
import app.network2.SearchTripErrorListener3;
import app.network2.TripFollowRequest2;
import app.network2.SearchTripResponseListener3;
import app.network2.SearchTripErrorListener4;
import app.network2.DeleteTripRequest;
import app.network2.SearchTripResponseListener4;
import app.network2.SearchTripErrorListener5;
import app.network2.AddTripToFavouriteRequest2;
import app.network2.RemoveFromFavouriteResponseListener;
import app.network2.SearchTripPlainErrorListener;
import app.network2.RemoveFavouriteTripRequest;

/**
 * The fragment must be attached to an activity whenever a card is tapped, because every handler
 * calls getActivity() to build an intent, a dialog or a progress indicator.
 */
public class SearchTripBottomSheetFragment extends BottomSheetDialogFragment {


    /**
     * Assigned in onCreateView before initView runs; initView looks up every card through it, so
     * initView cannot be called earlier.
     */
    public View rootView;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Coordinates and times are kept as text and passed on unchanged as string extras; nothing
     * here parses them. Their order in the array written by onSaveInstanceState must match the
     * indexes read back in onCreate.
     */
    public String tripId, title, categoryId, category, startLocation, endLocation, tripUserProfileUrl,
            coverImg, startTime, endTime, startLat, startLng, endLat, endLng, userId,
            userName, profilePic, holidayLocation, holidayLat, holidayLong, time;
    /**
     * Selects a branch in initView; the comparisons there are exact and case-sensitive, so callers
     * must use the same spellings, such as upcomming and wishList.
     */
    public String listType;

    // Used by the system when it re-creates the fragment; fields are restored in onCreate
    public SearchTripBottomSheetFragment() {
    }

    // adapterPosition is accepted but not used
    public SearchTripBottomSheetFragment(String id, int adapterPosition, String tripTitle, String tripCategoryId, String
            tripCategory, String tripStartLocation, String tripEndLocation,
                                         String tripUserImageUrl, String tripCoverImageUrl,
                                         String listType, String startTime, String endTime,
                                         String startLat, String startLng, String endLat, String endLng, String userId, String
                                                 userName, String profilePic, String holidayLocation, String holidayLat, String holidayLong
            , String time) {

        // Each argument is stored without checks; userId must be non-null, because initView calls
        // equals on it.
        this.tripId = id;
        this.title = tripTitle;
        this.categoryId = tripCategoryId;
        this.category = tripCategory;
        this.startLocation = tripStartLocation;
        this.endLocation = tripEndLocation;
        this.tripUserProfileUrl = tripUserImageUrl;
        this.coverImg = tripCoverImageUrl;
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
        this.holidayLocation = holidayLocation;
        this.holidayLat = holidayLat;
        this.holidayLong = holidayLong;
        this.time = time;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation savedInstanceState is null, so the fields keep the constructor values;
        // after re-creation through the empty constructor they come from the saved array.
        String[] fields = savedInstanceState != null ? savedInstanceState.getStringArray("trip_fields") : null;
        if (fields != null) {
            // Indexes 0 to 21 mirror the save order exactly, with listType last at 21. A new field
            // must be appended at the same index in both methods, or every later field shifts.
            tripId = fields[0]; title = fields[1]; categoryId = fields[2]; category = fields[3]; startLocation = fields[4];
            endLocation = fields[5]; tripUserProfileUrl = fields[6]; coverImg = fields[7]; startTime = fields[8];
            endTime = fields[9]; startLat = fields[10]; startLng = fields[11]; endLat = fields[12]; endLng = fields[13];
            userId = fields[14]; userName = fields[15]; profilePic = fields[16]; holidayLocation = fields[17];
            holidayLat = fields[18]; holidayLong = fields[19]; time = fields[20]; listType = fields[21];
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A Bundle string array may hold null elements, so fields that were never set come back as
        // null rather than failing.
        outState.putStringArray("trip_fields", new String[]{tripId, title, categoryId, category,
                startLocation, endLocation, tripUserProfileUrl, coverImg, startTime, endTime,
                startLat, startLng, endLat, endLng, userId, userName, profilePic, holidayLocation,
                holidayLat, holidayLong, time, listType});
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.bottom_sheet_dialog_type_view, container,
                false);
        // Runs only after rootView is assigned, since initView reads it on its first line.
        initView();
        return rootView;
    }


    public void initView() {

        MaterialCardView customiseTripCardView = rootView.findViewById(R.id.Customise_Trip_card_view);
        MaterialCardView followTripCardView = rootView.findViewById(R.id.followTripCardView);

        // Owner-only options are shown when the trip belongs to the logged-in user
        if (userId.equals(MyApplication.sharedPreferences.getKey("id"))) {
            rootView.findViewById(R.id.edit_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.Customise_Trip_card_view).setVisibility(View.VISIBLE);
            // The owner gets Customise and loses Itineraries; a non-owner gets the reverse. Both
            // cards open CustomizeTripActivity with identical extras, so exactly one entry to it
            // is visible in each branch.
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.GONE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.VISIBLE);
        } else {

            // A null stored id makes equals return false, so that case also lands here with the
            // non-owner layout.
            rootView.findViewById(R.id.edit_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.delete_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.Customise_Trip_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.ItenariesCardView).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.FellowTravellersCardView).setVisibility(View.GONE);

        }

        // A null listType skips every branch. Branches touch only the four favourite and wishlist
        // cards, which the lines after the chain hide again; for example, "favorite" shows
        // remove_favourites_card_view and then hides it.
        if (listType != null && listType.equals("friendsTrip")) {

        } else if (listType != null && (listType.equals("ongoing") || listType.equals("upcomming") || listType.equals("completed"))) {

            rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.GONE);

        } else if (listType != null && listType.equals("Explore_Trending")) {

        } else if (listType != null && listType.equals("favorite")) {

            rootView.findViewById(R.id.favourites_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.VISIBLE);

        } else if (listType != null && listType.equals("wishList")) {

            rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.GONE);
            rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.VISIBLE);

        }

        // Favourite and wishlist options end up hidden for every list type
        rootView.findViewById(R.id.favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_favourites_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.wishlist_card_view).setVisibility(View.GONE);
        rootView.findViewById(R.id.remove_wishlist_card_view).setVisibility(View.GONE);


        rootView.findViewById(R.id.edit_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edit gets fewer extras than Copy, with no coordinates, and sends the cover image
                // under coverImg. The fellow-traveller and customise intents use cover_img
                // instead, so each receiver must read its matching key.
                Intent intent = new Intent(getActivity(), EditTripActivity.class);
                intent.putExtra("trip_id", tripId);
                intent.putExtra("title", title);
                intent.putExtra("trip_category_id", categoryId);
                intent.putExtra("start_location", startLocation);
                intent.putExtra("end_location", endLocation);
                intent.putExtra("start_time", startTime);
                intent.putExtra("end_time", endTime);
                intent.putExtra("coverImg", coverImg);
                startActivity(intent);

            }
        });
        rootView.findViewById(R.id.delete_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete request is not sent here; confirmDialog queues it only when Yes is
                // tapped.
                confirmDialog(tripId);

            }
        });

        // This card and the wishlist card are hidden above for every list type, so these two
        // handlers run only if a later change makes the cards visible.
        rootView.findViewById(R.id.favourites_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addToFavouritesApi(tripId);

            }
        });
        rootView.findViewById(R.id.wishlist_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wishListApi(tripId);

            }
        });

        rootView.findViewById(R.id.copy_trip_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same keys as the edit intent, plus the four coordinate strings.
                Intent it = new Intent(getActivity(), CopyTripActivity.class);
                it.putExtra("trip_id", tripId);
                it.putExtra("title", title);
                it.putExtra("trip_category_id", categoryId);
                it.putExtra("start_location", startLocation);
                it.putExtra("end_location", endLocation);
                it.putExtra("start_lat", startLat);
                it.putExtra("start_lng", startLng);
                it.putExtra("end_lat", endLat);
                it.putExtra("end_lng", endLng);
                it.putExtra("start_time", startTime);
                it.putExtra("end_time", endTime);
                it.putExtra("coverImg", coverImg);
                startActivity(it);

            }
        });
        rootView.findViewById(R.id.FellowTravellersCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields come from the constructor or the restored array, so after re-creation
                // the extras match what the sheet held before.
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
                // userId + "" yields the same text, or the string "null" when userId is null.
                intent.putExtra("user_id", userId + "");
                intent.putExtra("name", userName);
                intent.putExtra("profile_pic", profilePic);
                intent.putExtra("time", time);
                intent.putExtra("holiday_location", holidayLocation);
                intent.putExtra("holiday_lat", holidayLat);
                intent.putExtra("holiday_long", holidayLong);
                startActivity(intent);

            }
        });

        rootView.findViewById(R.id.ItenariesCardView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same target and extras as the customise card below; the owner check decides
                // which of the two is visible.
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
                intent.putExtra("time", time);
                intent.putExtra("holiday_location", holidayLocation);
                intent.putExtra("holiday_lat", holidayLat);
                intent.putExtra("holiday_long", holidayLong);
                startActivity(intent);


            }
        });
        // Uses the reference found at the top of initView, which is the same view as
        // Customise_Trip_card_view.
        customiseTripCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
                intent.putExtra("time", time);
                intent.putExtra("holiday_location", holidayLocation);
                intent.putExtra("holiday_lat", holidayLat);
                intent.putExtra("holiday_long", holidayLong);
                startActivity(intent);
            }
        });
        rootView.findViewById(R.id.remove_favourites_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both removal calls also pass tripId to their response listener, unlike the add,
                // follow and delete calls.
                removeFromFavouriteApi(tripId);

            }
        });
        rootView.findViewById(R.id.remove_wishlist_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFromWishlistApi(tripId);


            }
        });
        rootView.findViewById(R.id.share_trip_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text starts with "Dralevio" followed by a blank line. The date format comes
                // from MyUtils.convertTripDateTime.
                String shareText = "Dralevio\n\n" + title + " is going to " + endLocation + " from " + startLocation + " at " + MyUtils.convertTripDateTime(startTime);

                // Example: title "Beach run", startLocation "Pune" and endLocation "Goa" give the
                // header, then "Beach run is going to Goa from Pune at " plus the formatted
                // startTime. The text and the cover image URL are handed together to the helper.
                MyUtils.sharePostImageItem(getActivity(), coverImg, shareText);

            }
        });
        followTripCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followTrip(tripId);

            }
        });
        rootView.findViewById(R.id.map_card_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this intent sends trip_id as tripId + "", which gives the text "null" if
                // tripId is null.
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
     * Shows a progress dialog first, then queues the follow request. The response and error
     * listeners are built with this fragment, so the request's outcome is handled against it.
     */
    private void followTrip(String tripId) {
        MyUtils.showProgressDialog(getActivity(), false);

        Request<String> request = new TripFollowRequest2(new SearchTripResponseListener2(this), new SearchTripErrorListener3(this), tripId);
        // Volley retry policy with a 30000 ms initial timeout, one retry and a backoff multiplier
        // of 1.0. The timeout grows by its own size, so the retry waits up to 60000 ms; every
        // request in this class uses the same policy.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        // The request goes to the application-wide queue held by MyApplication.
        MyApplication.mRequestQue.add(request);
    }

    private void wishListApi(String tripId) {

        MyUtils.showProgressDialog(getActivity(), false);

        // Same pattern as followTrip, with the wishlist request and its own listener pair.
        Request<String> request = new AddTripToWishlistRequest(new SearchTripResponseListener(this), new SearchTripErrorListener(this), tripId);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);
    }

    private void addToFavouritesApi(String tripId) {


        MyUtils.showProgressDialog(getActivity(), false);

        // Same pattern again, with the favourite request and its listener pair.
        Request<String> request = new AddTripToFavouriteRequest2(new SearchTripResponseListener4(this), new SearchTripErrorListener5(this), tripId);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

    }

    /**
     * The Yes handler captures tripId, shows progress and queues the delete request with the
     * shared retry policy.
     */
    public void confirmDialog(String tripId) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity(), R.style.date_picker);
        alertDialogBuilder.setMessage("Are you sure you want to delete this trip ?");
        // Back presses and outside taps do not close the dialog; only Yes or No do.
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                MyUtils.showProgressDialog(getActivity(), false);

                // SearchTripBottomSheetFragment.this is needed because a plain this inside the
                // anonymous listener refers to the listener itself.
                Request<String> request = new DeleteTripRequest(new SearchTripResponseListener3(SearchTripBottomSheetFragment.this), new SearchTripErrorListener4(SearchTripBottomSheetFragment.this), tripId);
                request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
                MyApplication.mRequestQue.add(request);

            }
        });
        // getActivity() must be non-null here, and again when Yes is tapped.
        alertDialogBuilder.setIcon(getActivity().getDrawable(R.drawable.ic_logo_dralevio));
        // No is the neutral button, and it cancels the dialog through CancelClickListener2.
        alertDialogBuilder.setNeutralButton("No", new CancelClickListener2());
        alertDialogBuilder.create();
        alertDialogBuilder.setTitle("Dralevio");
        // Builder.show() builds and shows a fresh dialog, so the title set after create() still
        // appears.
        alertDialogBuilder.show();
    }


    private void removeFromFavouriteApi(String tripId) {

        MyUtils.showProgressDialog(getActivity(), false);

        // The response listener receives tripId as well as this fragment, so the removed trip is
        // known when the reply arrives.
        Request<String> request = new RemoveFavouriteTripRequest(new RemoveFromFavouriteResponseListener(this, tripId), new SearchTripPlainErrorListener(this), tripId);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

    }

    private void removeFromWishlistApi(String tripId) {
        MyUtils.showProgressDialog(getActivity(), false);

        // Same as the favourite removal: progress first, then the request is queued with a
        // listener that also holds tripId.
        Request<String> request = new RemoveFromWishlistRequest(new RemoveFromWishlistListener(this, tripId), new SearchTripErrorListener2(this), tripId);
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(request);

    }
}

/*
 * Fills the map's info window for a tapped check-in marker and also opens a dialog showing the
 * check-in's photo, author, text, place and tags. getInfoWindow reads the HomeMpasBean from the
 * marker tag and writes the name and avatar into one shared view. Through the Glide listener it
 * records which marker needs a repaint, so the repeat call for that marker returns the view
 * without opening a second dialog. Dialog buttons either open the author's profile or start a
 * Google Places text search on the app's Volley queue, with replies handled by callback objects
 * from app.place.callbacks.
 */
package com.fenlazo.dralevio.GoogleMap;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.HomeMpasBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.fenlazo.dralevio.Utils.MyUtils;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.place.callbacks.FavouriteErrorListener;
import app.place.callbacks.FavouritePlaceRequest;
import app.place.callbacks.FavouriteResultListener;
import app.place.callbacks.PhotoErrorListener;
import app.place.callbacks.PlaceIdErrorListener;
import app.place.callbacks.PlaceIdLookupListener;
import app.place.callbacks.PlacePhotoListener;
import app.place.callbacks.PlanHangoutErrorListener;
import app.place.callbacks.PlanHangoutLookupListener;

public class UserMarkerAdapterNewHome implements GoogleMap.InfoWindowAdapter {


    /**
     * Inflated once in the constructor and reused for every marker, so each getInfoWindow call
     * overwrites what the previous marker wrote into it.
     */
    public LayoutInflater inflater = null;
    public View infoView = null;
    public Context context;
    /**
     * Set by the image listener's callback and read once by the next getInfoWindow call, so it
     * holds at most one marker.
     */
    private Marker refreshingMarker = null;



    public UserMarkerAdapterNewHome(Context context) {
        inflater = LayoutInflater.from(context);
        infoView = inflater.inflate(R.layout.user_marker_info_window, null);
        this.context=context;

    }

    @Override
    public View getInfoWindow(final Marker marker) {

        // The tag must be a HomeMpasBean: another type fails the cast, and a missing tag fails at
        // getName().
        final HomeMpasBean bean = (HomeMpasBean) marker.getTag();
        // Compared and then cleared at once, so only the single next call for the recorded marker
        // counts as a refresh, and a call for any other marker discards the record.
        boolean refresh = marker.equals(refreshingMarker);
        refreshingMarker = null;
        TextView nameTv = infoView.findViewById(R.id.nameTv);
        CircularImageView user_profile_pic = infoView.findViewById(R.id.user_profile_pic);
        nameTv.setText(bean.getName());
        Glide.with(context).load("https://www.mapsocial.example/"+bean.getProfile_pic()).placeholder(R.drawable.ic_no_profile).listener(new InfoWindowRedrawListener(marker, () -> refreshingMarker = marker)).into(user_profile_pic);

        int friend_id=Integer.parseInt(bean.getId());
        int user_id=Integer.parseInt(MyApplication.sharedPreferences.getKey("id"));

        // A refresh only needs the updated view, so it returns before the dialog code and the same
        // tap does not open a second dialog.
        if (refresh) {
            return infoView;
        }



        // Every call that is not a refresh builds and shows a new dialog as a side effect of
        // rendering the info window. Its layout is viewcheckin, separate from infoView.
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        View view = null;
        view = inflater.inflate(R.layout.viewcheckin, null, false);
        alert.setView(view);
        alert.setCancelable(true);
        final AlertDialog alertDialog = alert.create();
        // Only the layout's own background shows.
        // The window exists only after create(), which is why this runs after it.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();
        LinearLayout dismis = (LinearLayout) view.findViewById(R.id.dismis);
        ImageView imgbcak = (ImageView) view.findViewById(R.id.imgbcak);
        ImageView profile_image_view = (ImageView) view.findViewById(R.id.profile_image_view);
        TextView name = (TextView) view.findViewById(R.id.nameTv);
        TextView description = (TextView) view.findViewById(R.id.titletv);
        TextView location_name = (TextView) view.findViewById(R.id.locationTv);
        TextView tags = (TextView) view.findViewById(R.id.tvtag);
        TextView hangout = (TextView) view.findViewById(R.id.hangout);
        TextView fvplace = (TextView) view.findViewById(R.id.fvplace);

        Glide.with(context).load("https://www.mapsocial.example/"+bean.getImage()).into(imgbcak);
        Glide.with(context).load("https://www.mapsocial.example/"+bean.getProfile_pic()).into(profile_image_view);

        name.setText(bean.getName());
        description.setText(bean.getDescription());
        location_name.setText(bean.getLocation_name());
        tags.setText(bean.getTags());

        // Opens the author's profile only when the check-in's user_id differs from the logged-in
        // id. Both are compared as ints, so "07" and "7" count as the same user and tapping your
        // own photo does nothing. The dialog closes before the activity starts.
        profile_image_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(bean.getUser_id()) != Integer.parseInt("" + MyApplication.sharedPreferences.getKey("id"))) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", bean.getUser_id() + "");
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("profile_pic", bean.getProfile_pic());
                    context.startActivity(intent);
                }
            }
        });

        // Uses the same rule and extras as the photo click, so the name and the photo lead to the
        // same profile.
        name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Integer.parseInt(bean.getUser_id()) != Integer.parseInt("" + MyApplication.sharedPreferences.getKey("id"))) {
                    alertDialog.dismiss();
                    Intent intent = new Intent(context, FriendProfileActivity.class);
                    intent.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
                    intent.putExtra("friend_id", bean.getUser_id() + "");
                    intent.putExtra("name", bean.getName());
                    intent.putExtra("profile_pic", bean.getProfile_pic());
                    context.startActivity(intent);
                }
            }
        });


        dismis.setOnClickListener(new DismissClickListener(alertDialog));

        // Reverse-geocodes the check-in's coordinates and joins list entries 1, 2 and 3 with
        // commas, skipping entry 0. For [a, b, c, d] the query is "b,c,d", so the list needs at
        // least four entries. A null list leaves the dialog open and only shows a toast.
        hangout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (MyUtils.getCompleteAddressList(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()),context) !=null)
                {
                    String address = MyUtils.getCompleteAddressList(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()), context).get(1) + ","
                            + MyUtils.getCompleteAddressList(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()), context).get(2) + ","
                            + MyUtils.getCompleteAddressList(Double.parseDouble(bean.getLat()),Double.parseDouble(bean.getLng()), context).get(3);

                    alertDialog.dismiss();
                    getPlaceIdComplete(address, bean.getLat(), bean.getLng());
                }
                else {
                    Toast.makeText(context, "Unable to fetch place, try again.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        fvplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches by the stored location name, leaves the dialog open and passes the
                // coordinates on to the lookup's callbacks.
                getPlaceId(bean.getLocation_name(), bean.getLat(), bean.getLng());
            }
        });

        // Parsed only for validation; the values are not used
        int owner_id = Integer.parseInt(bean.getUser_id());
        int current_id = Integer.parseInt(MyApplication.sharedPreferences.getKey("id"));

        return infoView;
    }

    /**
     * The map calls this only when getInfoWindow returns null, which getInfoWindow above does not
     * do on a normal return. Each call inflates a fresh copy of the info layout.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return inflater.inflate(R.layout.user_marker_info_window, null);
    }



    /**
     * Requests Places details for one place_id. The reply goes to PlacePhotoListener together with
     * the address and coordinates given here, and errors go to PhotoErrorListener. Because the
     * method is static, it reads the key resource from the passed adapter's context.
     */
    public static void loadPlaceDetails(UserMarkerAdapterNewHome home, final String address, final String lat, final String lng, final String place_id) {
        String url = "https://maps.googleapis.com/maps/api/place/details/json?place_id=" + place_id + "&key=" + home.context.getString(R.string.key_new);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new PlacePhotoListener(home, address, lat, lng, place_id), new PhotoErrorListener(home));
        // Uses a 30000 ms timeout with one retry. With backoff 1.0, Volley doubles the timeout for
        // the retry, so a request that never answers gives up after about 30 s plus 60 s.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);
    }



    /**
     * Queues a FavouritePlaceRequest built from the target coordinates and name plus the caller's
     * own position in mylat and mylng. Results and errors go to listeners bound to the given
     * adapter, with the same retry policy as above.
     */
    public static void searchPlaceByText(UserMarkerAdapterNewHome home, String lat, String lng, String location_name, String mylat, String mylng) {

        Request<String> jsonObjectRequest = new FavouritePlaceRequest(new FavouriteResultListener(home), new FavouriteErrorListener(home), lat, lng, location_name, mylat, mylng);
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(jsonObjectRequest);
    }

    /**
     * Checks the connection and shows a progress dialog before queuing. The name is URI-encoded,
     * so "Cafe & Bar" becomes "Cafe%20%26%20Bar" and cannot split the query string.
     */
    private void getPlaceId(String location_name, final String lat, final String lng) {
        MyUtils.checkConnection(context);
        MyUtils.showProgressDialog(context, false);
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(location_name) + "&inputtype=textquery&key=" + context.getString(R.string.key_new);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new PlaceIdLookupListener(this, location_name, lat, lng), new PlaceIdErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);

    }

    /**
     * Runs the same text search as getPlaceId, but with the joined geocoded address as input. The
     * reply goes to PlanHangoutLookupListener with lat, lng and address in that order.
     */
    private void getPlaceIdComplete(final String address, final String lat, final String lng) {
        MyUtils.checkConnection(context);
        MyUtils.showProgressDialog(context, false);
        String url = "https://maps.googleapis.com/maps/api/place/findplacefromtext/json?input=" + Uri.encode(address) + "&inputtype=textquery&key=" + context.getString(R.string.key_new);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new PlanHangoutLookupListener(this, lat, lng, address), new PlanHangoutErrorListener(this));
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f));
        MyApplication.mRequestQue.add(stringRequest);

    }




}

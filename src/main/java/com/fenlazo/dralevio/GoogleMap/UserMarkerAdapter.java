/*
 * Supplies the info window for user markers by filling one shared view with the user's name and a
 * profile picture loaded by Glide. The picture path is appended to a fixed base URL. The first
 * call for a marker opens FriendProfileActivity, unless that user's id equals the stored logged-in
 * id. A redraw call returns the view only; the Glide listener callback marks it by storing the
 * marker in refreshingMarker.
 */
package com.fenlazo.dralevio.GoogleMap;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenlazo.dralevio.Activity.FriendProfileActivity;
import com.fenlazo.dralevio.Bean.UserBean;
import com.fenlazo.dralevio.R;
import com.fenlazo.dralevio.Utils.MyApplication;
import com.mikhaellopez.circularimageview.CircularImageView;

public class UserMarkerAdapter implements GoogleMap.InfoWindowAdapter {

    public LayoutInflater inflater=null;
    public Context context;
    public View infoWindowView;
    /**
     * Set by the Glide listener callback, and read and cleared on every getInfoWindow call, so one
     * stored marker skips the profile launch exactly once.
     */
    private Marker refreshingMarker = null;

    public UserMarkerAdapter(Context context) {
        inflater=LayoutInflater.from(context);
        infoWindowView = inflater.inflate(R.layout.user_marker_info_window, null);
        this.context = context;


    }

    @Override
    public View getInfoWindow(Marker marker) {

        // The marker tag must be a UserBean; any other tag type throws ClassCastException.
        UserBean user = (UserBean)marker.getTag();
        boolean refresh = marker.equals(refreshingMarker);
        refreshingMarker = null;
        TextView nameTv = (TextView)infoWindowView.findViewById(R.id.nameTv);
        CircularImageView imageView = (CircularImageView)infoWindowView.findViewById(R.id.user_profile_pic);
        nameTv.setText(user.getName());
        // getProfile_pic is appended as a relative path, so a value such as "u/7.jpg" loads the
        // base URL followed by u/7.jpg.
        Glide.with(context).load("https://www.appbackend.example/"+user.getProfile_pic()).placeholder(R.drawable.ic_no_profile).listener(new InfoWindowRedrawListener(marker, () -> refreshingMarker = marker)).into(imageView);

        if (refresh) {
            return infoWindowView;
        }

        // Only open a profile for other users, not for the logged-in user
        if (Integer.parseInt(user.getId()) != Integer.parseInt(MyApplication.sharedPreferences.getKey("id"))) {
            Intent i = new Intent(context, FriendProfileActivity.class);
            i.putExtra("user_id", MyApplication.sharedPreferences.getKey("id") + "");
            i.putExtra("friend_id", user.getId() + "");
            i.putExtra("name", user.getName());

            i.putExtra("profile_pic", user.getProfile_pic());

            context.startActivity(i);
        }



        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns an unfilled layout; the map never calls this while getInfoWindow returns a
        // non-null view.
        return inflater.inflate(R.layout.user_marker_info_window, null);
    }



}

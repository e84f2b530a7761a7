/*
 * Supplies the info window for happening-place markers by filling one shared inflated view with
 * the place name and a photo that Glide loads. The marker's tag must hold a HappeningPlacesBean,
 * which HappeningMarkerClusterRenderer.onClusterItemRendered stores. The refreshingMarker field
 * links getInfoWindow to the Glide listener callback. The callback records the marker, so the next
 * getInfoWindow call for that same marker only returns the view.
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
import com.fenlazo.dralevio.Activity.HappeningDetailActivity;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class HappeningMarkerAdapter implements GoogleMap.InfoWindowAdapter {

    public LayoutInflater inflater=null;
    public Context context;
    public View infoWindowView;
    /**
     * Marker whose next getInfoWindow call is a redraw. The Glide listener callback sets it, and
     * each getInfoWindow call reads it and then clears it.
     */
    private Marker refreshingMarker = null;

    public HappeningMarkerAdapter(Context context) {
        inflater=LayoutInflater.from(context);
        // Inflated once and reused for every marker, so each call overwrites the name and photo
        // left by the previous marker.
        infoWindowView = inflater.inflate(R.layout.user_marker_info_window,null);
        this.context = context;

    }

    @Override
    public View getInfoWindow(Marker marker) {

        // A tag of another type throws ClassCastException here, and a null tag throws
        // NullPointerException at place.getPlace().
        HappeningPlacesBean place = (HappeningPlacesBean)marker.getTag();
        boolean refresh = marker.equals(refreshingMarker);
        // Cleared before the new load starts, so a recorded redraw applies to exactly one call;
        // the callback of this load may set it again.
        refreshingMarker = null;
        TextView nameTv = (TextView)infoWindowView.findViewById(R.id.nameTv);
        CircularImageView imageView = (CircularImageView)infoWindowView.findViewById(R.id.user_profile_pic);
        nameTv.setText(place.getPlace());
        Glide.with(context).load(place.getPhoto()).placeholder(R.drawable.ic_no_profile).listener(new InfoWindowRedrawListener(marker, () -> refreshingMarker = marker)).into(imageView);

        if (refresh) {
            return infoWindowView;
        }

        // Each time the map asks for this window, except to redraw it once its picture arrives,
        // HappeningDetailActivity is started with the place's fields as extras.
        Intent intent = new Intent(context, HappeningDetailActivity.class);
        intent.putExtra("place_id",place.getPlace_id());
        intent.putExtra("place", place.getPlace());
        intent.putExtra("place_title",place.getPlace_title());
        intent.putExtra("lattitude",place.getLattitude());
        intent.putExtra("longitude",place.getLongitude());
        context.startActivity(intent);
        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Returns a fresh, unfilled layout. The map asks for contents only when getInfoWindow
        // returns null, and getInfoWindow here always returns infoWindowView.
        View v=inflater.inflate(R.layout.user_marker_info_window, null);
        return v;
    }



}

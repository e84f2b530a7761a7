/*
 * Fills one reused info window view with a PlaceBean's name and formatted address, taken from the
 * marker tag. It also picks the window's image from markerType: "v" gives the launcher icon, and
 * any other value gives the place icon. MarkerClusterRenderer builds it with the same markerType
 * and stores each bean as its marker's tag.
 */
package com.fenlazo.dralevio.GoogleMap;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;

public class MarkerAdapter implements GoogleMap.InfoWindowAdapter {

    public LayoutInflater inflater=null;
    public View infoWindowView;
    /**
     * Compared with equals in getInfoWindow, so a null value passed to the constructor throws
     * there.
     */
    public String markerType = "";

    public MarkerAdapter(Context context, String markerType) {
        inflater=LayoutInflater.from(context);
        infoWindowView = inflater.inflate(R.layout.marker_info_window,null);
        this.markerType = markerType;
    }

    @Override
    public View getInfoWindow(Marker marker) {

        PlaceBean place = (PlaceBean)marker.getTag();
        TextView nameTv = (TextView)infoWindowView.findViewById(R.id.itemDriverNameTextView);
        TextView vehicleNumber = (TextView)infoWindowView.findViewById(R.id.itemVehicleNumberTextView);
        // The empty-string concatenation shows a null name or address as the text "null" rather
        // than throwing.
        vehicleNumber.setText(""+place.getName());
        nameTv.setText(""+place.getFormatted_address());
        ImageView image = infoWindowView.findViewById(R.id.image);
        if(markerType.equals("v")){
            image.setBackgroundResource(R.mipmap.ic_launcher_round);
        }else{
            image.setBackgroundResource(R.drawable.ic_google_place);
        }


        return infoWindowView;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // Used only when getInfoWindow returns null, and getInfoWindow always returns
        // infoWindowView.
        return inflater.inflate(R.layout.marker_info_window, null);
    }
}

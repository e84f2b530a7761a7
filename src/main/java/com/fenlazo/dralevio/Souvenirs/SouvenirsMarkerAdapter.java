/*
 * Shows a souvenir's name and its trip title in the map info window. The constructor inflates one
 * view once, and getInfoWindow refills that same view from the SouvenirsModel stored in the
 * marker's tag, which SouvenirsMarkerClusterRenderer sets in onClusterItemRendered.
 */
package com.fenlazo.dralevio.Souvenirs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.fenlazo.dralevio.Model.SouvenirsModel;
import com.fenlazo.dralevio.R;

public class SouvenirsMarkerAdapter implements GoogleMap.InfoWindowAdapter {

    public View infoWindowView;
    public LayoutInflater inflater;


    public SouvenirsMarkerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        infoWindowView = inflater.inflate(R.layout.marker_info_window, null);


    }

    @Override
    public View getInfoWindow(Marker marker) {

        // The tag must be a SouvenirsModel; if a marker has no tag, report is null and the next
        // calls throw.
        SouvenirsModel report = (SouvenirsModel) marker.getTag();
        TextView tvDriverName = infoWindowView.findViewById(R.id.itemDriverNameTextView);
        TextView tvVehicleNumber = infoWindowView.findViewById(R.id.itemVehicleNumberTextView);

        tvVehicleNumber.setText(report.getSouvenir_name());
        tvDriverName.setText(report.getTripBean().getTitle());

        return infoWindowView;

    }

    @Override
    public View getInfoContents(Marker marker) {
        // The map asks for contents only when getInfoWindow returns null, and the getInfoWindow
        // above returns the view built in the constructor.
        View v = inflater.inflate(R.layout.marker_info_window, null);
        return v;
    }
}

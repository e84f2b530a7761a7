/*
 * Draws souvenir items on a Google Map through the clustering library. The constructor routes the
 * map's info-window, marker-click and camera-idle events to the ClusterManager, and attaches
 * SouvenirsMarkerAdapter to the item marker collection. For each item, onBeforeClusterItemRendered
 * sets the title and icon and moves the camera. onClusterItemRendered then stores the item as the
 * marker's tag, which the adapter reads back to fill its window.
 */
package com.fenlazo.dralevio.Souvenirs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.fenlazo.dralevio.Model.SouvenirsModel;
import com.fenlazo.dralevio.R;

@SuppressLint("InflateParams")
public class SouvenirsMarkerClusterRenderer extends DefaultClusterRenderer<SouvenirsModel> implements GoogleMap.OnInfoWindowClickListener {
    public Context context;
    public GoogleMap googleMap;

    public SouvenirsMarkerClusterRenderer(Context context, GoogleMap googleMap, ClusterManager<SouvenirsModel> clusterManager, boolean updatedDate, boolean showCount) {


        super(context, googleMap, clusterManager);

        LayoutInflater inflater = LayoutInflater.from(context);

        this.googleMap = googleMap;
        this.context = context;

        // The marker manager forwards info-window requests to the adapter set on the collection
        // that owns the marker, which is how the adapter attached below gets used.
        googleMap.setInfoWindowAdapter(clusterManager.getMarkerManager());

        this.googleMap.setOnInfoWindowClickListener(this);


        View v = inflater.inflate(R.layout.single_cluster_marker_view, null);


        IconGenerator iconGenerator = new IconGenerator(context);

        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));

        iconGenerator.setContentView(v);

        clusterManager.setAnimation(true);

        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new SouvenirsMarkerAdapter(context));

        // The cluster manager reclusters when the camera stops moving, so clusters split and merge
        // as the user zooms or pans.
        this.googleMap.setOnCameraIdleListener(clusterManager);

        // Marker clicks go to the cluster manager, which dispatches them to the right collection.
        this.googleMap.setOnMarkerClickListener(clusterManager);


    }

    @Override
    public void onBeforeClusterItemRendered(SouvenirsModel item, MarkerOptions markerOptions) {
        markerOptions.title(item.getTripBean().getTitle());

        BitmapDescriptor bitmapDescriptor;

        // The trip's end coordinates are strings; a null value or non-numeric text makes
        // parseDouble throw and stops this item from rendering.
        LatLng sydney = new LatLng(Double.parseDouble(item.getTripBean().getEnd_lat()), Double.parseDouble(item.getTripBean().getEnd_lng()));
        // Each item rendered moves the camera to that item at zoom 12, so with several items the
        // view ends on whichever was rendered last.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 12.0f));
        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher_round);

        markerOptions.icon(bitmapDescriptor);

    }

    @Override
    public void onClusterItemRendered(SouvenirsModel clusterItem, Marker marker) {
        marker.setTag(clusterItem);

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public int getColor(int clusterSize) {

        // Every cluster gets the same colour, whatever its size.
        return context.getResources().getColor(R.color.colorPrimary);

    }


}

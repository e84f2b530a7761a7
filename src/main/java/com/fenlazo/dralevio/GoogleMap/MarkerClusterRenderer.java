/*
 * Renders PlaceBean cluster items as markers for a ClusterManager and routes the map's info
 * window, camera-idle and marker-click events to that manager. Each marker gets the item's name as
 * its title and an icon chosen by markerType. When animateCamera is true, the renderer also moves
 * the camera to each item as it renders. MarkerAdapter, built with the same markerType, reads the
 * bean stored in each marker tag to fill the info window. Every cluster size gets the same primary
 * colour.
 */
package com.fenlazo.dralevio.GoogleMap;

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
import com.fenlazo.dralevio.Bean.PlaceBean;
import com.fenlazo.dralevio.R;

@SuppressLint("InflateParams")
public class MarkerClusterRenderer extends DefaultClusterRenderer<PlaceBean> implements GoogleMap.OnInfoWindowClickListener {

    public GoogleMap map;
    public Context context;
    public String markerType = "";
    /**
     * Read in onBeforeClusterItemRendered for every item, so it decides whether rendering moves
     * the camera.
     */
    public boolean animateCamera = true;

    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<PlaceBean> clusterManager,boolean zoomOut, boolean animateCamera,String markerType) {
        super(context, map, clusterManager);
        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);
        this.map=map;
        this.context = context;
        this.animateCamera = animateCamera;
        this.markerType = markerType;
        // The MarkerManager becomes the map's adapter and hands requests to the MarkerAdapter
        // registered on the marker collection below.
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        this.map.setOnInfoWindowClickListener(this);
        View multiProfile = inflater.inflate(R.layout.single_cluster_marker_view, null);
        IconGenerator iconGenerator = new IconGenerator(context);
        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));
        iconGenerator.setContentView(multiProfile);
        clusterManager.setAnimation(true);
        // markerType must match the value used by the icon choice in onBeforeClusterItemRendered,
        // so that marker icons and info window images agree.
        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MarkerAdapter(context,markerType));
        this.map.setOnCameraIdleListener(clusterManager);
        this.map.setOnMarkerClickListener(clusterManager);
    }

    @Override
    public void onBeforeClusterItemRendered(PlaceBean markerItem, MarkerOptions markerOptions) {
            markerOptions.title(markerItem.getName());
            BitmapDescriptor icon;
            // Equality with "v" is exact and case-sensitive, so "V" or "" falls back to the place
            // icon.
            if(markerType.equals("v")){
                icon = BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher_round);
            }else{
                icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_google_place);
            }
            // Parsing happens even when animateCamera is false. A non-numeric lat or lng such as
            // "12,5" throws NumberFormatException, and the throw comes before the icon is set.
            LatLng latLng = new LatLng(Double.parseDouble(markerItem.getLat()),Double.parseDouble(markerItem.getLng()));
            // When animateCamera is set, the camera animates to this item at zoom 12. With several
            // items, the final view follows whichever one renders last.
            if(animateCamera)
                this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,12));

                markerOptions.icon(icon);
    }

    @Override
    public void onClusterItemRendered(PlaceBean clusterItem, Marker marker) {

        // Lets MarkerAdapter.getInfoWindow cast the tag back to the PlaceBean it displays.
        marker.setTag(clusterItem);

    }

    @Override
    public void onInfoWindowClick(Marker marker) {

    }

    @Override
    public int getColor(int clusterSize) {
        // Ignores clusterSize, so a cluster of 2 and a cluster of 200 get the same colour.
        return context.getResources().getColor(R.color.colorPrimary);
    }
}

/*
 * Draws the single happening-place markers for a ClusterManager and connects the map's listeners
 * to that manager. Each item becomes a marker with the launcher icon at its parsed coordinates,
 * and its bean is stored as the marker tag. HappeningMarkerAdapter reads that tag when the map
 * asks for the info window. Every cluster, whatever its size, gets the same primary colour.
 */
package com.fenlazo.dralevio.GoogleMap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.fenlazo.dralevio.Bean.HappeningPlacesBean;
import com.fenlazo.dralevio.R;

@SuppressLint("InflateParams")
public class HappeningMarkerClusterRenderer extends DefaultClusterRenderer<HappeningPlacesBean> implements GoogleMap.OnInfoWindowClickListener{

    public Context context;

    public HappeningMarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<HappeningPlacesBean> clusterManager) {
        super(context, map, clusterManager);
        LayoutInflater inflater;
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The map's only info window adapter is the cluster manager's MarkerManager. The
        // MarkerManager forwards each request to the adapter registered on the marker collection
        // below.
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        // Info window clicks reach onInfoWindowClick, which does nothing.
        map.setOnInfoWindowClickListener(this);
        View multiProfile = inflater.inflate(R.layout.single_cluster_marker_view, null);
        IconGenerator iconGenerator = new IconGenerator(context);
        iconGenerator.setBackground(ContextCompat.getDrawable(context, android.R.color.transparent));
        iconGenerator.setContentView(multiProfile);
        clusterManager.setAnimation(true);
        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new HappeningMarkerAdapter(context));
        // Without these two listeners the cluster manager would not recluster when the camera
        // stops, and it would not receive marker clicks.
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }


    @Override
    public void onBeforeClusterItemRendered(HappeningPlacesBean markerItem, MarkerOptions markerOptions) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            markerOptions.title(markerItem.getPlace());
            // Both coordinate strings must be numeric: Double.parseDouble throws
            // NumberFormatException on text such as "abc" and NullPointerException on null.
            LatLng latLng = new LatLng(Double.parseDouble(markerItem.getLattitude()),Double.parseDouble(markerItem.getLongitude()));
            markerOptions.icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_launcher_round)).position(latLng);
    }


    @Override
    public void onClusterItemRendered(HappeningPlacesBean clusterItem, Marker marker) {
        // Stores the bean on the marker so that HappeningMarkerAdapter.getInfoWindow can cast the
        // tag back and read the place fields.
        marker.setTag(clusterItem);

    }


    @Override
    public void onInfoWindowClick(Marker marker) {



    }


    @Override
    public int getColor(int clusterSize) {
        return context.getResources().getColor(R.color.colorPrimary);
    }
}

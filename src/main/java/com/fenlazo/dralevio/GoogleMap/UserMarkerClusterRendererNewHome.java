package com.fenlazo.dralevio.GoogleMap;

import android.content.Context;

import com.fenlazo.dralevio.Bean.HomeMpasBean;
import com.fenlazo.dralevio.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * Renders the news feed map's check-ins: each marker stands at its check-in, titled with the
 * user's name, and carries its HomeMpasBean as tag for the UserMarkerAdapterNewHome info window.
 */
public class UserMarkerClusterRendererNewHome extends DefaultClusterRenderer<HomeMpasBean> {
    public Context context;

    public UserMarkerClusterRendererNewHome(Context context, GoogleMap map, ClusterManager<HomeMpasBean> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        map.setInfoWindowAdapter(clusterManager.getMarkerManager());
        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(new UserMarkerAdapterNewHome(context));
        map.setOnCameraIdleListener(clusterManager);
        map.setOnMarkerClickListener(clusterManager);
    }

    @Override
    protected int getColor(int clusterSize) {
        return context.getResources().getColor(R.color.colorPrimary);
    }

    @Override
    protected void onBeforeClusterItemRendered(HomeMpasBean item, MarkerOptions markerOptions) {
        markerOptions.position(item.getPosition()).title(item.getName());
    }

    @Override
    protected void onClusterItemRendered(HomeMpasBean item, Marker marker) {
        marker.setTag(item);
    }
}

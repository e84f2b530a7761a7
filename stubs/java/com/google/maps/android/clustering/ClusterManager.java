// Stands in for com.google.maps.android.clustering.ClusterManager (android-maps-utils, left out with
// play-services-maps, whose map never becomes ready under Robolectric): holds the items, groups the
// ones that lie within 100 pixels of each other at the camera's zoom (a square grid over the world)
// and has its renderer draw the groups; groups again when the camera comes to rest at another zoom.
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.collections.MarkerManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {
    static final double GRID_PIXELS = 100;

    private final Context context;
    private final GoogleMap map;
    private final MarkerManager markerManager;
    private final MarkerManager.Collection markers, clusterMarkers;
    private final List<T> items = new ArrayList<>();
    private DefaultClusterRenderer<T> renderer;
    private boolean animate;
    private float clusteredZoom = -1;

    public ClusterManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
        markerManager = new MarkerManager(map);
        markers = markerManager.newCollection();
        clusterMarkers = markerManager.newCollection();
    }

    public MarkerManager getMarkerManager() {
        return markerManager;
    }

    /** The collection that holds the single items' markers. */
    public MarkerManager.Collection getMarkerCollection() {
        return markers;
    }

    /** The collection that holds the markers of groups. */
    public MarkerManager.Collection getClusterMarkerCollection() {
        return clusterMarkers;
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        this.renderer = renderer;
    }

    public void setAnimation(boolean animate) {
        this.animate = animate;
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
    }

    /** Groups the items at the camera's zoom and has the renderer draw the groups. */
    public void cluster() {
        if (renderer == null) renderer = new DefaultClusterRenderer<>(context, map, this);
        float zoom = map.camera.zoom;
        clusteredZoom = zoom;
        double size = 256 * Math.pow(2, Math.floor(zoom));
        Map<String, List<T>> cells = new LinkedHashMap<>();
        for (T item : items) {
            LatLng p = item.getPosition();
            double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, p.latitude))));
            long x = (long) Math.floor((p.longitude + 180) / 360 * size / GRID_PIXELS);
            long y = (long) Math.floor((0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size / GRID_PIXELS);
            cells.computeIfAbsent(x + ":" + y, k -> new ArrayList<>()).add(item);
        }
        renderer.render(new ArrayList<>(cells.values()));
    }

    @Override
    public void onCameraIdle() {
        if (map.camera.zoom != clusteredZoom) cluster();
    }

    /** Taps go on to the map's default (its info window). */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }
}

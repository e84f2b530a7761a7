// Stands in for com.google.maps.android.clustering.view.DefaultClusterRenderer (android-maps-utils,
// left out with play-services-maps, whose map never becomes ready under Robolectric): draws each
// group of fewer than four items as one marker per item (the subclass fills the options and gets the
// marker, which getMarker hands back), and a larger group as one round marker of the group's colour
// titled with its size.
package com.google.maps.android.clustering.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultClusterRenderer<T extends ClusterItem> {
    static final int MIN_CLUSTER_SIZE = 4;

    private final ClusterManager<T> clusterManager;
    private final Map<T, Marker> markers = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        this.clusterManager = clusterManager;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onClusterItemRendered(T clusterItem, Marker marker) {
    }

    /** The colour of a group's marker: from blue for small groups to red for large ones. */
    protected int getColor(int clusterSize) {
        float hue = Math.max(0, 220 - Math.min(clusterSize, 300) * 220f / 300);
        return android.graphics.Color.HSVToColor(new float[]{hue, 1f, .6f});
    }

    /** The marker drawn for the item, or null when the item is drawn in a group or not at all. */
    public Marker getMarker(T clusterItem) {
        return markers.get(clusterItem);
    }

    /** Replaces the markers drawn before with the given groups. */
    public void render(List<List<T>> groups) {
        markers.clear();
        clusterManager.getMarkerCollection().clear();
        clusterManager.getClusterMarkerCollection().clear();
        for (List<T> group : groups) {
            if (group.size() < MIN_CLUSTER_SIZE) {
                for (T item : group) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    if (item.getTitle() != null) options.title(item.getTitle());
                    onBeforeClusterItemRendered(item, options);
                    Marker marker = clusterManager.getMarkerCollection().addMarker(options);
                    markers.put(item, marker);
                    onClusterItemRendered(item, marker);
                }
            } else {
                double lat = 0, lng = 0;
                for (T item : group) {
                    lat += item.getPosition().latitude;
                    lng += item.getPosition().longitude;
                }
                Bitmap icon = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(getColor(group.size()));
                new Canvas(icon).drawCircle(24, 24, 24, paint);
                clusterManager.getClusterMarkerCollection().addMarker(new MarkerOptions()
                        .position(new LatLng(lat / group.size(), lng / group.size()))
                        .title(String.valueOf(group.size()))
                        .icon(BitmapDescriptorFactory.fromBitmap(icon)));
            }
        }
    }
}

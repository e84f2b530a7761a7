// Stands in for com.google.maps.android.collections.MarkerManager (android-maps-utils, left out with
// play-services-maps, whose map never becomes ready under Robolectric): keeps a map's markers in
// collections, each with its own info window adapter; as the map's adapter it hands each marker's
// window to its collection's adapter.
package com.google.maps.android.collections;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class MarkerManager implements GoogleMap.InfoWindowAdapter {
    private final GoogleMap map;
    private final List<Collection> collections = new ArrayList<>();

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        Collection collection = new Collection();
        collections.add(collection);
        return collection;
    }

    private Collection owner(Marker marker) {
        for (Collection c : collections) if (c.markers.contains(marker)) return c;
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        Collection c = owner(marker);
        return c == null || c.infoWindowAdapter == null ? null : c.infoWindowAdapter.getInfoWindow(marker);
    }

    @Override
    public View getInfoContents(Marker marker) {
        Collection c = owner(marker);
        return c == null || c.infoWindowAdapter == null ? null : c.infoWindowAdapter.getInfoContents(marker);
    }

    public class Collection {
        final List<Marker> markers = new ArrayList<>();
        GoogleMap.InfoWindowAdapter infoWindowAdapter;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            markers.add(marker);
            return marker;
        }

        public void clear() {
            for (Marker marker : markers) map.removeMarker(marker);
            markers.clear();
        }

        public List<Marker> getMarkers() {
            return new ArrayList<>(markers);
        }

        public void setOnInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
            infoWindowAdapter = adapter;
        }
    }
}

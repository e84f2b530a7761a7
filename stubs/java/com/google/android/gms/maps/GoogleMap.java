// Stands in for com.google.android.gms.maps.GoogleMap (play-services-maps, whose map never becomes
// ready under Robolectric: there are no Play services): a map that keeps what the code gives it, the
// camera, markers and lines, draws no tiles, and tells its listeners when the camera stops and when
// a marker is tapped.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** What the map shows: the markers and lines in the order added, and the camera. */
    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public CameraPosition camera = new CameraPosition(new LatLng(0, 0), 0);
    public int mapType = MAP_TYPE_NORMAL;
    public boolean buildings, myLocation;
    public MapStyleOptions style;
    /** The info window open now (the view the adapter gave), or null. */
    public View infoWindow;

    private final UiSettings uiSettings = new UiSettings();
    private final View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private boolean idlePending;

    /** A map drawn in the given view (its size is the projection's). */
    public GoogleMap(View view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setBuildingsEnabled(boolean enabled) {
        buildings = enabled;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        this.style = style;
        return style != null && style.json.trim().startsWith("[");
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.position;
        cameraMoved();
    }

    /** Moves at once (nothing is drawn), then the camera comes to rest as after an animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The camera-idle listener hears once, on the main thread, after the camera's last move. */
    private void cameraMoved() {
        if (idlePending) return;
        idlePending = true;
        handler.post(() -> {
            idlePending = false;
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        marker.infoWindowOpener = () -> openInfoWindow(marker);
        markers.add(marker);
        return marker;
    }

    /** Takes a marker off the map (closing its window). */
    public void removeMarker(Marker marker) {
        if (marker.isInfoWindowShown()) closeInfoWindow();
        markers.remove(marker);
    }

    /** Takes every marker and line off the map (closing its window). */
    public void clear() {
        closeInfoWindow();
        markers.clear();
        polylines.clear();
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options);
        polylines.add(line);
        return line;
    }

    public Projection getProjection() {
        return new Projection(camera, view == null ? 0 : view.getWidth(), view == null ? 0 : view.getHeight());
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /**
     * A user's tap on a marker: the marker-click listener hears first; unless it takes the tap, the
     * marker's info window opens with the adapter's view (getInfoWindow, else getInfoContents).
     */
    public void tap(Marker marker) {
        if (!markers.contains(marker)) throw new IllegalArgumentException("marker is not on this map");
        if (markerClickListener != null && markerClickListener.onMarkerClick(marker)) return;
        openInfoWindow(marker);
    }

    private void openInfoWindow(Marker marker) {
        closeInfoWindow();
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        if (window == null && marker.getTitle() == null) return;
        infoWindow = window;
        marker.setInfoWindowShown(true);
    }

    /** A user's tap on the open info window of a marker. */
    public void tapInfoWindow(Marker marker) {
        if (!marker.isInfoWindowShown()) throw new IllegalStateException("the marker's info window is not open");
        if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
    }

    private void closeInfoWindow() {
        for (Marker m : markers) m.setInfoWindowShown(false);
        infoWindow = null;
    }
}

// Stands in for com.google.android.gms.maps.model.Marker (play-services-maps, whose map never becomes
// ready under Robolectric): a marker on the map, made from MarkerOptions.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private Object tag;
    private boolean infoWindowShown;
    /** Opens this marker's info window; set by the map that holds the marker. */
    public Runnable infoWindowOpener;

    public Marker(MarkerOptions options) {
        if (options.position == null) throw new IllegalArgumentException("no position");
        position = options.position;
        title = options.title;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    /** Opens (or redraws) this marker's info window with the map's adapter view. */
    public void showInfoWindow() {
        if (infoWindowOpener != null) infoWindowOpener.run();
    }

    /** Set by the map when it opens or closes this marker's info window. */
    public void setInfoWindowShown(boolean shown) {
        infoWindowShown = shown;
    }
}

// Stands in for com.google.maps.android.clustering.ClusterItem (android-maps-utils, left out with
// play-services-maps, whose map never becomes ready under Robolectric): a thing a cluster manager
// places on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();
}

package com.fenlazo.dralevio.Utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import java.util.List;

/**
 * Finds where a named place is.
 */
public class LocationAddress {

    /** The first place the geocoder knows under the name, or null. */
    public Address getAddressFromLocationName(String name, Context context) {
        try {
            List<Address> addresses = new Geocoder(context).getFromLocationName(name, 1);
            return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
        } catch (Exception e) {
            Log.w("LocationAddress", "geocoder", e);
            return null;
        }
    }
}

package helper;

import android.content.Intent;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Puts the name of the trip's poster under the key ("name" of the friend profile it opens).
 */
public final class TripNameHelper {

    private TripNameHelper() {
    }

    public static void putUserName(TripAllData trip, Intent intent, String key) {
        intent.putExtra(key, trip.getUserBean().getName());
    }
}

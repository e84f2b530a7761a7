package userhelper;

import android.content.Intent;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Puts the id of the trip's poster as a text extra: the builder's text, the id, then the text
 * given, under the key, e.g. the "friend_id" of the profile the poster's name opens.
 */
public final class TripUserIdHelper {

    private TripUserIdHelper() {
    }

    public static void appendUserIdExtra(TripAllData trip, StringBuilder builder, String text,
                                         Intent intent, String key) {
        builder.append(trip.getUserBean().getId());
        builder.append(text);
        intent.putExtra(key, builder.toString());
    }
}

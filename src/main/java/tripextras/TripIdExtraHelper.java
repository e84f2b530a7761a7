package tripextras;

import android.content.Intent;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Puts the trip's id as a text extra: the builder's text, the id, then the text given, under the
 * key, e.g. the "trip_id" of the trip comment and timeline screens.
 */
public final class TripIdExtraHelper {

    private TripIdExtraHelper() {
    }

    public static void appendIdAndPutExtra(TripAllData trip, StringBuilder builder, String text,
                                           Intent intent, String key) {
        builder.append(trip.getId());
        builder.append(text);
        intent.putExtra(key, builder.toString());
    }
}

package intentextras;

import android.content.Intent;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Puts the trip's title as a text extra: the builder's text, the title, then the text given,
 * under the key; hands back a new builder for the next extra (the comment screen's "trip_id").
 */
public final class TripTitleExtraHelper {

    private TripTitleExtraHelper() {
    }

    public static StringBuilder appendTitleAndPutExtra(TripAllData trip, StringBuilder builder, String text,
                                                       Intent intent, String key) {
        builder.append(trip.getTitle());
        builder.append(text);
        intent.putExtra(key, builder.toString());
        return new StringBuilder();
    }
}

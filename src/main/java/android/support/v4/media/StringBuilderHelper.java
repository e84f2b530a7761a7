package android.support.v4.media;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * The app's string-building helper for header values, e.g. startWith("Bearer ") before the token is
 * appended.
 */
public final class StringBuilderHelper {

    public static StringBuilder startWith(String start) {
        return new StringBuilder(start);
    }

    /** The text, then the trip's category, e.g. appendTripCategory(trip, new StringBuilder(), "") gives "Beach". */
    public static String appendTripCategory(TripAllData trip, StringBuilder builder, String text) {
        builder.append(text);
        builder.append(trip.getTrip_category());
        return builder.toString();
    }
}

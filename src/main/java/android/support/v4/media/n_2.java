package android.support.v4.media;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * The app's string-building helper for header values, e.g. b("Bearer ") before the token is
 * appended.
 */
public final class n_2 {

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }

    /** The text, then the trip's category, e.g. a(trip, new StringBuilder(), "") gives "Beach". */
    public static String a(TripAllData trip, StringBuilder builder, String text) {
        builder.append(text);
        builder.append(trip.getTrip_category());
        return builder.toString();
    }
}

package tripdata;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * The trip's id after the builder's text, e.g. the item id "57" of a trip's like or been-there
 * analytics event.
 */
public final class TripAllDataFormatter {

    private TripAllDataFormatter() {
    }

    public static String format(TripAllData trip, StringBuilder builder) {
        builder.append(trip.getId());
        return builder.toString();
    }
}

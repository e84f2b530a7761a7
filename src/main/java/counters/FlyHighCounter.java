package counters;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

/**
 * Stores a trip's new "fly high" (like) count as text: the count followed by the text given,
 * e.g. updateCount(5, "", trip) sets "5".
 */
public final class FlyHighCounter {

    private FlyHighCounter() {
    }

    public static void updateCount(int count, String text, TripAllData trip) {
        trip.setFligh_high_count(count + text);
    }
}

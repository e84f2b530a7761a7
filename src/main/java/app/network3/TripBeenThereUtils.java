/*
 * Stores a count and suffix as one text value. For example, 12 and + give 12+.
 */
package app.network3;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.TripAllData;

public final class TripBeenThereUtils {
    public static void updateBeenThereCount(int count, String s, TripAllData tripsList) {
        tripsList.setBeen_there_user_count("" + count + s);
    }
}

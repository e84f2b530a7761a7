/*
 * Appends the model's fligh_high count to whatever the caller's builder holds and shows that text.
 * The builder stays modified afterwards.
 */
package app.network3;

import android.widget.TextView;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

public final class MemoryFlightCountUtils {
    public static void showFlightHighCount(MemoryAllData model, StringBuilder builder, TextView flightCount) {
        builder.append(model.getFligh_high_count());
        flightCount.setText(builder.toString());
    }
}

/*
 * Two static helpers for trip screens: one sets an adapter and scales a width, the other adds a
 * trip id to an intent extra.
 */
package app.callbacks;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fenlazo.dralevio.Adapter.SeekBarAdapter;
import com.fenlazo.dralevio.Model.TripsDataModel;

public final class TripExtras {
    public static long setAdapterAndScale(RecyclerView gallery, SeekBarAdapter sadapter, long mTileW, long width, long mMarginW) {
        gallery.setAdapter(sadapter);
        // Multiplies before dividing, e.g. 100 * 1080 / 40 gives 2700; an mMarginW of 0 throws
        // ArithmeticException.
        return (mTileW * width) / mMarginW;
    }

    public static void appendIdAndPutExtra(TripsDataModel tripsData, StringBuilder sb, String comma, Intent intent, String key) {
        // Earlier builder text is kept, e.g. "3," plus id 7 gives "3,7,".
        sb.append(tripsData.getId());
        sb.append(comma);
        intent.putExtra(key, sb.toString());
    }
}

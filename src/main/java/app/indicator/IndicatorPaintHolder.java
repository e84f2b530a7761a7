/*
 * Keeps a Paint and an Indicator together in public fields that can be reassigned; both are
 * required non-null at construction.
 */
package app.indicator;

import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.smarteist.autoimageslider.IndicatorView.draw.data.Indicator;

public class IndicatorPaintHolder {

    public Indicator indicator;
    public Paint paint;

    public IndicatorPaintHolder(@NonNull Paint paint, @NonNull Indicator indicator) {
        this.paint = paint;
        this.indicator = indicator;
    }
}

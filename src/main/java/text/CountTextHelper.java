package text;

import android.widget.TextView;

/**
 * Shows a count with the text given after it, e.g. setCountText(3, "+", view) shows "3+" (the
 * tagged people beyond the first five) and setCountText(4, "", view) shows "4".
 */
public final class CountTextHelper {

    private CountTextHelper() {
    }

    public static void setCountText(int count, String suffix, TextView view) {
        view.setText(count + suffix);
    }
}

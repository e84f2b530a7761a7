package android.support.v4.media.session;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

/**
 * The app's value-to-text helpers: a value as request text, and a memory's new fly-high count.
 */
public final class ValueTextHelper {

    /** The value followed by the text, e.g. valueThenText(new StringBuilder(), 1620000000L, "") gives "1620000000". */
    public static String valueThenText(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** Sets the memory's fly-high count to the text followed by the count. */
    public static void setFlyHighCount(int count, String text, MemoryAllData memory) {
        memory.setFligh_high_count(text + count);
    }
}

package app.callbacks;

import com.fenlazo.dralevio.Utils.MySharedPreferences;

/**
 * Reads a stored preference into text: the builder's text, the stored value of the key, then the
 * text given, e.g. read(prefs, "id", new StringBuilder(".../get-trip/"), "/s") gives
 * ".../get-trip/12/s" for the signed-in user 12. The callers use it under the names below.
 */
public final class PreferenceReader {

    private PreferenceReader() {
    }

    public static String read(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        builder.append(preferences.getKey(key));
        builder.append(text);
        return builder.toString();
    }

    public static String appendKey(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String appendPreference(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String appendString(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String appendValue(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String buildUrl(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String getValue(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String readKey(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String readPreference(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String readString(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }

    public static String readToString(MySharedPreferences preferences, String key, StringBuilder builder, String text) {
        return read(preferences, key, builder, text);
    }
}

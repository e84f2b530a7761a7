package app.callbacks;

import com.fenlazo.dralevio.Utils.MySharedPreferences;

/**
 * Reads a stored preference into a url being built, e.g. ".../get-trip/" + id + "/o".
 */
public final class PreferenceReader {

    public static String buildUrl(MySharedPreferences preferences, String key, StringBuilder builder, String suffix) {
        return builder.append(preferences.getKey(key)).append(suffix).toString();
    }
}

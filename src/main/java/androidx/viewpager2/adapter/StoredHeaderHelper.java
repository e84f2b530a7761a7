package androidx.viewpager2.adapter;

import com.fenlazo.dralevio.Utils.MySharedPreferences;

import java.util.Map;

/**
 * The app's header helper: puts the stored value of a key, after the builder's text, under a
 * header name, e.g. Authorization: Bearer + the stored apiToken.
 */
public final class StoredHeaderHelper {

    public static void putStoredHeader(MySharedPreferences preferences, String key, StringBuilder builder, Map<String, String> map, String header) {
        builder.append(preferences.getKey(key));
        map.put(header, builder.toString());
    }
}

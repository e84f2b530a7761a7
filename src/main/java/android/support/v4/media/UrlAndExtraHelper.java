package android.support.v4.media;

import android.content.Intent;

import com.fenlazo.dralevio.Model.ExploreFiveTypes.MemoryAllData;

/**
 * The app's URL and intent helper: a page URL from its base and value, and a memory's id put as
 * an intent extra.
 */
public final class UrlAndExtraHelper {

    /** The base followed by the value, e.g. pageUrl(".../new-users/", 2) gives ".../new-users/2". */
    public static String pageUrl(String base, Object value) {
        return base + value;
    }

    /** Puts the text followed by the memory's id under the key. */
    public static void putMemoryIdExtra(MemoryAllData memory, StringBuilder builder, String text, Intent intent, String key) {
        builder.append(text);
        builder.append(memory.getId());
        intent.putExtra(key, builder.toString());
    }
}

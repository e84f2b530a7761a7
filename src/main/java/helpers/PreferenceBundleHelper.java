package helpers;

import android.os.Bundle;

import com.fenlazo.dralevio.Utils.MySharedPreferences;

/**
 * Puts a stored preference into an analytics bundle: the builder's text followed by the stored
 * value of the key, under the bundle key (e.g. "Android_" and the user's name as "UserName");
 * hands back a new builder for the next value.
 */
public final class PreferenceBundleHelper {

    private PreferenceBundleHelper() {
    }

    public static StringBuilder putPreference(MySharedPreferences preferences, String key, StringBuilder builder,
                                              Bundle bundle, String bundleKey) {
        builder.append(preferences.getKey(key));
        bundle.putString(bundleKey, builder.toString());
        return new StringBuilder();
    }
}

/*
 * Appends both strings to the caller's builder, saves the builder's whole text under key in the
 * bundle, and returns a new empty builder.
 */
package app.callbacks;

import android.os.Bundle;

// 2 つの文字列を StringBuilder に追記して Bundle に格納し、新しい StringBuilder を返すヘルパー。
public final class BundleAppender {

    public static StringBuilder appendToBundle(StringBuilder msgs, String prefix, String suffix, Bundle bundle, String key) {
        msgs.append(prefix).append(suffix);
        bundle.putString(key, msgs.toString());
        return new StringBuilder();
    }
}

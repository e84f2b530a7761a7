package helpers;

import android.content.Intent;

/**
 * Puts a text extra on an intent and hands back a new builder for the next extra's value, e.g.
 * putExtra(intent, "user_id", "12").append(friendId).toString() for "friend_id". The callers use
 * it under the names below.
 */
public final class IntentExtraHelper {

    private IntentExtraHelper() {
    }

    public static StringBuilder putExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
        return new StringBuilder();
    }

    /**
     * Puts the builder's text, the value, then the text given under the key, e.g. the "friend_id"
     * after putExtra's "user_id"; hands back a new builder.
     */
    public static StringBuilder appendAndPut(StringBuilder builder, Object value, String text, Intent intent, String key) {
        builder.append(value);
        builder.append(text);
        return putExtra(intent, key, builder.toString());
    }

    public static StringBuilder appendUserId(Intent intent, String key, String value) {
        return putExtra(intent, key, value);
    }

    public static StringBuilder putBuilderExtra(Intent intent, String key, String value) {
        return putExtra(intent, key, value);
    }
}

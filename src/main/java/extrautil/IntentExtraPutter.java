package extrautil;

import android.content.Intent;

/**
 * Puts a text extra: the builder's text, the value, then the text given, under the key; hands
 * back a new builder for the next extra, e.g. ChatActivity's friend id as "friend_id".
 */
public final class IntentExtraPutter {

    private IntentExtraPutter() {
    }

    public static StringBuilder appendAndPut(StringBuilder builder, Object value, String text, Intent intent, String key) {
        builder.append(value);
        builder.append(text);
        intent.putExtra(key, builder.toString());
        return new StringBuilder();
    }
}

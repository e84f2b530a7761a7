package params;

import java.util.Map;

/**
 * Puts a request parameter: the builder's text, the value, then the text given, under the key;
 * hands back a new builder for the next parameter, e.g.
 * appendAndPut(new StringBuilder(), 12, "", params, "trip_id") puts trip_id=12.
 */
public final class ParamAppender {

    private ParamAppender() {
    }

    public static StringBuilder appendAndPut(StringBuilder builder, Object value, String text,
                                             Map<String, String> params, String key) {
        builder.append(value);
        builder.append(text);
        params.put(key, builder.toString());
        return new StringBuilder();
    }

    public static StringBuilder appendIntParam(StringBuilder builder, Object value, String text,
                                               Map<String, String> params, String key) {
        return appendAndPut(builder, value, text, params, key);
    }
}

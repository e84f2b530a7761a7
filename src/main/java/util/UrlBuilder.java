package util;

/**
 * Joins a base url and the parts that follow it, e.g. ".../api/muse/delete/" and an id, or a
 * text and "" (the text itself, "null" for none), as the "+" of two strings does.
 */
public final class UrlBuilder {

    public static String buildUrl(String base, Object id) {
        return base + id;
    }

    public static String build(String base, Object id) {
        return base + id;
    }

    /** The builder's text, the value, then the text given, e.g. ".../get-ping-comments/" 12 "/1". */
    public static String build(StringBuilder builder, Object value, String text) {
        builder.append(value);
        builder.append(text);
        return builder.toString();
    }

    /** The builder's text, a value, a text and a second value, e.g. "...&country_code=" IN "&page=" 2. */
    public static String build(StringBuilder builder, Object value, String text, Object value2) {
        builder.append(value);
        builder.append(text);
        builder.append(value2);
        return builder.toString();
    }
}

package util;

/**
 * Joins a base url and the parts that follow it, e.g. ".../api/muse/delete/" and an id.
 */
public final class UrlBuilder {

    public static String buildUrl(String base, String id) {
        return base + id;
    }

    public static String build(String base, String id) {
        return base + id;
    }
}

package android.support.v4.media;

/**
 * The app's URL joiner: the parts of a search or page URL in order, e.g.
 * join(".../new-main-search/", "Goa", "?type=Food").
 */
public final class UrlPartsHelper {

    public static String join(String base, Object value, String rest) {
        return base + value + rest;
    }

    public static String join(String base, Object value, String key, Object page) {
        return base + value + key + page;
    }
}

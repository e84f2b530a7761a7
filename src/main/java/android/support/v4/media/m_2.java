package android.support.v4.media;

/**
 * The app's URL joiner: the parts of a search or page URL in order, e.g.
 * a(".../new-main-search/", "Goa", "?type=Food").
 */
public final class m_2 {

    public static String a(String base, Object value, String rest) {
        return base + value + rest;
    }

    public static String b(String base, Object value, String key, Object page) {
        return base + value + key + page;
    }
}

package helpers;

import java.util.HashMap;

/**
 * Builds the header maps of the app's requests.
 */
public final class HeaderMapFactory {

    /** A new map holding the one header given, e.g. Accept: application/json. */
    public static HashMap<String, String> createHeaderMap(String name, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(name, value);
        return map;
    }

    /** The same as {@link #createHeaderMap}, under the name some requests use. */
    public static HashMap<String, String> create(String name, String value) {
        return createHeaderMap(name, value);
    }

    /** The same as {@link #createHeaderMap}, under the name some requests use. */
    public static HashMap<String, String> of(String name, String value) {
        return createHeaderMap(name, value);
    }
}

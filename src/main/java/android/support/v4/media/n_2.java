package android.support.v4.media;

/**
 * The app's string-building helper for header values, e.g. b("Bearer ") before the token is
 * appended.
 */
public final class n_2 {

    public static StringBuilder b(String start) {
        return new StringBuilder(start);
    }
}

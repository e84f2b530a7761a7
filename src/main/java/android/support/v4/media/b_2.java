package android.support.v4.media;

import android.util.Log;

/**
 * The app's log helper for server replies: b("getTrip: ", response, TAG) logs the label and the
 * reply under the tag.
 */
public final class b_2 {

    public static void b(String label, String body, String tag) {
        Log.e(tag, label + body);
    }
}

package android.support.v4.media;

import android.util.Log;

/**
 * The app's debug log helper: logs a label and a value under a tag, e.g. b("getTrip: ", response,
 * "AddAudioStoryActivity").
 */
public final class b_2 {

    public static void b(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}

package android.support.v4.media;

import android.util.Log;

/**
 * The app's debug log helper: logs a label and a value under a tag, e.g. log("getTrip: ", response,
 * "AddAudioStoryActivity").
 */
public final class DebugLogHelper {

    public static void log(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}

/*
 * Returns a Boolean saying whether the previous run crashed. It checks the controller's crash
 * marker file first, and if there is none, asks the crash data source about the current session.
 */
package crashlytics.session;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.io.File;
import java.util.concurrent.Callable;

public final class PreviousCrashCheck implements Callable {
    public final CrashlyticsCore core;

    // A crash marker left by the previous run means it crashed; the marker is removed once found.
    @Override
    public final Object call() throws Exception {
        CrashlyticsController controller = this.core.controller;
        CrashMarkerFile crashMarker = controller.crashMarker;
        boolean exists = new File(crashMarker.fileStore.getFilesDir(), crashMarker.markerName).exists();
        // Starts as true and is set to false only when there is no marker and no crash data for
        // the session.
        boolean crashed = true;
        if (!exists) {
            String sessionId = controller.getCurrentSessionId();
            // A null session id counts as no crash, so hasCrashDataForSession is never called with
            // null.
            if (sessionId == null || !controller.crashDataSource.hasCrashDataForSession(sessionId)) {
                crashed = false;
            }
        } else {
            Logger.getLogger().v("Found previous crash marker.");
            CrashMarkerFile marker = controller.crashMarker;
            // The result of delete is ignored. When the marker is found, the crash data source is
            // not consulted.
            new File(marker.fileStore.getFilesDir(), marker.markerName).delete();
        }
        return crashed;
    }

    public PreviousCrashCheck(CrashlyticsCore crashlyticsCore) {
        this.core = crashlyticsCore;
    }
}

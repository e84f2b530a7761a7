/*
 * When called, runs CrashlyticsController's static finalizeSessions on the held controller and
 * returns null.
 */
package crashlytics.session;

import java.util.concurrent.Callable;

public final class SessionFinalizeTask implements Callable {
    public final CrashlyticsController controller;

    public SessionFinalizeTask(CrashlyticsController crashlyticsController) {
        this.controller = crashlyticsController;
    }

    @Override
    public final Object call() throws Exception {
        CrashlyticsController.finalizeSessions(this.controller);
        return null;
    }
}

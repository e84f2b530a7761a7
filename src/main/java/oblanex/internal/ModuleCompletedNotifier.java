/*
 * Runnable that sends status 4 for one pack and session through AssetPackManager.sendStatusUpdate.
 * A LocalTestingException is caught and logged with the message "notifyModuleCompleted failed", so
 * it does not escape run.
 */
package oblanex.internal;

import com.google.android.play.core.common.LocalTestingException;

public final class ModuleCompletedNotifier implements Runnable {
    public final AssetPackManager manager;
    public final int sessionId;
    public final String packName;

    public ModuleCompletedNotifier(AssetPackManager assetPackManager, int session, String name) {
        this.manager = assetPackManager;
        this.sessionId = session;
        this.packName = name;
    }

    @Override
    public final void run() {
        AssetPackManager assetPackManager = this.manager;
        int session = this.sessionId;
        String name = this.packName;
        try {
            assetPackManager.sendStatusUpdate(session, 4, name);
        } catch (LocalTestingException e) {
            AssetPackManager.logger.e("notifyModuleCompleted failed", e);
        }
    }
}

/*
 * Sends a module-level notification by calling g on the stub's serviceConnection with a Bundle
 * that carries only session_id and module_name. The status value is not in the request. Instead it
 * goes, with sessionId and moduleName, into the ModuleCompletedCallback that receives the reply
 * for taskSource. A RemoteException is only logged, under notifyModuleCompleted.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.internal.ah;
import com.google.android.play.core.internal.t_2;
import com.google.android.play.core.tasks.i_2;

public final class NotifyModuleCompletedTask extends ah {
    public final AssetPackServiceStub assetPackService;
    public final int sessionId;
    public final String moduleName;
    public final i_2 taskSource;
    /**
     * Only passed to ModuleCompletedCallback; a() never puts it into the Bundle.
     */
    public final int status;

    public NotifyModuleCompletedTask(AssetPackServiceStub assetPackServiceStub, i_2 parentSource, int session, String module, i_2 source, int statusValue) {
        super(parentSource);
        this.assetPackService = assetPackServiceStub;
        this.sessionId = session;
        this.moduleName = module;
        this.taskSource = source;
        this.status = statusValue;
    }

    @Override
    public final void a() {
        try {
            t_2 remoteService = this.assetPackService.serviceConnection.c();
            String packageName = this.assetPackService.packageName;
            int session = this.sessionId;
            String module = this.moduleName;
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            bundle.putString("module_name", module);
            remoteService.g(packageName, bundle, AssetPackServiceStub.getOptions(), new ModuleCompletedCallback(this.assetPackService, this.taskSource, this.sessionId, this.moduleName, this.status));
        } catch (RemoteException e) {
            AssetPackServiceStub.logger.c(e, "notifyModuleCompleted");
        }
    }
}

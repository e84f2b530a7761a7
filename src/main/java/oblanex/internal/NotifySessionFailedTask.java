/*
 * Sends a session-level notification for AssetPackServiceStub by calling h on its
 * serviceConnection. The call carries the package name, the shared options, a Bundle holding only
 * session_id and a TaskCallback bound to taskSource. A RemoteException is only logged, under
 * notifySessionFailed.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.internal.ah;
import com.google.android.play.core.internal.t_2;
import com.google.android.play.core.tasks.i_2;

public final class NotifySessionFailedTask extends ah {
    public final AssetPackServiceStub assetPackService;
    public final int sessionId;
    public final i_2 taskSource;

    public NotifySessionFailedTask(AssetPackServiceStub assetPackServiceStub, i_2 parentSource, int session, i_2 source) {
        super(parentSource);
        this.assetPackService = assetPackServiceStub;
        this.sessionId = session;
        this.taskSource = source;
    }

    @Override
    public final void a() {
        try {
            t_2 remoteService = this.assetPackService.serviceConnection.c();
            String packageName = this.assetPackService.packageName;
            int session = this.sessionId;
            Bundle bundle = new Bundle();
            // The session number is the whole payload, with no module, slice or chunk.
            bundle.putInt("session_id", session);
            remoteService.h(packageName, bundle, AssetPackServiceStub.getOptions(), new TaskCallback<>(this.assetPackService, this.taskSource));
        } catch (RemoteException e) {
            AssetPackServiceStub.logger.c(e, "notifySessionFailed");
        }
    }
}

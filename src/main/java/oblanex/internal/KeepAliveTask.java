/*
 * Sends a single keep-alive request for AssetPackServiceStub. It goes over the stub's
 * keepAliveConnection rather than serviceConnection, and carries the package name, the shared
 * options and a KeepAliveCallback bound to taskSource. A RemoteException is only logged, under the
 * label keepAlive.
 */
package oblanex.internal;

import android.os.RemoteException;

import com.google.android.play.core.internal.ah;
import com.google.android.play.core.internal.t_2;
import com.google.android.play.core.tasks.i_2;

public final class KeepAliveTask extends ah {
    public final AssetPackServiceStub assetPackService;
    public final i_2 taskSource;

    public KeepAliveTask(AssetPackServiceStub assetPackServiceStub, i_2 parentSource, i_2 source) {
        super(parentSource);
        this.assetPackService = assetPackServiceStub;
        this.taskSource = source;
    }

    @Override
    public final void a() {
        try {
            t_2 remoteService = this.assetPackService.keepAliveConnection.c();
            String packageName = this.assetPackService.packageName;
            remoteService.i(packageName, AssetPackServiceStub.getOptions(), new KeepAliveCallback(this.assetPackService, this.taskSource));
        } catch (RemoteException e) {
            AssetPackServiceStub.logger.c(e, "keepAlive");
        }
    }
}

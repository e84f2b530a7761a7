/*
 * Sends one chunk-level notification for AssetPackServiceStub. It calls f on the stub's
 * serviceConnection with the package name and shared options, a Bundle that names the chunk by
 * session, module, slice and chunk number, and a generic TaskCallback bound to taskSource. A
 * RemoteException is only logged, under notifyChunkTransferred.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.internal.ah;
import com.google.android.play.core.internal.t_2;
import com.google.android.play.core.tasks.i_2;

public final class NotifyChunkTransferredTask extends ah {
    public final AssetPackServiceStub assetPackService;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final i_2 taskSource;

    public NotifyChunkTransferredTask(AssetPackServiceStub assetPackServiceStub, i_2 parentSource, int session, String module, String slice, int chunk, i_2 source) {
        super(parentSource);
        this.assetPackService = assetPackServiceStub;
        this.sessionId = session;
        this.moduleName = module;
        this.sliceId = slice;
        this.chunkNumber = chunk;
        this.taskSource = source;
    }

    @Override
    public final void a() {
        try {
            t_2 remoteService = this.assetPackService.serviceConnection.c();
            String packageName = this.assetPackService.packageName;
            int session = this.sessionId;
            String module = this.moduleName;
            String slice = this.sliceId;
            int chunk = this.chunkNumber;
            // Uses the same four keys as GetChunkFileDescriptorTask, so a chunk is named the same
            // way in both requests.
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            bundle.putString("module_name", module);
            bundle.putString("slice_id", slice);
            bundle.putInt("chunk_number", chunk);
            remoteService.f(packageName, bundle, AssetPackServiceStub.getOptions(), new TaskCallback<>(this.assetPackService, this.taskSource));
        } catch (RemoteException e) {
            AssetPackServiceStub.logger.c(e, "notifyChunkTransferred");
        }
    }
}

/*
 * Makes one remote request for the file descriptor of a single chunk, named by session, module,
 * slice and chunk number, for AssetPackServiceStub. When a() runs, it packs those four values into
 * a Bundle. It then calls j on the stub's serviceConnection with the stub's package name and
 * shared options, plus a ChunkFileCallback bound to taskSource that receives the reply. A
 * RemoteException is logged with all four values and makes taskSource fail.
 */
package oblanex.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.internal.ah;
import com.google.android.play.core.internal.t_2;
import com.google.android.play.core.tasks.i_2;

public final class GetChunkFileDescriptorTask extends ah {
    public final AssetPackServiceStub assetPackService;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    public final int chunkNumber;
    public final i_2 taskSource;

    public GetChunkFileDescriptorTask(AssetPackServiceStub assetPackServiceStub, i_2 parentSource, int session, String module, String slice, int chunk, i_2 source) {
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
            Bundle bundle = new Bundle();
            bundle.putInt("session_id", session);
            bundle.putString("module_name", module);
            bundle.putString("slice_id", slice);
            bundle.putInt("chunk_number", chunk);
            remoteService.j(packageName, bundle, AssetPackServiceStub.getOptions(), new ChunkFileCallback(this.assetPackService, this.taskSource));
        } catch (RemoteException e) {
            AssetPackServiceStub.logger.b("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, this.chunkNumber, this.sessionId);
            // Wrapping the RemoteException in a RuntimeException keeps the remote error as the
            // cause of the task's failure.
            this.taskSource.d(new RuntimeException(e));
        }
    }
}

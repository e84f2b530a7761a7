/*
 * Declares the calls a client makes to an asset pack service: connecting, starting, querying and
 * cancelling downloads, fetching and acknowledging chunks by session, module, slice and chunk
 * number, reporting a failed pack and removing modules. Calls that produce a result return a Task,
 * and the rest return nothing.
 */
package oblanex.internal;

import android.os.ParcelFileDescriptor;

import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface AssetPackServiceApi {
    void cancelDownload(int sessionId);

    void connect();

    Task downloadPacks(ArrayList packNames, ArrayList otherPackNames, HashMap options);

    Task<ParcelFileDescriptor> getChunkFileDescriptor(int sessionId, String moduleName, String sliceId, int chunkNumber);

    Task getSessionStates(HashMap options);

    void notifyChunkTransferred(int sessionId, String moduleName, String sliceId, int chunkNumber);

    void notifyPackFailed(int sessionId, String packName);

    void removeModule(String packName);

    void removeModules(List<String> packNames);

    Task startDownload(List packNames, PackIdResolver packIdResolver, HashMap options);
}

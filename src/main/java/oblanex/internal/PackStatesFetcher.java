/*
 * Produces an AssetPackStates result for the requested packs in three passes, then completes
 * taskSource with it. First it reads each pack's state with status 1 and sums
 * totalBytesToDownload. Next, for each pack, it takes a new session id and sends status updates 1,
 * 2 and 3 in that order. Last, it adds each name in otherPackNames with a state built with status
 * 4 and zero sizes. Any LocalTestingException fails taskSource through b and ends run.
 */
package oblanex.internal;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.common.LocalTestingException;
import com.google.android.play.core.tasks.i_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PackStatesFetcher implements Runnable {
    public final AssetPackManager manager;
    public final List packNames;
    public final i_2 taskSource;
    public final List otherPackNames;

    public PackStatesFetcher(AssetPackManager assetPackManager, ArrayList packNameList, i_2 source, ArrayList otherPackNameList) {
        this.manager = assetPackManager;
        this.packNames = packNameList;
        this.taskSource = source;
        this.otherPackNames = otherPackNameList;
    }

    @Override
    public final void run() {
        AssetPackState state;
        AssetPackManager assetPackManager = this.manager;
        List<String> list = this.packNames;
        i_2 source = this.taskSource;
        List<String> otherList = this.otherPackNames;
        HashMap<String, AssetPackState> states = new HashMap<>();
        long totalBytes = 0;
        for (String packName : list) {
            try {
                state = assetPackManager.getPackState(1, packName);
            } catch (LocalTestingException e) {
                source.b(e);
                return;
            }
            totalBytes += state.totalBytesToDownload();
            states.put(packName, state);
        }
        for (String packName : list) {
            try {
                // Each pack draws its own id, so its three updates share one session that differs
                // from every other pack's.
                int sessionId = AssetPackManager.sessionIdCounter.getAndIncrement();
                assetPackManager.sendStatusUpdate(sessionId, 1, packName);
                assetPackManager.sendStatusUpdate(sessionId, 2, packName);
                assetPackManager.sendStatusUpdate(sessionId, 3, packName);
            } catch (LocalTestingException e) {
                source.b(e);
                return;
            }
        }
        for (String otherPackName : otherList) {
            // These entries add nothing to totalBytes, and each replaces any first-pass state
            // stored under the same name.
            states.put(otherPackName, AssetPackState.b(otherPackName, 4, 0, 0L, 0L, 0.0d, 1));
        }
        source.a(AssetPackStates.a(totalBytes, states));
    }
}

/*
 * Builds an AssetPackStates result for a list of pack names and completes taskSource with it. For
 * each name, it gets a status from idMapper.getStatus(8, name) and reads that pack's state with
 * AssetPackManager.getPackState. It adds the state's totalBytesToDownload to a running sum and
 * stores the state under the name. The first LocalTestingException fails taskSource through b and
 * ends run, so no partial result is delivered.
 */
package oblanex.internal;

import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.common.LocalTestingException;
import com.google.android.play.core.tasks.i_2;

import java.util.HashMap;
import java.util.List;

public final class PackStatesByIdFetcher implements Runnable {
    public final AssetPackManager manager;
    public final List packNames;
    public final PackIdMapper idMapper;
    public final i_2 taskSource;

    public PackStatesByIdFetcher(AssetPackManager assetPackManager, List packNameList, PackIdResolver packIdResolver, i_2 source) {
        this.manager = assetPackManager;
        this.packNames = packNameList;
        this.idMapper = packIdResolver;
        this.taskSource = source;
    }

    @Override
    public final void run() {
        AssetPackState state;
        AssetPackManager assetPackManager = this.manager;
        List<String> list = this.packNames;
        PackIdMapper packIdMapper = this.idMapper;
        i_2 source = this.taskSource;
        HashMap<String, AssetPackState> states = new HashMap<>();
        // Example: packs of 100 and 250 bytes total 350. A name listed twice is counted twice but
        // stored once.
        long totalBytes = 0;
        for (String packName : list) {
            int status = packIdMapper.getStatus(8, packName);
            try {
                state = assetPackManager.getPackState(status, packName);
            } catch (LocalTestingException e) {
                source.b(e);
                return;
            }
            totalBytes += state.totalBytesToDownload();
            states.put(packName, state);
        }
        source.a(AssetPackStates.a(totalBytes, states));
    }
}

/*
 * Static helper that sets a LocusId on a ShortcutInfo.Builder, forwarding the call unchanged.
 */
package snackbar;

import android.content.LocusId;
import android.content.pm.ShortcutInfo;

public final class ShortcutLocusHelper {

    public static void setLocusId(ShortcutInfo.Builder builderObj, LocusId locusId) {
        builderObj.setLocusId(locusId);
    }

}

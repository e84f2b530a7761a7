/*
 * Holds one bp instance in a static field so that all callers share it.
 */
package oblanex.internal;

import com.google.android.play.core.assetpacks.bp;

public final class HelperHolder {
    public static final bp helper = new bp();
}

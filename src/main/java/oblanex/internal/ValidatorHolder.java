/*
 * Holds one v_2 instance in a static field so that all callers share it.
 */
package oblanex.internal;

import com.google.android.play.core.assetpacks.v_2;

public final class ValidatorHolder {
    public static final v_2 validator = new v_2();
}

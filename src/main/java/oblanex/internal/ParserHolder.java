/*
 * Holds one p_2 instance in a static field so that all callers share it.
 */
package oblanex.internal;

import com.google.android.play.core.assetpacks.p_2;

public final class ParserHolder {
    public static final p_2 parser = new p_2();
}

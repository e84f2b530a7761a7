/*
 * Reads the default flow concurrency from a system property, using 16 when it is unset and
 * allowing values from 1 to 2147483647.
 */
package app.flow;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class FlowConfig {
    public static final int DEFAULT_CONCURRENCY = SystemPropsKt.systemProp("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, 2147483647);
}

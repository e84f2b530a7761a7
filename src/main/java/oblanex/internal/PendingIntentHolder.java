/*
 * Mutable holder for a single PendingIntent, which may be null and can be set or cleared at any
 * time.
 */
package oblanex.internal;

import android.app.PendingIntent;

import androidx.annotation.Nullable;

public final class PendingIntentHolder {
    @Nullable
    public PendingIntent pendingIntent;
}

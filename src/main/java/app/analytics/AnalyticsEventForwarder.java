/*
 * Relays measurement SDK events to the connector's field a through onMessageTriggered with code 3,
 * packing the event name, timestamp and original parameter bundle into one bundle. Events with a
 * null origin or the "crash" origin are dropped, and so are names that zzc.zzk rejects.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zzc;
import com.google.firebase.analytics.connector.internal.zzg;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    public final zzg connector;

    public AnalyticsEventForwarder(zzg
                                   connector) {
        this.connector = connector;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String str, String str2, Bundle bundle, long j) {
        if (str != null && !str.equals("crash") && zzc.zzk(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            this.connector.a.onMessageTriggered(3, bundle2);
        }
    }
}

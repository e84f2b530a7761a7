/*
 * Integer-valued GservicesValue; the constructor passes the setting name and Integer default to
 * the superclass, and zza reads that default back from the inherited zzb field.
 */
package gservices;

import com.google.android.gms.common.config.GservicesValue;
import com.google.android.gms.common.internal.Preconditions;

public final class IntegerGservicesValue extends GservicesValue {
    public IntegerGservicesValue(String name, Integer defaultValue) {
        super(name, defaultValue);
    }

    @Override
    public final Object zza(String key) {
        Preconditions.checkNotNull(null);

        Integer defaultValue = (Integer)zzb;
        throw null;
    }
}

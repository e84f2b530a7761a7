/*
 * Adapts a zzee object to the zzie interface by forwarding each interface method to one method of
 * the held delegate, passing arguments and results through unchanged. The class adds no logic and
 * keeps no state besides the delegate, so threading rules, null handling and exceptions are all
 * those of zzee. The method names do not match across the two types, so the pairing in each body
 * is the only record of which zzee method backs which zzie method.
 */
package analytics.bridge;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.internal.zzgy;
import com.google.android.gms.measurement.internal.zzgz;
import com.google.android.gms.measurement.internal.zzie;

import java.util.List;
import java.util.Map;

public final class MeasurementDelegate implements zzie {
    /**
     * Set once in the constructor and used by every method; a null value here would make every
     * call throw NullPointerException.
     */
    public final zzee delegate;

    public MeasurementDelegate(zzee delegate) {
        this.delegate = delegate;
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final Object zzg(int i) {
        // The names differ here: zzg(int) is served by zzh(int), and the nullable result is
        // returned as is.
        return this.delegate.zzh(i);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzh() {
        return this.delegate.zzl();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzi() {
        return this.delegate.zzm();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzj() {
        return this.delegate.zzn();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    @Nullable
    public final String zzk() {
        return this.delegate.zzo();
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final List zzm(@Nullable String first, @Nullable String second) {
        // Both strings may be null and are handed over untouched; the list returned is the
        // delegate's own result, with no copy made here.
        return this.delegate.zzp(first, second);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final Map zzo(@Nullable String first, @Nullable String second, boolean flag) {
        return this.delegate.zzq(first, second, flag);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzp(String str) {
        this.delegate.zzu(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzq(String first, @Nullable String second, @Nullable Bundle bundle) {
        this.delegate.zzv(first, second, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzr(String str) {
        this.delegate.zzw(str);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzs(String first, String second, Bundle bundle) {
        this.delegate.zzy(first, second, bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzt(String first, String second, Bundle bundle, long j) {
        this.delegate.zzz(first, second, bundle, j);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzu(zzgz listener) {
        // zzu and zzx take the same listener type but reach different delegate methods, zzB and
        // zzO, so swapping the two bodies would change which operation runs.
        this.delegate.zzB(listener);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzv(Bundle bundle) {
        this.delegate.zzD(bundle);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzw(zzgy handler) {
        this.delegate.zzJ(handler);
    }

    @Override // com.google.android.gms.measurement.internal.zzie
    public final void zzx(zzgz listener) {
        this.delegate.zzO(listener);
    }
}

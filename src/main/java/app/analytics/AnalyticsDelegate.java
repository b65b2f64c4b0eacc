/*
 * Adapts a zzdy to the zzlb interface. Each method makes exactly one call on the held delegate,
 * passes its arguments unchanged and returns that call's result, if any. The class keeps no state
 * besides the delegate, which is set once in the constructor and is public.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.zzlb;

import java.util.List;
import java.util.Map;

public final class AnalyticsDelegate implements zzlb {
    public final zzdy delegate;

    public AnalyticsDelegate(zzdy delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(String first, String second, Bundle bundle) {
        this.delegate.zza(first, second, bundle);
    }

    @Override
    public final List b(String first, String second) {
        return this.delegate.zza(first, second);
    }

    @Override
    public final Map c(String first, String second, boolean flag) {
        return this.delegate.zza(first, second, flag);
    }

    /**
     * Takes the same arguments as a(), but routes them to the delegate's zzb rather than its zza.
     */
    @Override
    public final void d(String first, String second, Bundle bundle) {
        this.delegate.zzb(first, second, bundle);
    }

    @Override
    public final int zza(String str) {
        return this.delegate.zza(str);
    }

    @Override
    public final void zzb(String str) {
        this.delegate.zzb(str);
    }

    @Override
    public final void zzc(String str) {
        this.delegate.zzc(str);
    }

    /**
     * Method names do not line up across the two types: zzf calls the delegate's no-argument zza,
     * and zzg through zzj call zzf through zzi.
     */
    @Override
    public final long zzf() {
        return this.delegate.zza();
    }

    @Override
    public final String zzg() {
        return this.delegate.zzf();
    }

    @Override
    public final String zzh() {
        return this.delegate.zzg();
    }

    @Override
    public final String zzi() {
        return this.delegate.zzh();
    }

    @Override
    public final String zzj() {
        return this.delegate.zzi();
    }

    @Override
    public final void zza(Bundle bundle) {
        this.delegate.zza(bundle);
    }
}

/*
 * Bundles several single-purpose callbacks behind one int mode: a Function that either yields null
 * or rethrows its argument as a SynchronizationException, a listener-iteration hook that does
 * nothing, and an ExtractorsFactory that supplies one Mp3Extractor. Only apply reads mode, so the
 * other methods behave the same for any mode.
 */
package app.callbacks2;

import android.net.Uri;

import androidx.arch.core.util.Function;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;

import java.util.Map;

import extractors.ExtractorsFactoryHelper;

public final class DbOpenHandler implements Function, SQLiteEventStore.a_2, ListenerSet.IterationFinishedEvent, ExtractorsFactory {

    public final int mode;

    public DbOpenHandler(int i) {
        this.mode = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Mode 0 yields null and every other value, e.g. 1 or -1, throws. The argument becomes the
        // exception's cause, so it must be a Throwable or null, or the cast fails before the
        // throw.
        switch (this.mode) {
            case 0:
                return null;
            default:
                throw new SynchronizationException("Timed out while trying to open db.", (Throwable) obj);
        }
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        // A new extractor is built on each call, so separate calls never share parser state.
        return new Extractor[]{new Mp3Extractor()};
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}

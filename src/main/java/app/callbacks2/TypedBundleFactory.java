/*
 * Combines several small callbacks behind one int kind: a version extractor that reports an app's
 * target SDK level, a Function that lets the given database yield when another thread contends for
 * it, a Bundleable creator that rebuilds either a PercentageRating or a TrackGroupArray from a
 * Bundle, and an ExtractorsFactory that supplies one PsExtractor. Only fromBundle reads kind.
 */
package app.callbacks2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.BundleableUtil;
import com.google.common.collect.ImmutableList;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.ArrayList;
import java.util.Map;

import extractors.ExtractorsFactoryHelper;

public final class TypedBundleFactory implements Function, Bundleable.Creator, ExtractorsFactory, LibraryVersionComponent.VersionExtractor {

    public final int kind;

    // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
    @Override
    public final String extract(Object obj) {
        Context context = (Context) obj;
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // A null ApplicationInfo yields the empty string rather than null; otherwise, e.g., target
        // SDK 33 becomes "33".
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    public TypedBundleFactory(int i) {
        this.kind = i;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Returns the boolean from yieldIfContendedSafely, boxed as the Function's result.
        return ((SupportSQLiteDatabase) obj).yieldIfContendedSafely();
    }

    // com.google.android.exoplayer2.Bundleable.Creator
    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Kind 1 decodes a percentage rating; every other kind decodes a track group array.
        switch (this.kind) {
            case 1:
                boolean validType = true;
                // Keys are field numbers written in base 36, so 0 gives "0". The stored type must
                // be 1 or checkArgument throws IllegalArgumentException, which also happens when
                // the key is absent and the default -1 is read.
                int i = bundle.getInt(Integer.toString(0, 36), -1);
                if (i != 1) {
                    validType = false;
                }
                Assertions.checkArgument(validType);
                float f = bundle.getFloat(Integer.toString(1, 36), -1.0f);
                // A missing percentage reads back as -1.0, which selects the unrated constructor;
                // e.g. a stored 50.0 builds a rating of 50.
                return f == -1.0f ? new PercentageRating() : new PercentageRating(f);
            default:
                // A missing list comes back null, and fromBundleNullableList then falls back to
                // the empty default, giving an empty array.
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                return new TrackGroupArray((TrackGroup[]) BundleableUtil.fromBundleNullableList(TrackGroup.CREATOR, parcelableArrayList, ImmutableList.of()).toArray(new TrackGroup[0]));
        }
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        return new Extractor[]{new PsExtractor()};
    }

    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryHelper.createExtractors(this, uri, map);
    }
}

/*
 * Keeps metadata records in a concurrent map keyed by whatever the supplied KeyExtractor derives
 * from each record, so one class serves both calling-code and id lookups.
 */
package app.dralevio.phonemeta;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

import java.util.concurrent.ConcurrentHashMap;

public final class MetadataIndex<T> implements MetadataConsumer {
    public final ConcurrentHashMap<T, Phonemetadata.PhoneMetadata> metadataByKey = new ConcurrentHashMap<>();
    public final KeyExtractor<T> keyExtractor;

    public interface KeyExtractor<T> {
        T extractKey(Phonemetadata.PhoneMetadata phoneMetadata);
    }

    public MetadataIndex(KeyExtractor<T> keyExtractor) {
        this.keyExtractor = keyExtractor;
    }

    @Override
    public void addMetadata(Phonemetadata.PhoneMetadata phoneMetadata) {
        // A later record with an equal key replaces the earlier one.
        this.metadataByKey.put(this.keyExtractor.extractKey(phoneMetadata), phoneMetadata);
    }

    public Phonemetadata.PhoneMetadata getMetadata(T key) {
        // ConcurrentHashMap rejects null keys, so a null key returns null instead of throwing.
        if (key != null) {
            return this.metadataByKey.get(key);
        }
        return null;
    }
}

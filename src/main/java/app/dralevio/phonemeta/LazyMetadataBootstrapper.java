/*
 * Feeds phone metadata into one shared store, file by file: getOrBootstrap loads the named file
 * through the MetadataLoader, parses it with the MetadataParser, hands every record to the store
 * and only then records the file name. Loaded names live in a concurrent map used as a set, with
 * key and value both the name, so repeat calls return the store without taking the lock.
 */
package app.dralevio.phonemeta;

import io.michaelrocks.libphonenumber.android.MetadataLoader;
import io.michaelrocks.libphonenumber.android.Phonemetadata;
import io.michaelrocks.libphonenumber.android.metadata.init.MetadataParser;
import io.michaelrocks.libphonenumber.android.metadata.source.MetadataBootstrappingGuard;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

/* Loads and parses each metadata file only once, on its first request. */
public final class LazyMetadataBootstrapper<T extends MetadataConsumer> implements MetadataBootstrappingGuard<T> {
    public final ConcurrentHashMap<String, String> loadedFiles;
    public final MetadataLoader loader;
    public final MetadataParser parser;
    public final T store;

    public LazyMetadataBootstrapper(MetadataLoader loader, MetadataParser parser, T store) {
        this.loader = loader;
        this.parser = parser;
        this.store = store;
        this.loadedFiles = new ConcurrentHashMap<>();
    }

    @Override
    public T getOrBootstrap(String str) {
        // Lock-free fast path; a name appears only after all its records were added, so a hit
        // means that file's data is complete.
        if (this.loadedFiles.containsKey(str)) {
            return this.store;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have finished this file
            // while this one waited.
            if (!this.loadedFiles.containsKey(str)) {
                Collection<Phonemetadata.PhoneMetadata> metadataList;
                try {
                    // Load or parse failures of these two kinds are rethrown naming the file; the
                    // name stays unrecorded, so a later call tries again.
                    metadataList = this.parser.parse(this.loader.loadMetadata(str));
                } catch (IllegalArgumentException | IllegalStateException e) {
                    throw new IllegalStateException("Failed to read file " + str, e);
                }
                for (Phonemetadata.PhoneMetadata metadata : metadataList) {
                    this.store.addMetadata(metadata);
                }
                this.loadedFiles.put(str, str);
            }
        }
        return this.store;
    }
}

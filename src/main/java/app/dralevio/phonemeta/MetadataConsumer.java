/*
 * Single sink method through which parsed metadata records reach an index or store.
 */
package app.dralevio.phonemeta;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

public interface MetadataConsumer {
    void addMetadata(Phonemetadata.PhoneMetadata phoneMetadata);
}

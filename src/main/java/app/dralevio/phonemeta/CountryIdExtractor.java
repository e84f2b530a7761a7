/*
 * Supplies a metadata record's id string as its MetadataIndex key, also used to decide geo-entity
 * routing.
 */
package app.dralevio.phonemeta;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

public final class CountryIdExtractor implements MetadataIndex.KeyExtractor<String> {
    @Override
    public String extractKey(Phonemetadata.PhoneMetadata phoneMetadata) {
        return phoneMetadata.getId();
    }
}

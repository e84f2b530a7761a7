/*
 * Supplies a metadata record's country calling code, boxed as an Integer, as the key for a
 * MetadataIndex.
 */
package app.dralevio.phonemeta;

import io.michaelrocks.libphonenumber.android.Phonemetadata;

public final class CountryCodeExtractor implements MetadataIndex.KeyExtractor<Integer> {
    @Override
    public Integer extractKey(Phonemetadata.PhoneMetadata phoneMetadata) {
        return Integer.valueOf(phoneMetadata.getCountryCode());
    }
}

/*
 * Sends each parsed phone metadata record to exactly one of two public indexes, so callers query
 * byId or byCountryCode directly depending on the kind of record they need.
 */
package app.dralevio.phonemeta;

import io.michaelrocks.libphonenumber.android.Phonemetadata;
import io.michaelrocks.libphonenumber.android.internal.GeoEntityUtility;

/* Geographical entities are indexed by region id, the others by country calling code. */
public final class CompositeMetadataStore implements MetadataConsumer {
    public final MetadataIndex<Integer> byCountryCode = new MetadataIndex<>(new CountryCodeExtractor());
    public final MetadataIndex<String> byId = new MetadataIndex<>(new CountryIdExtractor());

    @Override
    public void addMetadata(Phonemetadata.PhoneMetadata phoneMetadata) {
        // The id is read with byId's own extractor, so the key tested here is the same key the
        // record is then stored under.
        if (GeoEntityUtility.isGeoEntity(this.byId.keyExtractor.extractKey(phoneMetadata))) {
            this.byId.addMetadata(phoneMetadata);
        } else {
            this.byCountryCode.addMetadata(phoneMetadata);
        }
    }
}

// Stands in for com.google.android.libraries.places.widget.Autocomplete (Places SDK; only versions
// that need Jetpack Compose are served): starts the place search screen and reads its result.
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    static final String EXTRA_FIELDS = "places.fields";
    static final String EXTRA_BIAS = "places.bias";
    static final String EXTRA_PLACE = "places.place";
    static final String EXTRA_STATUS = "places.status";

    private Autocomplete() {
    }

    /** The place chosen on the search screen. */
    public static Place getPlaceFromIntent(Intent data) {
        return data.getParcelableExtra(EXTRA_PLACE);
    }

    /** Why the search screen ended with RESULT_ERROR. */
    public static Status getStatusFromIntent(Intent data) {
        return data.getParcelableExtra(EXTRA_STATUS);
    }

    /** The intent that opens the search screen for the given fields. */
    public static class IntentBuilder {
        private final List<Place.Field> fields;
        private RectangularBounds bounds;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.fields = fields;
        }

        public IntentBuilder setLocationBias(RectangularBounds bounds) {
            this.bounds = bounds;
            return this;
        }

        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            Intent intent = new Intent(context, AutocompleteActivity.class).putStringArrayListExtra(EXTRA_FIELDS, names);
            if (bounds != null) {
                // The find-place API's form: rectangle:south,west|north,east
                intent.putExtra(EXTRA_BIAS, "rectangle:" + bounds.getSouthwest().latitude + "," + bounds.getSouthwest().longitude
                        + "|" + bounds.getNortheast().latitude + "," + bounds.getNortheast().longitude);
            }
            return intent;
        }
    }
}

package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.fenlazo.dralevio.Activity.AddExperienceActivity;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.List;

/**
 * Opens the place search for the experience's location; the place comes back to the activity's
 * onActivityResult under AUTOCOMPLETE_LOCATION_REQUEST_CODE.
 */
public final class LocationClickListener implements View.OnClickListener {
    public final AddExperienceActivity activity;

    public LocationClickListener(AddExperienceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(activity);
        activity.startActivityForResult(intent, activity.AUTOCOMPLETE_LOCATION_REQUEST_CODE);
    }
}

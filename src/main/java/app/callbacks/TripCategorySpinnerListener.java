/*
 * Turns a spinner choice into a category id. It reads the name at that position in
 * activity.tripNames and stores the id of the matching entry of activity.tripCategories in
 * activity.tripId.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.fenlazo.dralevio.Activity.EditAudioMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

public final class TripCategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final TripLoadListener loadListener;

    public TripCategorySpinnerListener(TripLoadListener tripLoadListener) {
        this.loadListener = tripLoadListener;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // tripNames must list names in the spinner's order, or the position picks the wrong name.
        String tripName = (String) this.loadListener.activity.tripNames.get(position);
        // The scan doesn't stop at a match, so duplicate names leave the last one's id, and no
        // match keeps the old tripId. With Beach=3 and City=7, choosing "City" makes tripId 7.
        for (int i = 0; i < this.loadListener.activity.tripCategories.size(); i++) {
            if (((TripCategoryBean) this.loadListener.activity.tripCategories.get(i)).getName().equals(tripName)) {
                EditAudioMemoryActivity editAudioMemoryActivity = this.loadListener.activity;
                editAudioMemoryActivity.tripId = ((TripCategoryBean) editAudioMemoryActivity.tripCategories.get(i)).getId();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}

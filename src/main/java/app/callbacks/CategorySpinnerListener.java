/*
 * Spinner selection handler for the image-memory edit screen. It turns the chosen position into a
 * name through tripIdList, then looks that name up in tripList to set the activity's
 * selectedTripId. The activity is reached through the success listener that owns this object.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.fenlazo.dralevio.Activity.EditImageMemoryActivity;
import com.fenlazo.dralevio.Model.TripCategoryBean;

public final class CategorySpinnerListener implements AdapterView.OnItemSelectedListener {
    public final EditImageTripsSuccessListener listener;

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        String name = (String) this.listener.activity.tripIdList.get(i);
        // Scans every entry without stopping, so with duplicate names the last match wins; with no
        // match, selectedTripId keeps its previous value.
        for (int i1 = 0; i1 < this.listener.activity.tripList.size(); i1++) {
            if (((TripCategoryBean) this.listener.activity.tripList.get(i1)).getName().equals(name)) {
                EditImageMemoryActivity activity = this.listener.activity;
                activity.selectedTripId = ((TripCategoryBean) activity.tripList.get(i1)).getId();
            }
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }

    public CategorySpinnerListener(EditImageTripsSuccessListener editImageTripsSuccessListener) {
        this.listener = editImageTripsSuccessListener;
    }
}

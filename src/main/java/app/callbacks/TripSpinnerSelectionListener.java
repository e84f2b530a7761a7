/*
 * Maps the title chosen in the video-memory trip spinner back to its trip id. It looks the title
 * up in the activity's tripNames, then searches tripList for a bean with that name and stores its
 * id in the activity's tripId.
 */
package app.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.fenlazo.dralevio.Model.TripCategoryBean;

public final class TripSpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final TripCategoryListener2 listener;

    public TripSpinnerSelectionListener(TripCategoryListener2 listener) {
        this.listener = listener;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position,
                                     long l) {
        // position indexes tripNames, which is the list backing the spinner's adapter.
        String item = (String) listener.activity.tripNames.get(position);
        // Titles are matched by text, not by position, and the loop does not stop, so when two
        // trips share a title the later one's id wins.
        for (int i = 0; i < listener.activity.tripList.size(); i++) {
            TripCategoryBean bean = (TripCategoryBean) listener.activity.tripList.get(i);
            if (bean.getName().equals(item)) {
                listener.activity.tripId = bean.getId();
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {

    }
}

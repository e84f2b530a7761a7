/*
 * On any Volley failure of the timetable request, sets "No data found" in the fragment's no-data
 * view and makes it visible; nothing is logged and the calendar is left as it was.
 */
package app.dralevio.callbacks;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.fenlazo.dralevio.Fragment.TripTimeTableFragment;

public final class TripTimeTableErrorListener implements Response.ErrorListener {

    public final TripTimeTableFragment fragment;

    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError volleyError) {
        fragment.noDataTextView.setText("No data found");
        fragment.noDataTextView.setVisibility(View.VISIBLE);
    }

    public TripTimeTableErrorListener(TripTimeTableFragment tripTimeTableFragment) {
        this.fragment = tripTimeTableFragment;
    }
}

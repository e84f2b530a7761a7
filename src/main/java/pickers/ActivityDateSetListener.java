package pickers;

import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Hands the date picked in the first date dialog of PlanHangoutActivity to the activity.
 */
public final class ActivityDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PlanHangoutActivity activity;

    public ActivityDateSetListener(PlanHangoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        activity.onDateSet(view, year, monthOfYear, dayOfMonth);
    }
}

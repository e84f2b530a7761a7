package listeners;

import com.fenlazo.dralevio.Activity.PlanHangoutActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Hands the date picked in a reopened date dialog of PlanHangoutActivity to the activity.
 */
public final class ActivityDateSetCallback implements DatePickerDialog.OnDateSetListener {
    public final PlanHangoutActivity activity;

    public ActivityDateSetCallback(PlanHangoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        activity.onDateSet(view, year, monthOfYear, dayOfMonth);
    }
}

package listeners;

import com.fenlazo.dralevio.BottomSheetFragment.CountryTripBottomSheetFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Hands the date picked in CountryTripBottomSheetFragment's date dialog to the sheet's
 * onDateSet, which then asks for the time. The number the sheet passes along is kept as given.
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final CountryTripBottomSheetFragment fragment;
    public final int number;

    public DateSetListener(CountryTripBottomSheetFragment fragment, int number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        fragment.onDateSet(view, year, monthOfYear, dayOfMonth);
    }
}

package pickers;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

/**
 * Hands the date picked in a sheet's date dialog to the sheet's own onDateSet (which then asks
 * for the time), e.g. TripBottomSheetFragment's add-to-favourite-country dialog.
 */
public final class FragmentDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final DatePickerDialog.OnDateSetListener host;

    public FragmentDateSetListener(DatePickerDialog.OnDateSetListener host) {
        this.host = host;
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        host.onDateSet(view, year, monthOfYear, dayOfMonth);
    }
}

/*
 * Builds custom day cells for the times-square calendar. For each CalendarCellView it inflates
 * day_view_custom into the cell and registers that layout's day_view TextView as the cell's
 * day-of-month text, so the calendar writes day numbers into the custom layout instead of a
 * default one.
 */
package com.fenlazo.dralevio.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenlazo.dralevio.R;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.DayViewAdapter;

public class SampleDayViewAdapter implements DayViewAdapter {

    @Override
    public void makeCellView(CalendarCellView parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View dayCellLayout = inflater.inflate(R.layout.day_view_custom, parent, false);
        parent.addView(dayCellLayout);
        TextView textView = dayCellLayout.findViewById(R.id.day_view);
        parent.setDayOfMonthTextView(textView);
    }
}

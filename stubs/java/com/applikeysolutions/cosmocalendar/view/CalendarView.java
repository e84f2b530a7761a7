// Stands in for com.applikeysolutions.cosmocalendar.view.CalendarView (cosmocalendar, not served
// by a registry): month grids in which the connected days are marked.
package com.applikeysolutions.cosmocalendar.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * update() draws every month from the first to the last connected day (the current month when
 * there is none); a connected day's number is bold in its set's colour.
 */
public class CalendarView extends ScrollView {
    private final LinearLayout months;
    private final List<ConnectedDays> connectedDays = new ArrayList<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        months = new LinearLayout(context);
        months.setOrientation(LinearLayout.VERTICAL);
        addView(months, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        update();
    }

    /** How days are picked by touch: the view here shows days only, none are picked. */
    public void setSelectionType(int selectionType) {
    }

    public void addConnectedDays(ConnectedDays days) {
        connectedDays.add(days);
    }

    /** Draws the months again with the connected days added so far. */
    public void update() {
        months.removeAllViews();
        long first = Long.MAX_VALUE;
        long last = Long.MIN_VALUE;
        for (ConnectedDays set : connectedDays) {
            for (Long day : set.getDays()) {
                first = Math.min(first, day);
                last = Math.max(last, day);
            }
        }
        Calendar month = Calendar.getInstance();
        Calendar end = Calendar.getInstance();
        if (first != Long.MAX_VALUE) {
            month.setTimeInMillis(first);
            end.setTimeInMillis(last);
        }
        month.set(Calendar.DAY_OF_MONTH, 1);
        while (month.get(Calendar.YEAR) < end.get(Calendar.YEAR)
                || (month.get(Calendar.YEAR) == end.get(Calendar.YEAR) && month.get(Calendar.MONTH) <= end.get(Calendar.MONTH))) {
            addMonth(month);
            month.add(Calendar.MONTH, 1);
        }
    }

    private void addMonth(Calendar firstDay) {
        TextView title = new TextView(getContext());
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(firstDay.getTime()));
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        months.addView(title);
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(7);
        int offset = (firstDay.get(Calendar.DAY_OF_WEEK) - firstDay.getFirstDayOfWeek() + 7) % 7;
        for (int i = 0; i < offset; i++) {
            grid.addView(cell(""));
        }
        Calendar day = (Calendar) firstDay.clone();
        int length = firstDay.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= length; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            TextView cell = cell(String.valueOf(d));
            ConnectedDays set = connectedSet(day);
            if (set != null) {
                cell.setTextColor(set.getTextColor());
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            grid.addView(cell);
        }
        months.addView(grid);
    }

    private TextView cell(String text) {
        TextView cell = new TextView(getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        cell.setLayoutParams(params);
        return cell;
    }

    /** The set holding a time on the same calendar day, if any. */
    private ConnectedDays connectedSet(Calendar day) {
        Calendar other = Calendar.getInstance();
        for (ConnectedDays set : connectedDays) {
            for (Long time : set.getDays()) {
                other.setTimeInMillis(time);
                if (other.get(Calendar.YEAR) == day.get(Calendar.YEAR) && other.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR)) {
                    return set;
                }
            }
        }
        return null;
    }
}

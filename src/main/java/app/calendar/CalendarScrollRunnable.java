/*
 * Scrolls a calendar picker to a list position when run, so the scroll can be posted to run later.
 */
package app.calendar;

import com.squareup.timessquare.CalendarPickerView;

public final class CalendarScrollRunnable implements Runnable {

    public final CalendarPickerView calendarView;
    public final int position;
    public final boolean smoothScroll;

    @Override
    public final void run() {
        // A smooth scroll animates to the position, while setSelection jumps there at once.
        if (smoothScroll) {
            calendarView.smoothScrollToPosition(position);
        } else {
            calendarView.setSelection(position);
        }
    }

    /**
     * 自动滑到指定位置
     *
     * @param calendarView 选择框
     * @param position     位置
     * @param smoothScroll 是否平滑
     */
    public CalendarScrollRunnable(CalendarPickerView calendarView, int position, boolean smoothScroll) {
        this.calendarView = calendarView;
        this.position = position;
        this.smoothScroll = smoothScroll;
    }
}

/*
 * Holds one month of a calendar: its month and year numbers, a Date inside it, and a display
 * label.
 */
package app.calendar;

import java.util.Date;

/**
 * 月份描述实体
 */
public final class MonthDescriptor {
    public final int month;
    public final int year;
    public final Date date;
    /**
     * The label is the only field that is not final, so it can be changed after construction.
     */
    public String label;

    public MonthDescriptor(int month, int year, Date date, String label) {
        this.month = month;
        this.year = year;
        this.date = date;
        this.label = label;
    }

    @Override
    public final String toString() {
        return "MonthDescriptor{"
                + "label='"
                + label
                + '\''
                + ", month="
                + month
                + ", year="
                + year
                + '}';
    }
}

// Stands in for com.applikeysolutions.cosmocalendar.settings.lists.connected_days.ConnectedDays
// (cosmocalendar, not served by a registry): a set of days the calendar marks in a colour.
package com.applikeysolutions.cosmocalendar.settings.lists.connected_days;

import java.util.Set;

/**
 * Days as times in milliseconds, and three colours for their numbers (plain, selected, disabled);
 * the calendar here only shows days, so it uses the first.
 */
public class ConnectedDays {
    private final Set<Long> days;
    private final int textColor;

    public ConnectedDays(Set<Long> days, int textColor, int selectedTextColor, int disabledTextColor) {
        this.days = days;
        this.textColor = textColor;
    }

    public Set<Long> getDays() {
        return days;
    }

    public int getTextColor() {
        return textColor;
    }

}

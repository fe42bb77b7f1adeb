/*
 * Three-letter English week-day labels, Sunday first like the Chinese set.
 */
package com.lorlavik.app.ui.view.datepicker.model;

public class DefaultWeekNames extends WeekNames {

    @Override
    public String[] getWeekNames() {
        return new String[] { "Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat" };
    }
}

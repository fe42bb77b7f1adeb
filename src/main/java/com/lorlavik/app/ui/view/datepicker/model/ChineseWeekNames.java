/*
 * Week-day labels as single Chinese characters, Sunday first.
 */
package com.lorlavik.app.ui.view.datepicker.model;

public class ChineseWeekNames extends WeekNames {

    @Override
    public String[] getWeekNames() {
        return new String[] { "日", "一", "二", "三", "四", "五", "六" };
    }
}

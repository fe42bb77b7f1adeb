/*
 * Supplies week names through one lazily created instance: country code "CN" gets
 * ChineseWeekNames, any other code gets DefaultWeekNames.
 */
package com.lorlavik.app.ui.view.datepicker.model;

import android.content.Context;

import com.lorlavik.app.util.AppInfoUtil;

public abstract class WeekNames {

    private static WeekNames instance = null;


    public static WeekNames getInstance(Context ctx) {

        // The country is checked only on the first call, so later calls keep that choice even if
        // the country code changes. The check is unsynchronized.
        if (instance == null) {
            if (AppInfoUtil.getCountryCode(ctx).equals("CN")) {
                instance = new ChineseWeekNames();
            } else {
                instance = new DefaultWeekNames();
            }
        }

        return instance;
    }

    public abstract String[] getWeekNames();
}

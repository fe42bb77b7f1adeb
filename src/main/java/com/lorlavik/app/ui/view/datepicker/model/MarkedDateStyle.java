/*
 * Marks one calendar day by year, month and day, with a selected flag.
 */
package com.lorlavik.app.ui.view.datepicker.model;

/**
 * 标记日期模式
 */
public class MarkedDateStyle extends DateStyle {
    public int year;
    public int month;
    public int day;
    public boolean selected;
}

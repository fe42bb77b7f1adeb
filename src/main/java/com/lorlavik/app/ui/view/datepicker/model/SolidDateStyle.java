/*
 * Describes a run of days by start day, end day and day count; nothing here keeps the three
 * consistent.
 */
package com.lorlavik.app.ui.view.datepicker.model;

/**
 * 固定日期模式
 */
public class SolidDateStyle extends DateStyle {
    public int startDay;
    public int endDay;
    public int dayCount;
}

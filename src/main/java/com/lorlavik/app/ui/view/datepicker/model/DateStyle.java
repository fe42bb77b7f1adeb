package com.lorlavik.app.ui.view.datepicker.model;

/**
 * 日期模式，基类
 */
public abstract class DateStyle {

}

/*
 * Plain Activity subclass with no members of its own.
 */
package com.lorlavik.app.ui.base;

import android.app.Activity;

public class BaseMonitorActivity extends Activity {
}

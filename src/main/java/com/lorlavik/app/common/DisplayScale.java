/*
 * Holds a process-wide display scale factor that is 0 until some code assigns it.
 */
package com.lorlavik.app.common;

public class DisplayScale {
    public static float scale;
}

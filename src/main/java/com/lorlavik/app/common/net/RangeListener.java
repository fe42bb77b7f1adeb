/*
 * Adds progress reporting to a load as loaded and total counts.
 */
package com.lorlavik.app.common.net;

public interface RangeListener extends LoadListener {
    void onRangeChanged(int loaded, int total);
}

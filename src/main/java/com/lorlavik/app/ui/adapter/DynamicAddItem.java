/*
 * Fields are package-private with getters only, so same-package code assigns path and available
 * directly.
 */
package com.lorlavik.app.ui.adapter;

/**
 * One local image of DynamicAddAdapter: its file path and whether it can be used.
 */
class DynamicAddItem
{
    String path;
    boolean available;

    public String getPath()
    {
        return this.path;
    }

    public boolean isAvailable()
    {
        return this.available;
    }
}

/*
 * Wraps a Bundle of arguments so it can be passed around as one object and read back through
 * getArgs.
 */
package com.lorlavik.app.common;

import android.os.Bundle;

public class ArgsHolder {
    private Bundle args;
    private boolean enabled = true;

    public ArgsHolder(Bundle args) {
        this.args = args;
    }

    public Bundle getArgs() {
        return args;
    }

}

/*
 * Stand-in for the Youku player SDK's helpers (com.baseproject.utils), which no package registry
 * serves: reads a stream as UTF-8 text.
 */
package com.baseproject.utils;

import org.apache.commons.io.IOUtils;

import java.io.IOException;
import java.io.InputStream;

public class Util {
    public static String convertStreamToString(InputStream in) throws IOException {
        return IOUtils.toString(in, "UTF-8");
    }
}

/*
 * Maps a bare file name to a File in a directory that each subclass chooses.
 */
package com.lorlavik.app.common.net;

import java.io.File;

public abstract class FileResolver {
    public abstract File resolve(String fileName);
}

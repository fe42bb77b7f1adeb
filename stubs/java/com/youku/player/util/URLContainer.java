/*
 * Stand-in for the Youku player SDK's URL table (com.youku.player.util), which no package registry
 * serves. The version check address is taken from the system property "youku.version.url".
 */
package com.youku.player.util;

/**
 * An unset youku.version.url sends the version check to the local host root, not to a Youku
 * server.
 */
public class URLContainer {
    public static String getVersionUpdateUrl(String clientId, int version) {
        return System.getProperty("youku.version.url", "http://127.0.0.1/") + "?client_id=" + clientId
                + "&version=" + version;
    }
}

/*
 * Supplies the server host, which can be overridden by the "cfaq.server" system property, along
 * with fixed relative paths for logs, the app directory and the version file.
 */
package com.lorlavik.app.common;

public class AppConfig {
    public static String getServerHost() {
        return System.getProperty("cfaq.server", "http://api.server.example");
    }

    public static String getAppVersionPath() {
        return "/app/update/appversion.xml";
    }

    public static String getLogPath() {
        return "cfaq/log/";
    }

    public static String getClientLogUrl() {
        // Reads the host fresh on each call, so an override of the system property applies here.
        return getServerHost() + ApiUrls.getUploadClientLogPath();
    }

    public static String getAppDirectory() {
        return "cfaq/app";
    }
}

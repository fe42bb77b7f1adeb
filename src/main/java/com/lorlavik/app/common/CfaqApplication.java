/*
 * Runs once per process and prepares app-wide state before any screen appears. It sets the
 * statistics channel and starts the background service unless it is already running. It then
 * writes a list of device details into private preferences, sets up the cache directory, installs
 * the global crash handler and creates the video player configuration that other code reads from
 * the static playerConfig field. The device details are "KEY:value" strings built by
 * collectDeviceInfo.
 */
package com.lorlavik.app.common;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.CrashHandler;
import com.lorlavik.app.util.PhoneInfo;
import com.lorlavik.app.util.PrefsUtil;
import com.lorlavik.app.server.CfaqService;
import com.youku.player.YoukuPlayerBaseConfiguration;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CfaqApplication extends Application {
    private Context appContext;
    private SharedPreferences preferences;//用于存储用户设备一些信息
    /**
     * Static and null until onCreate assigns it, so code that runs before the Application is
     * created sees no configuration.
     */
    public static YoukuPlayerBaseConfiguration playerConfig;

    @Override
    public void onCreate() {
        super.onCreate();
        com.baidu.mobstat.StatService.setAppChannel(this, "RYyunxt", true);
        appContext = getApplicationContext();
        //启动后台服务
        if (!isServiceRunning(this, CfaqService.class.getName())) {
            Intent intent = new Intent();
            //启动service
            intent.setAction("com.lorlavik.CFAQSERVICE");
            // Naming the package makes the intent explicit, which Android requires for
            // startService from version 5.0 on; an implicit service intent is rejected there.
            intent.setPackage(getPackageName());
            startService(intent);
        }
        // A mode of 0 is Context.MODE_PRIVATE, so only this app can read these preferences.
        preferences = PrefsUtil.getPrefs(appContext, "motk_sp_info", 0);
        List<String> deviceInfos = collectDeviceInfo();
        // Writes every entry that collectDeviceInfo returns, on each launch.
        PrefsUtil.putPairs(preferences, deviceInfos);
        //初始化缓存文件
        CacheUtils.initCacheDir(this);
        //注册全局异常处理
        if (!"RYyunxt".equals("Dev")) {
            // The condition compares two different literals, so it is always true and the crash
            // handler is installed on every launch.
            CrashHandler crashHandler = CrashHandler.getInstance();
            crashHandler.init(getApplicationContext());
        }
        //初始化优酷播放器
        playerConfig = new PlayerConfig(this, this);
    }

    /**
     * 收集设备信息
     *
     * @return 设备信息列表
     */
    private List<String> collectDeviceInfo() {
        // Each entry is a key and a value joined by a colon, and the key part is fixed text.
        List<String> deviceInfos = new ArrayList<String>();
        deviceInfos.add("DEVICETYPE:" + Build.MODEL);
        deviceInfos.add("DEVICEOSVERSION:" + Build.VERSION.RELEASE);
        // getDeviceId needs the phone-state permission; without it the call fails and the failure
        // is not caught here.
        deviceInfos.add("DEVICEIMEI:" + ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        PhoneInfo phoneInfo = new PhoneInfo(getApplicationContext());
        deviceInfos.add("CALLNUM:" + phoneInfo.getPhoneNumber());
        deviceInfos.add("PROVIDERS:" + phoneInfo.getOperatorName());
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;   // 屏幕高度（像素）
        // A 1080 by 1920 pixel display produces "DEVICESCREEN:1080*1920" here, and the two lines
        // after it give each size on its own.
        deviceInfos.add("DEVICESCREEN:" + width + "*" + height);
        deviceInfos.add("DEVICESCREEN_WIDHT:" + width);
        deviceInfos.add("DEVICESCREENHEIGHT:" + height);

        // Approximates the install time from the last-modified time of a private directory named
        // after the first installed package whose name contains this app's package name.
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
        for (PackageInfo pi : packs) {
            if (pi.packageName.contains(this.getPackageName())) {
                // getDir creates the directory if it is missing, so on a first run the time
                // recorded is about the current time.
                File dir = getDir(pi.packageName, MODE_PRIVATE);
                long millis = dir.lastModified();
                Date date = new Date(millis);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // Uses the pattern yyyy-MM-dd HH:mm:ss in the device's default time zone, and the
                // break keeps only the first matching package.
                deviceInfos.add("APKINSTALLTIME:" + formatter.format(date));
                break;
            }
        }
        return deviceInfos;
    }

    /**
     * 用来判断服务是否运行.
     *
     * @param mContext
     * @param className 判断的服务名字
     * @return true 在运行 false 不在运行
     */
    private boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service rather than a limited number.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(Integer.MAX_VALUE);
        // Returns false at once when the list is empty.
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            // Compares the full class name exactly, so a service with the same simple name in
            // another package does not count.
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}

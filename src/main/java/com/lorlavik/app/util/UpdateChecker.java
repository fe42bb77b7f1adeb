/*
 * Starts an update check: reads the installed version code and name, posts to the app version URL,
 * and hands the response to UpdateCallback.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.net.LoadListener;

public class UpdateChecker {

	public static void checkUpdate(Context context) {

		try {
			
			String packageName = context.getPackageName();

			// If the package lookup throws NameNotFoundException, the stack trace is printed and
			// no request is sent.
			long currentVersionCode = context.getApplicationContext().getPackageManager()
					.getPackageInfo(packageName, 0).versionCode;
			String currentVersionName = context.getApplicationContext().getPackageManager()
					.getPackageInfo(packageName, 0).versionName;
			String url = ApiUrls.getAppVersionUrl();


			LoadListener callback = new UpdateCallback(currentVersionCode,
					currentVersionName, context);

			ApiClient.getInstance().postJson(url, null, callback);

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	};

}

/*
 * Handles the version-check response requested by UpdateChecker. When the server reports a higher
 * version code, it posts a filled UpdateEvent on EventBus and opens ActivityUpdate with that
 * event. In every other case it posts an empty UpdateEvent.
 */
package com.lorlavik.app.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorlavik.app.common.net.LoadListener;
import com.lorlavik.app.event.common.UpdateEvent;
import com.lorlavik.app.ui.activity.ActivityUpdate;

import java.util.Map;

import de.greenrobot.event.EventBus;

final class UpdateCallback implements LoadListener {
	private final long versionCode;
	private final String versionName;
	private final Context context;

	UpdateCallback(long versionCode, String versionName, Context context) {
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.context = context;
	}

	@Override
	public void onStart() {
		// do nothing here
	}

	@Override
	public void onResult(String response) {
		// Here we got the data
		// Notify the observers of the happening
		Map<String, String> updateInfo = TextUtil.parseUpdateInfo(response);
		// A missing or empty VERSIONCODENEW is treated as no update.
		if (updateInfo.get("VERSIONCODENEW") == null
				|| updateInfo.get("VERSIONCODENEW").equals("")) {
			EventBus.getDefault().post(new UpdateEvent());
		} else {
			// Integer.parseInt throws NumberFormatException on non-numeric text, and that
			// exception leaves this method.
			long versionCodeNew = Integer.parseInt(updateInfo
					.get("VERSIONCODENEW"));
			// parseBoolean yields true only for "true" in any letter case; a missing value means
			// false.
			String strForcedUpdate = updateInfo.get("FORCEDUPDATE");

			if (versionCodeNew > versionCode) {
				// 当前应用存在新版本
				UpdateEvent updateEvent = new UpdateEvent(
						versionCode,
						versionName,
						versionCodeNew,
						updateInfo.get("VERSIONNAMENEW"),
						updateInfo.get("UPDATETIME"),
						updateInfo.get("UPDATECONTENT"),
						updateInfo.get("UPDATEURL"),
						Boolean.parseBoolean(strForcedUpdate));

				EventBus.getDefault().post(updateEvent);

				Intent mIntent = new Intent();
				Bundle mBundle = new Bundle();
				mBundle.putSerializable("EVENT", updateEvent);
				mIntent.putExtras(mBundle);

				// NEW_TASK is required because the stored context need not be an Activity.
				mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mIntent.setClass(context, ActivityUpdate.class);
				context.startActivity(mIntent);
			} else {
				// 无新版本
				EventBus.getDefault().post(new UpdateEvent());
			}
			System.gc();
		}
	}

	@Override
	public void onEnd() {
		// Posted whenever onEnd is called, whatever onResult did.
		EventBus.getDefault().post(new UpdateEvent());
	}

	@Override
	public String getTag() {
		return null;
	}
}

/*
 * Records when a per-id countdown began in the "countdown" preferences and, from that start time,
 * disables a button and runs a 60-second CountdownThread for whatever time remains.
 */
package com.lorlavik.app.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.Button;

import com.lorlavik.app.util.ExecutorHolder;

public class CountdownUtils {

	public static void saveCountdownStart(Context context, int id) {
		SharedPreferences sp = context.getSharedPreferences("countdown", Context.MODE_PRIVATE);
		long startms = System.currentTimeMillis();
		sp.edit().putLong("time" + id, startms).commit();
	}

	public static void startCountdown(Button btn, Handler handler) {
		int sec = getElapsedSeconds(btn.getContext(), btn.getId());
		// With no saved start the stored value reads as 0, so elapsed is seconds since the epoch
		// and no countdown starts; sec 15 shows "45s".
		if (sec < 60) {
			btn.setEnabled(false);
			btn.setText((60 - sec) + "s");
			ExecutorHolder.getInstance().getExecutor().execute(new CountdownThread(sec, handler));
		}
	}

	public static int getElapsedSeconds(Context context, int id) {
		SharedPreferences sp = context.getSharedPreferences("countdown", Context.MODE_PRIVATE);
		long start = sp.getLong("time" + id, 0);
		long now = System.currentTimeMillis();
		long dist = (now - start) / 1000;
		return (int) dist;
	}

}

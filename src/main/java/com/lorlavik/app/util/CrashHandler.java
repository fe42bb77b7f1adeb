/*
 * Installs itself as the process's default handler for uncaught exceptions and keeps the handler
 * it replaces. On a crash it opens a dialog over the top activity on a separate thread. It fills
 * deviceInfo with the package version and every android.os.Build field. It then writes those
 * pairs, the stack trace and all causes to a timestamped file on external storage. The dialog's
 * only button ends the process.
 */
package com.lorlavik.app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorlavik.app.R;
import com.lorlavik.app.common.AppConfig;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.ui.view.DialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.Thread.UncaughtExceptionHandler;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements UncaughtExceptionHandler {

	private static final String logDir = Environment
			.getExternalStorageDirectory().getAbsolutePath() + File.separator;

	/** 系统默认的UncaughtException处理类 */
	private UncaughtExceptionHandler defaultHandler;
	/**
	 * Created eagerly; init must be called before a crash, since handleException reads context.
	 */
	private static CrashHandler instance = new CrashHandler();
	private Context context;
	/** 用来存储设备信息 */
	private Map<String, String> deviceInfo = new HashMap<String, String>();

	/**
	 * Stamp used only in log file names; the time written inside the file uses its own format.
	 */
	private DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return instance;
	}

	public void init(Context context) {
		this.context = context;
		// The previous handler is saved before it is replaced, so uncaughtException can fall back
		// to it.
		this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		// handleException returns true for any non-null throwable, so the saved handler only ever
		// sees a null one.
		if (!handleException(ex) && defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}

	/**
	 * 自定义异常处理:收集异常信息;写入文件到SD卡路径下
	 * 
	 * @param ex
	 * @return true：已处理该异常信息;否则返回false.
	 */
	private boolean handleException(Throwable ex) {
		if (ex == null) {
			return false;
		}
		// The dialog thread starts first, so the user sees the dialog while device info and the
		// log are gathered on this thread.
		new CrashDialogThread(this).start();
		collectDeviceInfo(context);
		saveCrashLog(ex);
		return true;
	}

	private String saveCrashLog(Throwable ex) {
		// fileName is appended with no separator, so the configured log path must end with one.
		String logPath = logDir + AppConfig.getLogPath();
		StringBuffer sb = new StringBuffer();
		for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			sb.append(key + "=" + value + "\n");
		}
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String time = formatter.format(new Date());
		sb.append("DateTime---" + time + "\n");
		Writer writer = new StringWriter();
		PrintWriter printWriter = new PrintWriter(writer);
		ex.printStackTrace(printWriter);

		Throwable cause = ex.getCause();
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		printWriter.close();
		String result = writer.toString();
		sb.append(result);
		try {
			long timestamp = System.currentTimeMillis();
			// The name is "crash", a yyyyMMddHHmmss stamp, the epoch milliseconds and ".log",
			// which keeps two crashes in the same second apart.
			String fileName = "crash" + dateFormat.format(new Date())
					+ timestamp + ".log";
			// Without mounted external storage nothing is written.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				// checkPath
				File dir = new File(logPath);
				if (!dir.exists()) {
					dir.mkdirs();
				}
				FileOutputStream fos = new FileOutputStream(logPath + fileName);
				fos.write(sb.toString().getBytes());
				fos.close();
			}
			return logPath + fileName;
		} catch (Exception e) {
			// log the exception to avoid recursively calling
			Log.e("MoTKAPP", "an error occured while writing file...", e);
		}
		return null;
	}

	/**
	 * 收集设备参数信息<br/>
	 * 收集包信息：版本信息<br/>
	 * 程序崩溃时，打印当前设备信息到日志文件中
	 * 
	 * @param ctx
	 */
	public void collectDeviceInfo(Context ctx) {
		try {
			PackageManager pm = ctx.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(),
					PackageManager.GET_ACTIVITIES);
			if (pi != null) { // 有可能获得的包信息为空
				String versionName = pi.versionName == null ? "null"
						: pi.versionName;
				String versionCode = pi.versionCode + "";
				deviceInfo.put("versionName", versionName);
				deviceInfo.put("versionCode", versionCode);
			}
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("MoTKAPP", "an error occured when collect package info", e);
		}

		// Build's fields are static, so get(null) reads them. Each field has its own try, so one
		// failing read, such as a null value, skips only that entry.
		Field[] fields = Build.class.getDeclaredFields();
		for (Field field : fields) {
			try {
				field.setAccessible(true);
				deviceInfo.put(field.getName(), field.get(null).toString());
				Log.d("MoTKAPP", field.getName() + " : " + field.get(null));
			} catch (Exception e) {
				Log.e("MoTKAPP", "an error occured when collect crash info", e);
			}
		}
	}

	final void showCrashDialog() {
		// With no activity on the stack there is nothing to attach a dialog to, so none is shown.
		Activity componentAct = ActivityStack.getInstance().getTopActivity();
		if (componentAct == null) {
			return;
		}

		View exitDialogView = LayoutInflater.from(componentAct).inflate(
				R.layout.dialog_layout_appcrash, null);

		DialogBuilder dialogBuidler = new DialogBuilder(componentAct);
		dialogBuidler.setCustomView(exitDialogView)
				.setNegativeButton(
						componentAct.getString(R.string.crash_confirm),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Kills the app's process and then exits the VM, ending the app
								// after the crash.
								android.os.Process.killProcess(android.os.Process.myPid());
								System.exit(0);
							}
						});
		Dialog alertDialog = dialogBuidler.create();
		alertDialog.show();
	}
}

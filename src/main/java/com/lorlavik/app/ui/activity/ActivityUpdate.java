/*
 * Shows an update prompt built from the UpdateEvent passed as the EVENT extra, downloads the new
 * APK, follows progress through DownLoadEvent posts on EventBus, and opens the package installer
 * once the file checks out. The downloading flag decides what each button does: before a download
 * the negative button starts it and the positive one dismisses the prompt, while during it the
 * positive button requests a stop. ERRO, SUCCESS and STOP restore both buttons, and the activity
 * stays registered on EventBus from onCreate to onDestroy.
 */
package com.lorlavik.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.AppConfig;
import com.lorlavik.app.event.common.DownLoadEvent;
import com.lorlavik.app.event.common.UpdateEvent;
import com.lorlavik.app.ui.view.DialogBuilder;
import com.lorlavik.app.ui.view.NumberProgressBar;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.FileUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.Arrays;

/**
 * 定制弹框
 */
public class ActivityUpdate extends Activity implements View.OnClickListener {

	@InjectView(R.id.number_progress_bar)
	NumberProgressBar number_progress_bar;

	@InjectView(R.id.positiveButton)
	Button positiveButton;

	@InjectView(R.id.negativeButton)
	Button negativeButton;

	@InjectView(R.id.update_date)
	TextView update_date;

	@InjectView(R.id.text_versionnow)
	TextView text_versionnow;

	@InjectView(R.id.text_versionnew)
	TextView text_versionnew;

	@InjectView(R.id.text_versiondetail)
	TextView text_versiondetail;

	@InjectView(R.id.prpgress_bar_update)
	ProgressBar prpgress_bar_update;

	/**
	 * Size reported by the START event; DOWNLOAD progress is measured against it.
	 */
	private long totalSize;
	private UpdateEvent updateEvent;
	/**
	 * Last path segment of the update URL, set in startDownload and used to find the file on
	 * SUCCESS.
	 */
	private String fileName;
	private boolean downloading = false;

	/**
	 * True only when the file parses as a package with at least one signature, has this app's
	 * package name, and its signature array equals the installed app's; a missing own package also
	 * gives false.
	 */
	private boolean isSignedLikeThisApp(String path) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null || !getPackageName().equals(archive.packageName)) {
				return false;
			}
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	private void startDownload() {
		downloading = true;
		String apkUrl = updateEvent.getUpdateUrl();
		String[] split = apkUrl.split("/");
		// The saved file takes the last URL segment: /files/app-2.apk becomes app-2.apk.
		fileName = split[split.length - 1];
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			positiveButton.setText(R.string.Cancel);
			// A forced update already hid the positive button, so the negative one stays visible
			// but disabled; otherwise it is hidden and the positive button reads Cancel.
			if (updateEvent.isForcedUpdate()) {
				negativeButton.setEnabled(false);
			} else {
				negativeButton.setVisibility(View.GONE);
			}
			ApiClient.getInstance().saveFileAsync(AppConfig.getServerHost() + apkUrl, AppConfig.getAppDirectory(), fileName);
		} else {
			DialogBuilder dialogBuilder = new DialogBuilder(this);
			dialogBuilder.setMessage("下载失败，没有找到可用的SD卡").setPositiveButton(getString(R.string.confirm), new UpdateDialogClickListener(this));
			dialogBuilder.create().show();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.positiveButton:
			if (downloading) {
				// This activity is registered too, so its own STOP branch resets the buttons and
				// shows the cancelled message.
				DownLoadEvent downLoadEvent = new DownLoadEvent(0l, DownLoadEvent.mileageType.STOP);
				EventBus.getDefault().post(downLoadEvent);
				prpgress_bar_update.setProgress(0);
			} else {
				EventBus.getDefault().post(new UpdateEvent());
				finish();
			}
			break;
		case R.id.negativeButton:
			// Ignored while a download runs, so repeated taps start only one download.
			if (!downloading) {
				startDownload();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update);
		EventBus.getDefault().register(this);
		ButterKnife.inject(this);
		updateEvent = (UpdateEvent) getIntent().getSerializableExtra("EVENT");
		// With a forced update the positive button is hidden, leaving only the download button.
		if (updateEvent.isForcedUpdate()) {
			positiveButton.setVisibility(View.GONE);
		}
		update_date.setText(updateEvent.getUpdateTime());
		text_versionnow.setText(updateEvent.getVesionNameNow());
		text_versionnew.setText(updateEvent.getVesionNameNew());
		text_versiondetail.setText(updateEvent.getUpdateContent().replace("|", "\n"));
		positiveButton.setOnClickListener(this);
		negativeButton.setOnClickListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		System.gc();
	}

	public void onEventMainThread(DownLoadEvent e) {
		switch (e.getType()) {
		case START:
			positiveButton.setText("取消");
			if (updateEvent.isForcedUpdate()) {
				negativeButton.setEnabled(false);
			} else {
				negativeButton.setVisibility(View.GONE);
			}
			totalSize = e.getMileage();
			break;
		case DOWNLOAD:
			// Progress is a percentage of totalSize: 512 of 2048 gives 25.
			float per = ((float) e.getMileage() / totalSize) * 100;
			number_progress_bar.setProgress((int) per);
			prpgress_bar_update.setProgress((int) per);
			break;
		case ERRO:
			downloading = false;
			negativeButton.setText(R.string.updatenow);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setEnabled(true);
			positiveButton.setText(R.string.updatenext);
			prpgress_bar_update.setProgress(0);
			DialogBuilder dialogBuilder = new DialogBuilder(this);
			dialogBuilder.setMessage("下载失败").setDismissDelay(1);
			dialogBuilder.create().show();
			break;
		case SUCCESS:
			downloading = false;
			negativeButton.setText(R.string.updatenow);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setEnabled(true);
			positiveButton.setText(R.string.updatenext);
			// The file is looked for under the same app directory passed to saveFileAsync, inside
			// FileUtil.savePath.
			String path = FileUtil.savePath + AppConfig.getAppDirectory() + "/" + fileName;
			// A file that fails the package and signature check is reported as a failed download
			// and not opened.
			if (!isSignedLikeThisApp(path)) {
				prpgress_bar_update.setProgress(0);
				DialogBuilder failDialog = new DialogBuilder(this);
				failDialog.setMessage("下载失败").setDismissDelay(1);
				failDialog.create().show();
				break;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
			startActivity(intent);
			break;
		case STOP:
			downloading = false;
			negativeButton.setText(R.string.updatenow);
			negativeButton.setVisibility(View.VISIBLE);
			negativeButton.setEnabled(true);
			positiveButton.setText(R.string.updatenext);
			prpgress_bar_update.setProgress(0);
			DialogBuilder stopDialog = new DialogBuilder(this);
			stopDialog.setMessage("取消更新").setDismissDelay(1);
			stopDialog.create().show();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key gets false without reaching the superclass, so Activity's own back handling
		// is not started from here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch that reaches the activity itself is reported as handled.
		return true;
	}
}

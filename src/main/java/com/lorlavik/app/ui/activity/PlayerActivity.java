/*
 * Plays a video in a Youku player. onCreate sets up the title bar, creates the player manager,
 * reads the intent, sizes the player view for small and full screen, and sets VideoPlayerListener
 * as the callback. The intent picks local playback by isFromLocal with video_id, or online
 * playback by vid, and uses a built-in id when vid is empty. Lifecycle, low-memory, search, back
 * and non-back key events are passed on to playerManager. onResume forces landscape and hides the
 * top bar.
 */
package com.lorlavik.app.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baseproject.utils.Logger;
import com.lorlavik.app.R;
import com.youku.player.base.YoukuBasePlayerManager;
import com.youku.player.base.YoukuPlayer;
import com.youku.player.base.YoukuPlayerView;

public class PlayerActivity extends Activity {

	private YoukuBasePlayerManager playerManager ;
	YoukuPlayer player;
	private YoukuPlayerView playerView ;
	private String videoId ; // 在线播放的视频ID
	private String localVideoId ; // 本地视频的ID

	private boolean isFromLocal = false ;// 判断本地播放还是在线流
	private String vid = "";//接收外部传入的vid

	private RelativeLayout topBar;
	private TextView titleView;
	private RelativeLayout leftLayout;

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The top bar shows only in portrait and is hidden in any other orientation.
		topBar.setVisibility(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT ? View.VISIBLE : View.GONE);
		playerManager.onConfigurationChanged(newConfig);
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);

		// FLAG_TRANSLUCENT_STATUS exists from API 19. The window background takes the header color
		// so the area behind the translucent status bar matches the header.
		if (Build.VERSION.SDK_INT >= 19) {
			//透明状态栏
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.common_head_color)));
		}

		topBar = (RelativeLayout) findViewById(R.id.rl_h);
		titleView = (TextView) findViewById(R.id.tv_title);
		titleView.setText(getIntent().getStringExtra("video_title"));
		leftLayout = (RelativeLayout) findViewById(R.id.rl_left);
		leftLayout.setOnClickListener(new PlayerBackClickListener(this));
        playerManager = new YoukuPlayerManager(this, this);
        playerManager.onCreate();

        //解析传入的播放参数
		parseIntent(getIntent());
        // TextUtils.isEmpty treats null and "" alike, so a missing vid extra also selects the
        // built-in id. In local mode vid stays "" and this id is set, but startPlayback uses
        // localVideoId instead.
        if(TextUtils.isEmpty(vid)){
        	 //如果用户没有设置ID，会使用默认VID
        	videoId = "XODQwMTY4NDg0"; 
        }else{
        	videoId = vid;
        }

        playerView = (YoukuPlayerView)findViewById(R.id.full_holder);	
		// In small screen the view is full width with content height, and in full screen it fills
		// both ways.
		playerView.setSmallScreenLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));

		playerView.setFullScreenLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
        playerView.initialize(playerManager);
        //回调函数设置
        playerManager.setPlayerListener(new VideoPlayerListener(this));
    }

	// 开始播放
	final void startPlayback(){
		// isFromLocal and the two ids come from parseIntent, so the intent has to be parsed before
		// this runs.
		if(isFromLocal){
			// 播放本地视频
			player.playLocalVideo(localVideoId);
		}else{
			// 播放在线视频，参数为VID
			player.playVideo(videoId);
		}
	}
    
	// 根据传入的参数,看看是否是播放本地视频 获得videoId
	private void parseIntent(Intent intent){
		
		// A null intent leaves every field as it was. In local mode vid is not touched and keeps
		// its earlier value.
		if(intent!=null){
			isFromLocal = intent.getBooleanExtra("isFromLocal", false);
			if(isFromLocal){
				localVideoId = intent.getStringExtra("video_id");
			}else{
				vid = intent.getStringExtra("vid");
				
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		playerManager.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back goes straight to the default handling. Other keys go to
		// playerManager first, and reach super only when it asks.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handled = super.onKeyDown(keyCode, event);
		} else {
			// If playerManager asks for it, its result is replaced by the base class result.
			handled = this.playerManager.onKeyDown(keyCode, event);

			if (this.playerManager.shouldCallSuperKeyDown()) {
				handled = super.onKeyDown(keyCode, event);
			}
		}
		return handled;
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		playerManager.onLowMemory();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		parseIntent(intent);
		// A new intent with vid "abc" switches videoId to "abc". An intent without vid leaves
		// videoId as it was, and playback restarts with it.
		if (!TextUtils.isEmpty(vid)) {
			videoId = vid;
		}
		startPlayback();
	}

	@Override
	protected void onPause() {
		super.onPause();
		playerManager.onPause();
	}

	@Override
	protected void onResume() {
		// 强制横屏播放
		if(getRequestedOrientation()!=ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			topBar.setVisibility(View.GONE);
		}
		super.onResume();
		playerManager.onResume();
	}

	@Override
	public boolean onSearchRequested() {
		return playerManager.onSearchRequested();
	}

	@Override
	protected void onStart() {
		super.onStart();
		playerManager.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		playerManager.onStop();
	}

	
	@Override
	public void onBackPressed() {
		Logger.d("sgh", "onBackPressed before super");
		super.onBackPressed();
		Logger.d("sgh", "onBackPressed");
		// playerManager is told about the back press after the base class has handled it.
		playerManager.onBackPressed();
	}


}

/*
 * Splash screen that decides where the app goes next. onCreate reads the cached user and stored
 * auth string, starts the background service if no instance is running, sets a global display
 * scale and hands work to a shared executor; syncUserFaces refreshes the expression list and then
 * picks auto login or the login screen. Navigation needs both a chosen target and an UpdateEvent
 * with a blank new version name, and whichever arrives second calls startNextScreen.
 */
package com.lorlavik.app.ui.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.lorlavik.app.R;
import com.lorlavik.app.db.FaceDbHelper;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.DisplayScale;
import com.lorlavik.app.common.beans.JsonSend.AutoLogin;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithList;
import com.lorlavik.app.common.beans.jsonreceive.UserFaceModel;
import com.lorlavik.app.common.beans.jsonreceive.UserInfoModel;
import com.lorlavik.app.event.common.UpdateEvent;
import com.lorlavik.app.server.CfaqService;
import com.lorlavik.app.ui.activity.login.ActivityLogin;
import com.lorlavik.app.ui.base.ActivityStack;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.CacheUtils;
import com.lorlavik.app.util.ExecutorHolder;
import com.lorlavik.app.util.FaceImageManager;
import com.lorlavik.app.util.PrefsUtil;
import com.lorlavik.app.util.TextUtil;
import com.lorlavik.app.util.UpdateChecker;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 启动页面。
 * 
 */
public class ActivityLauncher extends Activity
{
	private boolean			firstLaunch		= true;
	/**
	 * Set only by onEventMainThread; until it is true, navigation is deferred through
	 * pendingStart.
	 */
	private boolean			updateAvailable	= false;
	/**
	 * True when a target was ready before the update result arrived.
	 */
	private boolean			pendingStart	= false;
	Intent			targetIntent;
	protected String	userId;
	protected String	userIdent;
	private UserInfoModel userInfo;
	private String authString;
	
	@Override
	protected void onCreate( Bundle savedInstanceState )
	{
		super.onCreate( savedInstanceState );
		getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN );
		ActivityStack.getInstance().push( this );
		setContentView( R.layout.activity_laucher );
		
		userInfo = ( UserInfoModel ) CacheUtils.getCache( "USERINFOMODEL" , UserInfoModel.class );
		SharedPreferences sp = PrefsUtil.getPrefs( getApplicationContext() , "motk_sp_info" , MODE_PRIVATE );
		if( userInfo != null )
		{
			userId = userInfo.getUserId() + "";
			userIdent = userInfo.getUserIDENT();
		}
		authString = PrefsUtil.getString( sp , "USERAUTH" , "" );
			
		if( !isServiceRunning( this , CfaqService.class.getName()) )
		{
			Intent i = new Intent();
			i.setAction("com.lorlavik.CFAQSERVICE");
			i.setPackage(getPackageName());
			startService(i);
		}
		
		de.greenrobot.event.EventBus.getDefault().register( this );
		
		DisplayMetrics dm = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics( dm );
		
		// Scale relative to 200 dpi, e.g. a 320 dpi screen gives 1.6.
		DisplayScale.scale = dm.densityDpi / 200f;
		
		ExecutorHolder.getInstance().getExecutor().execute( new SyncUserFacesRunnable(this) );
		
	};
	
	final void syncUserFaces()
	{
		FaceDbHelper db = new FaceDbHelper(getApplicationContext());
		String url = ApiUrls.getAllExpressionsUrl();
		
		new com.google.gson.Gson();
		
		ApiClient.getInstance().cancel(url);
		try
		{
			String json = ApiClient.getInstance().executeSync(url, null, null, url).body().string();
			
			ResultWithList<UserFaceModel> rl = ResultWithList.fromJson( json , UserFaceModel.class );
			List<UserFaceModel> dlist = rl.getValue();
			
			// Only a non-empty list clears the table, inserts each face and replaces the in-memory
			// map; a null or empty result keeps the old faces.
			if(dlist != null && dlist.size()>0)
			{
				db.deleteAll();
				for(UserFaceModel m : dlist)
				{
					db.insert(m);
					Picasso.with(getApplicationContext()).load(m.getUrl());
				}
				FaceImageManager.getInstance().setFaceMap( dlist );
			}
		} 
		catch (IOException e)
		{
			// On an IOException the old faces stay and the login check below still runs.
			e.printStackTrace();
		}
		
		checkAutoLogin();
		
	}

	/**
	 * 判断指定类名的服务是否运行
	 */
	private boolean isServiceRunning( Context context , String serviceName )
	{
		boolean isRunning = false;
		ActivityManager myManager = ( ActivityManager ) context.getSystemService( Context.ACTIVITY_SERVICE );
		// Integer.MAX_VALUE asks for every running service; matching is on the full class name.
		List<ActivityManager.RunningServiceInfo> runningService = myManager.getRunningServices( Integer.MAX_VALUE );
		if( runningService.size() > 0 )
		{
			for( int i = 0 ; i < runningService.size() ; ++i )
			{
				if( runningService.get( i ).service.getClassName().equals( serviceName ) )
				{
					isRunning = true;
					break;
				}
			}
		}
		return isRunning;
	}

	/**
	 * 检验用户ID和标识是否已经被保存，如果已经存在就执行自动登录，否则跳转到登录页面
	 */
	private void checkAutoLogin()
	{
		// With no cached user both values stay null, so the login screen is chosen.
		if(userId != null && !userId.equals("") && userIdent != null && !userIdent.equals(""))
		{
			autoLogin();
		}
		else
		{
			goToLogin();
		}
	}
	
	/**
	 * 自动登录
	 */
	private void autoLogin()
	{
		PrefsUtil.saveUuid(this);
		
		AutoLogin login = new AutoLogin();
		login.setUserId(Integer.parseInt(userId));
		login.setAuthString(authString);
		
		String ad = userId;
		String aid = userIdent;
		Map<String, String> params = new HashMap<String, String>();
		params.put(ad, aid);
		
		com.google.gson.Gson gh = new com.google.gson.Gson();
		// The object is serialized twice, so the body is a JSON string literal, e.g. {"a":1}
		// becomes "{\"a\":1}".
		String data = gh.toJson( gh.toJson( login ) );
		ApiClient.getInstance().postJsonWithParams(ApiUrls.getAutoLoginUrl(), params, data,  new LoginCallback(this , gh));
	}	
	
	/**
	 * Does not set targetIntent itself, so it must already be set; otherwise pendingStart hands
	 * the start to onEventMainThread. Both this method and the event handler are synchronized on
	 * the activity, so the flag check and handoff cannot interleave.
	 */
	final synchronized void startTargetIfReady()
	{
		if(updateAvailable)
		{
			startNextScreen(targetIntent);
		}
		else
		{
			pendingStart = true;
		}
	}
	
	final synchronized void goToLogin()
	{
		targetIntent = new Intent(this, ActivityLogin.class);
		
		if(updateAvailable)
		{
			startNextScreen(targetIntent);
		}
		else
		{
			pendingStart = true;
		}
	}
	
	
	
	private void startNextScreen( Intent data )
	{
		// Cleared first so a later UpdateEvent cannot start the next screen twice.
		pendingStart = false;
		// An outdated stored version opens the guide screen with the target in the extre_type
		// extra; every caller passes targetIntent, so both branches lead to the same target.
		if( PrefsUtil.isVersionOutdated(ActivityLauncher.this) )
		{
			Intent i = new Intent(ActivityLauncher.this, ActivityGuide.class);
			
			i.putExtra("extre_type", data);
			
			startActivity(i);
		}
		else
		{
			startActivity(targetIntent);
			overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
		}
		ActivityStack.getInstance().finishActivity(this);
	}

	public synchronized void onEventMainThread( UpdateEvent event )
	{
		// Recomputed on every event: true only when the new version name is blank.
		updateAvailable = TextUtil.isBlank( event.getVesionNameNew() );
		// 如果已检测是否跳转，如果以及准备好登录信息，就跳转，如果没有准备好，就在后面准备好以后直接执行跳转；
		if(targetIntent !=null && pendingStart &&  updateAvailable)
		{
			startNextScreen( targetIntent );
		}
	}
	
	
	
	/**
	 * 
	 * 首次显示时检查更新
	 * 
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		// Keeps the update check to the first resume.
		if(firstLaunch)
		 {
			 firstLaunch = false;
			 UpdateChecker.checkUpdate(this);
		 }
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Balances the register call in onCreate.
		de.greenrobot.event.EventBus.getDefault().unregister( this );
	}
}

/*
 * Runs the login screen: it sizes the ad banner to the screen width, shows the account fragment
 * and asks the server whether the banner should appear. A UserNameLogin event sends the
 * credentials as JSON to the login URL. LoginResponseCallback then posts an ArgsHolder event back,
 * and onEventMainThread(ArgsHolder) stores the auth string and opens the student home. Both
 * handlers are found by EventBus through the onEventMainThread name, which is why they are marked
 * unused. AdVisibilityRunnable applies the ad toggle to adView through an AdToggleCallback. A
 * banner click ends in launchMotkApp, which starts the external app or opens its download page.
 */
package com.lorlavik.app.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.ArgsHolder;
import com.lorlavik.app.common.beans.JsonSend.UserNameLogin;
import com.lorlavik.app.common.beans.jsonreceive.LoginRes;
import com.lorlavik.app.ui.activity.ActivityHomeStudent;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.ui.fragment.login.FragmentLoginAccount;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.PackageUtil;
import com.lorlavik.app.util.PrefsUtil;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

public class ActivityLogin extends BaseActivity {

    /**
     * Created lazily by showFragment(0) and kept afterwards, so later calls only show the same
     * instance.
     */
    FragmentLoginAccount mLoginFragment;
    //公告部分
    View adView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        adView = findViewById(R.id.v_login_ad);
        final int screenWidth = DisplayUtils.getDisplayMetrics(this).widthPixels;
        final ViewGroup.LayoutParams layoutParams = adView.getLayoutParams();
        // Keeps the banner at a 360:50 ratio to the width, e.g. 1080 px wide gives (int)(1080 × 50
        // / 360) = 150 px high.
        layoutParams.height = (int) (screenWidth * (50f / 360f));//这个广告图片都是360*50，按此比例调整
        adView.setLayoutParams(layoutParams);

        setTitle(getString(R.string.login_login));
        hideLeftButton();
        setStatusBarPadding(DisplayUtils.dipToPx(50, getResources()));
        // Index 0 is the only screen showFragment builds, the account login fragment.
        showFragment(0, null);
        // Issued last, after adView and its layout params are ready for the callback.
        requestAdStatus();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering login events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /** 从登陆界面输入密码登陆的事件 */
    @SuppressWarnings("unused")
    public void onEventMainThread(UserNameLogin un) {
        showLoading();
        final Gson gson = new Gson();
        // The reply is handled by LoginResponseCallback, which also receives this Gson instance to
        // parse it.
        ApiClient.getInstance().postJson(ApiUrls.getLoginUrl(),
                gson.toJson(gson.toJson(un)),
                new LoginResponseCallback(this, this, null, gson));
    }

    /** 登陆返回结束后的事件 */
    @SuppressWarnings("unused")
    public void onEventMainThread(ArgsHolder ah) {
        // Stays null unless the bundle has USERTYPE and it is 1 or 2, in which case the user stays
        // on the login screen.
        Intent i = null;
        SharedPreferences sp = PrefsUtil.getPrefs(getApplicationContext(),
                "motk_sp_info", Context.MODE_PRIVATE);
        if (ah.getArgs().containsKey("USERTYPE")) {
            // The auth string is saved before the type is checked, so it is stored even when no
            // screen is opened.
            PrefsUtil.putPair(sp, "USERAUTH:" + ah.getArgs().getString("USERAUTH"));
            switch (ah.getArgs().getInt("USERTYPE")) {
                case 1:
                case 2:
                    i = new Intent(this, ActivityHomeStudent.class);
                    break;
            }
        }
        if (i != null) {
            PrefsUtil.saveUuid(this);
            startActivity(i);
            // Finishing removes login from the back stack once the home screen starts.
            finish();
        }

    }

    public void showFragment(int index, Bundle bundle) {
        final FragmentManager fm = loginFragmentManager();
        final FragmentTransaction ft = fm.beginTransaction();

        // Any index other than 0 leaves the visible screen unchanged.
        switch (index) {

            case 0:
                // The fragment is added only on the first call, so repeated calls never stack a
                // second copy in R.id.fragment.
                if (mLoginFragment == null) {
                    mLoginFragment = new FragmentLoginAccount();
                    ft.add(R.id.fragment, mLoginFragment);
                }
                ft.show(mLoginFragment).commit();
                setTitle(getString(R.string.login_login));
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存实例状态
    }

    FragmentManager loginFragmentManager() {
        return getSupportFragmentManager();
    }

    /**
     * Builds the USERTYPE and USERAUTH keys that onEventMainThread(ArgsHolder) reads;
     * LoginResponseCallback calls it on success.
     */
    Bundle createLoginBundle(LoginRes loginRes) {

        Bundle bundle = new Bundle();
        bundle.putInt("USERTYPE", loginRes.getUserInfoModel().getUserType());
        bundle.putString("USERAUTH", loginRes.getAuthString());
        return bundle;
    }

    /**
     * 请求广告状态
     */
    private void requestAdStatus() {
        final String adStatusUrl = ApiUrls.getExerciseAdToggleUrl();
        // Tags the request with its URL and cancels any earlier call to the same URL, so at most
        // one toggle request is pending.
        addRequestTag(adStatusUrl);
        HashMap<String, String> params = new HashMap<String, String>();
        ApiClient.getInstance().cancel(adStatusUrl);
        ApiClient.getInstance().postJsonWithParams(adStatusUrl, params, null,
                new AdToggleCallback(this, null, false, adStatusUrl));
    }

    /**
     * 启动外部考试应用，未安装时打开下载页
     */
    final void launchMotkApp() {
        // If the package is installed it is launched directly; otherwise the download page opens
        // in a new task.
        if (PackageUtil.isMotkInstalled(this)) {
            launchApp("com.motk");
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app.vendor.example/app.html?code=A16"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 调用启动第三方APP的方法
     */
    public void launchApp(String packagename) {

        // Any exception while starting the package's launch intent, including when no intent is
        // found, becomes a "not installed" toast instead of a crash.
        try {
            Intent intent = getPackageManager().getLaunchIntentForPackage(packagename);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "没有安装", Toast.LENGTH_LONG).show();
        }
    }
}

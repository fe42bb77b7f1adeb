/*
 * Runnable that wipes the signed-in user's local data: the cached user info file, the USERAUTH
 * preference, and everything held by LocalDataManager.
 */
package com.lorlavik.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorlavik.app.data.LocalDataManager;

import java.util.ArrayList;
import java.util.List;

class CacheClearTask implements Runnable {
    final UserSession session;
    final Context context;

    CacheClearTask(UserSession session, Context context) {
        this.session = session;
        this.context = context;
    }

    @Override
    public void run() {

        CacheUtils.deleteCache("USERINFOMODEL");

        SharedPreferences sp = PrefsUtil.getPrefs(context, "motk_sp_info",
                Activity.MODE_PRIVATE);
        List<String> userInfoId = new ArrayList<>();
        userInfoId.add("USERAUTH");
        // Only the USERAUTH key is removed; other entries in motk_sp_info are kept.
        PrefsUtil.removeKeys(sp, userInfoId);

        LocalDataManager.getInstance(context).clear();
    }
}

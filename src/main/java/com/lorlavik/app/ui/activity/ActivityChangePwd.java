/*
 * Lets a signed-in user set a new password. Tapping save reads and trims the text field, then
 * posts it with the user id to the modify-password endpoint, and ChangePwdCallback handles the
 * reply. ButterKnife.inject in onCreate must run before any click can reach saveNewPwd. The
 * keyboard is hidden each time the window regains focus.
 */
package com.lorlavik.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.UpdateUserPwdModel;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.KeyboardUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码
 */
public class ActivityChangePwd extends BaseActivity {

    @InjectView(R.id.edit_changePwd)
    EditText edit_changePwd;
    @InjectView(R.id.btn_save)
    Button btn_save;
    Handler handler;
    String appliedPwdTag;

    @OnClick(R.id.btn_save)
    void saveNewPwd() {

        // Trimming means leading and trailing spaces never reach the server, and an entry of only
        // spaces becomes an empty string.
        String newPwd = edit_changePwd.getText().toString().trim();
        submitNewPassword(newPwd);
    }

    /**
     * 修改密码提交
     */
    private void submitNewPassword(String newPwd) {

        String resAction = ApiUrls.getModifyPasswordUrl();
        addRequestTag(resAction);

        UpdateUserPwdModel model = new UpdateUserPwdModel();
        Map<String, String> headerParams = new HashMap<String, String>();
        // The auth header is keyed by the user id as text, so id 42 gives the key "42", with the
        // user's IDENT as its value.
        headerParams.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        model.setUserId(userInfo.getUserId());
        model.setPassword(newPwd);
        Gson gsonHelper = new Gson();

        // Cancelling by the same tag first drops an earlier request under this URL before the new
        // one is posted, which covers repeated taps on save.
        ApiClient.getInstance().cancel(resAction);
        // The model is serialized twice, so the body is a JSON string literal that holds the
        // model's JSON rather than a JSON object.
        ApiClient.getInstance().postJsonWithParams(resAction, headerParams,
                gsonHelper.toJson(gsonHelper.toJson(model)),
                new ChangePwdCallback(this, this, true, resAction));
    }

    @OnClick(R.id.rl_left)
    void clickBack() {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);

        ButterKnife.inject(this);

        setTitle(getString(R.string.changePwd));
        edit_changePwd.addTextChangedListener(new PasswordTextWatcher(this, edit_changePwd));

        handler = new ResetPwdHandler(this);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            KeyboardUtil.hideKeyboard(edit_changePwd, new Handler());
        }
    }
}

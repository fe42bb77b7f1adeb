package com.lorlavik.app.ui.fragment.login;

import android.view.View;

import com.lorlavik.app.common.beans.JsonSend.UserNameLogin;

import de.greenrobot.event.EventBus;

class LoginClickListener implements View.OnClickListener {
    final FragmentLoginAccount fragment;

    LoginClickListener(FragmentLoginAccount fragmentLoginAccount) {
        this.fragment = fragmentLoginAccount;
    }

    /**
     * Both fields are trimmed, so the password loses leading and trailing spaces: " ab " is sent
     * as "ab". The result goes to EventBus.getDefault().post.
     */
    @Override
    public void onClick(View view) {
        UserNameLogin userNameLogin = new UserNameLogin();
        userNameLogin.setUserName(this.fragment.usernameField.contentEdit.getText().toString().trim());
        userNameLogin.setPassWord(this.fragment.passwordField.contentEdit.getText().toString().trim());
        EventBus.getDefault().post(userNameLogin);
    }
}

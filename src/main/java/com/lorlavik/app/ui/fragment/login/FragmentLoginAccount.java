/*
 * Builds the account login screen. It inflates the layout, wraps the username and password rows in
 * InputItemView, and sets their hints, length limits, input types and listeners. The password edit
 * and the login button both start disabled. PasswordTextWatcher enables the button once the text
 * passes TextUtil.isValidPassword, and LoginClickListener posts the trimmed credentials. The
 * listener classes in this package read and write these package-private fields directly, and the
 * fields are filled only in onCreateView.
 */
package com.lorlavik.app.ui.fragment.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.view.InputItemView;
import com.lorlavik.app.ui.view.smoothbutton.SmoothButton;

public class FragmentLoginAccount extends Fragment {
    SmoothButton getCodeButton;
    Button loginButton;
    /**
     * Holds the text from before the latest password edit. PasswordTextWatcher writes it so that a
     * rejected change can be restored; it is empty until the first edit.
     */
    String lastPassword = "";
    TextView forgetPwdText;
    ScrollView scrollView;
    TextView registerText;
    InputItemView usernameField;
    InputItemView passwordField;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with a null parent, so layout params on the XML root are not
        // resolved against a container.
        View view = inflater.inflate(R.layout.fragment_login_acc, null);
        this.getCodeButton = (SmoothButton) view.findViewById(R.id.btn_get);
        this.registerText = (TextView) view.findViewById(R.id.tv_fastregist);
        this.forgetPwdText = (TextView) view.findViewById(R.id.tv_forgetpwd);
        this.usernameField = new InputItemView(view.findViewById(R.id.ll_username), false);
        this.passwordField = new InputItemView(view.findViewById(R.id.ll_pwd), false);
        this.scrollView = (ScrollView) view.findViewById(R.id.sl_buttom);
        this.loginButton = (Button) view.findViewById(R.id.btn_login);
        this.getCodeButton.setOnClickListener(new GetCodeClickListener(this));
        String phonehint = getActivity().getResources().getString(R.string.phoneomail);
        String pwdhint = getActivity().getResources().getString(R.string.login_pwd);
        this.usernameField.itemNameText.setBackgroundResource(R.drawable.login_acc);
        this.usernameField.contentEdit.setHint(phonehint);
        // Caps the username at 50 characters; a longer paste is cut to its first 50.
        this.usernameField.contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        this.usernameField.contentEdit.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS);
        this.usernameField.clearButton.setVisibility(View.INVISIBLE);
        this.usernameField.clearButton.setOnClickListener(new ClearUsernameClickListener(this));
        this.usernameField.contentEdit.addTextChangedListener(new UsernameTextWatcher(this));
        this.passwordField.itemNameText.setBackgroundResource(R.drawable.login_pwd);
        this.passwordField.contentEdit.setHint(pwdhint);
        // Caps the password at 18 characters. The field starts masked and disabled, and its clear
        // button is GONE, not INVISIBLE, so it takes no space.
        this.passwordField.contentEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        this.passwordField.contentEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        this.passwordField.contentEdit.setEnabled(false);
        this.passwordField.clearButton.setVisibility(View.GONE);
        this.passwordField.clearButton.setOnClickListener(new ClearPasswordClickListener(this));
        this.passwordField.passwordToggle.setOnClickListener(new TogglePasswordVisibilityListener(this));
        this.passwordField.contentEdit.addTextChangedListener(new PasswordTextWatcher(this));
        // Stays disabled until PasswordTextWatcher sees a password that passes isValidPassword.
        this.loginButton.setEnabled(false);
        this.loginButton.setOnClickListener(new LoginClickListener(this));
        this.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollOnLayoutListener(this));
        return view;
    }
}

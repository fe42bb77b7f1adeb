/*
 * Lets the user describe a question in up to 200 characters before moving on. ConfusionTextWatcher
 * reacts to edits, the title bar's right button hands off to OpenQueLabelsListener for the next
 * step, and the back row goes back.
 */
package com.lorlavik.app.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.KeyboardUtil;

/**
 * 疑惑详情
 */
public class ActivityConfusion extends BaseActivity {

    @InjectView(R.id.et_confusion)
    EditText etConfusion;
    @InjectView(R.id.tv_confusion_num)
    TextView tvConfusionNum;

    @OnClick(R.id.rl_left)
    public void onClick() {
        this.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confusion);

        ButterKnife.inject(this);

        setTitle(getString(R.string.describe_confusion));
        setRightButton(getString(R.string.next_step), 0, true);
        setRightClickListener(new OpenQueLabelsListener(this));
        // The length filter caps the field at 200 characters, and longer pasted text is cut to
        // fit.
        etConfusion.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        etConfusion.addTextChangedListener(new ConfusionTextWatcher(this));

        // The keyboard opens on entry so typing can start at once.
        KeyboardUtil.showKeyboard(etConfusion, new Handler());
    }

}

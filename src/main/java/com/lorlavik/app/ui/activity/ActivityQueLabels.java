/*
 * A screen for entering question labels: typed text is appended to a grid-backed LabelsAdapter,
 * and a right-hand release button is wired to a separate submit listener. onCreate must inject
 * views before configuring them, since the filter, adapter and listeners all use injected fields.
 * A PostActionEvent with a true flag re-enables the release button and hides the loading
 * indicator.
 */
package com.lorlavik.app.ui.activity;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.event.common.PostActionEvent;
import com.lorlavik.app.ui.adapter.LabelsAdapter;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.TextUtil;

public class ActivityQueLabels extends BaseActivity {
    LabelsAdapter labelsAdapter;
    @InjectView(R.id.et_input_label)
    EditText etInputLabel;
    @InjectView(R.id.iv_add_label)
    ImageView ivAddLabel;
    @InjectView(R.id.gv_labels)
    GridView gvLabels;

    @OnClick({ R.id.iv_add_label,//添加标签
            R.id.rl_left//返回
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add_label:
                // Blank input is ignored, so the field is cleared only after a label was actually
                // added.
                String labelText = etInputLabel.getText().toString();
                if (!TextUtil.isBlank(labelText)) {
                    labelsAdapter.addLabel(labelText);
                    etInputLabel.setText("");
                }
                break;
            case R.id.rl_left://返回
                onBackPressed();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_que_labels);
        ButterKnife.inject(this);
        setTitle(getString(R.string.input_question_label));
        setRightButton(getString(R.string.release), 0, true);
        setRightClickListener(new LabelsSubmitClickListener(this));
        // Caps each label at 20 characters while typing.
        etInputLabel.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });
        // The adapter owns the label list; item clicks in the grid go to a separate listener that
        // receives this activity.
        labelsAdapter = new LabelsAdapter(this);
        gvLabels.setAdapter(labelsAdapter);
        gvLabels.setOnItemClickListener(new LabelsItemClickListener(this));
    }

    // Delivered by the event bus on the main thread
    public void onEventMainThread(PostActionEvent event) {
        // A false flag leaves the button and loading state untouched.
        if (event.getFlag()) {
            setRightEnabled(true);
            hideLoading();
        }
    }
}

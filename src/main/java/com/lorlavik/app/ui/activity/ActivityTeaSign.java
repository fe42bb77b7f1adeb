/*
 * Lists the teacher's sign-in entries and records a sign-in when a row's button is tapped.
 * onCreate attaches a SignInfoAdapter with this activity as its click listener, then loadSignInfo
 * requests the entries through a TeaSignListRequest. onSignClick passes the row position to
 * saveSignRecord, whose TeaSignProgressRequest carries that position. onSignSuccess then lowers
 * the stored remaining count, redraws the visible row in place and tells the adapter.
 */
package com.lorlavik.app.ui.activity;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.common.beans.JsonSend.BaseSend;
import com.lorlavik.app.common.beans.JsonSend.SaveSingRecordModel;
import com.lorlavik.app.common.beans.jsonreceive.SignInfo;
import com.lorlavik.app.ui.adapter.OnSignClickListener;
import com.lorlavik.app.ui.adapter.SignInfoAdapter;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.ui.view.CountdownUtils;
import com.lorlavik.app.util.ApiClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 老师签到（管理）
 */
public class ActivityTeaSign extends BaseActivity implements OnSignClickListener{
    @InjectView(R.id.lv_tea_sign)
    ListView lvTeaSign;

    TeaSignHandler handler;
    SignInfoAdapter signAdapter;
    /**
     * 初始化：获取签到信息
     */
    private void loadSignInfo() {
        final String url = ApiUrls.getSignInfoUrl();
        addRequestTag(url);
        Map<String, String> headers = new HashMap<>();
        headers.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        BaseSend baseSend = new BaseSend();
        baseSend.setUserId(userInfo.getUserId());
        com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        // As in saveSignRecord, the JSON text of the model is itself serialized, so the body is a
        // quoted string.
        String strJson = gsonHelper.toJson(gsonHelper.toJson(baseSend));
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(
                url,
                headers,
                strJson,
                new TeaSignListRequest(ActivityTeaSign.this, null, false, url)
        );
    }

    /**
     * 更新签到按钮
     * @param surplusSignCount 剩余签到次数
     * @param position         签到操作所在位置
     */
    private void updateSignButton(int surplusSignCount, int position) {
        // 判断需要更新布局的View是否在可见的条目中
        int firstIndex = lvTeaSign.getFirstVisiblePosition();
        int lastIndex = lvTeaSign.getLastVisiblePosition();

        // Rows outside the visible range are left alone. A visible row is found by its offset from
        // the first visible position: with rows 4 to 9 shown, position 6 is child 2.
        if (position >= firstIndex && position <= lastIndex) {
            // 获取指定位置view对象
            View view = lvTeaSign.getChildAt(position - firstIndex);
            if (view.getTag() instanceof SignInfoAdapter.ViewHolder) {
                SignInfoAdapter.ViewHolder holder = (SignInfoAdapter.ViewHolder)view.getTag();
                String strSignCount = getString(R.string.rest_sign_num, surplusSignCount);
                SpannableStringBuilder builder = new SpannableStringBuilder(strSignCount);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.green));
                // Characters from index 3 up to, but not including, the last one are green; for a
                // 10-character text that is indices 3 to 8.
                builder.setSpan(colorSpan, 3, strSignCount.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                holder.tvSignCount.setText(builder);
                // 无剩余签到次数则签到按钮不能点击（需要禁用）
                holder.btnSign.setEnabled(surplusSignCount <= 0 ? false : true);
                // 开始按钮倒计时
                if(surplusSignCount > 0){
                    // The countdown start is saved under the button's view id before the countdown
                    // runs on that button with the holder's handler.
                    CountdownUtils.saveCountdownStart(ActivityTeaSign.this,holder.btnSign.getId());
                    CountdownUtils.startCountdown(holder.btnSign,holder.getCountdownHandler());
                }
            }
        }
    }

    /**
     * 保存指定签到记录
     * @param position 需要保存签到记录的位置
     */
    private void saveSignRecord(int position) {
        // The position goes only into the tag and cancel key, so taps on different rows do not
        // cancel each other; the POST itself goes to the base URL, and the response handler
        // receives the position.
        final String url = ApiUrls.saveSignRecordUrl() + position;
        addRequestTag(url);
        Map<String, String> headers = new HashMap<>();
        headers.put(userInfo.getUserId() + "", userInfo.getUserIDENT());
        SaveSingRecordModel saveSingRecordModel = new SaveSingRecordModel();
        saveSingRecordModel.setUserId(userInfo.getUserId());
        saveSingRecordModel.setToggle(true);
        saveSingRecordModel.setSocialModuleId(signAdapter.getSignInfo(position).getSocialModuleId());
        com.google.gson.Gson gsonHelper = new com.google.gson.Gson();
        String strJson = gsonHelper.toJson(gsonHelper.toJson(saveSingRecordModel));
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJsonWithParams(
                ApiUrls.saveSignRecordUrl(),
                headers,
                strJson,
                new TeaSignProgressRequest(ActivityTeaSign.this, null, false, url, position)
        );
    }

    /**
     * 签到成功后更新签到次数及更新签到按钮状态
     * @param position 签到操作所在位置
     */
    final void onSignSuccess(int position) {
        //更新对应的SignInfo中剩余签到次数，并更新对应条目数据
        SignInfo signInfo = signAdapter.getSignInfo(position);
        // The count is lowered locally rather than read back: 3 becomes 2, which keeps the button
        // enabled and starts a countdown, while 1 becomes 0 and disables it.
        signInfo.setSurplusSignCount(signInfo.getSurplusSignCount() - 1);
        updateSignButton(signInfo.getSurplusSignCount(), position);
        signAdapter.onSignCountChanged(position);
    }

    @OnClick(R.id.rl_left)
    public void back() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tea_sign);
        ButterKnife.inject(this);
        handler = new TeaSignHandler(this);
        setTitle(R.string.sign);
        signAdapter = new SignInfoAdapter(this);
        lvTeaSign.setAdapter(signAdapter);
        // The listener is set once the adapter is attached, and loadSignInfo runs last, after list
        // and adapter exist.
        signAdapter.setSignClickListener(this);
        loadSignInfo();
    }

    /**
     * 签到按钮点击事件监听
     * @param position       签到操作所在位置
     */
    @Override
    public void onSignClick(int position) {
        //处理点击按钮事件
        saveSignRecord(position);
    }
}

/*
 * A share screen that shows a QR code in an image view. onCreate sets up the title, padding and
 * back listener, then posts a request for the APK url, handing a ShareAppRequest to ApiClient.
 * showQrCode renders qrContent as a 225 dp square bitmap, so qrContent must be set before it is
 * called.
 */
package com.lorlavik.app.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorlavik.app.R;
import com.lorlavik.app.common.ApiUrls;
import com.lorlavik.app.ui.base.BaseActivity;
import com.lorlavik.app.util.ApiClient;
import com.lorlavik.app.util.DisplayUtils;
import com.lorlavik.app.util.QrCodeUtil;

public class ActivityShareApp extends BaseActivity {
    @InjectView(R.id.iv_qr)
    ImageView iv_qr;
    String qrContent;// 二维码内容
    Handler handler;

    /**
     * Cancels any request already in flight for the same url, so only one APK-url request is
     * pending at a time.
     */
    private void loadApkUrl() {
        String url = ApiUrls.getApkUrl();
        addRequestTag(url);
        ApiClient.getInstance().cancel(url);
        ApiClient.getInstance().postJson(url, null, new ShareAppRequest(this, null, false, url));
    }

    final void showQrCode() {
        BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        // The side length is 225 dp converted to pixels for the current screen density.
        Bitmap qrBitmap = QrCodeUtil.createQrBitmap(qrContent, DisplayUtils.dipToPx(225, getResources()), 0);
        iv_qr.setImageBitmap(qrBitmap);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_app);
        setTitle(R.string.my_share);
        ButterKnife.inject(this);
        setStatusBarPadding(DisplayUtils.dipToPx(50, getResources()));
        setLeftClickListener(new ShareAppBackClickListener(this));
        // The handler is created before the request is sent, so it exists by the time a response
        // can arrive.
        handler = new ShareAppHandler(this);
        loadApkUrl();
    }
}

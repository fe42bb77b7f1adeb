package com.lorlavik.app.ui.activity;

import com.lorlavik.app.common.beans.jsonreceive.ApiResult;
import com.lorlavik.app.common.beans.jsonreceive.ResultType;
import com.lorlavik.app.common.beans.jsonreceive.ImgPah;
import com.lorlavik.app.common.beans.jsonreceive.ResultWithValue;
import com.lorlavik.app.common.net.RangeListener;
import com.lorlavik.app.event.common.UploadResultEvent;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

/**
 * Reports an upload through UploadResultEvent. Status 1 carries the server path and absolute path;
 * status 2 marks failure. Both carry imgId.
 */
class ImageUploadCallback implements RangeListener {
    private final String filePath;
    private final String url;
    private final int imgId;
    private Gson gson;

    public ImageUploadCallback(int imgId, String filePath, String url) {
        this.filePath = filePath;
        this.url = url;
        this.imgId = imgId;
        gson = new Gson();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRangeChanged(int sent, int size) {
    }

    @Override
    public void onResult(String data) {
        ApiResult result = gson.fromJson(data, ApiResult.class);
        // Any result type other than 1, or a blank answer, counts as a failed upload.
        switch (result == null ? 0 : result.getApiResultType()) {
            case ResultType.Success:
                parseImage(data);
                break;
            default:
                UploadResultEvent event = new UploadResultEvent(2, imgId);
                EventBus.getDefault().post(event);
                break;
        }
    }

    /**
     * Posts a failure event for this imgId every time it runs, independent of what onResult
     * posted.
     */
    @Override
    public void onEnd() {
        UploadResultEvent event = new UploadResultEvent(2, imgId);
        EventBus.getDefault().post(event);
    }

    /**
     * The upload url serves as this listener's tag.
     */
    @Override
    public String getTag() {
        return url;
    }

    protected void parseImage(String data) {
        ImgPah imgPah = ResultWithValue.fromJson(data,
                ImgPah.class).getValue();
        UploadResultEvent event = new UploadResultEvent(imgPah.getPath(),
                imgPah.getAbsolutelyPath(), 1, imgId);
        EventBus.getDefault().post(event);
    }
}

/*
 * Carries the numeric result code and message shared by the reply beans; AuthoResult,
 * InsertClassRoomInteractionPicResultModel and ResultWithList inherit both and add their own
 * payload fields.
 */
package com.lorlavik.app.common.beans.jsonreceive;

/**
 * @description: http接口回调的json格式数据的最外层包裹实体
 */
public class ApiResult {
    private int ApiResultType;
    private String ResultMessage;

    public int getApiResultType() {
        return ApiResultType;
    }

    public String getResultMessage() {
        return ResultMessage;
    }

    public void setApiResultType(int apiResultType) {
        ApiResultType = apiResultType;
    }

    public void setResultMessage(String resultMessage) {
        ResultMessage = resultMessage;
    }
}

/*
 * Adds a request-source int to the user id inherited from BaseSend.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class BaseSendWithRequestFromType extends BaseSend {
    /**
     * 查询来源端
     */
    private int RequestFromType = 2;

    public int getRequestFromType() {
        return RequestFromType;
    }

    public void setRequestFromType(int requestFromType) {
        RequestFromType = requestFromType;
    }
}

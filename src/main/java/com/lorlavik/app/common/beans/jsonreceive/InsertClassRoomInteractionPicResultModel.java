/*
 * Adds a single Path string to the result code and message inherited from ApiResult, matching the
 * three JSON keys listed below.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class InsertClassRoomInteractionPicResultModel extends ApiResult{

    /**
     * ApiResultType : 1
     * ResultMessage : string
     * Path : string
     */

    private String Path;

    public String getPath() {
        return Path;
    }

    public void setPath(String Path) {
        this.Path = Path;
    }

}

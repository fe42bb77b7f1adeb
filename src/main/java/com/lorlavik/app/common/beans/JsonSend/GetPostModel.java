/*
 * Carries a single long post id beside the inherited user id.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetPostModel extends BaseSend {
    private long Id;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }
}

/*
 * Pairs a SubForumId with its PostCount; the fields are public, so direct access and the accessors
 * share the same storage.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class StatisticResult {

    public int SubForumId;
    public int PostCount;

    public int getPostCount() {
        return PostCount;
    }

    public int getSubForumId() {
        return SubForumId;
    }

    public void setPostCount(int postCount) {
        PostCount = postCount;
    }

    public void setSubForumId(int subForumId) {
        SubForumId = subForumId;
    }

}

/*
 * Holds three int counters, MyPostCount, CollectCount and AttentionCount, each 0 until set, with
 * one getter and one setter apiece and no logic between them.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class PostAndCollectStatistic {
    private int MyPostCount;
    private int CollectCount;
    private int AttentionCount;

    public int getAttentionCount() {
        return AttentionCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    public int getMyPostCount() {
        return MyPostCount;
    }

    public void setAttentionCount(int attentionCount) {
        AttentionCount = attentionCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public void setMyPostCount(int myPostCount) {
        MyPostCount = myPostCount;
    }
}

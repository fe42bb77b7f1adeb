/*
 * Paged keyword search bean whose two fields are public and also exposed through getters and
 * setters.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class SearchPostsModel extends PageModel {
    /**
     * Null until set.
     */
    public String Keyword;
    //帖子关键字搜索的最大帖子数量
    public int MaxPostsSum = 10;

    public String getKeyword() {
        return Keyword;
    }

    public int getMaxPostsSum() {
        return MaxPostsSum;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public void setMaxPostsSum(int maxPostsSum) {
        MaxPostsSum = maxPostsSum;
    }
}

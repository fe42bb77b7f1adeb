/*
 * Wraps a single TotalCount int, 0 until set, with one getter and one setter.
 */
package com.lorlavik.app.common.beans.jsonreceive;

/**
 * @description: 获取我所创建和我所关注的问题数，带Id的为分页的
 */
public class QuestionNum {
    /**
     * 获取我所创建和我所关注的问题数，带Id的为分页的
     */
    private int TotalCount;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int _TotalCount) {
        this.TotalCount = _TotalCount;
    }
}

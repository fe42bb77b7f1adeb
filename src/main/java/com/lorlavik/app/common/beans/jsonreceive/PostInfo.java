/*
 * Adds to Post the counters AttentionCount, CollectCount and PageViewCount, a list of label
 * strings, an answered flag and a QuestionFusing string, each reached only through its getter and
 * setter.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import java.util.List;

public class PostInfo extends Post{
    private int AttentionCount;
    private int CollectCount;
    private boolean IsAnswered;
    private List<String> Labels;
    private int PageViewCount;
    private String QuestionFusing;

    public int getAttentionCount() {
        return AttentionCount;
    }

    public int getCollectCount() {
        return CollectCount;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<String> getLabels() {
        return Labels;
    }

    public int getPageViewCount() {
        return PageViewCount;
    }

    public String getQuestionFusing() {
        return QuestionFusing;
    }

    /**
     * The accessors for IsAnswered are named isAnswered and setAnswered, so bean-style tools see
     * the property as answered.
     */
    public boolean isAnswered() {
        return IsAnswered;
    }

    public void setAnswered(boolean answered) {
        IsAnswered = answered;
    }

    public void setAttentionCount(int attentionCount) {
        AttentionCount = attentionCount;
    }

    public void setCollectCount(int collectCount) {
        CollectCount = collectCount;
    }

    public void setLabels(List<String> labels) {
        Labels = labels;
    }

    public void setPageViewCount(int pageViewCount) {
        PageViewCount = pageViewCount;
    }

    public void setQuestionFusing(String questionFusing) {
        QuestionFusing = questionFusing;
    }
}

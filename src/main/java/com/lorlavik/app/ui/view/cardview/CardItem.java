/*
 * Holds one channel's question and answer counts, both for today and in total, together with its
 * display name, group name and ordering values, which CardViewAdapter reads to fill one row. The
 * constructor sets only the counts and the channel name. Group name, group order, sort order and
 * channel index stay at null or 0 until their setters are called.
 */
package com.lorlavik.app.ui.view.cardview;

public class CardItem {

    private int todayQuestionCount;
    private int todayAnswerCount;

    private int totalQuestionCount;
    private int totalAnswerCount;

    private int channelIndex;
    private int groupOrder;
    private int sortOrder;
    private String channelName;
    private String groupName;

    /**
     * Within each period the answer count comes before the question count in the argument list, so
     * callers passing them in question-then-answer order would silently swap the two columns.
     */
    public CardItem(String channelName, int today_answer_count, int today_question_count, int total_answer_count, int total_question_count){
        this.channelName = channelName;
        this.todayAnswerCount = today_answer_count;
        this.todayQuestionCount = today_question_count;
        this.totalAnswerCount = total_answer_count;
        this.totalQuestionCount = total_question_count;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setGroupOrder(int groupOrder) {
        this.groupOrder = groupOrder;
    }

    public int getTotalAnswerCount() {
        return totalAnswerCount;
    }

    public void setChannelIndex(int channelIndex) {
        this.channelIndex = channelIndex;
    }

    public int getTodayAnswerCount() {
        return todayAnswerCount;
    }

    public int getTodayQuestionCount() {
        return todayQuestionCount;
    }

    public int getTotalQuestionCount() {
        return totalQuestionCount;
    }

    public int getGroupOrder() {
        return groupOrder;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getChannelIndex() {
        return channelIndex;
    }
}

/*
 * Paged filter bean for listing posts: forum and forum reference ids, a sub-forum id array and
 * several status ints whose codes are the int constants at the top. The constants group by prefix,
 * and their values overlap across groups, so a number means something only for the field it is set
 * on. Every int field starts at 0, which falls inside some code groups and outside others.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetPostsModel extends PageModel {
    /**
     * AnswerStatus_All is 0, the int default, so an unset AnswerStatus already holds All.
     */
    public static final int AnswerStatus_All = 0;
    public static final int AnswerStatus_NoAnswer = 1;
    public static final int AnswerStatus_Answered = 2;
    /**
     * The attention and collect codes start at 1, so the default 0 of AttentionStatus and
     * CollectStatus matches none of them.
     */
    public static final int AttentionedStatus_All = 1;
    public static final int AttentionedStatus_FOLLOW = 2;
    public static final int AttentionedStatus_UNFOLLOW = 3;
    public static final int Collect_All = 1;
    public static final int Collect_Collected = 2;
    public static final int Collect_NotCollected = 3;
    /**
     * LikeStatus_All and LikeStatus_NULL share the value 0, so a 0 cannot tell the two apart.
     */
    public static final int LikeStatus_All = 0;
    public static final int LikeStatus_OPPOSE = -1;
    public static final int LikeStatus_APPROVE = 1;
    public static final int LikeStatus_NULL = 0;
    /**
     * The order codes also start at 1, so an unset OrderType holds 0, which is outside these
     * codes.
     */
    public static final int OrderType_All = 1;
    public static final int OrderType_MostComment = 2;
    public static final int OrderType_MostLiked = 3;
    /**
     * The SolveStatus codes repeat the AnswerStatus values 0 to 2.
     */
    public static final int SolveStatus_All = 0;
    public static final int SolveStatus_NoAnswer = 1;
    public static final int SolveStatus_Answered = 2;
    private int ForumId;
    private int ForumReferenceId;
    private int SolveStatus;
    /**
     * Unlike its neighbours, this field is public, so it can be written without setAnswerStatus.
     */
    public int AnswerStatus;
    private int OrderType;
    private int AttentionStatus;
    //筛选Id
    private int FilterId;
    private int CollectStatus;
    /**
     * The setter keeps the caller's array reference and the getter hands the same one back, so
     * later edits to the array show through; it is null until set.
     */
    private int[] SubForumIds;

    public int getAnswerStatus() {
        return AnswerStatus;
    }

    public int getAttentionStatus() {
        return AttentionStatus;
    }

    public int getCollectStatus() {
        return CollectStatus;
    }

    public int getFilterId() {
        return FilterId;
    }

    public int getForumId() {
        return ForumId;
    }

    public int getForumReferenceId() {
        return ForumReferenceId;
    }

    public int getOrderType() {
        return OrderType;
    }

    public int getSolveStatus() {
        return SolveStatus;
    }

    public int[] getSubForumIds() {
        return SubForumIds;
    }

    public void setAnswerStatus(int answerStatus) {
        AnswerStatus = answerStatus;
    }

    public void setAttentionStatus(int attentionStatus) {
        AttentionStatus = attentionStatus;
    }

    public void setCollectStatus(int collectStatus) {
        CollectStatus = collectStatus;
    }

    public void setFilterId(int filterId) {
        FilterId = filterId;
    }

    public void setForumId(int forumId) {
        ForumId = forumId;
    }

    public void setForumReferenceId(int forumReferenceId) {
        ForumReferenceId = forumReferenceId;
    }

    public void setOrderType(int orderType) {
        OrderType = orderType;
    }

    public void setSolveStatus(int solveStatus) {
        SolveStatus = solveStatus;
    }

    public void setSubForumIds(int[] subForumIds) {
        SubForumIds = subForumIds;
    }
}

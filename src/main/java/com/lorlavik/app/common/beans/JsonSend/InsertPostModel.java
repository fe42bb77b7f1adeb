/*
 * Collects the content, images, labels, forum and sub-forum ids, assign-group id, a fusing string,
 * and long parent and root ids for one submission. It also declares two int constants, 1 and 2,
 * beside the CommentType field. Every field is reached only through its own getter and setter,
 * with nothing derived or checked between them.
 */
package com.lorlavik.app.common.beans.JsonSend;

import java.util.List;

public class InsertPostModel extends BaseSend {
    /**
     * These are codes 2 and 1; getAnswer and getTypeAsk return them statically, so no instance is
     * needed to read them.
     */
    public static final int Answer = 2;
    public static final int TYPE_ASK = 1;
    //受理组Id
    private int AssignGroupId;
    /**
     * A plain int that is 0 until set; nothing here checks it against Answer or TYPE_ASK.
     */
    private int CommentType;
    //内容
    private String Content;
    private int ForumId;
    /**
     * The images array and the labels list are held by the reference passed in, and both stay null
     * unless set.
     */
    private String[] Images;
    /**
     * ParentId and RootId are longs, while ForumId, SubForumId and AssignGroupId are ints.
     */
    private long ParentId;
    private String QuestionFusing;
    private List<String> QuestionLabels;
    private long RootId;
    private int SubForumId;

    public static int getAnswer() {
        return Answer;
    }

    public static int getTypeAsk() {
        return TYPE_ASK;
    }

    public int getAssignGroupId() {
        return AssignGroupId;
    }

    public int getCommentType() {
        return CommentType;
    }

    public String getContent() {
        return Content;
    }

    public int getForumId() {
        return ForumId;
    }

    public String[] getImages() {
        return Images;
    }

    public long getParentId() {
        return ParentId;
    }

    public String getQuestionFusing() {
        return QuestionFusing;
    }

    public List<String> getQuestionLabels() {
        return QuestionLabels;
    }

    public long getRootId() {
        return RootId;
    }

    public int getSubForumId() {
        return SubForumId;
    }

    public void setAssignGroupId(int assignGroupId) {
        AssignGroupId = assignGroupId;
    }

    public void setCommentType(int commentType) {
        CommentType = commentType;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setForumId(int forumId) {
        ForumId = forumId;
    }

    public void setImages(String[] images) {
        Images = images;
    }

    public void setParentId(long parentId) {
        ParentId = parentId;
    }

    public void setQuestionFusing(String questionFusing) {
        QuestionFusing = questionFusing;
    }

    public void setQuestionLabels(List<String> questionLabels) {
        QuestionLabels = questionLabels;
    }

    public void setRootId(long rootId) {
        RootId = rootId;
    }

    public void setSubForumId(int subForumId) {
        SubForumId = subForumId;
    }
}

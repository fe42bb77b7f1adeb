/*
 * Paged query bean that adds a parent id and a question id to PageModel's id, page size and user
 * id.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetCommentsModel extends PageModel {
    //父Id
    private int ParentId;
    //问题Id
    private int QuestionId;

    public int getParentId() {
        return ParentId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }
}

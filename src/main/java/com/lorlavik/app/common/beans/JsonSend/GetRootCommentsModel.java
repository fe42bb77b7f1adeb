/*
 * Paged query bean that adds a question id to PageModel, without GetCommentsModel's parent id.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class GetRootCommentsModel extends PageModel {
    //问题Id
    private int QuestionId;

    public int getQuestionId() {
        return QuestionId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }
}

/*
 * Carries a question id and a string answer with the inherited user id; the answer stays null
 * until setStudentAnswer is called.
 */
package com.lorlavik.app.common.beans.JsonSend;

public class SubmitExternalQuestionModel extends BaseSend {
    //题目Id
    private int Id;
    //答案
    private String StudentAnswer;

    public int getId() {
        return Id;
    }

    public String getStudentAnswer() {
        return StudentAnswer;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setStudentAnswer(String studentAnswer) {
        StudentAnswer = studentAnswer;
    }
}

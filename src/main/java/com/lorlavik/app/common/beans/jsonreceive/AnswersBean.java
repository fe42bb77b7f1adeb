/*
 * Holds one answer entry of a question option group, the innermost level that QuestionOptionsBean
 * keeps in its Answers list, and lets it travel through an Android Parcel. The field names match
 * the JSON keys listed below. writeToParcel and the Parcel constructor move the same five fields
 * in the same order, so the object that CREATOR rebuilds carries the values that were written.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

public class AnswersBean implements Parcelable {
    // "QuestionOptionGroupId": 1,
    // "QuestionId": 1,
    // "Answer": "",
    // "Order": 1,
    // "QuestionAnswerTypeId": 3

    private int QuestionOptionGroupId;
    private int QuestionId;
    private String Answer;
    private int Order;
    private int QuestionAnswerTypeId;

    public AnswersBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, int, string, int, int. Swapping two
     * reads, or adding a field on one side only, shifts every later value; for example, QuestionId
     * would then receive the Order number.
     */
    protected AnswersBean(Parcel in) {
        QuestionOptionGroupId = in.readInt();
        QuestionId = in.readInt();
        Answer = in.readString();
        Order = in.readInt();
        QuestionAnswerTypeId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because only ints and strings are written, with no file descriptors or other
        // special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(QuestionOptionGroupId);
        dest.writeInt(QuestionId);
        dest.writeString(Answer);
        dest.writeInt(Order);
        dest.writeInt(QuestionAnswerTypeId);
    }

    public static final Creator<AnswersBean> CREATOR = new Creator<AnswersBean>() {
        @Override
        public AnswersBean createFromParcel(Parcel in) {
            return new AnswersBean(in);
        }

        @Override
        public AnswersBean[] newArray(int size) {
            return new AnswersBean[size];
        }
    };

    public String getAnswer() {
        return Answer;
    }

    public int getOrder() {
        return Order;
    }

    public int getQuestionAnswerTypeId() {
        return QuestionAnswerTypeId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public int getQuestionOptionGroupId() {
        return QuestionOptionGroupId;
    }

    public void setAnswer(String answer) {
        Answer = answer;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setQuestionAnswerTypeId(int questionAnswerTypeId) {
        QuestionAnswerTypeId = questionAnswerTypeId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public void setQuestionOptionGroupId(int questionOptionGroupId) {
        QuestionOptionGroupId = questionOptionGroupId;
    }
}

/*
 * Describes one option group of a question: its text, its position through Order and
 * ParentGroupId, its selectable options and its answers. It travels through an Android Parcel as
 * an element of ExternalQuestionView's QuestionOptions list, and its field names match the JSON
 * keys listed below. The two lists are parceled in different ways: Options as a typed list rebuilt
 * through OptionsBean.CREATOR, Answers as a generic list whose elements are found through
 * AnswersBean's class loader. The write call and the read call for each list must therefore stay
 * paired.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionOptionsBean implements Parcelable {
    // "QuestionOptionGroupId": 1,
    // "QuestionId": 1,
    // "ParentGroupId": 1,
    // "Order": 1,
    // "QuestionText": "string",
    // "Options": [
    //      {
    //          "QuestionOptionGroupId": 1,
    //          "QuestionId": 1,
    //          "QuestionOptionId": "string",
    //          "QuestionOptionText": "string",
    //          "Order": 1 }],
    // "Answers": [
    //      {
    //          "QuestionOptionGroupId": 1,
    //          "QuestionId": 1,
    //          "Answer": "string",
    //          "Order": 1,
    //          "QuestionAnswerTypeId": 1 }]

    private int QuestionOptionGroupId;
    private int QuestionId;
    private int ParentGroupId;
    private int Order;
    private String QuestionText;
    private List<OptionsBean> Options;
    private List<AnswersBean> Answers;

    public QuestionOptionsBean() {
    }

    /**
     * Reads four ints, a string and then the two lists, the same order in which writeToParcel
     * writes them; a read out of step would misread every later field.
     */
    protected QuestionOptionsBean(Parcel in) {
        QuestionOptionGroupId = in.readInt();
        QuestionId = in.readInt();
        ParentGroupId = in.readInt();
        Order = in.readInt();
        QuestionText = in.readString();
        // createTypedArrayList calls OptionsBean.CREATOR directly for each element, so no class
        // loader is needed. It must stay paired with writeTypedList, because writeList stores each
        // element in a different form.
        Options = in.createTypedArrayList(OptionsBean.CREATOR);
        // Answers is created fresh and then filled by readList, so once this constructor returns
        // it always refers to a list.
        Answers = new ArrayList<>();
        in.readList(Answers, AnswersBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(QuestionOptionGroupId);
        dest.writeInt(QuestionId);
        dest.writeInt(ParentGroupId);
        dest.writeInt(Order);
        dest.writeString(QuestionText);
        dest.writeTypedList(Options);
        dest.writeList(Answers);
    }

    public static final Creator<QuestionOptionsBean> CREATOR = new Creator<QuestionOptionsBean>() {
        @Override
        public QuestionOptionsBean createFromParcel(Parcel in) {
            return new QuestionOptionsBean(in);
        }

        @Override
        public QuestionOptionsBean[] newArray(int size) {
            return new QuestionOptionsBean[size];
        }
    };

    public List<AnswersBean> getAnswers() {
        return Answers;
    }

    public List<OptionsBean> getOptions() {
        return Options;
    }

    public int getOrder() {
        return Order;
    }

    public int getParentGroupId() {
        return ParentGroupId;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public int getQuestionOptionGroupId() {
        return QuestionOptionGroupId;
    }

    public String getQuestionText() {
        return QuestionText;
    }

    public void setAnswers(List<AnswersBean> answers) {
        Answers = answers;
    }

    public void setOptions(List<OptionsBean> options) {
        Options = options;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setParentGroupId(int parentGroupId) {
        ParentGroupId = parentGroupId;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public void setQuestionOptionGroupId(int questionOptionGroupId) {
        QuestionOptionGroupId = questionOptionGroupId;
    }

    public void setQuestionText(String questionText) {
        QuestionText = questionText;
    }
}

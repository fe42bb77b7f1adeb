/*
 * Describes one selectable option of a question option group and lets it travel through an Android
 * Parcel as an element of QuestionOptionsBean's Options list. Besides the five fields named by the
 * JSON keys below, it keeps two booleans, haseSelected and isRightOption. A fresh instance starts
 * with both as false, and both are parceled with the rest, so a selection set on one side survives
 * the round trip.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

public class OptionsBean implements Parcelable {
    // "QuestionOptionGroupId": 1,
    // "QuestionId": 1,
    // "QuestionOptionId": "string",
    // "QuestionOptionText": "string",
    // "Order": 1

    private int QuestionOptionGroupId;
    private int QuestionId;
    private String QuestionOptionId;
    private String QuestionOptionText;
    private int Order;
    /**
     * Not among the JSON keys listed above; here it is changed only through setHaseSelected.
     */
    private boolean haseSelected;
    private boolean isRightOption;

    public OptionsBean() {
    }

    /**
     * Reads int, int, string, string, int, byte, byte, matching the order of writeToParcel; each
     * byte turns back into true when it is non-zero.
     */
    protected OptionsBean(Parcel in) {
        QuestionOptionGroupId = in.readInt();
        QuestionId = in.readInt();
        QuestionOptionId = in.readString();
        QuestionOptionText = in.readString();
        Order = in.readInt();
        haseSelected = in.readByte() != 0;
        isRightOption = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(QuestionOptionGroupId);
        dest.writeInt(QuestionId);
        dest.writeString(QuestionOptionId);
        dest.writeString(QuestionOptionText);
        dest.writeInt(Order);
        // Each boolean is written as one byte, 1 for true and 0 for false, which is the form the
        // Parcel constructor expects.
        dest.writeByte((byte) (haseSelected ? 1 : 0));
        dest.writeByte((byte) (isRightOption ? 1 : 0));
    }

    /**
     * QuestionOptionsBean passes this CREATOR to createTypedArrayList, which calls
     * createFromParcel once for each element written by writeTypedList.
     */
    public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
        @Override
        public OptionsBean createFromParcel(Parcel in) {
            return new OptionsBean(in);
        }

        @Override
        public OptionsBean[] newArray(int size) {
            return new OptionsBean[size];
        }
    };

    public int getOrder() {
        return Order;
    }

    public int getQuestionId() {
        return QuestionId;
    }

    public int getQuestionOptionGroupId() {
        return QuestionOptionGroupId;
    }

    public String getQuestionOptionId() {
        return QuestionOptionId;
    }

    public String getQuestionOptionText() {
        return QuestionOptionText;
    }

    public boolean isHaseSelected() {
        return haseSelected;
    }

    public boolean isRightOption() {
        return isRightOption;
    }

    public void setHaseSelected(boolean haseSelected) {
        this.haseSelected = haseSelected;
    }

    public void setOrder(int order) {
        Order = order;
    }

    public void setQuestionId(int questionId) {
        QuestionId = questionId;
    }

    public void setQuestionOptionGroupId(int questionOptionGroupId) {
        QuestionOptionGroupId = questionOptionGroupId;
    }

    public void setQuestionOptionId(String questionOptionId) {
        QuestionOptionId = questionOptionId;
    }

    public void setQuestionOptionText(String questionOptionText) {
        QuestionOptionText = questionOptionText;
    }

    public void setRightOption(boolean rightOption) {
        isRightOption = rightOption;
    }
}

/*
 * Describes one question as shown to a student, together with its category, the student's answer,
 * the correct answer, its knowledge points and its option groups, and carries the whole tree
 * through an Android Parcel. Parceling nests: this object writes its scalar fields, then its
 * KnowledgePoint list and its QuestionOptionsBean list, and each QuestionOptionsBean in turn
 * writes its OptionsBean and AnswersBean lists. Field names match the JSON keys listed in the
 * comment below. The Parcel constructor must read back in the same order that writeToParcel
 * writes.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExternalQuestionView implements Parcelable {
    // "SourceQuestionId": 1,
    // "ExternalQuestionId": 1,
    // "QuestionCategoryId": 1,
    // "QuestionCategoryName": "string",
    // "ExternalQuestionContent": "string",
    // "IsAnswered": true,
    // "IsCorrect": true,
    // "StudentAnswer": "string",
    // "IsLast": 1,
    // "CorrectAnswer": "string",
    // "KnowledgePoints": [
    //   {
    //     "KnowledgePointId": 1,
    //     "KnowledgePointName": "string"
    //   }]
    // "QuestionOptions": [
    //   {
    //     "QuestionOptionGroupId": 1,
    //     "QuestionId": 1,
    //     "ParentGroupId": 1,
    //     "Order": 1,
    //     "QuestionText": "string",
    //     "Options": [
    //       {
    //         "QuestionOptionGroupId": 1,
    //         "QuestionId": 1,
    //         "QuestionOptionId": "string",
    //         "QuestionOptionText": "string",
    //         "Order": 1
    //       }],
    //     "Answers": [
    //     {
    //       "QuestionOptionGroupId": 1,
    //       "QuestionId": 1,
    //       "Answer": "string",
    //       "Order": 1,
    //       "QuestionAnswerTypeId": 1
    //     }]

    private int SourceQuestionId;
    private int ExternalQuestionId;
    private int QuestionCategoryId;
    private String QuestionCategoryName;

    private String ExternalQuestionContent;
    private boolean IsAnswered;
    private boolean IsCorrect;
    private String StudentAnswer;
    /**
     * Kept as an int, not a boolean, both here and in the parcel, matching the numeric IsLast key
     * shown above.
     */
    private int IsLast;
    private String CorrectAnswer;
    private List<KnowledgePoint> KnowledgePoints;
    private List<QuestionOptionsBean> QuestionOptions;

    public ExternalQuestionView() {
    }

    /**
     * Mirrors writeToParcel field by field: three ints, two strings, two bytes, a string, an int,
     * a string, then two lists. Any change on one side must be made at the same position on the
     * other, or every later field is read from the wrong bytes.
     */
    protected ExternalQuestionView(Parcel in) {
        SourceQuestionId = in.readInt();
        ExternalQuestionId = in.readInt();
        QuestionCategoryId = in.readInt();
        QuestionCategoryName = in.readString();
        ExternalQuestionContent = in.readString();
        // Booleans travel as one byte: writeToParcel writes 1 for true and 0 for false, and any
        // non-zero byte reads back as true.
        IsAnswered = in.readByte() != 0;
        IsCorrect = in.readByte() != 0;
        StudentAnswer = in.readString();
        IsLast = in.readInt();
        CorrectAnswer = in.readString();
        // Both lists are created fresh before readList fills them, so once this constructor
        // returns both fields refer to lists rather than null.
        KnowledgePoints=new ArrayList<>();
        // writeList records each element's class by name, and readList needs a class loader to
        // resolve it; KnowledgePoint's own loader is passed so that class can be found.
        in.readList(KnowledgePoints,KnowledgePoint.class.getClassLoader());
        QuestionOptions=new ArrayList<>();
        in.readList(QuestionOptions,QuestionOptionsBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(SourceQuestionId);
        dest.writeInt(ExternalQuestionId);
        dest.writeInt(QuestionCategoryId);
        dest.writeString(QuestionCategoryName);
        dest.writeString(ExternalQuestionContent);
        dest.writeByte((byte) (IsAnswered ? 1 : 0));
        dest.writeByte((byte) (IsCorrect ? 1 : 0));
        dest.writeString(StudentAnswer);
        dest.writeInt(IsLast);
        dest.writeString(CorrectAnswer);
        // writeList stores each element together with its type so that readList can rebuild the
        // Parcelable elements, and it keeps list order, so KnowledgePoints come back in the order
        // written.
        dest.writeList(KnowledgePoints);
        dest.writeList(QuestionOptions);
    }

    /**
     * Parcel uses this to rebuild instances, including elements of lists of this type; newArray
     * only allocates an empty typed array.
     */
    public static final Creator<ExternalQuestionView> CREATOR = new Creator<ExternalQuestionView>() {
        @Override
        public ExternalQuestionView createFromParcel(Parcel in) {
            return new ExternalQuestionView(in);
        }

        @Override
        public ExternalQuestionView[] newArray(int size) {
            return new ExternalQuestionView[size];
        }
    };

    public String getCorrectAnswer() {
        return CorrectAnswer;
    }

    public String getExternalQuestionContent() {
        return ExternalQuestionContent;
    }

    public int getExternalQuestionId() {
        return ExternalQuestionId;
    }

    public int getIsLast() {
        return IsLast;
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<KnowledgePoint> getKnowledgePoints() {
        return KnowledgePoints;
    }

    public int getQuestionCategoryId() {
        return QuestionCategoryId;
    }

    public String getQuestionCategoryName() {
        return QuestionCategoryName;
    }

    public List<QuestionOptionsBean> getQuestionOptions() {
        return QuestionOptions;
    }

    public int getSourceQuestionId() {
        return SourceQuestionId;
    }

    public String getStudentAnswer() {
        return StudentAnswer;
    }

    public boolean isIsAnswered() {
        return IsAnswered;
    }

    public boolean isIsCorrect() {
        return IsCorrect;
    }

    public void setCorrectAnswer(String correctAnswer) {
        CorrectAnswer = correctAnswer;
    }

    public void setExternalQuestionContent(String externalQuestionContent) {
        ExternalQuestionContent = externalQuestionContent;
    }

    public void setExternalQuestionId(int externalQuestionId) {
        ExternalQuestionId = externalQuestionId;
    }

    public void setIsAnswered(boolean isAnswered) {
        IsAnswered = isAnswered;
    }

    public void setIsCorrect(boolean isCorrect) {
        IsCorrect = isCorrect;
    }

    public void setIsLast(int isLast) {
        IsLast = isLast;
    }

    public void setKnowledgePoints(List<KnowledgePoint> knowledgePoints) {
        KnowledgePoints = knowledgePoints;
    }

    public void setQuestionCategoryId(int questionCategoryId) {
        QuestionCategoryId = questionCategoryId;
    }

    public void setQuestionCategoryName(String questionCategoryName) {
        QuestionCategoryName = questionCategoryName;
    }

    public void setQuestionOptions(List<QuestionOptionsBean> questionOptions) {
        QuestionOptions = questionOptions;
    }

    public void setSourceQuestionId(int sourceQuestionId) {
        SourceQuestionId = sourceQuestionId;
    }

    public void setStudentAnswer(String studentAnswer) {
        StudentAnswer = studentAnswer;
    }
}

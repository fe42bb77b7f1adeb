/*
 * Pairs a knowledge point id with its name and makes the pair Parcelable, so that
 * ExternalQuestionView can carry a list of them through a Parcel.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgePoint implements Parcelable {
    private int KnowledgePointId;
    private String KnowledgePointName;

    public KnowledgePoint() {
    }

    /**
     * Reads the int id and then the name, the same order in which writeToParcel writes them;
     * reversing the order on one side only would misread both fields.
     */
    protected KnowledgePoint(Parcel in) {
        KnowledgePointId = in.readInt();
        KnowledgePointName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(KnowledgePointId);
        dest.writeString(KnowledgePointName);
    }

    /**
     * When ExternalQuestionView's readList finds this class through its class loader, it uses this
     * CREATOR to rebuild each element.
     */
    public static final Creator<KnowledgePoint> CREATOR = new Creator<KnowledgePoint>() {
        @Override
        public KnowledgePoint createFromParcel(Parcel in) {
            return new KnowledgePoint(in);
        }

        @Override
        public KnowledgePoint[] newArray(int size) {
            return new KnowledgePoint[size];
        }
    };

    public int getKnowledgePointId() {
        return KnowledgePointId;
    }

    public String getKnowledgePointName() {
        return KnowledgePointName;
    }

    public void setKnowledgePointId(int knowledgePointId) {
        KnowledgePointId = knowledgePointId;
    }

    public void setKnowledgePointName(String knowledgePointName) {
        KnowledgePointName = knowledgePointName;
    }
}

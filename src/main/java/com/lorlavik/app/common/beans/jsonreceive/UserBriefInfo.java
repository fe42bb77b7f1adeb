/*
 * Short user record of Id, Name and Avatar that Android can pass between components as a
 * Parcelable; writeToParcel and the Parcel constructor must stay in step.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

public class UserBriefInfo implements Parcelable {

    /**
     * Android calls CREATOR to rebuild an instance from a Parcel and to make typed arrays.
     */
    public static final Creator<UserBriefInfo> CREATOR = new Creator<UserBriefInfo>() {
        public UserBriefInfo createFromParcel(Parcel source) {
            return new UserBriefInfo(source);
        }

        public UserBriefInfo[] newArray(int size) {
            return new UserBriefInfo[size];
        }
    };

    private String Avatar;
    private int Id;
    private String Name;

    /**
     * The no-argument constructor leaves Id at 0 and both strings null.
     */
    public UserBriefInfo(){};

    /**
     * Reads Id, Name and Avatar in exactly the order writeToParcel writes them; reordering either
     * side shifts every later value.
     */
    protected UserBriefInfo(Parcel in) {
        this.Id = in.readInt();
        this.Name = in.readString();
        this.Avatar = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAvatar() {
        return Avatar;
    }

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Name);
        dest.writeString(this.Avatar);
    }
}

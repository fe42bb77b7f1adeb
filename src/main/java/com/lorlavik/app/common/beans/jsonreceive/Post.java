/*
 * Carries one question, answer or follow-up from the server, and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * always change together. Booleans travel as single bytes and the author travels as a nested
 * UserBriefInfo parcelable. Most fields also have setters, so a held Post can be changed in place,
 * for example its like count or status.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 问题、回答或追问：GetPosts、GetRootComments等接口返回的元素
 */
public class Post implements Parcelable {

    /**
     * Parcelable requires this static CREATOR. The platform calls createFromParcel to rebuild a
     * Post, and newArray to size typed arrays when unparceling.
     */
    public static final Creator<Post> CREATOR = new Creator<Post>() {
        public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Id and ParentId are longs and go through readLong and writeLong; changing either type means
     * changing both parcel methods.
     */
    private long Id;
    private long ParentId;
    private String Content;
    private String CreateDateTime;
    private String UpdateDateTime;
    private int ForumId;
    private String ForumName;
    private int SubForumId;
    private String SubForumName;
    private int ForumReferenceId;
    private String ForumReferenceName;
    /**
     * Images is null on a Post built with the empty constructor. writeStringArray and
     * createStringArray are the matched pair that carry it.
     */
    private String[] Images;
    private int LikeItCount;
    private int LikeStatus;
    private int Status;
    private int AnswerCount;
    private boolean IsCollected;
    private boolean IsAttentioned;
    private boolean IsLiked;
    /**
     * Author summary, parcelled as a nested Parcelable; it stays null until something sets it.
     */
    private UserBriefInfo UserInfo;

    /**
     * Leaves every field at its default: 0 for numbers, false for flags, null for strings, Images
     * and UserInfo.
     */
    public Post(){}

    // Same order as writeToParcel.
    protected Post(Parcel in) {
        // Reads must mirror writeToParcel type by type. Reading an int where a long was written
        // corrupts every field read after it.
        this.Id = in.readLong();
        this.ParentId = in.readLong();
        this.Content = in.readString();
        this.CreateDateTime = in.readString();
        this.UpdateDateTime = in.readString();
        this.ForumId = in.readInt();
        this.ForumName = in.readString();
        this.SubForumId = in.readInt();
        this.SubForumName = in.readString();
        this.ForumReferenceId = in.readInt();
        this.ForumReferenceName = in.readString();
        // createStringArray rebuilds the array from the length-prefixed form that writeStringArray
        // produced at the same position.
        this.Images = in.createStringArray();
        this.LikeItCount = in.readInt();
        this.LikeStatus = in.readInt();
        this.Status = in.readInt();
        this.AnswerCount = in.readInt();
        // Each flag was written as byte 1 or 0; any nonzero byte reads back as true.
        this.IsCollected = in.readByte() != 0;
        this.IsAttentioned = in.readByte() != 0;
        this.IsLiked = in.readByte() != 0;
        // The UserBriefInfo class loader is passed so the nested parcelable's class can be
        // resolved when this Post is read in another component.
        this.UserInfo = in.readParcelable(UserBriefInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors, and no field here is one.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is this parcel's format. A new field must be appended here and read at the
        // same place in the Parcel constructor.
        dest.writeLong(this.Id);
        dest.writeLong(this.ParentId);
        dest.writeString(this.Content);
        dest.writeString(this.CreateDateTime);
        dest.writeString(this.UpdateDateTime);
        dest.writeInt(this.ForumId);
        dest.writeString(this.ForumName);
        dest.writeInt(this.SubForumId);
        dest.writeString(this.SubForumName);
        dest.writeInt(this.ForumReferenceId);
        dest.writeString(this.ForumReferenceName);
        dest.writeStringArray(this.Images);
        dest.writeInt(this.LikeItCount);
        dest.writeInt(this.LikeStatus);
        dest.writeInt(this.Status);
        dest.writeInt(this.AnswerCount);
        // true is written as 1 and false as 0, matching the != 0 checks on read.
        dest.writeByte(this.IsCollected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsAttentioned ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsLiked ? (byte) 1 : (byte) 0);
        // flags is passed on to the nested parcelable. A null UserInfo is written as a null marker
        // and reads back as null.
        dest.writeParcelable(this.UserInfo, flags);
    }

    public long getId() {
        return Id;
    }

    public void setId(long Id) {
        this.Id = Id;
    }

    public long getParentId() {
        return ParentId;
    }

    public void setParentId(long ParentId) {
        this.ParentId = ParentId;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public void setCreateDateTime(String CreateDateTime) {
        this.CreateDateTime = CreateDateTime;
    }

    public void setUpdateDateTime(String UpdateDateTime) {
        this.UpdateDateTime = UpdateDateTime;
    }

    public int getForumId() {
        return ForumId;
    }

    public void setForumId(int ForumId) {
        this.ForumId = ForumId;
    }

    public String getForumName() {
        return ForumName;
    }

    public void setForumName(String ForumName) {
        this.ForumName = ForumName;
    }

    public int getSubForumId() {
        return SubForumId;
    }

    public void setSubForumId(int SubForumId) {
        this.SubForumId = SubForumId;
    }

    public String getSubForumName() {
        return SubForumName;
    }

    public void setSubForumName(String SubForumName) {
        this.SubForumName = SubForumName;
    }

    public int getForumReferenceId() {
        return ForumReferenceId;
    }

    public void setForumReferenceId(int ForumReferenceId) {
        this.ForumReferenceId = ForumReferenceId;
    }

    public String getForumReferenceName() {
        return ForumReferenceName;
    }

    public void setForumReferenceName(String ForumReferenceName) {
        this.ForumReferenceName = ForumReferenceName;
    }

    public String[] getImages() {
        return Images;
    }

    public int getLikeItCount() {
        return LikeItCount;
    }

    public void setLikeItCount(int LikeItCount) {
        this.LikeItCount = LikeItCount;
    }

    public int getLikeStatus() {
        return LikeStatus;
    }

    public void setLikeStatus(int LikeStatus) {
        this.LikeStatus = LikeStatus;
    }

    /**
     * 2 = 已解决（已采纳）
     */
    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public int getAnswerCount() {
        return AnswerCount;
    }

    public void setAnswerCount(int AnswerCount) {
        this.AnswerCount = AnswerCount;
    }

    public boolean isCollected() {
        return IsCollected;
    }

    public void setCollected(boolean collected) {
        IsCollected = collected;
    }

    public boolean isAttentioned() {
        return IsAttentioned;
    }

    public void setAttentioned(boolean attentioned) {
        IsAttentioned = attentioned;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    public UserBriefInfo getUserInfo() {
        return UserInfo;
    }

    public void setUserInfo(UserBriefInfo UserInfo) {
        this.UserInfo = UserInfo;
    }
}

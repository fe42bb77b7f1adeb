/*
 * User profile bean: plain getters and setters for stored fields, plus getUserIDENT, which builds
 * an identifier by encrypting UserId with DesCrypto on each call.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import com.lorlavik.app.util.DesCrypto;

public class UserInfoModel {

    /**
     * UserType and UserSex are stored as bare ints with no range check; an unset value reads 0.
     */
    private int UserType;
    private String UserName;
    private String UserTrueName;
    private int UserSex;
    private String SchoolName;
    private int GradeId;
    private String GradeName;
    /**
     * CourseType, CourseTypeName and CourseCodes are opaque strings here; this class neither
     * splits nor validates them.
     */
    private String CourseType;
    private String CourseTypeName;
    private String CourseCodes;
    private String UserFace;
    /**
     * Only CreateDateTime is public; it is kept as a raw string and never parsed here.
     */
    public String CreateDateTime;

    private String UserIDENT;

    /**
     * Defaults to 0 until set, and getUserIDENT then encrypts "0".
     */
    private int UserId;

    public String getCourseCodes() {
        return CourseCodes;
    }

    public String getCourseType() {
        return CourseType;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public String getCreateDateTime() {
        return CreateDateTime;
    }

    public int getGradeId() {
        return GradeId;
    }

    public String getGradeName() {
        return GradeName;
    }

    public String getSchoolName() {
        return SchoolName;
    }

    public String getUserFace() {
        return UserFace;
    }

    /**
     * Converts UserId to its decimal string before encrypting, so UserId 42 gives
     * DesCrypto.encrypt("42"); the result follows the latest setUserId and is recomputed every
     * call.
     */
    public String getUserIDENT() {
        return DesCrypto.encrypt(UserId+"");
    }

    public int getUserId() {
        return UserId;
    }

    public String getUserName() {
        return UserName;
    }

    public int getUserSex() {
        return UserSex;
    }

    public String getUserTrueName() {
        return UserTrueName;
    }

    public int getUserType() {
        return UserType;
    }

    public void setCourseCodes(String courseCodes) {
        CourseCodes = courseCodes;
    }

    public void setCourseType(String courseType) {
        CourseType = courseType;
    }

    public void setCourseTypeName(String courseTypeName) {
        CourseTypeName = courseTypeName;
    }

    public void setCreateDateTime(String createDateTime) {
        CreateDateTime = createDateTime;
    }

    public void setGradeId(int gradeId) {
        GradeId = gradeId;
    }

    public void setGradeName(String gradeName) {
        GradeName = gradeName;
    }

    public void setSchoolName(String schoolName) {
        SchoolName = schoolName;
    }

    public void setUserFace(String userFace) {
        UserFace = userFace;
    }

    /**
     * Changing UserId also changes what getUserIDENT returns, because that value is not cached.
     */
    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public void setUserSex(int userSex) {
        UserSex = userSex;
    }

    public void setUserTrueName(String userTrueName) {
        UserTrueName = userTrueName;
    }

    public void setUserType(int userType) {
        UserType = userType;
    }

}

/*
 * Holds one forum entry: its id and name, a course id, name and type name, and a reference id and
 * name. The int constants SCHOOL, TEATUTORSHIP and TEACHINGRESEARCH are defined alongside.
 */
package com.lorlavik.app.common.beans.jsonreceive;

public class ForumInfo {
    /**
     * Plain int constants 1, 2 and 3; nothing in this class compares a field against them.
     */
    public static final int SCHOOL=1;
    public static final int TEATUTORSHIP=2;
    public static final int TEACHINGRESEARCH=3;

    public ForumInfo() {
    }

    /**
     * 论坛Id
     */
    public int ForumId;
    /**
     * 论坛名称
     */
    public String ForumName;
    /**
     * 课程名称
     */
    public String CourseName;

    /**
     * Fills only ForumId, ForumName and CourseName; CourseId and ForumReferenceId stay 0, and
     * ForumReferenceName and CourseTypeName stay null until their setters run.
     */
    public ForumInfo(int forumId, String forumName, String courseName) {
        ForumId = forumId;
        ForumName = forumName;
        CourseName = courseName;
    }

    private int CourseId;
    private int ForumReferenceId;
    private String ForumReferenceName;
    /**
     * Public like ForumId, ForumName and CourseName, so these four fields can be written directly
     * as well as through setters, while the remaining three fields can be written only through
     * setters.
     */
    public String CourseTypeName;

    public int getCourseId() {
        return CourseId;
    }

    public String getCourseName() {
        return CourseName;
    }

    public String getCourseTypeName() {
        return CourseTypeName;
    }

    public int getForumId() {
        return ForumId;
    }

    public String getForumName() {
        return ForumName;
    }

    public int getForumReferenceId() {
        return ForumReferenceId;
    }

    public String getForumReferenceName() {
        return ForumReferenceName;
    }

    public void setCourseId(int courseId) {
        CourseId = courseId;
    }

    public void setCourseName(String courseName) {
        CourseName = courseName;
    }

    public void setCourseTypeName(String courseTypeName) {
        CourseTypeName = courseTypeName;
    }

    public void setForumId(int forumId) {
        ForumId = forumId;
    }

    public void setForumName(String forumName) {
        ForumName = forumName;
    }

    public void setForumReferenceId(int forumReferenceId) {
        ForumReferenceId = forumReferenceId;
    }

    public void setForumReferenceName(String forumReferenceName) {
        ForumReferenceName = forumReferenceName;
    }
}

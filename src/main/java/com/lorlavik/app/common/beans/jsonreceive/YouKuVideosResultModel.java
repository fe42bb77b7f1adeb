/*
 * Result holder pairing a list of Knowledges strings and a YouKuClientId with a list of
 * YouKuVideosBean entries, each of which carries its own list of YouKuUser records. The nested
 * types are static, so they can be created without an enclosing YouKuVideosResultModel instance.
 */
package com.lorlavik.app.common.beans.jsonreceive;

import java.util.List;

public class YouKuVideosResultModel {

    /**
     * Each list stays null until a setter or binder assigns it, so callers must handle null as
     * well as empty.
     */
    private List<String> Knowledges;
    private String YouKuClientId;
    private List<YouKuVideosBean> YouKuVideos;

    public List<String> getKnowledges() {
        return Knowledges;
    }

    public String getYouKuClientId() {
        return YouKuClientId;
    }

    public List<YouKuVideosBean> getYouKuVideos() {
        return YouKuVideos;
    }

    public void setKnowledges(List<String> knowledges) {
        Knowledges = knowledges;
    }

    public void setYouKuClientId(String youKuClientId) {
        YouKuClientId = youKuClientId;
    }

    public void setYouKuVideos(List<YouKuVideosBean> youKuVideos) {
        YouKuVideos = youKuVideos;
    }

    /**
     * One user record attached to a video; its fields keep their underscored names as they stand.
     */
    public static class YouKuUser {

        private int User_Id;
        private String User_Name;

        public int getUser_Id() {
            return User_Id;
        }

        public String getUser_Name() {
            return User_Name;
        }

        public void setUser_Id(int User_Id) {
            this.User_Id = User_Id;
        }

        public void setUser_Name(String User_Name) {
            this.User_Name = User_Name;
        }
    }

    /**
     * One video entry; text values such as Seconds and Published are kept as strings, so callers
     * convert them when they need numbers or dates.
     */
    public static class YouKuVideosBean {

        private String Id;
        private String Thumbnail;
        private String Title;
        private String Link;
        private String Quality;
        private String Seconds;
        private String Published;
        /**
         * The three counters are ints that default to 0 when unset; nothing prevents negative
         * values.
         */
        private int Up_Count;
        private int Down_Count;
        private int View_Count;
        /**
         * Holds a list of users even for one video, so data for it must be a list, not a single
         * record.
         */
        private List<YouKuUser> User;

        public int getDown_Count() {
            return Down_Count;
        }

        public String getId() {
            return Id;
        }

        public String getLink() {
            return Link;
        }

        public String getPublished() {
            return Published;
        }

        public String getQuality() {
            return Quality;
        }

        public String getSeconds() {
            return Seconds;
        }

        public String getThumbnail() {
            return Thumbnail;
        }

        public String getTitle() {
            return Title;
        }

        public int getUp_Count() {
            return Up_Count;
        }

        public List<YouKuUser> getUser() {
            return User;
        }

        public int getView_Count() {
            return View_Count;
        }

        public void setDown_Count(int down_Count) {
            Down_Count = down_Count;
        }

        public void setId(String id) {
            Id = id;
        }

        public void setLink(String link) {
            Link = link;
        }

        public void setPublished(String published) {
            Published = published;
        }

        public void setQuality(String quality) {
            Quality = quality;
        }

        public void setSeconds(String seconds) {
            Seconds = seconds;
        }

        public void setThumbnail(String thumbnail) {
            Thumbnail = thumbnail;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setUp_Count(int up_Count) {
            Up_Count = up_Count;
        }

        /**
         * Stores the caller's list reference as is, so later changes to that list show through
         * getUser.
         */
        public void setUser(List<YouKuUser> user) {
            User = user;
        }

        public void setView_Count(int view_Count) {
            View_Count = view_Count;
        }

    }
}

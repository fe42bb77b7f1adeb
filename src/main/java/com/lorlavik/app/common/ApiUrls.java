package com.lorlavik.app.common;

public class ApiUrls {
    /**
     * Final and assigned only in the static block below, so every getter that uses it shares one
     * host value for the life of the process.
     */
    private static final String baseUrl;

    static {
        // Runs on first use of any ApiUrls member, including the call that
        // AppConfig.getClientLogUrl makes to getUploadClientLogPath.
        baseUrl = AppConfig.getServerHost();
    }

    public static String getAddPostUrl() {
        return baseUrl + "/Post/AddPost";
    }

    public static String getPostInfoUrl() {
        return baseUrl + "/Post/GetPostInfo";
    }

    public static String getTagMessagesStatusUrl() {
        return baseUrl + "/Message/TagMessagesStatus";
    }

    public static String getTagPostStatusUrl() {
        return baseUrl + "/Post/TagPostStatus";
    }

    public static String getSearchPostsUrl() {
        return baseUrl + "/Post/SearchPosts";
    }

    public static String getSubForumGroupsUrl() {
        return baseUrl + "/Forum/GetSubForumGroups";
    }

    public static String getExerciseAdToggleUrl() {
        return baseUrl + "/System/GetMotkExerciseAdFeatureToggle";
    }

    public static String getRootCommentsUrl() {
        return baseUrl + "/Post/GetRootComments";
    }

    public static String getSignInfoUrl() {
        return baseUrl + "/User/GetSignInfo";
    }

    public static String saveSignRecordUrl() {
        return baseUrl + "/User/SaveSignRecord";
    }

    public static String getYoukuVideosUrl() {
        return baseUrl + "/Post/GetYouKuVideos";
    }

    public static String getExternalQuestionsUrl() {
        return baseUrl + "/Post/GetExternalQuestions ";
    }

    public static String saveExternalResourceOperateUrl() {
        return baseUrl + "/Post/SaveExternalResourceOperate";
    }

    public static String submitExternalQuestionUrl() {
        return baseUrl + "/Post/SubmitExternalQuestion";
    }

    public static String getAppVersionUrl() {
        // Reads the host again on each call instead of using baseUrl, so this URL follows the
        // current value of the server property.
        return AppConfig.getServerHost() + AppConfig.getAppVersionPath();
    }

    public static String getUploadClientLogPath() {
        // Returns a bare path with no host, so callers must add the host themselves, as
        // AppConfig.getClientLogUrl does.
        return "/System/UploadClientLog";
    }

    public static String getApkUrl() {
        return baseUrl + "/system/GetApk";
    }

    public static String getLoginUrl() {
        return baseUrl + "/User/Login";
    }

    public static String getLogoutUrl() {
        return baseUrl + "/User/Logout";
    }

    public static String getAutoLoginUrl() {
        return baseUrl + "/User/AutoLogin";
    }

    public static String getUserInfoUrl() {
        return baseUrl + "/User/GetUserInfo";
    }

    public static String getModifyPasswordUrl() {
        return baseUrl + "/User/ModifyPassword";
    }

    public static String getMyPostAndCollectStatisticUrl() {
        return baseUrl + "/User/GetMyPostAndCollectStatistic";
    }

    public static String getAllExpressionsUrl() {
        return baseUrl + "/Post/GetAllExpressions";
    }

    public static String getPostsUrl() {
        return baseUrl + "/Post/GetPosts";
    }

    public static String getCommentsByRootAnswerUrl() {
        return baseUrl + "/Post/GetCommentsByRootAnswer";
    }

    public static String getLikeItUrl() {
        return baseUrl + "/Post/LikeIt";
    }

    public static String getNewLikeItUrl() {
        return baseUrl + "/Post/NewLikeIt";
    }

    public static String getCollectItUrl() {
        return baseUrl + "/Post/CollectIt";
    }

    public static String getAttentionItUrl() {
        return baseUrl + "/Post/AttentionIt";
    }

    public static String getForumsUrl() {
        return baseUrl + "/Forum/GetForums";
    }

    public static String getTeacherStatisticUrl() {
        return baseUrl + "/Forum/GetTeacherStatistic";
    }

    public static String getQuestionStatisticUrl() {
        return baseUrl + "/Forum/GetQuestionStatistic";
    }

    public static String getSubForumsUrl() {
        return baseUrl + "/Forum/GetSubForums";
    }

    public static String getUploadImageUrl() {
        return baseUrl + "/Post/UploadImage";
    }

    public static String getMessageListUrl() {
        return baseUrl + "/Message/GetMessageList";
    }
}

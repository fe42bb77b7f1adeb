// Stands in for the data kept by the question-and-answer API service the app talks to: an in-memory
// store (users, forums, posts and answers, messages, faces, videos, practice questions, sign-in
// modules, uploads) loaded from /seed.json. Field names mirror the service's JSON keys.
package com.lorlavik.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

public class Store {

    public static class User {
        public int UserId, UserType, UserSex, GradeId;
        public String UserName, Password, UserTrueName, SchoolName, GradeName, CourseType, CourseTypeName, CourseCodes, UserFace, CreateDateTime;
    }

    /** A forum entry as GetForums lists it; Audience 0 = everyone, 1 = teachers, 2 = students. */
    public static class Forum {
        public int ForumId, CourseId, ForumReferenceId, Audience;
        public String ForumName, CourseName, ForumReferenceName, CourseTypeName;
    }

    public static class Named {
        public int Id;
        public String Name;
    }

    /** A group (forum reference) teachers answer in: listed by GetSubForumGroups. */
    public static class Group extends Named {
        public int ForumId, SubForumId;
    }

    /** A question (ParentId 0), a root answer (ParentId = RootId) or a reply in a thread (ParentId = root answer). */
    public static class Post {
        public int Id, ParentId, RootId, CommentType, UserId, ForumId, SubForumId, ForumReferenceId, AssignGroupId, Status, PageViewCount;
        public String Content, CreateDateTime, UpdateDateTime, QuestionFusing;
        public String[] Images;
        public List<String> Labels;
        public Map<Integer, Integer> Votes = new LinkedHashMap<>();
        public Set<Integer> CollectedBy = new LinkedHashSet<>();
        public Set<Integer> AttentionBy = new LinkedHashSet<>();
    }

    public static class Message {
        public int Id, UserId, Status, PostId;
        public String PostTitle, UserName, CreateDateTime;
    }

    public static class Face {
        public int Id;
        public String Code, Url;
    }

    public static class VideoUser {
        public int User_Id;
        public String User_Name;
    }

    public static class Video {
        public String Id, Thumbnail, Title, Link, Quality, Seconds, Published, Knowledge;
        public int SubForumId, Up_Count, Down_Count, View_Count;
        public List<VideoUser> User;
    }

    /** A practice question; CorrectAnswer is the comma-joined option ids in option order. */
    public static class Question {
        public int SubForumId, SourceQuestionId, ExternalQuestionId, QuestionCategoryId;
        public String QuestionCategoryName, ExternalQuestionContent, CorrectAnswer;
        public JsonArray KnowledgePoints, QuestionOptions;
    }

    public static class SignModule {
        public int SignId, UserId, SocialModuleId, SocialModuleReferenceId, SurplusSignCount;
        public String ModuleName;
    }

    public static class AppVersion {
        public int VersionCode;
        public String VersionName, UpdateTime, UpdateContent, ApkPath;
        public boolean Forced;
    }

    public static class Record {
        public int UserId, Id, TypeId;
        public String Value, Time;

        Record(int userId, int id, int typeId, String value) {
            UserId = userId; Id = id; TypeId = typeId; Value = value; Time = now();
        }
    }

    // ---- seeded data ----
    public List<User> users = new ArrayList<>();
    public List<Forum> forums = new ArrayList<>();
    public List<Named> subForums = new ArrayList<>();
    public List<Group> groups = new ArrayList<>();
    public List<Post> posts = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Face> faces = new ArrayList<>();
    public String youKuClientId;
    public List<Video> videos = new ArrayList<>();
    public List<Question> questions = new ArrayList<>();
    public List<SignModule> signModules = new ArrayList<>();
    public AppVersion appVersion = new AppVersion();
    /** Value of /System/GetMotkExerciseAdFeatureToggle; tests may flip it. */
    public boolean exerciseAdToggle;

    // ---- kept at run time ----
    /** AuthString handed out by the last login of each user id. */
    public Map<Integer, String> authStrings = new HashMap<>();
    /** Practice answers: user id -> (question id -> answer). */
    public Map<Integer, Map<Integer, String>> practiceAnswers = new HashMap<>();
    /** Uploaded image bytes by served path (e.g. /img/upload/1.png); uploadedImages keeps the order. */
    public Map<String, byte[]> imageFiles = new HashMap<>();
    public List<String> uploadedImages = new ArrayList<>();
    /** Client logs by FileName; uploadedLogs keeps the names in order. */
    public Map<String, byte[]> logFiles = new HashMap<>();
    public List<String> uploadedLogs = new ArrayList<>();
    public List<Record> signRecords = new ArrayList<>();
    public List<Record> resourceOperations = new ArrayList<>();
    public List<Integer> logouts = new ArrayList<>();

    /** Reloads every field from the seed, keeping this instance. */
    public synchronized void reload() {
        Store fresh;
        try (Reader r = new InputStreamReader(ApiServer.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            fresh = new Gson().fromJson(r, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
        String today = today();
        for (Post p : fresh.posts) {
            p.CreateDateTime = p.CreateDateTime.replace("TODAY", today);
            if (p.UpdateDateTime == null) p.UpdateDateTime = p.CreateDateTime;
        }
        for (Message m : fresh.messages) m.CreateDateTime = m.CreateDateTime.replace("TODAY", today);
        try {
            for (Field f : Store.class.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) f.set(this, f.get(fresh));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public User user(int id) {
        for (User u : users) if (u.UserId == id) return u;
        return null;
    }

    public User userByName(String name) {
        for (User u : users) if (u.UserName.equals(name)) return u;
        return null;
    }

    public Post post(int id) {
        for (Post p : posts) if (p.Id == id) return p;
        return null;
    }

    public Forum forum(int forumId) {
        for (Forum f : forums) if (f.ForumId == forumId) return f;
        return null;
    }

    public String subForumName(int id) {
        for (Named n : subForums) if (n.Id == id) return n.Name;
        return null;
    }

    public String groupName(int id) {
        for (Group g : groups) if (g.Id == id) return g.Name;
        return null;
    }

    public int nextPostId() {
        int max = 0;
        for (Post p : posts) max = Math.max(max, p.Id);
        return max + 1;
    }

    public int nextMessageId() {
        int max = 0;
        for (Message m : messages) max = Math.max(max, m.Id);
        return max + 1;
    }

    /** Service time is China time (GMT+8). */
    static String now() {
        return fmt("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return fmt("yyyy-MM-dd").format(new Date());
    }

    private static SimpleDateFormat fmt(String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return f;
    }
}

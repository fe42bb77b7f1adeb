// Stands in for the post part of the question-and-answer API service the app talks to: faces, the
// question feed with filters and paging, search, detail, answers and threads, votes, favourites,
// follows, asking/answering, image upload, adopting an answer, videos and practice questions.
package com.lorlavik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.*;

import static com.lorlavik.stub.ApiServer.fail;
import static com.lorlavik.stub.ApiServer.ok;

/**
 * Every reply is worked out from the in-memory Store on each call: answer counts, like totals and
 * the caller's own flags are recounted from the posts. New posts, votes, follows and uploaded
 * images last only until the Store is reloaded.
 */
final class PostApis {

    private PostApis() {
    }

    static void register(ApiServer srv) {
        Store st = srv.store();

        srv.add("/Post/GetAllExpressions", r -> {
            JsonArray list = new JsonArray();
            for (Store.Face f : st.faces) {
                JsonObject o = ApiServer.tree(f);
                o.addProperty("Url", srv.url(f.Url));
                list.add(o);
            }
            return ok("", list);
        });

        srv.add("/Post/GetPosts", r -> {
            Store.User u = st.user(r.userId);
            List<Integer> subIds = r.ints("SubForumIds");
            int forumId = r.i("ForumId"), refId = r.i("ForumReferenceId"), filterId = r.i("FilterId");
            List<Store.Post> match = new ArrayList<>();
            for (Store.Post p : questionsNewestFirst(st)) {
                if (forumId != 0 && p.ForumId != forumId) continue;
                if (subIds != null && !subIds.isEmpty() && !subIds.contains(p.SubForumId)) continue;
                if (refId != 0 && p.ForumReferenceId != refId) continue;
                int answers = answerCount(st, p);
                if (r.i("AnswerStatus") == 1 && answers > 0 || r.i("AnswerStatus") == 2 && answers == 0) continue;
                if (r.i("SolveStatus") == 1 && p.Status == 2 || r.i("SolveStatus") == 2 && p.Status != 2) continue;
                if (!status(r.i("CollectStatus"), p.CollectedBy.contains(r.userId))) continue;
                if (!status(r.i("AttentionStatus"), p.AttentionBy.contains(r.userId))) continue;
                if (filterId != 0 && !isOwn(st, p, st.user(filterId))) continue;
                match.add(p);
            }
            JsonArray page = new JsonArray();
            for (Store.Post p : page(match, r.i("Id"), r.i("PageSize") > 0 ? r.i("PageSize") : 10, true)) page.add(view(srv, st, p, u));
            JsonObject o = ok("", page);
            JsonObject total = new JsonObject();
            total.addProperty("TotalCount", match.size());
            o.add("AttachValues", total);
            return o;
        });

        srv.add("/Post/SearchPosts", r -> {
            String key = r.s("Keyword") == null ? "" : r.s("Keyword").trim().toLowerCase(Locale.ROOT);
            List<Store.Post> match = new ArrayList<>();
            if (!key.isEmpty()) {
                for (Store.Post p : questionsNewestFirst(st)) if (strip(p.Content).toLowerCase(Locale.ROOT).contains(key)) match.add(p);
            }
            int size = r.i("MaxPostsSum") > 0 ? r.i("MaxPostsSum") : r.i("PageSize") > 0 ? r.i("PageSize") : 10;
            JsonArray list = new JsonArray();
            for (Store.Post p : page(match, r.i("Id"), size, true)) {
                JsonObject o = new JsonObject();
                o.addProperty("Id", p.Id);
                o.addProperty("Content", p.Content);
                list.add(o);
            }
            return ok("", list);
        });

        srv.add("/Post/GetPostInfo", r -> {
            Store.Post p = st.post(r.i("Id"));
            if (p == null) return fail(-1, "问题不存在或已删除");
            p.PageViewCount++;
            JsonObject o = view(srv, st, p, st.user(r.userId));
            o.addProperty("AttentionCount", p.AttentionBy.size());
            o.addProperty("CollectCount", p.CollectedBy.size());
            boolean answered = false;
            for (Store.Post a : st.posts) answered |= a.RootId == p.Id && a.ParentId == p.Id && a.UserId == r.userId;
            o.addProperty("IsAnswered", answered);
            o.add("Labels", ApiServer.GSON.toJsonTree(p.Labels == null ? new ArrayList<String>() : p.Labels));
            o.addProperty("PageViewCount", p.PageViewCount);
            o.addProperty("QuestionFusing", p.QuestionFusing);
            return ok("", o);
        });

        srv.add("/Post/GetRootComments", r -> {
            int q = r.i("QuestionId");
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : st.posts) if (p.Id != q && p.ParentId == q && p.RootId == q) list.add(p);
            return ok("", views(srv, st, page(list, r.i("Id"), r.i("PageSize"), false), r.userId));
        });

        srv.add("/Post/GetCommentsByRootAnswer", r -> {
            int root = r.i("QuestionId");
            List<Store.Post> list = new ArrayList<>();
            for (Store.Post p : st.posts) if (p.Id != root && p.ParentId == root) list.add(p);
            return ok("", views(srv, st, page(list, r.i("Id"), r.i("PageSize"), false), r.userId));
        });

        srv.add("/Post/LikeIt", r -> vote(st, r, r.b("Toggle") ? 1 : 0));
        srv.add("/Post/NewLikeIt", r -> vote(st, r, Integer.signum(r.i("Toggle"))));
        srv.add("/Post/CollectIt", r -> toggle(st, r, true));
        srv.add("/Post/AttentionIt", r -> toggle(st, r, false));

        srv.add("/Post/AddPost", r -> {
            Store.User u = st.user(r.userId);
            String content = r.s("Content");
            if (u == null) return fail(-1, "用户不存在");
            if (content == null || strip(content).trim().isEmpty() && !content.contains("<img")) return fail(-1, "内容不能为空");
            Store.Post p = new Store.Post();
            p.Id = st.nextPostId();
            p.UserId = u.UserId;
            p.CommentType = r.i("CommentType");
            p.Content = content;
            p.CreateDateTime = p.UpdateDateTime = Store.now();
            p.RootId = r.i("RootId");
            p.QuestionFusing = r.s("QuestionFusing");
            p.Labels = new ArrayList<>();
            for (int i = 0; i < r.array("QuestionLabels").size(); i++) p.Labels.add(r.array("QuestionLabels").get(i).getAsString());
            p.AssignGroupId = r.i("AssignGroupId");
            Store.Post root = st.post(p.RootId);
            if (p.RootId == 0) {
                p.ForumId = r.i("ForumId");
                p.SubForumId = r.i("SubForumId");
                p.ForumReferenceId = p.AssignGroupId;
            } else {
                if (root == null) return fail(-1, "问题不存在或已删除");
                p.ParentId = r.i("ParentId") != 0 ? r.i("ParentId") : p.RootId;
                p.ForumId = root.ForumId;
                p.SubForumId = root.SubForumId;
                p.ForumReferenceId = root.ForumReferenceId;
            }
            st.posts.add(p);
            if (root != null) {
                notify(st, root.UserId, root, u);
                Store.Post parent = st.post(p.ParentId);
                if (parent != null && parent != root && parent.UserId != root.UserId) notify(st, parent.UserId, root, u);
            }
            return ok("发布成功", p.Id);
        });

        srv.add("/Post/UploadImage", r -> {
            if (r.raw.length == 0) return fail(-1, "图片上传失败");
            String type = r.header("FileType") == null || r.header("FileType").isEmpty() ? "png" : r.header("FileType");
            if (!type.matches("(?i)jpe?g|png|gif|bmp")) return fail(-1, "不支持的图片格式");
            // Uploaded images are numbered by upload count and kept only in memory. ApiServer's
            // /img/ route serves them back unchanged under this path.
            String path = "/img/upload/" + (st.uploadedImages.size() + 1) + "." + type;
            st.imageFiles.put(path, r.raw);
            st.uploadedImages.add(path);
            JsonObject v = new JsonObject();
            v.addProperty("AbsolutelyPath", srv.url(path));
            v.addProperty("Path", path);
            return ok("上传成功", v);
        });

        srv.add("/Post/TagPostStatus", r -> {
            Store.Post q = st.post(r.i("PostId")), a = st.post(r.i("CommentId"));
            if (q == null || a == null || a.RootId != q.Id) return fail(-1, "回答不存在");
            a.Status = 2;
            q.Status = 2;
            return ok("采纳成功");
        });

        srv.add("/Post/GetYouKuVideos", r -> {
            Store.Post p = st.post(r.i("Id"));
            JsonArray videos = new JsonArray();
            Set<String> knowledges = new LinkedHashSet<>();
            for (Store.Video v : st.videos) {
                if (p == null || v.SubForumId != 0 && v.SubForumId != p.SubForumId) continue;
                JsonObject o = ApiServer.tree(v, "SubForumId", "Knowledge");
                o.addProperty("Thumbnail", srv.url(v.Thumbnail));
                videos.add(o);
                if (v.Knowledge != null) knowledges.add(v.Knowledge);
            }
            JsonObject value = new JsonObject();
            value.add("Knowledges", ApiServer.GSON.toJsonTree(knowledges));
            value.addProperty("YouKuClientId", st.youKuClientId);
            value.add("YouKuVideos", videos);
            return ok("", value);
        });

        srv.add("/Post/SaveExternalResourceOperate", r -> {
            String res = r.s("ResourceId");
            st.resourceOperations.add(new Store.Record(r.userId, r.i("Id"), r.i("TypeId"), res));
            for (Store.Video v : st.videos) if (v.Id.equals(res) && r.i("TypeId") == 5) v.View_Count++;
            return ok("");
        });

        srv.add("/Post/GetExternalQuestions", r -> {
            Store.Post p = st.post(r.i("Id"));
            List<Store.Question> qs = new ArrayList<>();
            for (Store.Question q : st.questions) if (p != null && q.SubForumId == p.SubForumId) qs.add(q);
            Map<Integer, String> mine = st.practiceAnswers.getOrDefault(r.userId, new HashMap<>());
            JsonArray list = new JsonArray();
            for (int i = 0; i < qs.size(); i++) {
                Store.Question q = qs.get(i);
                JsonObject o = ApiServer.tree(q, "SubForumId");
                String ans = mine.get(q.ExternalQuestionId);
                o.addProperty("IsAnswered", ans != null);
                o.addProperty("IsCorrect", ans != null && ans.equals(q.CorrectAnswer));
                o.addProperty("StudentAnswer", ans == null ? "" : ans);
                o.addProperty("IsLast", i == qs.size() - 1 ? 1 : 0);
                list.add(o);
            }
            return ok("", list);
        });

        srv.add("/Post/SubmitExternalQuestion", r -> {
            for (Store.Question q : st.questions) {
                if (q.ExternalQuestionId != r.i("Id")) continue;
                String ans = r.s("StudentAnswer") == null ? "" : r.s("StudentAnswer");
                st.practiceAnswers.computeIfAbsent(r.userId, k -> new HashMap<>()).put(q.ExternalQuestionId, ans);
                boolean right = ans.equals(q.CorrectAnswer);
                return ok(right ? "回答正确" : "回答错误", right);
            }
            return fail(-1, "题目不存在");
        });
    }

    /** CollectStatus / AttentionStatus: 2 only the marked ones, 3 only the others, anything else all. */
    private static boolean status(int filter, boolean marked) {
        return filter == 2 ? marked : filter != 3 || !marked;
    }

    /** A student's own questions are the ones they asked; a teacher's are the ones they answered. */
    static boolean isOwn(Store st, Store.Post q, Store.User u) {
        if (u == null) return false;
        if (u.UserType != 1) return q.UserId == u.UserId;
        for (Store.Post a : st.posts) if (a.RootId == q.Id && a.UserId == u.UserId && a.CommentType == 2) return true;
        return false;
    }

    private static List<Store.Post> questionsNewestFirst(Store st) {
        List<Store.Post> qs = new ArrayList<>();
        for (Store.Post p : st.posts) if (p.ParentId == 0) qs.add(p);
        qs.sort((a, b) -> b.Id - a.Id);
        return qs;
    }

    /** Paging by the last id seen: newest-first lists continue below it, oldest-first lists above it. */
    private static List<Store.Post> page(List<Store.Post> list, int lastId, int size, boolean newestFirst) {
        List<Store.Post> sorted = new ArrayList<>(list);
        sorted.sort(newestFirst ? (a, b) -> b.Id - a.Id : (a, b) -> a.Id - b.Id);
        List<Store.Post> out = new ArrayList<>();
        for (Store.Post p : sorted) {
            if (lastId > 0 && (newestFirst ? p.Id >= lastId : p.Id <= lastId)) continue;
            if (size > 0 && out.size() >= size) break;
            out.add(p);
        }
        return out;
    }

    private static int answerCount(Store st, Store.Post p) {
        int n = 0;
        for (Store.Post a : st.posts) if (a.ParentId == p.Id && a.Id != p.Id && (p.ParentId != 0 || a.RootId == p.Id)) n++;
        return n;
    }

    static String strip(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ");
    }

    private static JsonArray views(ApiServer srv, Store st, List<Store.Post> posts, int uid) {
        JsonArray a = new JsonArray();
        for (Store.Post p : posts) a.add(view(srv, st, p, st.user(uid)));
        return a;
    }

    /** A post as the app's Post bean reads it, with the caller's own like/favourite/follow state. */
    static JsonObject view(ApiServer srv, Store st, Store.Post p, Store.User me) {
        int uid = me == null ? 0 : me.UserId;
        JsonObject o = new JsonObject();
        o.addProperty("Id", p.Id);
        o.addProperty("ParentId", p.ParentId);
        o.addProperty("Content", p.Content);
        o.addProperty("CreateDateTime", p.CreateDateTime);
        o.addProperty("UpdateDateTime", p.UpdateDateTime);
        o.addProperty("ForumId", p.ForumId);
        Store.Forum f = st.forum(p.ForumId);
        o.addProperty("ForumName", f == null ? "" : f.ForumName);
        o.addProperty("SubForumId", p.SubForumId);
        o.addProperty("SubForumName", st.subForumName(p.SubForumId));
        o.addProperty("ForumReferenceId", p.ForumReferenceId);
        o.addProperty("ForumReferenceName", st.groupName(p.ForumReferenceId));
        JsonArray images = new JsonArray();
        if (p.Images != null) for (String i : p.Images) images.add(srv.url(i));
        o.add("Images", images);
        int likes = 0;
        for (int v : p.Votes.values()) likes += v;
        int mine = p.Votes.getOrDefault(uid, 0);
        o.addProperty("LikeItCount", likes);
        o.addProperty("LikeStatus", mine);
        o.addProperty("IsLiked", mine == 1);
        o.addProperty("Status", p.Status);
        o.addProperty("AnswerCount", answerCount(st, p));
        o.addProperty("IsCollected", p.CollectedBy.contains(uid));
        o.addProperty("IsAttentioned", p.AttentionBy.contains(uid));
        Store.User a = st.user(p.UserId);
        JsonObject ui = new JsonObject();
        ui.addProperty("Id", p.UserId);
        ui.addProperty("Name", a == null ? "" : a.UserTrueName);
        ui.addProperty("Avatar", a == null ? "" : srv.url(a.UserFace));
        o.add("UserInfo", ui);
        return o;
    }

    private static JsonObject vote(Store st, ApiServer.Req r, int value) {
        Store.Post p = st.post(r.i("Id"));
        if (p == null) return fail(-1, "问题不存在或已删除");
        if (value == 0) p.Votes.remove(r.userId);
        else p.Votes.put(r.userId, value);
        return ok("操作成功");
    }

    private static JsonObject toggle(Store st, ApiServer.Req r, boolean collect) {
        Store.Post p = st.post(r.i("Id"));
        if (p == null) return fail(-1, "问题不存在或已删除");
        Set<Integer> set = collect ? p.CollectedBy : p.AttentionBy;
        if (r.b("Toggle")) set.add(r.userId);
        else set.remove(r.userId);
        return ok(collect ? (r.b("Toggle") ? "收藏成功" : "已取消收藏") : (r.b("Toggle") ? "关注成功" : "已取消关注"));
    }

    /** A message to the question's asker (or another thread member) that someone answered. */
    private static void notify(Store st, int to, Store.Post root, Store.User from) {
        if (to == from.UserId) return;
        Store.Message m = new Store.Message();
        m.Id = st.nextMessageId();
        m.UserId = to;
        m.Status = 1;
        m.PostId = root.Id;
        String title = strip(root.Content).trim();
        m.PostTitle = title.length() > 30 ? title.substring(0, 30) : title;
        m.UserName = from.UserTrueName;
        m.CreateDateTime = Store.now();
        st.messages.add(m);
    }
}

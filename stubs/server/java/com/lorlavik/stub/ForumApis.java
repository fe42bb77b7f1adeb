// Stands in for the forum, message and system parts of the question-and-answer API service the app
// talks to: forums, subjects, groups, statistics, the message box, the exercise-ad toggle, the
// share link of the APK and the client-log upload.
package com.lorlavik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.lorlavik.stub.ApiServer.fail;
import static com.lorlavik.stub.ApiServer.ok;

/**
 * Replies are worked out from the in-memory Store on every call. Statistics are recounted from the
 * stored posts each time, and uploaded client logs are kept only in memory under their file name.
 */
final class ForumApis {

    private ForumApis() {
    }

    static void register(ApiServer srv) {
        Store st = srv.store();

        srv.add("/Forum/GetForums", r -> {
            Store.User u = st.user(r.userId);
            int type = u == null ? 0 : u.UserType;
            JsonArray list = new JsonArray();
            for (Store.Forum f : st.forums) if (f.Audience == 0 || f.Audience == type) list.add(ApiServer.tree(f, "Audience"));
            return ok("", list);
        });

        srv.add("/Forum/GetSubForums", r -> ok("", st.subForums));

        srv.add("/Forum/GetSubForumGroups", r -> {
            JsonArray list = new JsonArray();
            for (Store.Group g : st.groups) {
                if (g.ForumId == r.i("ForumId") && (g.SubForumId == 0 || g.SubForumId == r.i("SubForumId"))) {
                    list.add(ApiServer.tree(g, "ForumId", "SubForumId"));
                }
            }
            return ok("", list);
        });

        srv.add("/Forum/GetTeacherStatistic", r -> {
            String today = Store.today();
            JsonArray list = new JsonArray();
            for (JsonElement e : r.array("SubForumBriefs")) {
                JsonObject b = e.getAsJsonObject();
                int forum = b.get("ForumId").getAsInt(), ref = b.get("ForumReferenceId").getAsInt(), sub = b.get("SubForumId").getAsInt();
                int tq = 0, ta = 0, dq = 0, da = 0;
                for (Store.Post p : st.posts) {
                    Store.Post q = p.ParentId == 0 ? p : st.post(p.RootId);
                    if (q == null || forum != 0 && q.ForumId != forum || ref != 0 && q.ForumReferenceId != ref || sub != 0 && q.SubForumId != sub) continue;
                    boolean isToday = p.CreateDateTime.startsWith(today);
                    if (p == q) {
                        tq++;
                        if (isToday) dq++;
                    } else if (p.CommentType == 2) {
                        ta++;
                        if (isToday) da++;
                    }
                }
                JsonObject o = new JsonObject();
                o.addProperty("TotalQuestionCount", tq);
                o.addProperty("TotalAnswerCount", ta);
                o.addProperty("TodayQuestionCount", dq);
                o.addProperty("TodayAnswerCount", da);
                list.add(o);
            }
            return ok("", list);
        });

        srv.add("/Forum/GetQuestionStatistic", r -> {
            List<Integer> ids = r.ints("SubForumIds");
            if (ids == null || ids.isEmpty()) {
                ids = new ArrayList<>();
                for (Store.Named n : st.subForums) ids.add(n.Id);
            }
            JsonArray list = new JsonArray();
            for (int id : ids) {
                int n = 0;
                for (Store.Post p : st.posts) if (p.ParentId == 0 && p.SubForumId == id && (r.i("ForumId") == 0 || p.ForumId == r.i("ForumId"))) n++;
                JsonObject o = new JsonObject();
                o.addProperty("SubForumId", id);
                o.addProperty("PostCount", n);
                list.add(o);
            }
            return ok("", list);
        });

        srv.add("/Message/GetMessageList", r -> {
            List<Store.Message> mine = new ArrayList<>();
            for (Store.Message m : st.messages) if (m.UserId == r.userId) mine.add(m);
            mine.sort((a, b) -> b.Id - a.Id);
            int last = r.i("Id"), size = r.i("PageSize") > 0 ? r.i("PageSize") : 10;
            JsonArray list = new JsonArray();
            for (Store.Message m : mine) {
                if (last > 0 && m.Id >= last) continue;
                if (list.size() >= size) break;
                list.add(ApiServer.tree(m, "UserId"));
            }
            return ok("", list);
        });

        srv.add("/Message/TagMessagesStatus", r -> {
            int status = r.i("StatusEnum");
            if (status < 1 || status > 3) return fail(-1, "操作类型有误");
            List<Integer> ids = r.ints("Ids");
            if (ids == null || ids.isEmpty()) return fail(-1, "请选择消息");
            List<Store.Message> gone = new ArrayList<>();
            for (Store.Message m : st.messages) {
                if (m.UserId != r.userId || !ids.contains(m.Id)) continue;
                if (status == 3) gone.add(m);
                else m.Status = status;
            }
            st.messages.removeAll(gone);
            return ok("操作成功");
        });

        srv.add("/System/GetMotkExerciseAdFeatureToggle", r -> ok("", st.exerciseAdToggle));

        srv.add("/system/GetApk", r -> ok("", srv.url(st.appVersion.ApkPath)));

        srv.add("/System/UploadClientLog", r -> {
            String name = r.header("FileName");
            if (name == null || name.isEmpty()) return fail(-1, "缺少文件名");
            st.logFiles.put(name, r.raw);
            st.uploadedLogs.add(name);
            return ok("上传成功");
        });
    }
}

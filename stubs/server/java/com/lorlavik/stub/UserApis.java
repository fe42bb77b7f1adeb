// Stands in for the user part of the question-and-answer API service the app talks to: login,
// auto login, logout, user info, password change, statistics and teacher sign-in.
package com.lorlavik.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.UUID;

import static com.lorlavik.stub.ApiServer.fail;
import static com.lorlavik.stub.ApiServer.ok;

/**
 * Registers the user endpoints on the given ApiServer, each handler reading request values through
 * r and returning an ok or fail result built from the shared Store. Login and AutoLogin share one
 * flow: Login issues a fresh AuthString per user id, AutoLogin accepts only that last one, and
 * Logout removes it. The other handlers act on the user named by r.userId.
 */
final class UserApis {

    private UserApis() {
    }

    static void register(ApiServer srv) {
        Store st = srv.store();

        srv.add("/User/Login", r -> {
            String name = r.s("UserName");
            String pwd = r.s("PassWord");
            // The name is trimmed before lookup, but the password below is compared exactly; a
            // missing name gives the same 102 as an unknown one.
            Store.User u = name == null ? null : st.userByName(name.trim());
            if (u == null) return fail(102, "用户名不存在");
            if (pwd == null || !pwd.equals(u.Password)) return fail(103, "用户名或密码错误");
            // A UUID without its dashes gives 32 hex characters; putting it under the user id
            // replaces any earlier string, so an older AuthString then fails AutoLogin.
            String auth = UUID.randomUUID().toString().replace("-", "");
            st.authStrings.put(u.UserId, auth);
            return ok("登录成功", loginRes(srv, u, auth));
        });

        srv.add("/User/AutoLogin", r -> {
            Store.User u = st.user(r.i("UserId"));
            String auth = r.s("AuthString");
            // An unknown user, a missing string or a stale one all answer -1 alike.
            if (u == null || auth == null || !auth.equals(st.authStrings.get(u.UserId))) return fail(-1, "登录已失效，请重新登录");
            return ok("登录成功", loginRes(srv, u, auth));
        });

        srv.add("/User/Logout", r -> {
            st.authStrings.remove(r.userId);
            // Every call is logged in logouts, even for a user who held no AuthString.
            st.logouts.add(r.userId);
            return ok("已退出登录");
        });

        srv.add("/User/GetUserInfo", r -> {
            Store.User u = st.user(r.userId);
            return u == null ? fail(-1, "用户不存在") : ok("", userInfo(srv, u));
        });

        srv.add("/User/ModifyPassword", r -> {
            Store.User u = st.user(r.userId);
            String pwd = r.s("Password");
            if (u == null) return fail(-1, "用户不存在");
            if (pwd == null || pwd.trim().isEmpty()) return fail(-1, "密码不能为空");
            u.Password = pwd;
            return ok("密码修改成功");
        });

        srv.add("/User/GetMyPostAndCollectStatistic", r -> {
            Store.User u = st.user(r.userId);
            if (u == null) return fail(-1, "用户不存在");
            int mine = 0, collect = 0, attention = 0;
            for (Store.Post p : st.posts) {
                // Only questions (ParentId 0) are counted, and one question can raise all three
                // counts; a user's own question they also collected adds 1 to MyPostCount and 1 to
                // CollectCount.
                if (p.ParentId != 0) continue;
                if (PostApis.isOwn(st, p, u)) mine++;
                if (p.CollectedBy.contains(u.UserId)) collect++;
                if (p.AttentionBy.contains(u.UserId)) attention++;
            }
            JsonObject v = new JsonObject();
            v.addProperty("MyPostCount", mine);
            v.addProperty("CollectCount", collect);
            v.addProperty("AttentionCount", attention);
            return ok("", v);
        });

        srv.add("/User/GetSignInfo", r -> {
            JsonArray list = new JsonArray();
            for (Store.SignModule m : st.signModules) if (m.UserId == r.userId) list.add(ApiServer.tree(m, "UserId"));
            return ok("", list);
        });

        srv.add("/User/SaveSignRecord", r -> {
            for (Store.SignModule m : st.signModules) {
                if (m.UserId == r.userId && m.SocialModuleId == r.i("SocialModuleId")) {
                    // With SurplusSignCount 1, the first sign-in succeeds and leaves 0; the second
                    // fails here and records nothing.
                    if (m.SurplusSignCount <= 0) return fail(-1, "今日签到次数已用完");
                    m.SurplusSignCount--;
                    // The record keeps the module id as Id, TypeId 0 and the Toggle flag as "true"
                    // or "false".
                    st.signRecords.add(new Store.Record(r.userId, m.SocialModuleId, 0, String.valueOf(r.b("Toggle"))));
                    return ok("签到成功");
                }
            }
            return fail(-1, "签到模块不存在");
        });
    }

    static JsonObject userInfo(ApiServer srv, Store.User u) {
        JsonObject o = ApiServer.tree(u, "Password");
        // Overwrites the stored face path from tree with the address srv.url makes of it.
        o.addProperty("UserFace", srv.url(u.UserFace));
        return o;
    }

    private static JsonObject loginRes(ApiServer srv, Store.User u, String auth) {
        JsonObject v = new JsonObject();
        v.addProperty("AuthString", auth);
        v.add("UserInfoModel", userInfo(srv, u));
        return v;
    }
}

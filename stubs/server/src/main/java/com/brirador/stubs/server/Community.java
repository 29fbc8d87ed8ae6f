// The older app version's community network (社区: columns, groups and their members, posts, comments, likes,
// favourites, follows, guestbooks, personal tags and medals), part of the property-management stand-in: LegacyApi
// hands it every legacy path under socialCommunity/ (the request's param fields as "p", the user as an owner id).
// It keeps its data (community.json beside this class) in memory and answers in the shapes the app's beans read.
package com.brirador.stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.function.Predicate;

final class Community {

    private final JsonObject db;
    /** The legacy interface's users (owner id "oid", "nickName", "picturesId"). */
    private final JsonArray users;
    private long nextId = 5000;

    Community(JsonArray users) throws IOException {
        this.users = users;
        try (InputStream in = Community.class.getResourceAsStream("community.json")) {
            db = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The answer's data to socialCommunity/<name>; a refusal throws LegacyApi.Fail. */
    JsonElement answer(String name, JsonObject p) {
        String me = s(p, "userId");
        switch (name) {
            case "communityDetails":
                return obj("flockColumn", table("columns"));
            case "communityColumn": {
                String column = s(p, "flockColumn");
                JsonObject o = posts(p, post -> column.equals(s(post, "column")));
                if (column.equals("1")) {
                    JsonArray flocks = flocks(p, me);
                    JsonArray three = new JsonArray();
                    for (int i = 0; i < Math.min(3, flocks.size()); i++) three.add(flocks.get(i));
                    o.add("tfFlock", three);
                }
                return o;
            }
            case "flockPosts":
                return posts(p, post -> s(p, "flockId").equals(s(post, "flockId")));
            case "communityAllFlock":
                return obj("flcoks", flocks(p, me));
            case "flockDetails": {
                JsonObject flock = flock(s(p, "flockId")).deepCopy();
                JsonArray members = new JsonArray();
                for (JsonElement e : table("members")) {
                    if (s(e, "flockId").equals(s(flock, "flockId"))) {
                        JsonObject m = user(s(e, "userId"));
                        m.addProperty("isGroup", s(e, "userId").equals(s(flock, "flockadmin")));
                        members.add(m);
                    }
                }
                flock.add("postsuserinfo", members);
                return obj("TfFlock", flock);
            }
            case "addCommunity": {
                if (s(p, "fname").isEmpty()) throw new LegacyApi.Fail("SC0001", "请填写社群名称");
                JsonObject flock = copy(p, "fname", "intro", "reason", "flockadmin", "community");
                flock.addProperty("flockId", id("f"));
                flock.addProperty("icon", "");
                flock.addProperty("flockaudit", "1");
                flock.addProperty("auditstate", "0");
                flock.addProperty("state", "1");
                flock.addProperty("ftype", "1");
                flock.addProperty("cratetime", now());
                table("flocks").add(flock);
                table("members").add(member(s(flock, "flockId"), s(p, "flockadmin")));
                return flock;
            }
            case "addAudit": {
                JsonObject flock = flock(s(p, "flockId"));
                if (isMember(s(flock, "flockId"), me)) throw new LegacyApi.Fail("SC0001", "您已在该社群中");
                JsonObject o = new JsonObject();
                if (s(flock, "flockaudit").equals("2")) {
                    table("members").add(member(s(flock, "flockId"), me));
                    o.addProperty("audit", "0");
                } else {
                    JsonObject apply = copy(p, "flockId", "userId", "reason");
                    apply.addProperty("msgId", id("m"));
                    apply.addProperty("faaudit", "0");
                    table("applies").add(apply);
                    o.addProperty("audit", "1");
                }
                return o;
            }
            case "flockAdminAudit": {
                JsonObject flock = flock(s(p, "flockId"));
                JsonObject apply = find("applies", a -> s(a, "flockId").equals(s(flock, "flockId")) && s(a, "userId").equals(me)
                        && s(a, "faaudit").equals("0"));
                apply.addProperty("faaudit", s(p, "faaudit"));
                apply.addProperty("flockReject", s(p, "flockReject"));
                if (s(p, "faaudit").equals("1") && !isMember(s(flock, "flockId"), me)) table("members").add(member(s(flock, "flockId"), me));
                return apply;
            }
            case "updateIntro":
                return admin(p).set("intro", s(p, "intro"));
            case "updateAudit":
                return admin(p).set("flockaudit", s(p, "flockaudit"));
            case "updateIcon":
                return admin(p).set("icon", s(p, "icon"));
            case "makeoverAdmin":
                return admin(p).set("transfer", "1");
            case "quit": {
                JsonObject flock = flock(s(p, "flockId"));
                if (me.equals(s(flock, "flockadmin"))) throw new LegacyApi.Fail("SC0001", "群主请先转让社群");
                remove("members", m -> s(m, "flockId").equals(s(flock, "flockId")) && s(m, "userId").equals(me));
                return JsonNull.INSTANCE;
            }
            case "delectMember": {
                JsonObject flock = admin(p).flock;
                remove("members", m -> s(m, "flockId").equals(s(flock, "flockId")) && s(m, "userId").equals(s(p, "delUserId")));
                return JsonNull.INSTANCE;
            }
            case "posted": {
                if (s(p, "headline").isEmpty() || s(p, "content").isEmpty()) throw new LegacyApi.Fail("SC0001", "请填写标题和正文");
                JsonObject post = copy(p, "flockId", "userId", "headline", "content", "postpicture", "community");
                boolean column = find("columns", c -> s(c, "flockId").equals(s(p, "flockId")), null) != null;
                post.addProperty("column", column ? s(p, "flockId") : "1");
                post.addProperty("postsId", id("p"));
                post.addProperty("issue", now());
                post.addProperty("ptype", "1");
                post.addProperty("uplike", "0");
                table("posts").add(post);
                return post;
            }
            case "postDetails": {
                JsonArray comments = new JsonArray();
                for (JsonElement e : table("comments")) {
                    if (s(e, "postsId").equals(s(p, "postsId")) && s(e, "parent").equals("0")) {
                        JsonObject c = comment(e.getAsJsonObject(), me);
                        JsonObject u = user(s(e, "userId"));
                        JsonObject info = new JsonObject();
                        info.addProperty("nickname", s(u, "nickName"));
                        info.addProperty("headattchid", s(u, "userHead"));
                        c.add("userinfo", info);
                        comments.add(c);
                    }
                }
                return obj("comment", comments);
            }
            case "commentParticulars": {
                JsonObject c = find("comments", e -> s(e, "commentId").equals(s(p, "commentId")));
                JsonObject o = new JsonObject();
                JsonObject head = comment(c, me);
                head.add("userinfo", user(s(c, "userId")));
                o.add("comment", head);
                JsonArray replies = new JsonArray();
                for (JsonElement e : table("comments")) {
                    if (s(e, "parent").equals(s(c, "commentId"))) {
                        JsonObject r = copy(e.getAsJsonObject(), "commenttime", "content");
                        r.add("userinfo", user(s(e, "userId")));
                        replies.add(r);
                    }
                }
                o.add("reply", replies);
                return o;
            }
            case "makeComments":
            case "postaReply": {
                if (s(p, "content").isEmpty()) throw new LegacyApi.Fail("SC0001", "请输入评论内容");
                JsonObject post = find("posts", e -> s(e, "postsId").equals(s(p, "multifunaction")));
                JsonObject c = copy(p, "userId", "content");
                c.addProperty("postsId", s(post, "postsId"));
                c.addProperty("parent", s(p, "parent").isEmpty() ? "0" : s(p, "parent"));
                c.addProperty("commentId", id("c"));
                c.addProperty("commenttime", now());
                c.addProperty("uplike", "0");
                table("comments").add(c);
                return c;
            }
            case "deleteComment": {
                JsonObject c = find("comments", e -> s(e, "commentId").equals(s(p, "commentId")));
                if (!s(c, "userId").equals(me)) throw new LegacyApi.Fail("SC0001", "只能删除自己的评论");
                remove("comments", e -> s(e, "commentId").equals(s(c, "commentId")) || s(e, "parent").equals(s(c, "commentId")));
                return JsonNull.INSTANCE;
            }
            case "postUplike":
                return like(find("posts", e -> s(e, "postsId").equals(s(p, "postsId"))), me);
            case "CommentUplike":
                return like(find("comments", e -> s(e, "commentId").equals(s(p, "commentId"))), me);
            case "postCollect": {
                find("posts", e -> s(e, "postsId").equals(s(p, "postsId")));
                if (find("collects", e -> s(e, "postsId").equals(s(p, "postsId")) && s(e, "userId").equals(me), null) != null) {
                    throw new LegacyApi.Fail("SC0001", "已收藏");
                }
                table("collects").add(copy(p, "postsId", "userId"));
                return JsonNull.INSTANCE;
            }
            case "rePort":
                find("posts", e -> s(e, "postsId").equals(s(p, "postsId")));
                table("reports").add(copy(p, "postsId", "userId"));
                return JsonNull.INSTANCE;
            default:
                return mine(name, p, me);
        }
    }

    /** The personal pages (CommunityMineService). */
    private JsonElement mine(String name, JsonObject p, String me) {
        switch (name) {
            case "personalHome": {
                String of = s(p, "userId");
                JsonObject o = new JsonObject();
                JsonObject u = user(of);
                JsonObject map = new JsonObject();
                map.addProperty("nickName", s(u, "nickName"));
                map.addProperty("image", s(u, "userHead"));
                o.add("userMap", map);
                o.addProperty("grade", s(u, "grade"));
                o.addProperty("ranking", String.valueOf(rank(of)));
                o.addProperty("releaseNum", String.valueOf(count("posts", e -> s(e, "userId").equals(of))));
                o.addProperty("collectionNum", String.valueOf(count("collects", e -> s(e, "userId").equals(of))));
                o.addProperty("fansNum", String.valueOf(count("follows", e -> s(e, "followId").equals(of))));
                o.addProperty("attentionNum", String.valueOf(count("follows", e -> s(e, "userId").equals(of))));
                o.addProperty("medalNum", String.valueOf(count("medals", e -> s(e, "userId").equals(of))));
                o.addProperty("messageNum", String.valueOf(count("messages", e -> s(e, "userId").equals(of) && s(e, "parent").equals("0"))));
                o.addProperty("yesOrNoFocus", follows(s(p, "myId"), of) ? "1" : "0");
                JsonArray flocks = new JsonArray();
                for (JsonElement e : table("flocks")) {
                    if (isMember(s(e, "flockId"), of)) {
                        JsonObject f = new JsonObject();
                        f.addProperty("flockId", s(e, "flockId"));
                        f.addProperty("fName", s(e, "fname"));
                        f.addProperty("fImage", s(e, "icon"));
                        flocks.add(f);
                    }
                }
                o.add("mapTfFlock", flocks);
                JsonArray labels = new JsonArray();
                for (JsonElement e : tags(of)) {
                    if (s(e, "labelType").equals("1")) labels.add(e);
                }
                o.add("listLable", labels);
                return o;
            }
            case "followUser": {
                String who = s(p, "followId");
                remove("follows", e -> s(e, "userId").equals(me) && s(e, "followId").equals(who));
                if (s(p, "flag").equals("1")) {
                    JsonObject f = new JsonObject();
                    f.addProperty("userId", me);
                    f.addProperty("followId", who);
                    table("follows").add(f);
                }
                return JsonNull.INSTANCE;
            }
            case "fansAndFocus": {
                boolean fans = s(p, "type").equals("1");
                JsonArray out = new JsonArray();
                for (JsonElement e : table("follows")) {
                    String other = fans ? s(e, "userId") : s(e, "followId");
                    if ((fans ? s(e, "followId") : s(e, "userId")).equals(me)) {
                        JsonObject u = user(other);
                        JsonObject o = new JsonObject();
                        o.addProperty("fansId", other);
                        o.addProperty("nickName", s(u, "nickName"));
                        o.addProperty("image", s(u, "userHead"));
                        o.addProperty("flag", follows(me, other) && follows(other, me) ? "1" : "0");
                        out.add(o);
                    }
                }
                return page(out, p);
            }
            case "dynamic": {
                String of = s(p, "userId");
                JsonArray out = new JsonArray();
                for (JsonElement e : table("posts")) {
                    String author = s(e, "userId");
                    if (s(p, "type").equals("2") ? follows(of, author) : author.equals(of)) {
                        JsonObject u = user(author);
                        JsonObject f = find("flocks", x -> s(x, "flockId").equals(s(e, "flockId")), null);
                        JsonObject o = new JsonObject();
                        o.addProperty("names", s(u, "nickName"));
                        o.addProperty("image", s(u, "userHead"));
                        o.addProperty("grade", s(u, "grade"));
                        o.addProperty("content", s(e, "content"));
                        o.addProperty("time", s(e, "issue"));
                        o.addProperty("type", s(p, "type"));
                        o.addProperty("fName", f == null ? "" : s(f, "fname"));
                        o.addProperty("fImage", f == null ? "" : s(f, "icon"));
                        out.add(o);
                    }
                }
                return page(out, p);
            }
            case "myRelease": {
                JsonArray out = new JsonArray();
                for (JsonElement e : table("posts")) {
                    if (s(e, "userId").equals(me)) {
                        JsonObject o = copy(e.getAsJsonObject(), "content", "flockId", "issue", "postsId", "userId");
                        o.addProperty("postImage", s(e, "postpicture"));
                        JsonObject f = find("flocks", x -> s(x, "flockId").equals(s(e, "flockId")), null);
                        o.addProperty("fName", f == null ? "" : s(f, "fname"));
                        JsonObject u = user(me);
                        JsonObject map = new JsonObject();
                        map.addProperty("nickName", s(u, "nickName"));
                        map.addProperty("image", s(u, "userHead"));
                        o.add("userMap", map);
                        out.add(o);
                    }
                }
                return page(out, p);
            }
            case "deletePost": {
                JsonObject post = find("posts", e -> s(e, "postsId").equals(s(p, "postsId")));
                if (!s(post, "userId").equals(me)) throw new LegacyApi.Fail("SC0001", "只能删除自己的帖子");
                remove("posts", e -> s(e, "postsId").equals(s(p, "postsId")));
                remove("comments", e -> s(e, "postsId").equals(s(p, "postsId")));
                remove("collects", e -> s(e, "postsId").equals(s(p, "postsId")));
                return JsonNull.INSTANCE;
            }
            case "myCollection": {
                JsonArray out = new JsonArray();
                for (JsonElement c : table("collects")) {
                    JsonObject post = find("posts", e -> s(e, "postsId").equals(s(c, "postsId")), null);
                    if (s(c, "userId").equals(me) && post != null) {
                        JsonObject u = user(s(post, "userId"));
                        JsonObject f = find("flocks", x -> s(x, "flockId").equals(s(post, "flockId")), null);
                        JsonObject o = new JsonObject();
                        o.addProperty("postId", s(post, "postsId"));
                        o.addProperty("postContent", s(post, "content"));
                        o.addProperty("postImage", s(post, "postpicture"));
                        o.addProperty("pType", s(post, "ptype"));
                        o.addProperty("time", s(post, "issue"));
                        o.addProperty("flockId", s(post, "flockId"));
                        o.addProperty("flockName", f == null ? "" : s(f, "fname"));
                        o.addProperty("userId", s(post, "userId"));
                        o.addProperty("nickName", s(u, "nickName"));
                        o.addProperty("userImage", s(u, "userHead"));
                        o.addProperty("grade", s(u, "grade"));
                        out.add(o);
                    }
                }
                return page(out, p);
            }
            case "leaveMessageList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : table("messages")) {
                    if (s(e, "userId").equals(me) && s(e, "parent").equals("0")) {
                        JsonObject o = copy(e.getAsJsonObject(), "commentId", "commentTime", "content", "userId");
                        JsonObject u = user(s(e, "senderId"));
                        o.addProperty("nickName", s(u, "nickName"));
                        o.addProperty("image", s(u, "userHead"));
                        JsonArray map = new JsonArray();
                        for (JsonElement r : replies(s(e, "commentId"))) {
                            JsonObject m = new JsonObject();
                            m.addProperty("nickname", s(user(s(r, "senderId")), "nickName"));
                            m.addProperty("replyContent", s(r, "content"));
                            map.add(m);
                        }
                        o.add("map", map);
                        out.add(o);
                    }
                }
                return page(out, p);
            }
            case "leaveMessageDetails": {
                JsonObject msg = find("messages", e -> s(e, "commentId").equals(s(p, "commentId")));
                JsonObject o = copy(msg, "commentTime", "content");
                JsonObject u = user(s(msg, "senderId"));
                o.addProperty("nickName", s(u, "nickName"));
                o.addProperty("image", s(u, "userHead"));
                JsonArray map = new JsonArray();
                for (JsonElement r : replies(s(msg, "commentId"))) {
                    JsonObject ru = user(s(r, "senderId"));
                    JsonObject m = new JsonObject();
                    m.addProperty("cONTENT", s(r, "content"));
                    m.addProperty("time", s(r, "commentTime"));
                    m.addProperty("nickName", s(ru, "nickName"));
                    m.addProperty("image", s(ru, "userHead"));
                    map.add(m);
                }
                o.add("map", map);
                return o;
            }
            case "addLeaveMessage":
            case "replyLeaveMessage": {
                if (s(p, "content").isEmpty()) throw new LegacyApi.Fail("SC0001", "请输入留言内容");
                JsonObject m = copy(p, "senderId", "content");
                String parent = s(p, "parent").isEmpty() ? "0" : s(p, "parent");
                m.addProperty("userId", name.equals("addLeaveMessage") ? s(p, "userId") : s(p, "commentedId"));
                m.addProperty("parent", parent);
                m.addProperty("commentId", id("l"));
                m.addProperty("commentTime", now());
                table("messages").add(m);
                return m;
            }
            case "deleteLeaveMessage": {
                JsonObject msg = find("messages", e -> s(e, "commentId").equals(s(p, "commentId")));
                if (!s(msg, "userId").equals(me) && !s(msg, "senderId").equals(me)) throw new LegacyApi.Fail("SC0001", "无权删除该留言");
                remove("messages", e -> s(e, "commentId").equals(s(msg, "commentId")) || s(e, "parent").equals(s(msg, "commentId")));
                return JsonNull.INSTANCE;
            }
            case "queryTag":
                return tags(me);
            case "createTag": {
                String label = s(p, "labelName").trim();
                if (label.isEmpty()) throw new LegacyApi.Fail("SC0001", "请输入标签");
                for (JsonElement e : tags(me)) {
                    if (s(e, "label").equals(label)) throw new LegacyApi.Fail("SC0001", "标签已存在");
                }
                JsonObject t = new JsonObject();
                t.addProperty("communityId", id("t"));
                t.addProperty("label", label);
                t.addProperty("labelAttribute", "2");
                t.addProperty("userId", me);
                table("tags").add(t);
                return t;
            }
            case "chooseTag": {
                String tag = s(p, "labelId");
                remove("chosen", e -> s(e, "userId").equals(me) && s(e, "labelId").equals(tag));
                if (s(p, "type").equals("1")) {
                    if (count("chosen", e -> s(e, "userId").equals(me)) >= 10) throw new LegacyApi.Fail("SC0001", "最多选择10个标签");
                    table("chosen").add(copy(p, "userId", "labelId"));
                }
                return JsonNull.INSTANCE;
            }
            case "deleteTag": {
                JsonObject t = find("tags", e -> s(e, "communityId").equals(s(p, "labelId")) && s(e, "userId").equals(me));
                remove("tags", e -> e == t);
                remove("chosen", e -> s(e, "labelId").equals(s(t, "communityId")));
                return JsonNull.INSTANCE;
            }
            case "medalList": {
                JsonArray out = new JsonArray();
                for (JsonElement e : table("medals")) {
                    if (s(e, "userId").equals(s(p, "userId"))) out.add(copy(e.getAsJsonObject(), "medal"));
                }
                return out;
            }
            case "medalRank": {
                JsonArray out = new JsonArray();
                for (JsonElement e : ranked()) {
                    JsonObject u = user(s(e, "oid"));
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", s(e, "oid"));
                    o.addProperty("nickName", s(u, "nickName"));
                    o.addProperty("image", s(u, "userHead"));
                    o.addProperty("grade", s(u, "grade"));
                    o.addProperty("gradefabulous", String.valueOf(count("rankLikes", x -> s(x, "hismanId").equals(s(e, "oid")))));
                    o.addProperty("type", find("rankLikes", x -> s(x, "hismanId").equals(s(e, "oid")) && s(x, "userId").equals(me), null) == null ? "0" : "1");
                    out.add(o);
                }
                return out;
            }
            case "myMedalRank": {
                JsonObject u = user(me);
                JsonObject o = new JsonObject();
                o.addProperty("nickName", s(u, "nickName"));
                o.addProperty("userHead", s(u, "userHead"));
                o.addProperty("grade", s(u, "grade"));
                o.addProperty("gradeRanking", String.valueOf(rank(me)));
                return o;
            }
            case "medalRankLike": {
                String who = s(p, "hismanId");
                remove("rankLikes", e -> s(e, "userId").equals(me) && s(e, "hismanId").equals(who));
                if (!s(p, "type").equals("0")) table("rankLikes").add(copy(p, "userId", "hismanId"));
                return JsonNull.INSTANCE;
            }
            default:
                throw new LegacyApi.Fail("SC0404", "未知的接口: socialCommunity/" + name);
        }
    }

    // ---- groups and posts

    /** The village's groups, each with flockUserCount "1" when the user is a member, else "0". */
    private JsonArray flocks(JsonObject p, String me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("flocks")) {
            if (s(e, "community").equals(s(p, "community"))) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("flockUserCount", isMember(s(f, "flockId"), me) ? "1" : "0");
                out.add(f);
            }
        }
        return out;
    }

    /** One page ("pageNum", "pageSize") of the matching posts, newest first, with their authors and groups. */
    private JsonObject posts(JsonObject p, Predicate<JsonObject> which) {
        JsonArray all = new JsonArray();
        for (int i = table("posts").size() - 1; i >= 0; i--) {
            JsonObject post = table("posts").get(i).getAsJsonObject();
            if (which.test(post)) {
                JsonObject o = post.deepCopy();
                JsonObject u = user(s(post, "userId"));
                JsonObject info = new JsonObject();
                info.addProperty("userId", s(post, "userId"));
                info.addProperty("nickName", s(u, "nickName"));
                info.addProperty("userHead", s(u, "userHead"));
                info.addProperty("grade", s(u, "grade"));
                info.addProperty("gradeRanking", String.valueOf(rank(s(post, "userId"))));
                o.add("postsuserinfo", info);
                o.addProperty("nickName", s(u, "nickName"));
                JsonObject f = find("flocks", x -> s(x, "flockId").equals(s(post, "flockId")), null);
                o.addProperty("flockName", f == null ? "" : s(f, "fname"));
                o.add("medal", new JsonArray());
                all.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("pageCount", all.size());
        out.add("postList", page(all, p));
        return out;
    }

    private JsonObject flock(String flockId) {
        return find("flocks", e -> s(e, "flockId").equals(flockId));
    }

    private boolean isMember(String flockId, String userId) {
        return find("members", m -> s(m, "flockId").equals(flockId) && s(m, "userId").equals(userId), null) != null;
    }

    private static JsonObject member(String flockId, String userId) {
        JsonObject m = new JsonObject();
        m.addProperty("flockId", flockId);
        m.addProperty("userId", userId);
        return m;
    }

    /** The group of "flockId" when "userId" runs it; refused otherwise. */
    private Admin admin(JsonObject p) {
        JsonObject flock = flock(s(p, "flockId"));
        if (!s(flock, "flockadmin").equals(s(p, "userId"))) throw new LegacyApi.Fail("SC0001", "只有群主可以操作");
        return new Admin(flock);
    }

    private static final class Admin {
        final JsonObject flock;

        Admin(JsonObject flock) {
            this.flock = flock;
        }

        JsonObject set(String key, String value) {
            flock.addProperty(key, value);
            return flock;
        }
    }

    /** A comment as the details read it: its reply count and whether the user liked it. */
    private JsonObject comment(JsonObject c, String me) {
        JsonObject o = c.deepCopy();
        o.addProperty("countreply", String.valueOf(count("comments", e -> s(e, "parent").equals(s(c, "commentId")))));
        o.addProperty("userUplike", liked(c, me) ? "1" : "0");
        o.remove("likedBy");
        return o;
    }

    /** One like a user: the count goes up once. */
    private JsonElement like(JsonObject row, String me) {
        if (liked(row, me)) throw new LegacyApi.Fail("SC0001", "您已点过赞");
        if (!row.has("likedBy")) row.add("likedBy", new JsonArray());
        row.getAsJsonArray("likedBy").add(me);
        row.addProperty("uplike", String.valueOf(row.getAsJsonArray("likedBy").size()));
        return JsonNull.INSTANCE;
    }

    private static boolean liked(JsonObject row, String me) {
        if (!row.has("likedBy")) return false;
        for (JsonElement e : row.getAsJsonArray("likedBy")) {
            if (e.getAsString().equals(me)) return true;
        }
        return false;
    }

    // ---- people

    /** A user's public face: nickName, userHead, grade (1 + a level for each five posts). */
    private JsonObject user(String oid) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", oid);
        for (JsonElement e : users) {
            if (s(e, "oid").equals(oid)) {
                o.addProperty("nickName", s(e, "nickName"));
                o.addProperty("userHead", s(e, "picturesId"));
            }
        }
        o.addProperty("grade", String.valueOf(1 + count("posts", x -> s(x, "userId").equals(oid)) / 5));
        return o;
    }

    /** The users by grade, highest first. */
    private JsonArray ranked() {
        JsonArray out = new JsonArray();
        for (JsonElement e : users) out.add(e);
        for (int i = 1; i < out.size(); i++) {
            for (int j = i; j > 0 && grade(out.get(j)) > grade(out.get(j - 1)); j--) {
                JsonElement t = out.get(j);
                out.set(j, out.get(j - 1));
                out.set(j - 1, t);
            }
        }
        return out;
    }

    private int grade(JsonElement u) {
        return Integer.parseInt(s(user(s(u, "oid")), "grade"));
    }

    private int rank(String oid) {
        JsonArray r = ranked();
        for (int i = 0; i < r.size(); i++) {
            if (s(r.get(i), "oid").equals(oid)) return i + 1;
        }
        return r.size() + 1;
    }

    private boolean follows(String who, String whom) {
        return find("follows", e -> s(e, "userId").equals(who) && s(e, "followId").equals(whom), null) != null;
    }

    /** The system's tags and the user's own, with labelType "1" for those the user chose. */
    private JsonArray tags(String me) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("tags")) {
            if (s(e, "userId").isEmpty() || s(e, "userId").equals(me)) {
                JsonObject t = copy(e.getAsJsonObject(), "communityId", "label", "labelAttribute");
                boolean chosen = find("chosen", c -> s(c, "userId").equals(me) && s(c, "labelId").equals(s(e, "communityId")), null) != null;
                t.addProperty("labelType", chosen ? "1" : "0");
                out.add(t);
            }
        }
        return out;
    }

    private JsonArray replies(String commentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : table("messages")) {
            if (s(e, "parent").equals(commentId)) out.add(e);
        }
        return out;
    }

    // ---- tables

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private JsonObject find(String table, Predicate<JsonObject> which) {
        JsonObject o = find(table, which, null);
        if (o == null) throw new LegacyApi.Fail("SC0002", "记录不存在");
        return o;
    }

    private JsonObject find(String table, Predicate<JsonObject> which, JsonObject none) {
        for (JsonElement e : table(table)) {
            if (which.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return none;
    }

    private int count(String table, Predicate<JsonObject> which) {
        int n = 0;
        for (JsonElement e : table(table)) {
            if (which.test(e.getAsJsonObject())) n++;
        }
        return n;
    }

    private void remove(String table, Predicate<JsonObject> which) {
        for (Iterator<JsonElement> it = table(table).iterator(); it.hasNext(); ) {
            if (which.test(it.next().getAsJsonObject())) it.remove();
        }
    }

    /** Page "pageNum" (from 1) of "pageSize" rows (all when no size is given). */
    private static JsonArray page(JsonArray all, JsonObject p) {
        int size = s(p, "pageSize").isEmpty() ? all.size() : Integer.parseInt(s(p, "pageSize"));
        int num = s(p, "pageNum").isEmpty() ? 1 : Math.max(1, Integer.parseInt(s(p, "pageNum")));
        JsonArray out = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) out.add(all.get(i));
        return out;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject copy(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.addProperty(k, s(from, k));
        return o;
    }

    private String id(String prefix) {
        return prefix + (nextId++);
    }

    /** Times as the app's DataUtil reads them (Gson's default date form). */
    private static String now() {
        return new SimpleDateFormat("MMM dd, yyyy hh:mm:ss aa", Locale.ENGLISH).format(new Date());
    }

    private static String s(JsonElement o, String key) {
        JsonObject j = o.getAsJsonObject();
        return j.has(key) && !j.get(key).isJsonNull() && j.get(key).isJsonPrimitive() ? j.get(key).getAsString() : "";
    }
}

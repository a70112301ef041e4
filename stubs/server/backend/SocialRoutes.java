/*
 * Backend stand-in: forum threads (walls), private messages, notifications and badge counts, and
 * the Retrofit ChatRoomApi (room participants, user search) and ApiService (chat rooms) of gateway.example,
 * and the rooms and comments of the Qiscus chat server (qiscus.example), which are the same
 * conversations and their messages.
 */
package backend;

import static backend.BackendServer.on;
import static backend.Store.o;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Endpoints of forums, messages, notifications and chat rooms. */
class SocialRoutes {
    private static final String S = "services.example/", F = "services.forumapp.example/", G = "gateway.example/api/",
            Q = "qiscus.example/";

    static Store st() {
        return Store.get();
    }

    static void register() {
        // forum threads
        on(r -> {
            JsonObject u = st().users.get(r.s("uid", r.uid()));
            if (u == null) return o("success", "false", "message", "Please sign in again", "point_event", "");
            String id = st().id();
            JsonArray options = new JsonArray();
            if (r.s("isVote").equals("true")) {
                String votes = r.s("list_vote");
                List<String> names = new ArrayList<>();
                if (votes.trim().startsWith("[")) {
                    for (JsonElement e : new JsonParser().parse(votes).getAsJsonArray())
                        names.add(e.isJsonObject() ? str(e.getAsJsonObject(), "name") : e.getAsString());
                } else names.addAll(Arrays.asList(votes.split("[,\n]")));
                for (String n : names) if (!n.trim().isEmpty()) options.add(o("id", st().id(), "name", n.trim()));
            }
            JsonObject k = st().findKel(str(u, "kd_kel"));
            List<String> files = st().keepAll("http://assets.example/forum/" + id, r.s("file"));
            JsonObject f = o("id", Long.parseLong(id), "user_id", str(u, "id"), "title", r.s("title"), "title_icon", r.s("title_icon"),
                    "desc", r.s("desc"), "category_id", r.s("category_id"), "lat", r.d("lat"), "lng", r.d("lng"), "label", r.s("label"),
                    "isVote", options.size() > 0, "options", options, "timestamp", Store.now(),
                    "file", files.isEmpty() ? "" : files.get(0), "files", files,
                    "code_kel", r.s("label").equalsIgnoreCase("kelurahan") || !r.s("category_id").isEmpty() && category(r.s("category_id")).has("kelurahan")
                            ? str(u, "kd_kel") : "", "kelurahan", k == null ? "" : str(k, "name"));
            st().forums.add(0, f);
            u = st().gain(str(u, "id"), 10);
            return o("success", "true", "message", "Discussion posted", "id", id, "point_event", str(u, "point_event"));
        }, F + "api/V3/mobile_post_forum.php");
        on(r -> Store.page(forumViews(r, null), r, 15), F + "api/V2.5/mobile_collect_forum.php");
        on(r -> Store.page(forumViews(r, r.s("code_kel")), r, 15), F + "api/V2.5/mobile_collect_forum_kelurahan.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : st().forums) if (str(f, "user_id").equals(r.s("fid", r.uid()))) l.add(forumView(f, r.uid()));
            return Store.page(l, r, 25);
        }, F + "api/V3/mobile_forum.php");
        on(r -> {
            JsonObject f = forum(r.s("wid"));
            if (f == null) return o("success", false, "message", "Discussion not found");
            if (r.uid() != null) st().set(st().views, "f" + r.s("wid")).add(r.uid());
            return forumView(f, r.uid());
        }, F + "api/V2.5/mobile_detail_wall.php");
        on(r -> PostRoutes.comments(r, "forum"), F + "V2/mobile_detail_forum_comment.php");
        on(r -> {
            JsonObject f = forum(r.s("wid"));
            if (f == null || r.uid() == null) return o("success", "false", "message", "Discussion not found");
            JsonObject c = PostRoutes.addComment(r.uid(), "forum", r.s("wid"), r.s("comment"), r.s("file"));
            st().set(st().likes, "j" + r.s("wid")).add(r.uid());
            st().notify(str(f, "user_id"), r.uid(), 7, r.s("wid"), "commented on your discussion");
            JsonObject u = st().gain(r.uid(), 5);
            return o("success", "true", "message", "Comment posted", "comment", c, "comment_count",
                    st().commentsOf("forum", r.s("wid")).size(), "point_event", str(u, "point_event"));
        }, F + "mobile_post_comment_wall_v2.php");
        on(r -> {
            if (forum(r.s("wall_id")) == null || r.uid() == null) return o("success", false, "like_count", "0");
            boolean liked = PostRoutes.toggle(st().set(st().likes, "f" + r.s("wall_id")), r.uid());
            if (liked) st().notify(str(forum(r.s("wall_id")), "user_id"), r.uid(), 8, r.s("wall_id"), "likes your discussion");
            return o("success", liked, "like_count", String.valueOf(st().count("f" + r.s("wall_id"))));
        }, F + "api/V2.5/mobile_post_like_forum.php");
        on(r -> {
            boolean fav = PostRoutes.toggle(st().set(st().likes, "v" + r.s("wid")), r.uid());
            return o("success", fav, "status", "success", "message", fav ? "Added to favorites" : "Removed from favorites");
        }, F + "V2/mobile_post_fav_forum.php");
        on(r -> {
            JsonObject f = forum(r.s("wid"));
            if (f == null) return o("success", false, "message", "Discussion not found");
            Map<String, String> votes = st().votes.computeIfAbsent(r.s("wid"), k -> new java.util.HashMap<>());
            votes.put(r.uid(), r.s("id"));
            JsonObject v = forumView(f, r.uid());
            return o("success", true, "message", "Vote counted", "total", v.get("total_vote"), "count_vote", v.get("count_vote"),
                    "your_vote", v.get("your_vote"));
        }, F + "V2/mobile_post_vote_forum.php");
        on(r -> Store.page(joined(r.s("wid")), r, 25), F + "mobile_list_join_wall_v2.php");
        on(r -> {
            JsonObject f = forum(r.s("wid"));
            boolean mine = f != null && str(f, "user_id").equals(r.uid());
            String param = r.s("param");
            if (param.equals("2")) {
                String key = "b" + r.s("wid");
                if (mine && r.s("block").equals("1")) st().set(st().likes, key).add(r.s("fid"));
                else if (mine) st().set(st().likes, key).remove(r.s("fid"));
                JsonObject u = st().users.get(r.s("fid"));
                return o("response", mine ? "success" : "failed", "result", o("user_id", r.s("fid"), "username", u == null ? "" : str(u, "username"),
                        "avatar", u == null ? "" : str(u, "avatar"), "block", st().set(st().likes, key).contains(r.s("fid")) ? "1" : "0"));
            }
            if (mine && param.equals("0")) st().forums.remove(f); // the app's "delete" of a thread
            if (mine && param.equals("1")) f.addProperty("desc", r.s("desc"));
            return o("response", mine ? "success" : "failed");
        }, F + "mobile_action_wall_v2.php");
        on(r -> {
            JsonArray out = new JsonArray();
            boolean kel = r.s("type").equals("kelurahan");
            for (JsonObject c : st().ref("forum_categories"))
                if (c.has("kelurahan") == kel) {
                    int n = 0;
                    for (JsonObject f : st().forums) if (str(f, "category_id").equals(str(c, "id"))) n++;
                    JsonObject v = c.deepCopy();
                    v.addProperty("count", n);
                    out.add(v);
                }
            return Store.slice(asList(out), r.i("limit", 0), 50);
        }, F + "api/V2.5/mobile_forum_category.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : st().forums) if (Store.match(str(f, "title") + " " + str(f, "desc"), r.s("search"))) l.add(forumView(f, r.uid()));
            return Store.page(l, r, 25);
        }, S + "api/V2.5/mobile_search_forum.php", S + "api/V3/mobile_search_forum.php");

        // messages
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().groups) if (members(g).contains(r.uid())) l.add(groupView(g, r.uid()));
            PostRoutes.sortByTime(l);
            return Store.slice(l, r.i("limit", 0), 25);
        }, S + "V2/mobile_list_message_group.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject g = group(r.s("groupid"));
            if (g == null || !members(g).contains(r.uid())) return new JsonArray();
            for (int i = st().messages.size() - 1; i >= 0; i--)
                if (str(st().messages.get(i), "group_id").equals(r.s("groupid"))) l.add(messageView(st().messages.get(i), r.uid()));
            return Store.slice(l, r.i("limit", 0), 25);
        }, S + "mobile_list_message_group_detail_v2.php");
        on(r -> {
            String uid = r.uid();
            if (uid == null) return o("success", "false", "response", "{}");
            JsonObject g = group(r.s("groupid"));
            if (g == null) {
                Set<String> want = new LinkedHashSet<>(Arrays.asList((uid + "," + r.s("rid")).split(",")));
                want.remove("");
                for (JsonObject x : st().groups) if (members(x).equals(want)) g = x;
                if (g == null) {
                    g = o("group_id", st().id(), "name", "", "members", new ArrayList<>(want), "isGroup", want.size() > 2);
                    st().groups.add(g);
                }
            }
            if (!members(g).contains(uid)) return o("success", "false", "response", "{}");
            JsonObject m = o("Id", st().id(), "group_id", str(g, "group_id"), "user_id", uid, "message", r.s("message"),
                    "file", r.s("file").isEmpty() ? "" : st().keep("http://assets.example/message/" + st().id() + ".png", r.s("file")), "timestamp", Store.now(),
                    "readBy", new ArrayList<>(Arrays.asList(uid)));
            st().messages.add(m);
            for (String to : members(g)) {
                // username: the conversation as the member sees it (GroupChat JSON), as a message push carries it
                JsonObject n = st().notify(to, uid, 16, str(g, "group_id"), "sent you a message");
                if (n != null) n.addProperty("username", groupView(g, to).toString());
            }
            return o("success", "true", "response", messageView(m, uid));
        }, S + "mobile_post_message.php");
        on(r -> {
            JsonObject g = group(r.s("groupid"));
            Set<String> m = g == null ? new LinkedHashSet<String>() : members(g);
            boolean ok = m.remove(r.uid());
            if (ok) {
                g.add("members", Store.el(new ArrayList<>(m)));
                if (m.isEmpty()) st().groups.remove(g);
            }
            return o("response", ok ? "success" : "failed");
        }, S + "mobile_delete_message_group.php");
        on(r -> {
            JsonObject m = null;
            for (JsonObject x : st().messages) if (str(x, "Id").equals(r.s("message_id"))) m = x;
            boolean ok = m != null && str(m, "user_id").equals(r.uid());
            if (ok) st().messages.remove(m);
            return o("response", ok ? "success" : "failed");
        }, S + "mobile_delete_message_group_detail.php");
        on(r -> {
            JsonObject g = group(r.s("group_id"));
            if (g == null) return o("list_all_member", new JsonArray());
            Set<String> m = members(g);
            for (String f : r.s("fid").split(",")) {
                if (f.isEmpty()) continue;
                if (r.s("type").equals("1")) m.add(f);
                else m.remove(f);
            }
            g.add("members", Store.el(new ArrayList<>(m)));
            g.addProperty("isGroup", m.size() > 2 || g.get("isGroup").getAsBoolean());
            return o("list_all_member", st().friends(m, r.uid()));
        }, S + "V2/mobile_action_message.php");
        on(r -> {
            JsonObject g = group(r.s("group_id"));
            if (g == null || !members(g).contains(r.uid())) return o("success", false, "status", "failed", "message", "Conversation not found");
            g.addProperty("name", r.s("name"));
            return o("success", true, "status", "success", "message", "Group renamed", "data", groupView(g, r.uid()));
        }, S + "mobile_update_group_message.php");
        on(r -> {
            for (JsonObject m : st().messages) if (str(m, "group_id").equals(r.s("groupid"))) addReader(m, r.uid());
            return o("response", "success");
        }, S + "mobile_update_status_message.php");
        on(r -> {
            // the bell was opened: what it holds is seen, and only newer ones count on the badges
            for (JsonObject n : st().notifs) if (str(n, "user_id").equals(r.uid())) n.addProperty("seen", true);
            return o("statusUpdate", String.valueOf(unreadMessages(r.uid())));
        }, S + "api/V3/mobile_seenNotif.php");

        // notifications and badge counts
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : st().notifs) if (str(n, "user_id").equals(r.s("id", r.uid()))) l.add(n);
            return Store.page(l, r, 15);
        }, S + "api/V2.5/mobile_showNotif.php");
        on(r -> {
            for (JsonObject n : st().notifs)
                if (str(n, "user_id").equals(r.uid()) && str(n, "pid").equals(r.s("pid")) && (r.s("type").isEmpty() || str(n, "type").equals(r.s("type"))))
                    n.addProperty("read", true);
            return o("response", "success");
        }, S + "mobile_readNotif.php");
        on(r -> {
            int notif = 0, mention = 0, reply = 0;
            boolean more = false;
            for (JsonObject n : st().notifs)
                if (str(n, "user_id").equals(r.uid()) && !n.get("seen").getAsBoolean()) {
                    int t = n.get("type").getAsInt();
                    more = true;
                    if (t != 16) notif++;
                    if (t == 1 || t == 7) reply++;
                    if (str(n, "text").contains("@")) mention++;
                }
            int chat = unreadMessages(r.uid());
            // message: "N" while something new waits unseen (More marks all seen)
            return o("mention", mention, "reply", reply, "chat", chat, "notif", notif, "badge", notif + chat, "message", more ? "N" : "");
        }, S + "api/V2.5/mobile_notifAll.php");
        on(r -> {
            int notif = 0;
            for (JsonObject n : st().notifs) if (str(n, "user_id").equals(r.uid()) && !n.get("seen").getAsBoolean()) notif++;
            // statusUpdate "0": chat messages wait unread (the app shows its chat badge), "1": none
            return o("notif", notif, "statusUpdate", unreadMessages(r.uid()) > 0 ? "0" : "1");
        }, S + "api/V3/mobile_notif_count.php");
        on(r -> {
            for (JsonObject n : st().notifs)
                if (str(n, "user_id").equals(r.uid()) && (r.path.contains("message") == (n.get("type").getAsInt() == 16) || r.path.contains("more")))
                    n.addProperty("seen", true);
            return o("response", "success");
        }, S + "api/V2.5/mobile_notif_seen.php", S + "api/V2.5/mobile_more_seen.php", S + "api/V2.5/mobile_message_seen.php");

        // Qiscus chat server (rooms of the SDK stand-in): a room by id, the channel of a unique id (the
        // user joins it), the one-to-one room with a user, or a new group.
        on(r -> {
            String uid = r.s("user");
            JsonObject g = group(r.s("id"));
            if (!r.s("unique_id").isEmpty()) {
                for (JsonObject x : st().groups) if (str(x, "unique_id").equals(r.s("unique_id"))) g = x;
                if (g == null) st().groups.add(g = o("group_id", st().id(), "unique_id", r.s("unique_id"), "members", new JsonArray(), "isGroup", true));
                st().set(st().rooms, r.s("unique_id")).add(uid);
            } else if (!r.s("with").isEmpty()) {
                Set<String> want = new LinkedHashSet<>(Arrays.asList(uid, r.s("with")));
                for (JsonObject x : st().groups) if (members(x).equals(want)) g = x;
                if (g == null) st().groups.add(g = o("group_id", st().id(), "name", "", "members", new ArrayList<>(want), "isGroup", false));
            } else if (r.s("id").isEmpty()) {
                Set<String> want = new LinkedHashSet<>(Arrays.asList((uid + "," + r.s("members")).split(",")));
                want.remove("");
                st().groups.add(g = o("group_id", st().id(), "name", r.s("name"), "members", new ArrayList<>(want), "isGroup", true));
            }
            if (g == null) {
                r.status = 404;
                return o("error", "Room " + r.s("id") + " not found");
            }
            JsonArray people = new JsonArray();
            for (String id : roomMembers(g)) people.add(o("email", id, "username", str(st().users.get(id), "username"), "avatar", str(st().users.get(id), "avatar")));
            return o("id", Long.parseLong(str(g, "group_id")), "group", g.get("isGroup"), "unique_id", str(g, "unique_id"),
                    "name", g.has("unique_id") ? r.s("name") : groupView(g, uid).get("name"), "members", people);
        }, Q + "api/v2/mobile/room");

        // Qiscus chat server: a room's comments are the messages of its conversation (Store.messages).
        // A member posts one, reads them (less those he deleted for himself), marks them read up to
        // one (as the conversation list counts them), deletes his own for everyone or any for himself.
        on(r -> {
            JsonObject g = group(r.s("topic_id"));
            if (g == null || !roomMembers(g).contains(r.s("user"))) {
                r.status = 403;
                return o("error", "Not a member of room " + r.s("topic_id"));
            }
            JsonObject m = o("Id", st().id(), "group_id", str(g, "group_id"), "user_id", r.s("user"), "message", r.s("comment"),
                    "file", "", "timestamp", Store.now(), "readBy", new ArrayList<>(Arrays.asList(r.s("user"))));
            st().messages.add(m);
            return comment(m);
        }, Q + "api/v2/mobile/post_comment");
        on(r -> {
            JsonObject g = group(r.s("topic_id"));
            if (g == null || !roomMembers(g).contains(r.s("user"))) {
                r.status = 403;
                return o("error", "Not a member of room " + r.s("topic_id"));
            }
            JsonArray l = new JsonArray();
            for (JsonObject m : st().messages)
                if (str(m, "group_id").equals(str(g, "group_id")) && !st().deletedForMe.contains(r.s("user") + ">" + str(m, "Id"))) l.add(comment(m));
            return o("comments", l);
        }, Q + "api/v2/mobile/load_comments");
        on(r -> {
            for (JsonObject m : st().messages)
                if (str(m, "group_id").equals(r.s("room_id")) && Long.parseLong(str(m, "Id")) <= Long.parseLong(r.s("last_comment_read_id")))
                    addReader(m, r.s("user"));
            return o("status", "success");
        }, Q + "api/v2/mobile/update_comment_status");
        on(r -> {
            List<String> ids = Arrays.asList(r.s("ids").split(","));
            for (JsonObject m : new ArrayList<>(st().messages)) {
                if (!ids.contains(str(m, "Id"))) continue;
                if (r.s("for_everyone").equals("true") && str(m, "user_id").equals(r.s("user"))) st().messages.remove(m);
                else st().deletedForMe.add(r.s("user") + ">" + str(m, "Id"));
            }
            return o("status", "success");
        }, Q + "api/v2/mobile/delete_messages");

        // Retrofit ChatRoomApi: participants of a chat room (kelurahan, kecamatan and kota channels, conversations)
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (String uid : roomMembers(group(r.s("room_id")), r.s("room_id"))) l.add(participant(uid));
            int limit = r.i("limit", 10);
            return o("status", "success", "data", o("results", o("participants", Store.slice(l, (r.i("page", 1) - 1) * limit, limit))));
        }, G + "chat/room/participants");
        on(r -> {
            List<JsonObject> removed = new ArrayList<>();
            JsonObject g = group(r.s("room_id"));
            Set<String> room = roomMembers(g, r.s("room_id"));
            if (r.body.has("user_ids"))
                for (JsonElement e : r.body.getAsJsonArray("user_ids")) if (room.remove(e.getAsString())) removed.add(participant(e.getAsString()));
            if (g != null && !g.has("unique_id")) g.add("members", Store.el(new ArrayList<>(room)));
            return o("status", "success", "data", o("results", o("participants_removed", removed)));
        }, G + "chat/room/participants/remove");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st().users.values())
                if (!str(u, "id").equals(r.uid()) && Store.match(str(u, "username") + " " + str(u, "full_name"), r.s("query"))) l.add(participant(str(u, "id")));
            int limit = r.i("limit", 25);
            return o("status", "success", "data", o("results", o("users", Store.slice(l, (r.i("page", 1) - 1) * limit, limit))));
        }, G + "chat/users");

        // Retrofit ApiService: the caller's conversations as chat room rows (LoadState), newest first
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().groups) if (members(g).contains(r.uid())) l.add(roomView(g, r.uid(), r.s("show_members").equals("true")));
            l.sort((a, b) -> Long.compare(b.getAsJsonObject("lastMessage").get("time").getAsLong(), a.getAsJsonObject("lastMessage").get("time").getAsLong()));
            int limit = r.i("limit", 25);
            return Store.slice(l, (r.i("page", 1) - 1) * limit, limit);
        }, G + "chat/rooms");
    }

    /** A conversation as a chat room row for uid: LoadState fields, members (Friend fields) when asked. */
    static JsonObject roomView(JsonObject g, String uid, boolean withMembers) {
        JsonObject v = groupView(g, uid);
        List<String> others = new ArrayList<>(members(g));
        others.remove(uid);
        return o("id", Long.parseLong(str(g, "group_id")), "title", v.get("name"), "group", g.get("isGroup"), "excluded", false,
                "avatarUrl", others.size() == 1 ? str(st().users.get(others.get(0)), "avatar") : "", "unreadCount", v.get("count_unread"),
                "lastMessage", o("message", v.get("message"), "file", !str(v, "file").isEmpty(), "time", v.get("timestamp")),
                "members", withMembers ? v.get("member") : new JsonArray());
    }

    static JsonObject forum(String id) {
        for (JsonObject f : st().forums) if (str(f, "id").equals(id)) return f;
        return null;
    }

    static JsonObject category(String id) {
        for (JsonObject c : st().ref("forum_categories")) if (str(c, "id").equals(id)) return c;
        return new JsonObject();
    }

    static List<JsonObject> asList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : a) l.add(e.getAsJsonObject());
        return l;
    }

    static List<JsonObject> forumViews(BackendServer.Req r, String kel) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : st().forums) if (kel == null ? str(f, "code_kel").isEmpty() : str(f, "code_kel").equals(kel)) l.add(forumView(f, r.uid()));
        return l;
    }

    /** Users in a thread: its author, commenters and voters. */
    static List<JsonObject> joined(String wid) {
        Set<String> ids = new LinkedHashSet<>();
        JsonObject f = forum(wid);
        if (f != null) ids.add(str(f, "user_id"));
        ids.addAll(st().set(st().likes, "j" + wid));
        if (st().votes.containsKey(wid)) ids.addAll(st().votes.get(wid).keySet());
        List<JsonObject> l = new ArrayList<>();
        for (String id : ids) {
            JsonObject u = st().users.get(id);
            if (u != null) l.add(o("user_id", id, "username", str(u, "username"), "avatar", str(u, "avatar"),
                    "block", st().set(st().likes, "b" + wid).contains(id) ? "1" : "0"));
        }
        return l;
    }

    /** A thread as viewer sees it: ForumThread fields, plus FeedItem ones for the feed. */
    static JsonObject forumView(JsonObject f, String viewer) {
        JsonObject v = f.deepCopy();
        String id = str(f, "id");
        JsonObject u = st().users.get(str(f, "user_id"));
        JsonObject c = category(str(f, "category_id"));
        v.remove("options");
        v.addProperty("username", str(u, "username"));
        v.addProperty("avatar", str(u, "avatar"));
        v.addProperty("user_level", str(u, "level"));
        v.addProperty("badge", str(u, "badge"));
        v.addProperty("label_icon", str(c, "icon"));
        v.addProperty("forum_topic", str(c, "name"));
        v.addProperty("post_type", "forum");
        v.addProperty("wall_id", id);
        int likes = st().count("f" + id), comments = st().commentsOf("forum", id).size();
        v.addProperty("like_count", likes);
        v.addProperty("count_like", likes);
        v.addProperty("comment_count", comments);
        v.addProperty("count_comment", comments);
        v.addProperty("view_count", st().set(st().views, "f" + id).size());
        v.addProperty("islike", st().set(st().likes, "f" + id).contains(viewer));
        v.addProperty("isLike", st().set(st().likes, "f" + id).contains(viewer));
        v.addProperty("isFav", st().set(st().likes, "v" + id).contains(viewer));
        v.addProperty("favable", true);
        v.addProperty("mywall", str(f, "user_id").equals(viewer));
        v.addProperty("joined", joined(id).stream().anyMatch(j -> str(j, "user_id").equals(viewer)));
        v.addProperty("member_count", joined(id).size());
        v.addProperty("block", st().set(st().likes, "b" + id).contains(viewer));
        v.addProperty("isBlocked", st().blocks.contains(viewer + ">" + str(f, "user_id")));
        v.addProperty("isAnnouncement", false);
        v.addProperty("poling", "");
        Map<String, String> votes = st().votes.get(id);
        JsonArray counts = new JsonArray();
        JsonObject mine = null;
        for (JsonElement e : f.getAsJsonArray("options")) {
            JsonObject opt = e.getAsJsonObject();
            int n = 0;
            if (votes != null) for (String x : votes.values()) if (x.equals(str(opt, "id"))) n++;
            JsonObject cv = o("id", opt.get("id"), "name", opt.get("name"), "count", n);
            counts.add(cv);
            if (votes != null && str(opt, "id").equals(votes.get(viewer))) mine = cv;
        }
        v.add("count_vote", counts);
        v.addProperty("total_vote", votes == null ? 0 : votes.size());
        v.add("your_vote", mine == null ? new JsonObject() : mine);
        List<JsonObject> cs = st().commentsOf("forum", id);
        v.add("comments", Store.slice(cs, Math.max(0, cs.size() - 2), 2));
        return v;
    }

    static JsonObject group(String id) {
        for (JsonObject g : st().groups) if (str(g, "group_id").equals(id)) return g;
        return null;
    }

    /** Who is in a chat room: a channel's members are kept by its unique id (as kelurahan joins fill them). */
    static Set<String> roomMembers(JsonObject g) {
        return g.has("unique_id") ? st().set(st().rooms, str(g, "unique_id")) : members(g);
    }

    static Set<String> roomMembers(JsonObject g, String id) {
        return g == null ? st().set(st().rooms, id) : roomMembers(g);
    }

    static Set<String> members(JsonObject g) {
        Set<String> s = new LinkedHashSet<>();
        for (JsonElement e : g.getAsJsonArray("members")) s.add(e.getAsString());
        return s;
    }

    static void addReader(JsonObject m, String uid) {
        for (JsonElement e : m.getAsJsonArray("readBy")) if (e.getAsString().equals(uid)) return;
        m.getAsJsonArray("readBy").add(uid);
    }

    static boolean read(JsonObject m, String uid) {
        for (JsonElement e : m.getAsJsonArray("readBy")) if (e.getAsString().equals(uid)) return true;
        return false;
    }

    static int unreadMessages(String uid) {
        int n = 0;
        for (JsonObject m : st().messages) {
            JsonObject g = group(str(m, "group_id"));
            if (g != null && members(g).contains(uid) && !read(m, uid)) n++;
        }
        return n;
    }

    static JsonObject messageView(JsonObject m, String viewer) {
        JsonObject u = st().users.get(str(m, "user_id"));
        return o("Id", m.get("Id"), "group_id", m.get("group_id"), "user_id", m.get("user_id"), "username", str(u, "username"),
                "avatar", str(u, "avatar"), "message", m.get("message"), "file", m.get("file"), "timestamp", m.get("timestamp"),
                "status", read(m, viewer) ? "read" : "unread");
    }

    /** A conversation as uid sees it (GroupChat fields). */
    static JsonObject groupView(JsonObject g, String uid) {
        JsonObject last = null;
        int unread = 0;
        for (JsonObject m : st().messages)
            if (str(m, "group_id").equals(str(g, "group_id"))) {
                last = m;
                if (!read(m, uid)) unread++;
            }
        List<String> others = new ArrayList<>(members(g));
        others.remove(uid);
        String name = str(g, "name");
        if (name.isEmpty()) {
            StringBuilder sb = new StringBuilder();
            for (String o : others) sb.append(sb.length() > 0 ? ", " : "").append(str(st().users.get(o), "username"));
            name = sb.toString();
        }
        return o("group_id", g.get("group_id"), "name", name, "isGroup", g.get("isGroup"), "member", st().friends(members(g), uid),
                "message", last == null ? "" : last.get("message"), "file", last == null ? "" : last.get("file"),
                "timestamp", last == null ? 0 : last.get("timestamp"), "count_unread", unread, "status", unread > 0 ? "unread" : "read");
    }

    /** A message as a Qiscus comment; an attached file goes in the message as "[file] url [/file] caption". */
    static JsonObject comment(JsonObject m) {
        String text = str(m, "file").isEmpty() ? str(m, "message") : "[file] " + str(m, "file") + " [/file] " + str(m, "message");
        return o("id", Long.parseLong(str(m, "Id")), "room_id", Long.parseLong(str(m, "group_id")), "email", str(m, "user_id"),
                "username", str(st().users.get(str(m, "user_id")), "username"), "message", text, "timestamp", m.get("timestamp"));
    }

    static JsonObject participant(String uid) {
        JsonObject u = st().users.get(uid);
        return o("user_id", uid, "email", str(u, "email"), "username", str(u, "username"), "avatar_url", str(u, "avatar"), "avatar", str(u, "avatar"));
    }
}

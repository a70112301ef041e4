/*
 * Backend stand-in: the in-memory state of the app's servers, plus the fixed reference data read
 * from stubs/server/data.json, and the JSON shapes that several endpoints share.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Users, sessions, posts, comments, forum threads, messages, notifications and the rest of what
 * the app stores; every answer is computed from these.
 */
public class Store {
    private static Store inst;

    public static synchronized Store get() {
        if (inst == null) inst = new Store();
        return inst;
    }

    static synchronized void reset() {
        inst = null;
    }

    final JsonObject data;
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, String> passwords = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> tokenOfUser = new HashMap<>();
    /** When each token expires, in milliseconds. */
    final Map<String, Long> tokenEnds = new HashMap<>();
    /** The photos and videos the app uploaded, by the host and path of the URL they are served at. */
    final Map<String, byte[]> files = new HashMap<>();
    public final Set<String> follows = new HashSet<>(), blocks = new HashSet<>(), marks = new HashSet<>(), seen = new HashSet<>();
    public final Map<String, Set<String>> likes = new HashMap<>(), views = new HashMap<>(), rooms = new HashMap<>(), owned = new HashMap<>();
    public final List<JsonObject> posts = new ArrayList<>(), comments = new ArrayList<>(), forums = new ArrayList<>(),
            progress = new ArrayList<>(), groups = new ArrayList<>(), messages = new ArrayList<>(),
            notifs = new ArrayList<>(), flags = new ArrayList<>(), invites = new ArrayList<>();
    /** The messages each user deleted for himself only, as "user>message id". */
    public final Set<String> deletedForMe = new HashSet<>();
    public final Map<String, JsonObject> kels = new LinkedHashMap<>();
    public final Map<String, Map<String, Integer>> kelRates = new HashMap<>();
    public final Map<String, Map<String, String>> votes = new HashMap<>();
    public final Map<String, Float> appRates = new HashMap<>();
    /** Twitter's side (TwitterRoutes): OAuth request and access tokens by token, and direct messages sent. */
    final Map<String, JsonObject> twitterTokens = new HashMap<>();
    public final List<JsonObject> twitterMessages = new ArrayList<>();
    private long nextId = 1000;

    private Store() {
        try {
            File f = new File(BackendServer.dir(), "data.json");
            data = new JsonParser().parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("stubs/server/data.json unreadable", e);
        }
        for (JsonElement k : data.getAsJsonArray("kelurahan"))
            kels.put(k.getAsJsonObject().get("code").getAsString(), k.getAsJsonObject().deepCopy());
    }

    String id() {
        return String.valueOf(nextId++);
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- JSON helpers ----

    /** Builds an object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(el(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(str(o, k));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Items [start, start+count) of list. */
    static JsonArray slice(List<? extends JsonElement> list, int start, int count) {
        JsonArray a = new JsonArray();
        for (int i = Math.max(0, start); i < list.size() && i < start + count; i++) a.add(list.get(i));
        return a;
    }

    /** The page the request asks for by start (and finish, when sent) with size items by default. */
    static JsonArray page(List<? extends JsonElement> list, BackendServer.Req r, int size) {
        int start = r.i("start", 0);
        return slice(list, start, r.i("finish", start + size) - start);
    }

    static boolean match(String text, String q) {
        return q == null || q.isEmpty() || text.toLowerCase().contains(q.toLowerCase());
    }

    List<JsonObject> ref(String key) {
        List<JsonObject> l = new ArrayList<>();
        if (data.has(key)) for (JsonElement e : data.getAsJsonArray(key)) l.add(e.getAsJsonObject());
        return l;
    }

    // ---- users ----

    String tokenOf(String uid) {
        String t = tokenOfUser.get(uid);
        return t == null ? renew(uid) : t;
    }

    /**
     * Issues uid a new token, which lives for the seconds that the system property backend.tokenLifetime
     * names (12 hours unless set); the tokens it had before stay theirs until they expire.
     */
    String renew(String uid) {
        String t = Long.toHexString(uid.hashCode() * 2654435761L) + Long.toHexString(System.nanoTime());
        tokenOfUser.put(uid, t);
        tokens.put(t, uid);
        tokenEnds.put(t, System.currentTimeMillis() + Long.getLong("backend.tokenLifetime", 12 * 3600L) * 1000);
        return t;
    }

    /** Whether token is one this server issued whose lifetime is over. */
    boolean expired(String token) {
        Long end = token == null ? null : tokenEnds.get(token);
        return end != null && System.currentTimeMillis() >= end;
    }

    JsonObject findUser(String nameOrEmail) {
        for (JsonObject u : users.values())
            if (str(u, "username").equalsIgnoreCase(nameOrEmail) || str(u, "email").equalsIgnoreCase(nameOrEmail)) return u;
        return null;
    }

    /** Adds xp and recomputes the level (100 xp a level); returns the user. */
    JsonObject gain(String uid, int xp) {
        JsonObject u = users.get(uid);
        if (u == null) return null;
        int x = num(u, "curr_xp") + xp;
        int level = 1 + x / 100;
        u.addProperty("curr_xp", x);
        u.addProperty("level", level);
        u.addProperty("curr_level", "Level " + level);
        u.addProperty("next_level", "Level " + (level + 1));
        u.addProperty("next_xp", level * 100);
        u.addProperty("diamond", num(u, "diamond") + xp / 10);
        u.addProperty("coin", num(u, "coin") + xp);
        u.addProperty("point", String.valueOf(x));
        u.addProperty("point_event", String.valueOf(x));
        return u;
    }

    /** The full profile of uid as viewer sees it (UserProfile3 fields). */
    JsonObject profile(String uid, String viewer) {
        JsonObject u = users.get(uid).deepCopy();
        int followers = 0, following = 0, postCount = 0;
        for (String f : follows) {
            if (f.endsWith(">" + uid)) followers++;
            if (f.startsWith(uid + ">")) following++;
        }
        for (JsonObject p : posts) if (str(p, "user_id").equals(uid)) postCount++;
        u.addProperty("follower_count", followers);
        u.addProperty("following_count", following);
        u.addProperty("post_count", String.valueOf(postCount));
        u.addProperty("follow", follows.contains(viewer + ">" + uid));
        u.addProperty("isBlocked", blocks.contains(viewer + ">" + uid));
        u.addProperty("token", tokenOf(uid));
        u.addProperty("passkey", tokenOf(uid));
        JsonObject k = kels.get(str(u, "kd_kel"));
        u.addProperty("kelurahanJoined", k != null);
        u.add("report", reportSummary(uid, null));
        u.add("all_report_progress", reportSummary(uid, null));
        return u;
    }

    /** A user in a list (Friend fields, plus idno for the seen list). */
    JsonObject friend(String uid, String viewer) {
        JsonObject u = users.get(uid);
        return o("user_id", uid, "friend_id", uid, "idno", uid, "username", str(u, "username"), "avatar", str(u, "avatar"),
                "curr_level", str(u, "curr_level"), "curr_xp", str(u, "curr_xp"), "level", str(u, "level"),
                "follow", follows.contains(viewer + ">" + uid), "isBlocked", blocks.contains(viewer + ">" + uid));
    }

    List<JsonObject> friends(Collection<String> uids, String viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (String u : uids) if (users.containsKey(u)) l.add(friend(u, viewer));
        return l;
    }

    /** Adds a notification for to (none for the actor himself) and returns it, or null. */
    JsonObject notify(String to, String from, int type, String pid, String text) {
        if (to == null || to.equals(from) || !users.containsKey(to)) return null;
        JsonObject a = users.get(from);
        String name = a == null ? "" : str(a, "username");
        // the text begins with its actor's name; the app's list puts a link on it for some types
        JsonObject n = o("id", id(), "user_id", to, "actor_id", from, "actor_name", name,
                "avatar", a == null ? "" : str(a, "avatar"), "type", type, "pid", pid, "forum_topic", pid, "text", name + " " + text,
                "timestamp", now(), "read", false, "seen", false);
        notifs.add(0, n);
        return n;
    }

    // ---- posts ----

    JsonObject post(String id) {
        for (JsonObject p : posts) if (str(p, "id").equals(id)) return p;
        return null;
    }

    int count(String key) {
        Set<String> s = likes.get(key);
        return s == null ? 0 : s.size();
    }

    Set<String> set(Map<String, Set<String>> m, String key) {
        Set<String> s = m.get(key);
        if (s == null) m.put(key, s = new HashSet<>());
        return s;
    }

    List<JsonObject> commentsOf(String kind, String id) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : comments) if (str(c, "kind").equals(kind) && str(c, "target").equals(id)) l.add(c);
        return l;
    }

    /** A report as viewer sees it: Post2 / FeedItem fields with counts computed. */
    JsonObject postView(JsonObject p, String viewer) {
        JsonObject v = p.deepCopy();
        String id = str(p, "id");
        JsonObject u = users.get(str(p, "user_id"));
        if (u != null) {
            v.addProperty("username", str(u, "username"));
            v.addProperty("avatar", str(u, "avatar"));
            v.addProperty("user_level", str(u, "level"));
            v.addProperty("level", str(u, "level"));
            v.addProperty("badge", str(u, "badge"));
        }
        List<JsonObject> cs = commentsOf("report", id);
        int likeCount = count("p" + id), views = set(this.views, "p" + id).size();
        v.addProperty("count_like", likeCount);
        v.addProperty("like_count", likeCount);
        v.addProperty("count_comment", cs.size());
        v.addProperty("comment_count", cs.size());
        v.addProperty("count_view", views);
        v.addProperty("view_count", views);
        v.addProperty("like", set(likes, "p" + id).contains(viewer));
        v.addProperty("mark", marks.contains(viewer + ">" + id));
        v.addProperty("isBlocked", blocks.contains(viewer + ">" + str(p, "user_id")));
        v.addProperty("poling", str(p, "progress"));
        int steps = 0;
        for (JsonObject h : progress) if (str(h, "post_id").equals(id)) steps++;
        v.addProperty("history", steps > 0);
        v.addProperty("back_count", steps);
        v.add("comments", slice(cs, Math.max(0, cs.size() - 2), 2));
        if (p.has("fundraise")) {
            // a campaign runs 30 days from posting; complete once time is up or the target is met
            JsonObject f = v.getAsJsonObject("fundraise");
            long left = Math.max(0, num(p, "timestamp") + 30 * 86400L - now());
            f.addProperty("time_left", left);
            f.addProperty("complete", left == 0 || num(f, "collected") >= num(f, "target_fund"));
        }
        return v;
    }

    List<JsonObject> postViews(List<JsonObject> ps, String viewer) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : ps)
            if (!blocks.contains(viewer + ">" + str(p, "user_id"))) l.add(postView(p, viewer));
        return l;
    }

    /** Counts of reports by progress (of one user, or of one kelurahan when kel is set). */
    JsonObject reportSummary(String uid, String kel) {
        int wait = 0, process = 0, complete = 0;
        for (JsonObject p : posts) {
            if (uid != null && !str(p, "user_id").equals(uid)) continue;
            if (kel != null && !str(p, "kd_kel").equals(kel)) continue;
            String s = str(p, "progress");
            if (s.equals("complete")) complete++;
            else if (s.equals("process")) process++;
            else wait++;
        }
        int total = wait + process + complete;
        return o("wait", wait, "process", process, "complete", complete, "total", total,
                "ratio", total == 0 ? 0 : (double) complete / total, "positif", String.valueOf(complete), "negatif", String.valueOf(wait));
    }

    /**
     * The category of a label (by id, icon or name) from the reference data. The app sends a post's
     * labels joined by spaces (a report "ic_1lois ic_banjir.png ", a post "ic_sampah ic_selokan  "), icons
     * with or without ".png": the first that names a category wins; "ic_1lois" (every category) names none.
     */
    JsonObject category(String labels) {
        List<String> each = new ArrayList<>();
        each.add(labels.trim());
        for (String l : labels.trim().split("\\s+")) each.add(l);
        for (String label : each) {
            label = label.replaceFirst("(?i)\\.png$", "");
            if (label.isEmpty() || label.equalsIgnoreCase("ic_1lois")) continue;
            for (String kinds : new String[] {"categories", "placemark_categories"}) {
                for (JsonObject c : ref(kinds)) {
                    if (names(c, label)) return c;
                    for (JsonElement t : c.getAsJsonArray("group_topic")) if (names(t.getAsJsonObject(), label)) return c;
                }
            }
        }
        return data.getAsJsonArray("categories").get(0).getAsJsonObject();
    }

    private static boolean names(JsonObject c, String label) {
        return str(c, "suggest_id").equalsIgnoreCase(label) || str(c, "suggest_name").equalsIgnoreCase(label)
                || str(c, "suggest_icon").replaceFirst("(?i)\\.png$", "").equalsIgnoreCase(label);
    }

    // ---- places ----

    JsonObject findKel(String codeOrName) {
        if (codeOrName == null) return null;
        if (kels.containsKey(codeOrName)) return kels.get(codeOrName);
        for (JsonObject k : kels.values()) if (str(k, "name").equalsIgnoreCase(codeOrName)) return k;
        return null;
    }

    /** The kelurahan nearest to lat, lng. */
    JsonObject nearest(double lat, double lng) {
        JsonObject best = null;
        double bd = Double.MAX_VALUE;
        for (JsonObject k : kels.values()) {
            double d = Math.pow(k.get("lat").getAsDouble() - lat, 2) + Math.pow(k.get("lng").getAsDouble() - lng, 2);
            if (d < bd) {
                bd = d;
                best = k;
            }
        }
        return best;
    }

    List<String> members(String code) {
        List<String> l = new ArrayList<>();
        for (JsonObject u : users.values()) if (str(u, "kd_kel").equals(code)) l.add(str(u, "id"));
        return l;
    }

    /** A kelurahan as viewer sees it (Community fields). */
    JsonObject community(JsonObject k, String viewer) {
        String code = str(k, "code");
        JsonObject u = users.get(viewer);
        boolean mine = u != null && str(u, "kd_kel").equals(code);
        // its own lurah (the official of the kelurahan) can't leave it
        boolean lurah = viewer != null && str(k, "lurah_id").equals(viewer);
        JsonObject s = reportSummary(null, code);
        int discussions = 0;
        for (JsonObject f : forums) if (str(f, "code_kel").equals(code)) discussions++;
        Map<String, Integer> rates = kelRates.containsKey(code) ? kelRates.get(code) : new HashMap<String, Integer>();
        double sum = 0;
        for (int r : rates.values()) sum += r;
        JsonObject c = o("code", code, "kd_kel", code, "name", str(k, "name"), "full_name", "Kelurahan " + str(k, "name"),
                "kecamatan", str(k, "kecamatan"), "kabupaten", str(k, "kota"), "district", str(k, "kota"), "provinsi", str(k, "provinsi"),
                "lat", k.get("lat"), "lng", k.get("lng"), "member_count", members(code).size(),
                "jumlahpenduduk", num(k, "jumlahpenduduk"), "description", str(k, "description"), "no_telp", str(k, "no_telp"),
                "banner", k.has("banner") ? str(k, "banner") : "http://assets.example/banner/" + code + ".png",
                "avatar", "http://assets.example/kelurahan/" + code + ".png", "lurah_id", str(k, "lurah_id"),
                "join", mine, "joinKel", mine, "myKel", lurah, "joinKelOther", u != null && !mine && !str(u, "kd_kel").isEmpty(),
                "allow_leave", mine && !lurah, "wait", str(s, "wait"), "process", str(s, "process"), "complete", str(s, "complete"),
                "count_stats", PostRoutes.kelurahanRank(code), "jumlahlaporan", num(s, "total"), "jumlahdiskusi", discussions,
                "jumlahlaporandiskusi", num(s, "total") + discussions, "rating", String.format(java.util.Locale.ROOT, "%.1f", rates.isEmpty() ? 0 : sum / rates.size()),
                "rating_count", String.valueOf(rates.size()), "count_trophy", num(s, "complete"), "total_donasi", 0,
                "adm_lvl_1", str(k, "provinsi"), "adm_lvl_1_code", str(k, "provinsi_code"), "adm_lvl_2", str(k, "kota"),
                "adm_lvl_2_code", str(k, "kota_code"), "adm_lvl_3", str(k, "kecamatan"), "adm_lvl_3_code", str(k, "kecamatan_code"),
                "adm_lvl_4", str(k, "name"), "adm_lvl_4_code", code, "type", "kelurahan");
        return c;
    }

    /** Puts uid in kelurahan k (or takes it out when k is null), with its chat rooms. */
    void join(String uid, JsonObject k) {
        JsonObject u = users.get(uid);
        for (Set<String> members : rooms.values()) members.remove(uid);
        if (k == null) {
            for (String f : new String[]{"kd_kel", "kelurahan_join", "code_kelurahan", "adm_lvl_4_code", "adm_lvl_4", "adm_lvl_3",
                    "adm_lvl_3_code", "kelurahan_name", "kecamatan_name", "kota_name"}) u.addProperty(f, "");
            return;
        }
        String code = str(k, "code");
        u.addProperty("kd_kel", code);
        u.addProperty("kelurahan_join", str(k, "name"));
        u.addProperty("code_kelurahan", code);
        u.addProperty("district", str(k, "kota"));
        u.addProperty("country", "Indonesia");
        u.addProperty("country_code", "ID");
        String[][] lv = {{"1", "provinsi"}, {"2", "kota"}, {"3", "kecamatan"}};
        for (String[] l : lv) {
            u.addProperty("adm_lvl_" + l[0], str(k, l[1]));
            u.addProperty("adm_lvl_" + l[0] + "_code", str(k, l[1] + "_code"));
        }
        u.addProperty("adm_lvl_4", str(k, "name"));
        u.addProperty("adm_lvl_4_code", code);
        u.addProperty("kelurahan_name", str(k, "name"));
        u.addProperty("kecamatan_name", str(k, "kecamatan"));
        u.addProperty("kota_name", str(k, "kota"));
        u.addProperty("kelurahan_room_id", "kel-" + code);
        u.addProperty("kecamatan_room_id", "kec-" + str(k, "kecamatan_code"));
        u.addProperty("kota_room_id", "kota-" + str(k, "kota_code"));
        for (String room : new String[]{"kel-" + code, "kec-" + str(k, "kecamatan_code"), "kota-" + str(k, "kota_code")})
            set(rooms, room).add(uid);
    }

    // ---- uploads ----

    /**
     * Keeps a photo or video that the app uploads (Base64 text, as it sends them) to be served at url,
     * and answers url; when nothing was sent, url serves the blank image.
     */
    String keep(String url, String base64) {
        if (!base64.trim().isEmpty()) files.put(url.replaceFirst("^\\w+://", ""), Base64.getMimeDecoder().decode(base64));
        return url;
    }

    /** The file the app uploaded to be served at this host and path, or null. */
    synchronized byte[] uploaded(String hostPath) {
        return files.get(hostPath);
    }

    /** Keeps each of the photos the app sends joined by commas: the first at base + ".png", the next at base + "_2.png", ... */
    List<String> keepAll(String base, String joined) {
        List<String> urls = new ArrayList<>();
        for (String f : joined.split(","))
            if (!f.trim().isEmpty()) urls.add(keep(base + (urls.isEmpty() ? "" : "_" + (urls.size() + 1)) + ".png", f));
        return urls;
    }

    static String gson(Object o) {
        return new Gson().toJson(o);
    }
}

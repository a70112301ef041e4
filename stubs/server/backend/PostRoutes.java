/*
 * Backend stand-in: reports (posting, feed, detail, comments, likes, progress, collection, flags),
 * their maps, searches, rankings and the label suggestions.
 */
package backend;

import static backend.BackendServer.on;
import static backend.Store.num;
import static backend.Store.o;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Endpoints of reports and what is computed from them. */
class PostRoutes {
    private static final String S = "services.example/", A = "api.example/", R = "services.reports.example/",
            CR = "api.cityreport.example/", M = "services.citymaps.example/", AS = "api.service.example/";

    static Store st() {
        return Store.get();
    }

    static void register() {
        on(PostRoutes::postReport, AS + "api/V2.5/mobile_post_report.php");
        on(r -> {
            List<JsonElement> items = new ArrayList<>();
            String kel = r.s("code_kel", "0");
            boolean all = kel.equals("0") || kel.isEmpty() || st().findKel(kel) == null;
            for (JsonObject p : st().postViews(st().posts, r.uid()))
                if (all || str(p, "kd_kel").equals(kel)) items.add(p);
            for (JsonObject f : st().forums)
                if (all || str(f, "code_kel").equals(kel)) items.add(SocialRoutes.forumView(f, r.uid()));
            sortByTime(items);
            // a next page goes on after the last item the app shows, whose id it sends
            int start = 0;
            for (int i = 0; i < items.size(); i++) if (str(items.get(i).getAsJsonObject(), "id").equals(r.s("last_id"))) start = i + 1;
            return Store.slice(items, start, 10);
        }, R + "api/V3/mobile_feed_v2_test.php");
        on(r -> {
            JsonObject p = st().post(r.s("id"));
            JsonArray out = new JsonArray();
            if (p == null) return out;
            if (r.uid() != null) st().set(st().views, "p" + r.s("id")).add(r.uid());
            JsonObject v = st().postView(p, r.uid());
            JsonArray images = new JsonArray();
            images.add(o("icon", str(p, "icon")));
            images.add(o("icon", str(p, "icon2")));
            v.add("images", images);
            v.addProperty("thumbnail", str(p, "thumb"));
            out.add(v);
            return out;
        }, CR + "api/V2.5/mobile_clusterDetail.php");
        on(r -> comments(r, "report"), CR + "V2/mobile_clusterDetail_comment.php");
        on(r -> {
            JsonObject p = st().post(r.s("post_id"));
            if (p == null || r.uid() == null) return o("success", false, "message", "Report not found");
            JsonObject c = addComment(r.uid(), "report", r.s("post_id"), r.s("comment"), "");
            st().notify(str(p, "user_id"), r.uid(), 1, r.s("post_id"), "commented on your report");
            JsonObject u = st().gain(r.uid(), 5);
            return o("success", true, "message", "Comment posted", "comment", c, "comment_count",
                    st().commentsOf("report", r.s("post_id")).size(), "point_event", str(u, "point_event"));
        }, CR + "api/V2.5/mobile_post_comment.php");
        on(r -> {
            JsonObject c = null;
            for (JsonObject x : st().comments) if (str(x, "id").equals(r.s("comment_id"))) c = x;
            boolean mine = c != null && (str(c, "user_id").equals(r.uid()) || owner(c).equals(r.uid()));
            if (mine && r.s("action").equals("delete")) st().comments.remove(c);
            return o("response", mine ? "success" : "failed");
        }, CR + "mobile_action_comment.php");
        on(r -> {
            if (st().post(r.s("post_id")) == null || r.uid() == null) return o("success", "false", "message", "Report not found", "like_count", 0);
            boolean liked = toggle(st().set(st().likes, "p" + r.s("post_id")), r.uid());
            if (liked) st().notify(str(st().post(r.s("post_id")), "user_id"), r.uid(), 0, r.s("post_id"), "likes your report");
            return o("success", liked ? "true" : "false", "message", liked ? "Liked" : "Unliked", "like_count", st().count("p" + r.s("post_id")));
        }, CR + "api/V2.5/mobile_post_like.php");
        on(r -> {
            boolean marked = toggle(st().marks, r.uid() + ">" + r.s("pid"));
            return o("success", "true", "mark", marked);
        }, CR + "mobile_post_history.php");
        on(r -> {
            JsonObject p = st().post(r.s("post_id"));
            boolean ok = p != null && str(p, "user_id").equals(r.uid());
            if (ok) {
                st().posts.remove(p);
                st().comments.removeAll(st().commentsOf("report", r.s("post_id")));
            }
            return o("response", ok ? "success" : "failed", "success", ok ? "true" : "false");
        }, CR + "mobile_delete_report.php");
        on(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject x : st().ref("report_reasons"))
                if (str(x, "param").equals(r.s("param", "post"))) out.add(o("reportId", x.get("reportId"), "reportName", x.get("reportName")));
            return out;
        }, CR + "mobile_list_report.php");
        on(r -> {
            st().flags.add(o("by", r.uid(), "reportId", r.s("reportId"), "pid", r.s("pid"), "param", r.s("param"), "comment", r.s("comment")));
            return o("response", "success", "message", "Thank you, your report was received");
        }, CR + "mobile_post_report.php");

        // collection, shares, viewers, user posts
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st().posts) if (st().marks.contains(r.uid() + ">" + str(p, "id"))) l.add(p);
            return Store.page(st().postViews(l, r.uid()), r, 25);
        }, S + "mobile_history_v2.php");
        on(r -> {
            JsonObject p = st().post(r.s("pid"));
            if (p != null) p.addProperty("share_count", num(p, "share_count") + 1);
            JsonObject u = st().gain(r.uid(), 2);
            return o("response", u == null ? "failed" : "success", "coin", u == null ? 0 : num(u, "coin"), "diamond", u == null ? 0 : num(u, "diamond"));
        }, A + "mobile_post_share.php");
        // SeenListDialog sends type 1 for a forum thread, 0 for a report
        on(r -> Store.page(st().friends(st().set(st().views, (r.s("type").equals("1") ? "f" : "p") + r.s("pid")), r.uid()), r, 25),
                A + "mobile_list_seen.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st().posts) if (str(p, "user_id").equals(r.s("fid"))) l.add(p);
            return Store.page(st().postViews(l, r.uid()), r, 25);
        }, A + "api/V2.5/mobile_showUserPost.php");

        // progress
        on(r -> {
            JsonObject p = st().post(r.s("pid"));
            if (p == null) return o("success", "false", "message", "Report not found", "favorite", false);
            String status = r.s("status", "wait");
            JsonObject h = o("id", st().id(), "post_id", r.s("pid"), "progress_id", "", "status", status, "description", r.s("desc"),
                    "file", status.equals("complete") ? st().keep("http://assets.example/progress/" + r.s("pid") + "_" + Store.now() + ".png", r.s("file")) : "",
                    "user_id", r.uid(), "timestamp", Store.now());
            h.addProperty("progress_id", str(h, "id"));
            st().progress.add(0, h);
            p.addProperty("progress", status);
            p.addProperty("progress_icon", "ic_progress_" + status + ".png");
            st().notify(str(p, "user_id"), r.uid(), 3, r.s("pid"), "set your report to " + status);
            return o("success", "true", "id", Long.parseLong(r.s("pid")), "status", status, "favorite", st().marks.contains(r.uid() + ">" + r.s("pid")));
        }, AS + "api/V2.5/mobile_post_progress.php");
        on(r -> {
            JsonObject h = latestProgress(r.s("post_id"), r.s("type"));
            return h == null ? o("post_id", r.s("post_id"), "status", "wait", "progress_id", "") : progressView(h);
        }, AS + "V2/mobile_detail_progress.php");
        on(r -> o("review_progress", review(r.s("progress_id"))), AS + "V2/mobile_review_progress.php");
        on(r -> {
            JsonObject h = progressOf(r.s("progress_id"));
            if (h == null) return o("success", false, "message", "Progress not found");
            if (!h.has("reviews")) h.add("reviews", new JsonObject());
            h.getAsJsonObject("reviews").add(r.uid(), o("review", r.d("review"), "description", r.s("description")));
            return o("success", true, "message", "Thank you for rating", "review_progress", review(r.s("progress_id")),
                    "review_count", h.getAsJsonObject("reviews").size());
        }, AS + "V2/mobile_post_review_progress.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : st().progress) if (str(h, "post_id").equals(r.s("pid"))) l.add(progressView(h));
            return Store.page(l, r, 25);
        }, A + "mobile_list_history_progress.php");
        on(r -> st().data.get("review_progress_option"), S + "api/V2.5/mobile_review_progress_option.php");

        // location of a report
        on(r -> {
            JsonObject p = st().post(r.s("post_id"));
            if (p == null) return o("response", "failed");
            p.addProperty("lat", r.d("lat"));
            p.addProperty("lng", r.d("lng"));
            place(p, st().nearest(r.d("lat"), r.d("lng")));
            return o("response", "success");
        }, R + "mobile_update_location.php");
        on(r -> {
            JsonObject p = st().post(r.s("post_id")), k = st().findKel(r.s("code_kel"));
            if (p == null || k == null) return o("response", "failed");
            place(p, k);
            return o("response", "success", "id", p.get("id"), "kelurahan", str(p, "kelurahan"), "kecamatan", str(p, "kecamatan"));
        }, S + "mobile_update_kelurahan.php");

        // search over reports
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            // a word, or the icon of a category (the posts of one category, nearest first)
            for (JsonObject p : st().posts) if (matches(p, r.s("search")) || str(p, "icon2").equals(r.s("search"))) l.add(p);
            if (!r.s("lat").isEmpty()) Collections.sort(l, (a, b) -> Double.compare(PlaceRoutes.dist(a, r.d("lat"), r.d("lng")), PlaceRoutes.dist(b, r.d("lat"), r.d("lng"))));
            return Store.page(st().postViews(l, r.uid()), r, 25);
        }, A + "api/V2.5/mobile_search_label.php", S + "api/V2.5/mobile_search_posts.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st().posts)
                // a place name or, as a hashtag link asks, the report's text and tags
                if (Store.match(str(p, "address") + " " + str(p, "kelurahan") + " " + str(p, "kecamatan") + " " + str(p, "title"), r.s("search"))
                        || matches(p, r.s("search"))) l.add(p);
            return Store.page(st().postViews(l, r.uid()), r, 25);
        }, A + "mobile_search_v4.php");
        on(r -> {
            List<JsonObject> l = filtered(r);
            final boolean popular = r.path.contains("popular");
            Collections.sort(l, new Comparator<JsonObject>() {
                public int compare(JsonObject a, JsonObject b) {
                    return popular ? num(b, "count_like") + num(b, "count_comment") - num(a, "count_like") - num(a, "count_comment")
                            : Long.compare(b.get("timestamp").getAsLong(), a.get("timestamp").getAsLong());
                }
            });
            return Store.page(l, r, 25);
        }, S + "api/V3/mobile_search_popular.php", S + "api/V3/mobile_search_latest.php");
        on(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : st().ref("categories")) out.add(o("filter_id", c.get("filter_id"), "filter_name", c.get("suggest_name")));
            return out;
        }, S + "api/V3/mobile_search_filter.php");
        on(r -> {
            JsonArray range = new JsonArray(), filter = new JsonArray();
            for (JsonObject x : st().ref("ranges")) range.add(o("range_id", x.get("range_id"), "range_name", x.get("range_name")));
            for (JsonObject c : st().ref("categories")) filter.add(o("filter_id", c.get("filter_id"), "filter_name", c.get("suggest_name")));
            return o("range", range, "filter", filter);
        }, S + "api/V3/mobile_search_filter_2.php");

        // maps
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            int days = r.i("date", 0);
            for (JsonObject p : st().posts) {
                JsonObject c = st().category(str(p, "labels"));
                if (days > 0 && p.get("timestamp").getAsLong() < Store.now() - days * 86400L) continue;
                // the map's two filters (its first view is "1"): live reports of every category, whose labels the
                // report screen starts with "ic_1lois", or the rest, reviews and posts
                if (!r.s("category_id").isEmpty() && str(p, "labels").startsWith("ic_1lois") != r.s("category_id").equals("1")) continue;
                if (!r.s("category").isEmpty() && !r.s("category").equals("0") && !r.s("category").equalsIgnoreCase("all")
                        && st().category(r.s("category")) != c) continue;
                l.add(p);
            }
            JsonArray out = new JsonArray();
            for (JsonObject v : st().postViews(l, r.uid())) {
                v.addProperty("thumbnail", str(v, "thumb"));
                out.add(v);
            }
            return out;
        }, M + "mobile_city_maps_v3.php", M + "api/V2.5/mobile_city_maps.php");
        on(r -> {
            JsonArray out = new JsonArray();
            long since = Store.now() - r.i("hours", 24) * 3600L;
            for (JsonObject p : st().posts) {
                if (p.get("timestamp").getAsLong() < since || out.size() >= r.i("top", 50)) continue;
                JsonArray tags = p.has("tags") && p.get("tags").isJsonArray() ? p.getAsJsonArray("tags") : new JsonArray();
                JsonArray labels = new JsonArray();
                labels.add(str(p, "title"));
                labels.add(str(p, "icon"));
                out.add(o("id", p.get("id"), "profile", o("title", str(p, "title"), "timestamp", p.get("timestamp"),
                        "location", o("lat", p.get("lat"), "lng", p.get("lng")),
                        "detail", o("image", str(p, "file"), "suggest", o("tags", tags, "labels", labels)))));
            }
            return out;
        }, M + "mobile_post_map.php");
        on(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject f : st().ref("map_filters")) out.add(f);
            return out;
        }, M + "api/V2.5/mobile_city_maps_filter.php");

        // rankings
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject u : st().users.values())
                l.add(o("code", str(u, "id"), "nama", str(u, "username"), "avatar", str(u, "avatar"), "xp", num(u, "curr_xp"),
                        "kelurahan", str(u, "adm_lvl_4"), "kecamatan", str(u, "adm_lvl_3"), "report", st().reportSummary(str(u, "id"), null),
                        "time", timeWhere("user_id", str(u, "id"))));
            Collections.sort(l, (a, b) -> num(b, "xp") - num(a, "xp"));
            for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rank", i + 1);
            return Store.page(l, r, r.i("limit", 25));
        }, AS + "V2/mobile_rank_user.php");
        on(r -> areaRanking(r, "kota", null, null), AS + "V2/mobile_rank_kota.php");
        on(r -> areaRanking(r, "kecamatan", null, null), AS + "V2/mobile_rank_kecamatan.php");
        on(r -> areaRanking(r, "kecamatan", "kota", r.s("kota")), AS + "V2/mobile_rank_kecamatan_by_kota.php");
        on(r -> areaRanking(r, "name", null, null), AS + "V2/mobile_rank_kelurahan.php");
        on(r -> areaRanking(r, "name", "kecamatan", r.s("kecamatan")), AS + "V2/mobile_rank_kelurahan_by_kecamatan.php");
        on(r -> groupRanking(r, "dinas"), AS + "mobile_rank_dinas_v3.php");
        on(r -> groupRanking(r, "business"), AS + "api/V3/mobile_rank_business.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject g : st().ref("gov_tags")) {
                JsonObject s = summaryWhere("dinas", str(g, "dinas"));
                l.add(o("id", g.get("id"), "name", g.get("name"), "nama", g.get("name"), "avatar", g.get("avatar"), "dinas", g.get("dinas"),
                        "jabatan", g.get("jabatan"), "report", s, "score", s.get("complete")));
            }
            rank(l, r.s("type").equals("bottom"));
            return Store.slice(l, 0, r.i("limit", 25));
        }, AS + "V2/mobile_rank_staff_dinas.php");
        on(r -> activity(r, p -> areaOf(p, r.s("name"))), AS + "rank_detail_v2.php");
        on(r -> activity(r, p -> str(st().category(str(p, "labels")), "dinas").equalsIgnoreCase(r.s("name"))), AS + "mobile_rank_dinas_detail.php");
        // by the code of a ranking row: a user's id, or the name of an agency or business (their rows open it too)
        on(r -> activity(r, p -> str(p, "user_id").equals(r.s("id")) || str(st().category(str(p, "labels")), "dinas").equalsIgnoreCase(r.s("id"))
                || p.has("poi") && str(p.getAsJsonObject("poi"), "name").equalsIgnoreCase(r.s("id"))), AS + "mobile_rank_user_detail.php");

        // label suggestions (reference categories, with post counts)
        on(r -> suggestions("categories"), S + "mobile_suggest_test.php", S + "mobile_suggest1_v3.php");
        on(r -> suggestions("placemark_categories"), S + "mobile_suggest_promosi_v3.php"); // a place's kinds, for reviews
        on(r -> {
            JsonArray g = new JsonArray();
            for (JsonObject c : st().ref("placemark_categories")) g.add(c);
            return o("group", g);
        }, S + "mobile_suggest_promosi_placemark.php");
        on(r -> {
            JsonArray g = new JsonArray();
            // numbered in the crowdfunding list's own order: the app opens group "1"
            for (JsonObject c : st().ref("categories")) if (c.has("crowdfunding")) {
                JsonObject v = c.deepCopy();
                v.addProperty("suggest_id", String.valueOf(g.size() + 1));
                g.add(v);
            }
            return o("group", g);
        }, S + "api/V2.5/mobile_suggest_crowdfunding.php");
    }

    /** Stores a report sent by PostUploader (JSON) and answers with the poster's progress. */
    static Object postReport(BackendServer.Req r) {
        String uid = r.s("id", r.uid());
        JsonObject u = st().users.get(uid);
        if (u == null) return o("success", false, "message", "Please sign in again");
        String id = st().id();
        JsonObject c = st().category(r.s("labels"));
        // the first label may name the post's kind (ic_1lois a citizen report): the app reads it as the icon
        String kind = r.s("labels").trim().split("\\s+")[0].replaceFirst("(?i)\\.png$", "");
        boolean video = r.s("format").equals("video");
        long fund = (long) r.d("target_fund");
        JsonArray tags = tags(r.s("tags"));
        String file = st().keep("http://assets.example/post/" + id + (video ? ".mp4" : ".png"), r.s("file"));
        JsonObject p = o("id", Long.parseLong(id), "user_id", uid, "description", r.s("desc"), "title", str(c, "suggest_name"),
                "file", file, "thumb", st().keep("http://assets.example/post/" + id + "_thumb.png", r.s(video ? "thumbnail" : "file")), "format", video ? "video" : "image",
                "labels", r.s("labels"), "label", str(c, "suggest_name"), "category", str(c, "suggest_name"), "icon", kind.startsWith("ic_1") ? kind + ".png" : str(c, "suggest_icon"),
                "icon2", str(c, "suggest_icon"), "tags", tags, "hashtag", r.s("hashtag"), "lat", r.d("lat"), "lng", r.d("lng"),
                "address", r.s("address"), "progress", "wait", "progress_icon", "ic_progress_wait.png", "progress_icon_2", "",
                "timestamp", r.i("timestamp", 0) > 0 ? r.i("timestamp", 0) : Store.now(), "post_type", fund > 0 ? "fundraise" : "post",
                "type", 0, "ribbon", false, "history", false, "lurah", false, "ppsu", false, "back_count", 0, "distance", 0);
        if (fund > 0) p.add("fundraise", o("target_fund", fund, "collected", 0, "donor_count", 0));
        if (video && !r.s("video_metadata").isEmpty()) {
            try {
                p.add("video_metadata", new JsonParser().parse(r.s("video_metadata")));
            } catch (Exception ignored) {
                // not JSON: left out
            }
        }
        if (!r.s("pid").isEmpty())
            // the app sends the place id behind a "Q_"/"I_" prefix of its own
            for (JsonObject poi : st().ref("pois")) if (str(poi, "placemarkId").equals(r.s("pid").replaceFirst("^[QI]_", ""))) p.add("poi", poi);
        place(p, st().nearest(r.d("lat"), r.d("lng")));
        st().posts.add(0, p);
        u = st().gain(uid, 20);
        return o("success", true, "message", "Report posted", "id", id, "diamond", str(u, "diamond"), "curr_xp", str(u, "curr_xp"),
                "curr_level", str(u, "curr_level"), "next_level", str(u, "next_level"), "next_xp", num(u, "next_xp"),
                "level", str(u, "level"), "point_event", str(u, "point_event"));
    }

    /**
     * The tags the app sends joined by spaces ("Reporting Garbage ", "Sampah Selokan Mampet  "), one
     * by one: a word, or the longest label name of the reference data that starts there.
     */
    static JsonArray tags(String sent) {
        List<String> names = new ArrayList<>();
        for (JsonObject c : st().ref("categories")) {
            names.add(str(c, "suggest_name"));
            names.add(str(c, "name_english"));
            for (JsonElement t : c.getAsJsonArray("group_topic")) names.add(str(t.getAsJsonObject(), "suggest_name"));
        }
        for (JsonObject c : st().ref("placemark_categories")) names.add(str(c, "suggest_name"));
        JsonArray tags = new JsonArray();
        for (String rest = sent.trim(); !rest.isEmpty(); ) {
            String tag = rest.split("\\s+")[0];
            for (String n : names) if (n.length() > tag.length() && (rest + " ").startsWith(n + " ")) tag = n;
            tags.add(tag);
            rest = rest.substring(tag.length()).trim();
        }
        return tags;
    }

    static void place(JsonObject p, JsonObject k) {
        p.addProperty("kd_kel", str(k, "code"));
        p.addProperty("kelurahan", str(k, "name"));
        p.addProperty("kecamatan", str(k, "kecamatan"));
        p.addProperty("district", str(k, "kota"));
        if (str(p, "address").isEmpty()) p.addProperty("address", str(k, "name") + ", " + str(k, "kecamatan") + ", " + str(k, "kota"));
    }

    static boolean toggle(java.util.Set<String> set, String key) {
        if (set.remove(key)) return false;
        set.add(key);
        return true;
    }

    static void sortByTime(List<? extends JsonElement> l) {
        Collections.sort(l, (a, b) -> Long.compare(b.getAsJsonObject().get("timestamp").getAsLong(), a.getAsJsonObject().get("timestamp").getAsLong()));
    }

    static boolean matches(JsonObject p, String q) {
        return Store.match(str(p, "labels") + " " + str(p, "label") + " " + str(p, "title") + " " + str(p, "description") + " "
                + str(p, "hashtag") + " " + str(p, "tags"), q);
    }

    /** The owner of what a comment is on. */
    static String owner(JsonObject c) {
        JsonObject t = str(c, "kind").equals("forum") ? SocialRoutes.forum(str(c, "target")) : st().post(str(c, "target"));
        return t == null ? "" : str(t, "user_id");
    }

    static JsonObject addComment(String uid, String kind, String target, String text, String file) {
        JsonObject u = st().users.get(uid);
        List<String> files = st().keepAll("http://assets.example/comment/" + st().id(), file);
        JsonObject c = o("id", st().id(), "kind", kind, "target", target, "post_id", target, "user_id", uid, "username", str(u, "username"),
                "avatar", str(u, "avatar"), "level", str(u, "level"), "badge", str(u, "badge"), "comment", text,
                "file", files.isEmpty() ? "" : files.get(0), "files", files, "timestamp", Store.now());
        // what the app's comment readers take besides: its photos, the users it tags by @username, and
        // whether its writer voted in the thread's poll (a report has none)
        JsonArray at = new JsonArray();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("@(\\w+)").matcher(text);
        while (m.find()) {
            JsonObject tagged = st().findUser(m.group(1));
            if (tagged != null) at.add(o("user_id", str(tagged, "id"), "username", str(tagged, "username")));
        }
        c.add("at", at);
        Map<String, String> votes = st().votes.get(target);
        c.addProperty("poll", String.valueOf(kind.equals("forum") && votes != null && votes.containsKey(uid)));
        st().comments.add(c);
        return c;
    }

    /** A page of comments on a report or thread, oldest first unless sort_by asks for the newest. */
    static JsonArray comments(BackendServer.Req r, String kind) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : st().commentsOf(kind, r.s("id"))) {
            JsonObject v = c.deepCopy();
            JsonObject u = st().users.get(str(c, "user_id"));
            if (u != null) {
                v.addProperty("username", str(u, "username"));
                v.addProperty("avatar", str(u, "avatar"));
            }
            v.addProperty("mine", str(c, "user_id").equals(r.uid()));
            l.add(v);
        }
        if (r.s("sort_by").toLowerCase().startsWith("new") || r.s("sort_by").equalsIgnoreCase("desc")) Collections.reverse(l);
        return Store.page(l, r, 25);
    }

    static JsonObject progressOf(String id) {
        for (JsonObject h : st().progress) if (str(h, "id").equals(id)) return h;
        return null;
    }

    static JsonObject latestProgress(String pid, String status) {
        for (JsonObject h : st().progress)
            if (str(h, "post_id").equals(pid) && (status.isEmpty() || str(h, "status").equalsIgnoreCase(status))) return h;
        return null;
    }

    static float review(String progressId) {
        JsonObject h = progressOf(progressId);
        if (h == null || !h.has("reviews") || h.getAsJsonObject("reviews").size() == 0) return 0;
        float sum = 0;
        for (Map.Entry<String, JsonElement> e : h.getAsJsonObject("reviews").entrySet())
            sum += e.getValue().getAsJsonObject().get("review").getAsFloat();
        return sum / h.getAsJsonObject("reviews").size();
    }

    static JsonObject progressView(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.remove("reviews");
        JsonObject u = st().users.get(str(h, "user_id"));
        v.addProperty("username", u == null ? "" : str(u, "username"));
        v.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        v.addProperty("review_progress", review(str(h, "id")));
        // the work duration: from the report's posting to this step, in whole hours, as completion times are counted
        JsonObject p = st().post(str(h, "post_id"));
        long hours = p == null ? 0 : Math.round(workSeconds(p, h) / 3600.0);
        v.addProperty("duration", hours + (hours == 1 ? " hour" : " hours"));
        return v;
    }

    /** Reports filtered by the search filter (category) and range (days) the request names. */
    static List<JsonObject> filtered(BackendServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        long since = 0;
        for (JsonObject x : st().ref("ranges"))
            if (str(x, "range_id").equals(r.s("range_id")) && num(x, "days") > 0) since = Store.now() - num(x, "days") * 86400L;
        for (JsonObject p : st().postViews(st().posts, r.uid())) {
            String f = str(st().category(str(p, "labels")), "filter_id");
            // the app sends the checked filter ids joined by commas; 0 alone means every category
            if (!r.s("filter_id").isEmpty() && !r.s("filter_id").equals("0") && !("," + r.s("filter_id") + ",").contains("," + f + ",")) continue;
            if (p.get("timestamp").getAsLong() < since || !matches(p, r.s("search"))) continue;
            l.add(p);
        }
        return l;
    }

    static boolean areaOf(JsonObject p, String name) {
        JsonObject k = st().findKel(str(p, "kd_kel"));
        return k != null && (str(k, "code").equals(name) || str(k, "name").equalsIgnoreCase(name) || str(k, "kecamatan").equalsIgnoreCase(name)
                || str(k, "kota").equalsIgnoreCase(name) || str(k, "kecamatan_code").equals(name) || str(k, "kota_code").equals(name));
    }

    /** Whether report p counts for the row named value of a ranking by field (area, dinas, business or user_id). */
    static boolean of(JsonObject p, String field, String value) {
        String v = field.equals("dinas") ? str(st().category(str(p, "labels")), "dinas")
                : field.equals("business") ? (p.has("poi") ? str(p.getAsJsonObject("poi"), "name") : "") : str(p, field);
        return field.equals("area") ? areaOf(p, value) : v.equalsIgnoreCase(value);
    }

    static JsonObject summaryWhere(String field, String value) {
        int wait = 0, process = 0, complete = 0;
        for (JsonObject p : st().posts) {
            if (!of(p, field, value)) continue;
            String s = str(p, "progress");
            if (s.equals("complete")) complete++;
            else if (s.equals("process")) process++;
            else wait++;
        }
        int total = wait + process + complete;
        return o("wait", wait, "process", process, "complete", complete, "total", total, "ratio", total == 0 ? 0 : (double) complete / total,
                "positif", String.valueOf(complete), "negatif", String.valueOf(wait));
    }

    /**
     * The time from posting to completion (the latest "complete" step of its progress) of the row's
     * completed reports, in whole hours: their total and their average.
     */
    static JsonObject timeWhere(String field, String value) {
        long total = 0;
        int n = 0;
        for (JsonObject p : st().posts) {
            JsonObject h = of(p, field, value) && str(p, "progress").equals("complete") ? latestProgress(str(p, "id"), "complete") : null;
            if (h == null) continue;
            total += workSeconds(p, h);
            n++;
        }
        return o("total_time_complete", String.valueOf(Math.round(total / 3600.0)),
                "average_time_complete", String.valueOf(n == 0 ? 0 : Math.round(total / 3600.0 / n)));
    }

    /** The seconds from report p's posting to its progress step h. */
    static long workSeconds(JsonObject p, JsonObject h) {
        return Math.max(0, h.get("timestamp").getAsLong() - p.get("timestamp").getAsLong());
    }

    /** Ranks entries by their report ratio (best first, or worst first for "bottom"). */
    static void rank(List<JsonObject> l, boolean bottom) {
        Collections.sort(l, (a, b) -> {
            double x = a.getAsJsonObject("report").get("ratio").getAsDouble(), y = b.getAsJsonObject("report").get("ratio").getAsDouble();
            int c = Double.compare(y, x);
            return c != 0 ? c : num(b.getAsJsonObject("report"), "total") - num(a.getAsJsonObject("report"), "total");
        });
        if (bottom) Collections.reverse(l);
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rank", i + 1);
    }

    /** Areas (kota, kecamatan or kelurahan names) ranked by their reports, optionally within a parent area. */
    static JsonArray areaRanking(BackendServer.Req r, String level, String parentField, String parent) {
        return Store.slice(rankedAreas(level, parentField, parent, r.s("type").equals("bottom")), 0, r.i("limit", 25));
    }

    /** A kelurahan's place in mobile_rank_kelurahan's order (1 = first). */
    static int kelurahanRank(String code) {
        for (JsonObject a : rankedAreas("name", null, null, false)) if (str(a, "code").equals(code)) return num(a, "rank");
        return 0;
    }

    static List<JsonObject> rankedAreas(String level, String parentField, String parent, boolean bottom) {
        Map<String, JsonObject> areas = new LinkedHashMap<>();
        for (JsonObject k : st().kels.values()) {
            if (parentField != null && !str(k, parentField).equalsIgnoreCase(parent) && !str(k, parentField + "_code").equals(parent)) continue;
            String name = str(k, level);
            if (areas.containsKey(name)) continue;
            String code = level.equals("name") ? str(k, "code") : str(k, level + "_code");
            areas.put(name, o("code", code, "nama", name, "avatar", "http://assets.example/area/" + code + ".png",
                    "kelurahan", level.equals("name") ? name : "", "kecamatan", level.equals("kota") ? "" : str(k, "kecamatan"),
                    "report", summaryWhere("area", code), "time", timeWhere("area", code)));
        }
        List<JsonObject> l = new ArrayList<>(areas.values());
        rank(l, bottom);
        return l;
    }

    /** Agencies (from the categories) or businesses (from the places) ranked by their reports. */
    static JsonArray groupRanking(BackendServer.Req r, String field) {
        List<JsonObject> l = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject c : st().ref(field.equals("dinas") ? "categories" : "pois")) {
            String name = field.equals("dinas") ? str(c, "dinas") : str(c, "name");
            if (names.contains(name)) continue;
            names.add(name);
            l.add(o("code", name, "nama", name, "avatar", "http://assets.example/" + field + "/" + names.size() + ".png",
                    "report", summaryWhere(field, name), "time", timeWhere(field, name)));
        }
        rank(l, r.s("type").equals("bottom"));
        return Store.slice(l, 0, r.i("limit", 25));
    }

    /** A page of 10 reports chosen by which, as ActivityItem entries; limit is the offset. */
    static JsonArray activity(BackendServer.Req r, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st().posts)
            if (which.test(p))
                l.add(o("id", p.get("id"), "type", str(p, "post_type"), "progress", str(p, "progress"), "title", str(p, "title"),
                        "icon", str(p, "icon"), "lat", p.get("lat"), "lng", p.get("lng"), "thumb", str(p, "thumb"),
                        "description", str(p, "description"), "time_stamp", String.valueOf(p.get("timestamp").getAsLong()),
                        "duration", String.valueOf((Store.now() - p.get("timestamp").getAsLong()) / 3600) + "h"));
        return Store.slice(l, r.i("limit", 0), 10);
    }

    /** The report categories as grouped labels and as promo labels ranked by how often they are used. */
    static JsonObject suggestions(String kinds) {
        JsonArray group = new JsonArray(), labels = new JsonArray();
        List<JsonObject> cats = st().ref(kinds);
        for (JsonObject c : cats) {
            group.add(c);
            int total = 0;
            for (JsonObject p : st().posts) if (st().category(str(p, "labels")) == c) total++;
            JsonArray tags = new JsonArray();
            if (c.has("group_topic"))
                for (JsonElement t : c.getAsJsonArray("group_topic"))
                    if (t.getAsJsonObject().has("hashtag"))
                        for (JsonElement h : t.getAsJsonObject().getAsJsonArray("hashtag")) tags.add(o("name", "#" + h.getAsString()));
            labels.add(o("hashtags", tags, "name", str(c, "suggest_name"), "name_english", str(c, "name_english"), "name_indo", str(c, "suggest_name"),
                    "custom_name", str(c, "suggest_name"), "icon", str(c, "suggest_icon"), "icon_name", str(c, "suggest_icon"),
                    "icon_active", str(c, "suggest_icon"), "icon_inactive", str(c, "suggest_icon"), "total", total,
                    "rank", cats.size() * 1000 - total * 1000 + cats.indexOf(c)));
        }
        return o("group", group, "labels", labels, "city", new JsonArray(), "country", new JsonArray());
    }
}

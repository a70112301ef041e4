/*
 * Backend stand-in: neighbourhoods (kelurahan profile, joining, members, rating, stats, gov tags),
 * places and offices on the map, weather, province, ads status, avatars and the avatar shop.
 */
package backend;

import static backend.BackendServer.on;
import static backend.Store.num;
import static backend.Store.o;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Endpoints of places, neighbourhoods and avatars. */
class PlaceRoutes {
    private static final String S = "services.example/", A = "api.example/", R = "services.reports.example/",
            M = "services.citymaps.example/", G = "gateway.example/";

    static Store st() {
        return Store.get();
    }

    static void register() {
        on(r -> {
            JsonArray out = new JsonArray();
            JsonObject me = st().users.get(r.uid());
            JsonObject k = st().findKel(r.s("code", me == null ? "" : str(me, "kd_kel")));
            if (k != null) out.add(st().community(k, r.uid()));
            return out;
        }, S + "api/V2.5/mobile_profile_kelurahan_v2.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>(st().kels.values());
            final double lat = r.d("lat"), lng = r.d("lng");
            Collections.sort(l, (a, b) -> Double.compare(dist(a, lat, lng), dist(b, lat, lng)));
            JsonArray out = new JsonArray();
            for (JsonObject k : l.subList(0, Math.min(5, l.size()))) out.add(st().community(k, r.uid()));
            return out;
        }, S + "mobile_nearest_kelurahan.php");
        on(r -> st().community(st().nearest(r.d("lat"), r.d("lng")), r.uid()), S + "mobile_search_kelurahan_location.php");
        on(r -> {
            JsonObject k = st().findKel(r.s("code"));
            if (k == null) return o("response", "failed", "result", "");
            k.addProperty("jumlahpenduduk", r.i("jumlahpenduduk", num(k, "jumlahpenduduk")));
            k.addProperty("description", r.s("description"));
            k.addProperty("no_telp", r.s("no_telp"));
            return o("response", "success", "result", Store.gson(st().community(k, r.uid())));
        }, S + "mobile_edit_profile_kelurahan.php");
        // join a kelurahan, or leave it when it is already the caller's
        on(r -> {
            String uid = r.uid();
            JsonObject u = st().users.get(uid), k = st().findKel(r.s("code_kel"));
            if (u == null) return o("success", "false", "result", "{}");
            boolean joined = k != null && !str(u, "kd_kel").equals(str(k, "code"));
            st().join(uid, joined ? k : null);
            return o("success", joined ? "true" : "false", "kd_kel", str(u, "kd_kel"), "result", st().profile(uid, uid));
        }, S + "api/V2.5/mobile_followKelurahan.php", S + "api/V3/mobile_followKelurahan.php");
        on(r -> Store.page(st().friends(st().members(r.s("code_kel")), r.uid()), r, 25), S + "mobile_list_member_kelurahan_v3.php");
        // a kelurahan's feed in three groups (reports to the government, place reviews, its forum), each under
        // the icon that KelurahanFeedGroupFragment opens it by; the detail lists one group 15 a page
        on(r -> {
            JsonArray out = new JsonArray();
            for (String icon : new String[]{"ic_1lois", "ic_1buss"}) {
                JsonArray data = Store.slice(kelPosts(r, icon), 0, 15);
                if (data.size() > 0) out.add(o("label", icon.equals("ic_1lois") ? "GOVERNMENT REPORTS" : "BUSINESS REVIEWS", "data", data));
            }
            JsonArray chat = new JsonArray();
            for (JsonObject f : st().forums)
                if (str(f, "code_kel").equals(r.s("kelurahan")) && chat.size() < 15)
                    chat.add(o("id", f.get("id"), "title", f.get("title"), "file", f.get("file"), "icon", "ic_1forum.png", "format", "image"));
            if (chat.size() > 0) out.add(o("label", "NEIGHBORHOOD CHAT", "data", chat));
            return out;
        }, S + "api/V2.5/mobile_myKelurahan_v2.php");
        on(r -> Store.page(kelPosts(r, r.s("category").replace(".png", "")), r, 15), S + "api/V2.5/mobile_myKelurahanDetail.php");
        on(r -> {
            JsonObject k = st().findKel(r.s("code"));
            if (k == null) return o("rate", "0", "count_rate", "0");
            Map<String, Integer> rates = st().kelRates.get(str(k, "code"));
            if (rates == null) st().kelRates.put(str(k, "code"), rates = new HashMap<>());
            rates.put(r.uid(), r.i("rate", 0));
            JsonObject c = st().community(k, r.uid());
            return o("rate", c.get("rating"), "count_rate", c.get("rating_count"));
        }, S + "V2/mobile_post_rate_kelurahan.php");
        on(r -> {
            JsonObject k = st().findKel(r.s("code_kel"));
            if (k != null) k.addProperty("banner", st().keep("http://assets.example/banner/" + str(k, "code") + "_" + Store.now() + ".png", r.s("banner")));
            return o("success", k != null ? "true" : "false");
        }, A + "mobile_post_banner_kelurahan.php");
        // rank position of a kelurahan among all, month by month over the last six months
        on(r -> {
            JsonArray out = new JsonArray();
            JsonObject k = st().findKel(r.s("code"));
            for (int m = 5; m >= 0 && k != null; m--) {
                long until = Store.now() - m * 30L * 86400L;
                List<String> order = new ArrayList<>(st().kels.keySet());
                Map<String, Integer> done = new HashMap<>();
                for (JsonObject p : st().posts)
                    if (p.get("timestamp").getAsLong() <= until && str(p, "progress").equals("complete"))
                        done.merge(str(p, "kd_kel"), 1, Integer::sum);
                Collections.sort(order, (a, b) -> done.getOrDefault(b, 0) - done.getOrDefault(a, 0));
                out.add(o("position", String.valueOf(order.indexOf(str(k, "code")) + 1), "month", m, "complete", done.getOrDefault(str(k, "code"), 0)));
            }
            return out;
        }, A + "api/V2.5/mobile_grafik_report.php");
        on(r -> trophies(r, "user_id", r.s("fid")), S + "V2/mobile_rank_trophy_user.php");
        on(r -> trophies(r, "kd_kel", r.s("kd_kel")), S + "api/V2.5/mobile_rank_trophy_kelurahan.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject p = PostRoutes.st().post(r.s("post_id"));
            String dinas = p == null ? "" : str(st().category(str(p, "labels")), "dinas");
            String kel = r.s("kelurahan", p == null ? "" : str(p, "kd_kel"));
            boolean search = r.path.contains("search");
            for (JsonObject g : st().ref("gov_tags")) {
                boolean fits = str(g, "dinas").equalsIgnoreCase(dinas) || str(g, "kd_kel").equals(kel) || str(g, "category").equalsIgnoreCase(r.s("category"));
                if (search ? Store.match(str(g, "name") + " " + str(g, "jabatan"), r.s("search")) : fits) l.add(g);
            }
            return Store.slice(l, r.i("limit", 0), 25);
        }, S + "api/V2.5/mobile_list_govTags.php", S + "mobile_list_govTags_search.php");
        on(r -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            boolean kec = r.s("param").equals("getKecamatan");
            for (JsonObject k : st().kels.values()) {
                String name = kec ? str(k, "kecamatan") : str(k, "name");
                if (!seen.contains(name)) {
                    seen.add(name);
                    out.add(o("name", name, "code", kec ? str(k, "kecamatan_code") : str(k, "code")));
                }
            }
            return o("result", out);
        }, S + "mobile_list_avatar_kelurahan.php");

        // search over places
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : st().kels.values())
                if (Store.match(str(k, "name") + " " + str(k, "kecamatan") + " " + str(k, "kota"), r.s("kelurahan"))) l.add(st().community(k, r.uid()));
            return Store.page(l, r, 25);
        }, S + "api/V2.5/mobile_search_kelurahan.php");
        on(r -> Store.page(pois(r.s("business")), r, 25), S + "api/V2.5/mobile_search_business.php");
        on(r -> {
            List<JsonObject> kel = new ArrayList<>(), people = new ArrayList<>(), posts = new ArrayList<>(), forum = new ArrayList<>();
            for (JsonObject k : st().kels.values()) if (Store.match(str(k, "name"), r.s("search"))) kel.add(st().community(k, r.uid()));
            for (JsonObject u : st().users.values()) if (Store.match(str(u, "username"), r.s("search"))) people.add(st().friend(str(u, "id"), r.uid()));
            for (JsonObject p : st().postViews(st().posts, r.uid())) if (PostRoutes.matches(p, r.s("search"))) posts.add(p);
            for (JsonObject f : st().forums) if (Store.match(str(f, "title") + " " + str(f, "desc"), r.s("search"))) forum.add(SocialRoutes.forumView(f, r.uid()));
            List<JsonObject> biz = pois(r.s("search"));
            return o("kelurahan", Store.slice(kel, 0, 5), "business", Store.slice(biz, 0, 5), "people", Store.slice(people, 0, 5),
                    "qlue", Store.slice(posts, 0, 5), "forum", Store.slice(forum, 0, 5), "total_result", o("kelurahan", kel.size(),
                    "business", biz.size(), "people", people.size(), "qlue", posts.size(), "forum", forum.size()));
        }, S + "api/V2.5/mobile_search_all.php");

        // places and offices on the map; with a title, AddNewPlaceAct adds a place (the app keeps "Q_" + id)
        on(r -> {
            if (!r.s("title").isEmpty()) {
                String id = st().id(), category = r.s("category"), name = category;
                for (JsonObject c : st().ref("placemark_categories")) if (str(c, "suggest_icon").equals(category)) name = str(c, "suggest_name");
                st().data.getAsJsonArray("pois").add(o("placemarkId", id, "name", r.s("title"), "icon", category, "category_id", category,
                        "category", name, "lat", r.d("lat"), "lng", r.d("lng"), "address", r.s("address"), "file", "", "calcRate", 0,
                        "type", 1, "invi", false, "username", str(st().users.get(r.uid()), "username")));
                return o("success", "true", "id", id);
            }
            JsonArray out = new JsonArray();
            double radius = r.d("radius") <= 0 ? 1 : r.d("radius");
            for (JsonObject p : pois(""))
                if (dist(p, r.d("lat"), r.d("lng")) <= radius * radius * 0.0001 * 100 || r.s("lat").isEmpty()) out.add(p);
            return out;
        }, M + "api/V2.5/mobile_listPoi.php");
        on(r -> {
            JsonArray out = new JsonArray();
            List<String> kec = new ArrayList<>();
            for (JsonObject k : st().kels.values()) {
                out.add(o("jabatan", "Lurah", "label", str(k, "name"), "icon", "ic_lurah.png", "alamat", "Kantor Kelurahan " + str(k, "name"),
                        "lat", str(k, "lat"), "lng", str(k, "lng")));
                if (!kec.contains(str(k, "kecamatan_code"))) {
                    kec.add(str(k, "kecamatan_code"));
                    out.add(o("jabatan", "Camat", "label", str(k, "kecamatan"), "icon", "ic_camat.png", "alamat", "Kantor Kecamatan " + str(k, "kecamatan"),
                            "lat", String.valueOf(k.get("lat").getAsDouble() + 0.002), "lng", String.valueOf(k.get("lng").getAsDouble() + 0.002)));
                }
            }
            return out;
        }, M + "mobile_camat_lurah.php");

        // weather, province, ads, banners
        on(r -> {
            JsonObject k = st().nearest(r.d("lat"), r.d("lng"));
            int hour = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Jakarta")).getHour();
            boolean day = hour >= 6 && hour < 18;
            return o("city", str(k, "kota"), "kelurahan", str(k, "name"), "temp", day ? 31 : 26, "temperature", day ? "31" : "26",
                    "humidity", day ? 70 : 85, "weather", day ? "Clear" : "Clouds", "description", day ? "clear sky" : "few clouds",
                    "icon", day ? "01d" : "02n", "address", o("url", "http://assets.example/weather/" + (day ? "01d" : "02n") + ".gif"));
        }, S + "api/V2.5/mobile_weather.php");
        on(r -> {
            JsonObject k = st().nearest(r.d("lat"), r.d("lng"));
            JsonObject u = st().users.get(r.uid());
            if (u != null) u.addProperty("provinsi", str(k, "provinsi"));
            return o("response", "success", "provinsi", str(k, "provinsi"), "city", str(k, "kota"), "type_region", "1", "country", "Indonesia");
        }, S + "mobile_update_provinsi.php");
        on(r -> st().data.get("ads_status"), S + "V2/mobile_ads_status.php");
        // PrivacyPolicyAct asks for the English page or, in any other language, the Indonesian one
        on(r -> str(st().data, "privacy_policy"), "policy.example/Privacy_Policy", "policy.example/Privacy_Policy_eng.html");
        on(r -> str(st().data, "privacy_policy_id"), "policy.example/Privacy_Policy.html");
        on(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : st().ref("banners"))
                if (r.s("city").isEmpty() || str(b, "city").isEmpty() || str(b, "city").equalsIgnoreCase(r.s("city"))) out.add(b);
            return o("data", o("data", out));
        }, G + "api/v4/user/banner");

        // avatars
        on(r -> badges(r.uid(), r.uid()), R + "mobile_showItem1_v2.php");
        on(r -> badges(r.s("fid"), r.uid()), R + "mobile_showItemUser.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid());
            JsonArray out = new JsonArray();
            if (u == null || !owns(r.uid(), r.s("avatar"))) return out;
            String a = r.s("avatar");
            u.addProperty("avatar", a.startsWith("http") ? a : "http://assets.example/avatar/" + (a.endsWith(".png") ? a : a + ".png"));
            out.add(st().profile(r.uid(), r.uid()));
            return out;
        }, R + "mobile_changeItem_v2.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid());
            if (u == null) return o("message", "Please sign in again");
            u.addProperty("requested_avatar", r.s("avatar"));
            u.addProperty("bagian", r.s("bagian"));
            u.addProperty("detil", r.s("detil"));
            return o("message", "Your request was sent and waits for verification");
        }, R + "mobile_request_avatar_v2.php");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject a : st().ref("avatars_shop"))
                if (r.s("sex").isEmpty() || str(a, "sex").isEmpty() || str(a, "sex").equalsIgnoreCase(r.s("sex"))) {
                    JsonObject v = a.deepCopy();
                    v.addProperty("isBuyed", st().set(st().owned, r.uid()).contains(str(a, "avatarId")));
                    v.addProperty("isNew", !st().seen.contains(r.uid() + ">" + str(a, "avatarId")));
                    l.add(v);
                }
            return Store.slice(l, r.i("limit", 0), 25);
        }, R + "api/V2.5/mobile_list_avatar_shop.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid()), a = null;
            for (JsonObject x : st().ref("avatars_shop")) if (str(x, "avatarId").equals(r.s("avatar")) || str(x, "file").equals(r.s("avatar"))) a = x;
            if (u == null || a == null) return o("response", "failed", "status", "Avatar not found");
            if (!st().set(st().owned, r.uid()).contains(str(a, "avatarId"))) {
                if (num(u, "diamond") < num(a, "diamond")) return o("response", "failed", "status", "Not enough diamonds");
                u.addProperty("diamond", num(u, "diamond") - num(a, "diamond"));
                st().set(st().owned, r.uid()).add(str(a, "avatarId"));
            }
            u.addProperty("avatar", "http://assets.example/avatar/" + str(a, "file"));
            return o("response", "success", "status", "Avatar bought", "coin", num(u, "coin"), "diamond", num(u, "diamond"));
        }, R + "V2/mobile_post_avatar_shop.php");
        on(r -> {
            st().seen.add(r.uid() + ">" + r.s("avatar_id"));
            return o("response", "success");
        }, R + "api/V2.5/mobile_avatar_seen.php");
    }

    /** The reports of the requested kelurahan in one feed group: ic_1lois without a place, ic_1buss with one. */
    static List<JsonObject> kelPosts(BackendServer.Req r, String group) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st().postViews(st().posts, r.uid()))
            if (str(p, "kd_kel").equals(r.s("kelurahan")) && p.has("poi") == group.equals("ic_1buss")) {
                p.addProperty("icon", group + ".png");
                l.add(p);
            }
        return l;
    }

    static double dist(JsonObject k, double lat, double lng) {
        return Math.pow(Double.parseDouble(str(k, "lat")) - lat, 2) + Math.pow(Double.parseDouble(str(k, "lng")) - lng, 2);
    }

    /** Places from the reference data matching q (Placemark fields plus name, icon, category_id). */
    static List<JsonObject> pois(String q) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : st().ref("pois")) {
            if (!Store.match(str(p, "name") + " " + str(p, "address"), q)) continue;
            int n = 0;
            for (JsonObject post : st().posts) if (post.has("poi") && str(post.getAsJsonObject("poi"), "placemarkId").equals(str(p, "placemarkId"))) n++;
            JsonObject v = p.deepCopy();
            v.addProperty("title", str(p, "name"));
            v.addProperty("totalReviewer", String.valueOf(n));
            l.add(v);
        }
        return l;
    }

    static boolean owns(String uid, String avatar) {
        for (com.google.gson.JsonElement b : badges(uid, uid))
            if (!b.getAsJsonObject().get("locked").getAsBoolean() && avatar.contains(str(b.getAsJsonObject(), "avatar").replace(".png", ""))) return true;
        return false;
    }

    /** The avatars uid may wear: the free ones up to its level, plus those bought in the shop. */
    static JsonArray badges(String uid, String viewer) {
        JsonArray out = new JsonArray();
        JsonObject u = st().users.get(uid);
        int level = u == null ? 0 : num(u, "level");
        for (JsonObject a : st().ref("avatars")) {
            JsonObject v = a.deepCopy();
            v.addProperty("locked", num(a, "level") > level);
            if (!str(a, "sex").isEmpty() && u != null && !str(a, "sex").equalsIgnoreCase(str(u, "sex"))) continue;
            out.add(v);
        }
        for (JsonObject a : st().ref("avatars_shop"))
            if (st().set(st().owned, uid).contains(str(a, "avatarId")))
                out.add(o("avatar", a.get("file"), "type", "shop", "grade", "", "level", 0, "desc", a.get("desc"), "isGov", false, "locked", false));
        return out;
    }

    /** Trophies (completed reports) counted per user, for one user or one kelurahan. */
    static JsonArray trophies(BackendServer.Req r, String field, String value) {
        Map<String, Integer> count = new LinkedHashMap<>();
        Map<String, Long> last = new HashMap<>();
        for (JsonObject p : st().posts)
            if (str(p, field).equals(value) && str(p, "progress").equals("complete")) {
                String key = field.equals("user_id") ? str(p, "category") : str(p, "user_id");
                count.merge(key, 1, Integer::sum);
                last.merge(key, p.get("timestamp").getAsLong(), Math::max);
            }
        List<JsonObject> l = new ArrayList<>();
        for (Map.Entry<String, Integer> e : count.entrySet()) {
            JsonObject u = field.equals("user_id") ? st().users.get(value) : st().users.get(e.getKey());
            JsonObject c = field.equals("user_id") ? st().category(e.getKey()) : null;
            l.add(o("user_id", str(u, "id"), "username", str(u, "username"), "avatar", str(u, "avatar"), "trophy", e.getValue(),
                    "count", e.getValue(), "name", c == null ? str(u, "username") : str(c, "suggest_name"),
                    "icon", c == null ? str(u, "avatar") : str(c, "suggest_icon"),
                    "date", new java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.US).format(new java.util.Date(last.get(e.getKey()) * 1000))));
        }
        Collections.sort(l, (a, b) -> num(b, "trophy") - num(a, "trophy"));
        for (int i = 0; i < l.size(); i++) l.get(i).addProperty("rank", i + 1);
        return Store.slice(l, r.i("limit", 0), 25);
    }
}

/*
 * Backend stand-in: accounts (sign-up, sign-in, tokens, profiles, follows, blocks, invitations,
 * app rating, push registration) and the Retrofit auth/location services.
 */
package backend;

import static backend.BackendServer.on;
import static backend.Store.num;
import static backend.Store.o;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

/** Endpoints of user accounts. */
class AccountRoutes {
    private static final String S = "services.example/", A = "api.example/", RB = "api.service.example/service/mobile/";
    /** AuthApi.generateToken: the one endpoint that takes an expired token, to renew it. */
    static final String TOKEN = RB + "auth/token";

    static Store st() {
        return Store.get();
    }

    static void register() {
        // sign-up: Retrofit SignUpApi.signUp (JSON RegistrationData, md5 password) and the legacy form, whose plain
        // pwd is stored as its md5 for sign-in; the form reads the outcome from "response" (text) and "code"
        on(r -> {
            boolean form = r.path.endsWith(".php");
            JsonObject res = signUp(r, first(r, "username", "uid"), r.s("email"), form && !r.s("pwd").isEmpty() ? md5(r.s("pwd")) : first(r, "password", "pwd"),
                    first(r, "gender", "sex"), first(r, "adm_lvl_4_code", "code_kel", "admin_level_4_code"), first(r, "full_name", "login_name"),
                    r.s("dob"), r.s("phone"));
            return form ? o("success", true, "message", res.get("message"), "response", res.get("message"), "code", res.get("result")) : res;
        }, RB + "auth/signup", A + "api/V3/mobile_signup.php");
        // sign-in: Retrofit AuthApi/PrimaryService.signIn (md5 password) and the loopj one HttpHelper names; the app
        // URL-encodes each field before the form encoding, so the name arrives encoded once more
        on(r -> {
            JsonObject u = st().findUser(URLDecoder.decode(first(r, "username", "email"), "UTF-8"));
            if (u == null || !st().passwords.get(str(u, "id")).equalsIgnoreCase(first(r, "password", "pwd")))
                return o("success", false, "message", "Wrong username or password", "result", null);
            String uid = str(u, "id");
            r.p.put("uid", uid);
            // a fresh token when the one the user had has expired
            if (st().expired(st().tokenOfUser.get(uid))) st().renew(uid);
            return o("success", true, "message", "Login success", "result", st().profile(uid, uid));
        }, RB + "auth/signin", S + "api/V3/mobile_signin.php");
        // a new token for the user of an expired one (the answer's Authorization header carries it, as the app reads it)
        on(r -> r.uid() == null ? o("success", false, "message", "Token Expired", "result", null)
                : st().expired(r.token) ? o("success", true, "message", "New token", "result", st().renew(r.uid()))
                : o("success", false, "message", "Your token still valid", "result", st().tokenOf(r.uid())), TOKEN);
        on(r -> {
            String uid = r.uid();
            if (uid != null) st().tokens.remove(st().tokenOfUser.remove(uid));
            return o("success", true, "message", "Logged out", "result", "");
        }, RB + "auth/signout");
        on(r -> {
            JsonObject u = st().findUser(r.s("email"));
            return o("response", u != null ? "success" : "failed", "message", u != null
                    ? "A link to reset your password was sent to " + str(u, "email") : "No account uses " + r.s("email"));
        }, S + "mobile_forgot_password.php");

        // Retrofit LocationApi: regions from the reference data
        on(r -> {
            JsonObject k = st().nearest(r.d("lat"), r.d("lng"));
            return ok(o("country_code", "ID", "country", "Indonesia", "adm_lvl_1", str(k, "provinsi"), "adm_lvl_1_code", str(k, "provinsi_code"),
                    "adm_lvl_2", str(k, "kota"), "adm_lvl_2_code", str(k, "kota_code"),
                    "adm_lvl_4", str(k, "name") + ", " + str(k, "kota"), "adm_lvl_4_code", str(k, "code")));
        }, RB + "location/current");
        on(r -> ok(st().data.get("countries")), RB + "location/countries");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (JsonObject k : st().kels.values())
                if (!seen.contains(str(k, "kota_code"))) {
                    seen.add(str(k, "kota_code"));
                    l.add(o("adm_lvl_2", str(k, "kota"), "adm_lvl_2_code", str(k, "kota_code"),
                            "adm_lvl_1", str(k, "provinsi"), "adm_lvl_1_code", str(k, "provinsi_code")));
                }
            return ok(r.s("country_code", "ID").equalsIgnoreCase("ID") ? l : new ArrayList<JsonObject>());
        }, RB + "location/level2");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject k : st().kels.values())
                if (str(k, "kota_code").equals(r.s("adm_lvl_2_code")))
                    l.add(o("adm_lvl_4", str(k, "name") + ", " + str(k, "kota"), "adm_lvl_4_code", str(k, "code")));
            return ok(l);
        }, RB + "location/level4");
        on(r -> {
            List<JsonObject> l = new ArrayList<>();
            JsonObject k = st().findKel(r.s("adm_lvl_4_code"));
            if (k != null) for (JsonElement rw : k.getAsJsonArray("rw"))
                l.add(o("code", str(k, "code") + "-" + rw.getAsString().replaceAll("\\D", ""), "name", rw.getAsString()));
            return ok(l);
        }, RB + "location/level5");

        // profiles
        on(r -> {
            String fid = r.s("fid", r.uid());
            JsonArray out = new JsonArray();
            if (st().users.containsKey(fid)) out.add(st().profile(fid, r.uid()));
            return out;
        }, A + "api/V2.5/mobile_showUserProfile_go.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid());
            if (u == null) return o("response", "failed", "message", "not signed in", "result", "");
            JsonObject other = st().findUser(r.s("username"));
            if (other != null && other != u) return o("response", "failed", "message", "Username already used", "result", "");
            u.addProperty("full_name", r.s("fullname"));
            u.addProperty("username", r.s("username", str(u, "username")));
            u.addProperty("email", r.s("email", str(u, "email")));
            u.addProperty("sex", r.s("gender", str(u, "sex")));
            u.addProperty("dob", dob(r.s("dob"), u.get("dob").getAsLong()));
            u.addProperty("phone", r.s("phone"));
            u.addProperty("bio", r.s("bio"));
            u.addProperty("detil", r.s("bio"));
            return o("response", "success", "message", "Profile updated", "result", Store.gson(st().profile(r.uid(), r.uid())));
        }, S + "V2/mobile_edit_userProfile_v2.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid());
            if (u != null) u.addProperty("banner", st().keep("http://assets.example/banner/user_" + r.uid() + "_" + Store.now() + ".png", r.s("banner")));
            return o("success", u != null ? "true" : "false");
        }, A + "mobile_post_banner.php");

        // follow, lists, block
        on(r -> {
            String key = r.uid() + ">" + r.s("fid");
            boolean now = !st().follows.remove(key);
            if (now) {
                st().follows.add(key);
                st().notify(r.s("fid"), r.uid(), 12, r.uid(), "started following you");
            }
            return o("success", now ? "true" : "false", "message", now ? "followed" : "unfollowed");
        }, A + "mobile_followUser.php");
        on(r -> {
            List<String> ids = new ArrayList<>();
            for (String f : st().follows) if (f.endsWith(">" + r.s("fid"))) ids.add(f.substring(0, f.indexOf('>')));
            return Store.page(st().friends(ids, r.uid()), r, 25);
        }, A + "mobile_showListUserFollower_v2.php");
        on(r -> {
            JsonObject u = st().users.get(r.s("fid", r.uid()));
            List<String> ids = u == null ? new ArrayList<String>() : st().members(str(u, "kd_kel"));
            ids.remove(r.s("fid", r.uid()));
            return Store.page(st().friends(ids, r.uid()), r, 1000);
        }, A + "api/V3/mobile_list_user_neighborhood.php");
        on(r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject u : st().users.values())
                if (Store.match(str(u, "username"), r.s("username"))) ids.add(str(u, "id"));
            return Store.page(st().friends(ids, r.uid()), r, 25);
        }, A + "api/V2.5/mobile_search_username.php", S + "api/V2.5/mobile_search_username.php");
        on(r -> {
            String key = r.uid() + ">" + r.s("fid");
            if (!st().blocks.remove(key)) st().blocks.add(key);
            return o("response", "success", "blocked", st().blocks.contains(key));
        }, A + "V2/mobile_post_user_blocked.php");
        on(r -> {
            List<String> ids = new ArrayList<>();
            for (String b : st().blocks) if (b.startsWith(r.uid() + ">")) ids.add(b.substring(b.indexOf('>') + 1));
            return Store.page(st().friends(ids, r.uid()), r, 15);
        }, A + "V2/mobile_list_blocked.php");

        // app rating, push registration
        on(r -> o("rate_show", st().appRates.containsKey(r.uid()) ? "false" : "true"), A + "V2/mobile_app_rate_status.php");
        on(r -> {
            st().appRates.put(r.uid(), (float) r.d("rate"));
            return o("status", "OK");
        }, A + "V2/mobile_app_rate.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid());
            if (u != null) u.addProperty("gcm", r.s("gcm"));
            return o("response", "success", "version", o("version_code", String.valueOf(num(st().data, "version_code")),
                    "version_name", str(st().data, "version_name")), "isShowEvent", false, "isShowReward", false);
        }, A + "mobile_send_message.php");
        on(r -> {
            JsonObject u = st().users.get(r.uid());
            if (u != null) u.remove("gcm");
            return o("response", "success");
        }, A + "mobile_delete_message.php");

        // invitations
        on(r -> {
            JsonArray out = new JsonArray();
            for (String n : ids(r.s("text"))) {
                if (n.trim().isEmpty()) continue;
                JsonObject u = st().findUser(n.trim());
                boolean invited = false;
                for (JsonObject i : st().invites) invited |= str(i, "invited_id").equals(n.trim()) && str(i, "by").equals(r.uid());
                out.add(o("id", n.trim(), "name", u == null ? n.trim() : str(u, "username"), "image", u == null ? "" : str(u, "avatar"),
                        "invited", invited, "joined", u != null, "value", n.trim()));
            }
            return out;
        }, A + "mobile_check_invited.php");
        on(r -> {
            for (String n : ids(r.s("invited_id")))
                st().invites.add(o("invited_id", n, "by", r.uid(), "type", r.path.contains("_fb") ? "fb" : "contact"));
            JsonObject u = st().gain(r.uid(), 10);
            return o("response", u == null ? "failed" : "success", "coin", u == null ? 0 : num(u, "coin"),
                    "diamond", u == null ? 0 : num(u, "diamond"), "point_event", u == null ? "" : str(u, "point_event"));
        }, A + "mobile_post_invited.php", A + "mobile_post_invited_fb.php");
        on(r -> {
            JsonArray out = new JsonArray();
            for (JsonObject i : st().invites)
                if (str(i, "by").equals(r.uid()) && str(i, "type").equals("fb")) out.add(i.get("invited_id"));
            return out;
        }, A + "mobile_invited_list_fb.php");
    }

    /** Wraps a result as ResultResponse: success, message, result. */
    static JsonObject ok(Object result) {
        return o("success", true, "message", "OK", "result", result);
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static String first(BackendServer.Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    /** Stores a new user; result "100" when the email is taken, "200" when the username is. */
    static JsonObject signUp(BackendServer.Req r, String username, String email, String pwd, String gender, String kel,
                             String fullName, String dob, String phone) {
        if (email.isEmpty() || st().findUser(email) != null)
            return o("success", false, "message", email.isEmpty() ? "Email is required" : "Email already registered", "result", "100");
        if (username.isEmpty() || st().findUser(username) != null)
            return o("success", false, "message", username.isEmpty() ? "Username is required" : "Username already used", "result", "200");
        if (pwd.isEmpty()) return o("success", false, "message", "Password is required", "result", "300");
        String id = st().id();
        boolean female = gender.toLowerCase().startsWith("f") || gender.toLowerCase().startsWith("p") || gender.equals("2");
        JsonObject u = o("id", Long.parseLong(id), "username", username, "full_name", fullName.isEmpty() ? username : fullName,
                "email", email, "sex", female ? "F" : "M", "phone", phone, "dob", dob(dob, 0), "time_join", Store.now(), "detil", "",
                "banner", "banner_default.png", "bio", "", "diamond", 0, "coin", 0, "bagian", "", "type", "public",
                "avatar", "http://assets.example/avatar/av_" + (female ? "f1" : "m1") + ".png", "badge", "", "kredit", "0",
                "noktp", "", "report_limited", false, "isShowEvent", false, "isShowReward", false, "category_wall", "",
                "kd_kel", "");
        st().users.put(id, u);
        st().passwords.put(id, pwd);
        st().gain(id, 0);
        JsonObject k = st().findKel(kel);
        if (k == null && kel.contains("-")) k = st().findKel(kel.substring(0, kel.indexOf('-')));
        if (k != null) st().join(id, k);
        return o("success", true, "message", "Registration success", "result", id);
    }

    /**
     * A date of birth as the app sends it ("yyyy-MM-dd", from its date pickers) in the seconds since
     * 1970 that it reads: noon UTC of that day, which is that date in the phone's time zone from
     * UTC-12 to UTC+11; otherwise when the text is no such date (the edit form's "YYYY-MM-DD" hint).
     */
    static long dob(String date, long otherwise) {
        try {
            return LocalDate.parse(date).atTime(12, 0).toEpochSecond(ZoneOffset.UTC);
        } catch (DateTimeParseException e) {
            return otherwise;
        }
    }

    /** The ids of a list the app sends: a JSON array of strings ("G12", "T34"), or plain text separated by commas. */
    static java.util.List<String> ids(String text) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (text.trim().startsWith("[")) {
            for (JsonElement e : new com.google.gson.JsonParser().parse(text).getAsJsonArray()) out.add(e.getAsString());
        } else {
            out.addAll(java.util.Arrays.asList(text.split(",")));
        }
        return out;
    }
}

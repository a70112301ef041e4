/*
 * Backend stand-in: Twitter's API (OAuth 1.0a sign-in and the REST calls the app makes through
 * twitter4j), which can't be had here. twitter4j reaches it at twitter.example through its own
 * configuration (src/test/resources/twitter4j.properties). A Twitter account is a backend user
 * (same id and name), and whom it follows is the backend's follows.
 */
package backend;

import static backend.BackendServer.on;
import static backend.Store.o;
import static backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Twitter's sign-in (request token, authorize page, access token) and its account, friends and direct message calls. */
class TwitterRoutes {
    private static final String T = "twitter.example/", API = T + "1.1/";

    static Store st() {
        return Store.get();
    }

    static void register() {
        // sign-in: the app gets a request token, the user approves it on the authorize page, which
        // sends the browser back to the app's callback with a verifier, and the app trades both for
        // an access token
        on(r -> {
            String token = random(), secret = random();
            st().twitterTokens.put(token, o("kind", "request", "secret", secret, "callback", oauth(r, "oauth_callback")));
            return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&oauth_callback_confirmed=true";
        }, T + "oauth/request_token");
        on(r -> {
            String token = r.s("oauth_token");
            JsonObject t = st().twitterTokens.get(token);
            if (t == null || !str(t, "kind").equals("request")) return error(r, 401, 89, "Invalid or expired token.");
            JsonObject u = st().findUser(r.s("screen_name"));
            if (u == null) {
                return "<html><body><form method=\"get\"><input type=\"hidden\" name=\"oauth_token\" value=\"" + token
                        + "\">Username or email <input name=\"screen_name\"><button>Authorize app</button></form></body></html>";
            }
            String verifier = random(), callback = str(t, "callback");
            t.addProperty("uid", str(u, "id"));
            t.addProperty("verifier", verifier);
            String back = callback + (callback.contains("?") ? "&" : "?") + "oauth_token=" + token + "&oauth_verifier=" + verifier;
            return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"></head><body><a href=\""
                    + back + "\">Back to the app</a></body></html>";
        }, T + "oauth/authenticate");
        on(r -> {
            String request = oauth(r, "oauth_token");
            JsonObject t = st().twitterTokens.get(request);
            if (t == null || !t.has("verifier") || !str(t, "verifier").equals(oauth(r, "oauth_verifier")))
                return error(r, 401, 89, "Invalid or expired token.");
            st().twitterTokens.remove(request);
            String uid = str(t, "uid"), token = uid + "-" + random(), secret = random();
            st().twitterTokens.put(token, o("kind", "access", "secret", secret, "uid", uid));
            return "oauth_token=" + token + "&oauth_token_secret=" + secret + "&user_id=" + uid + "&screen_name="
                    + URLEncoder.encode(str(st().users.get(uid), "username"), "UTF-8");
        }, T + "oauth/access_token");

        // the signed-in account and other accounts
        on(r -> {
            String me = caller(r);
            return me == null ? error(r, 401, 89, "Invalid or expired token.") : user(me);
        }, API + "account/verify_credentials.json");
        on(r -> {
            if (caller(r) == null) return error(r, 401, 89, "Invalid or expired token.");
            JsonObject u = st().users.get(r.s("user_id"));
            return u == null ? error(r, 404, 50, "User not found.") : user(str(u, "id"));
        }, API + "users/show.json");

        // whom an account follows, a page at a time: the cursor is the index of the page's first
        // account (-1 for the first page), and 0 when no page is left
        on(r -> {
            if (caller(r) == null) return error(r, 401, 89, "Invalid or expired token.");
            String uid = r.s("user_id", caller(r));
            List<JsonObject> friends = new ArrayList<>();
            for (String id : st().users.keySet())
                if (st().follows.contains(uid + ">" + id)) friends.add(user(id));
            int start = Math.max(0, r.i("cursor", -1)), count = r.i("count", 20);
            return o("users", Store.slice(friends, start, count), "next_cursor", start + count < friends.size() ? start + count : 0,
                    "previous_cursor", start == 0 ? 0 : start - count <= 0 ? -1 : start - count);
        }, API + "friends/list.json");

        // how the signed-in account and each of the given accounts follow each other
        on(r -> {
            String me = caller(r);
            if (me == null) return error(r, 401, 89, "Invalid or expired token.");
            JsonArray out = new JsonArray();
            for (String id : r.s("user_id").split(",")) {
                JsonObject u = st().users.get(id);
                if (u == null) continue;
                List<String> connections = new ArrayList<>();
                if (st().follows.contains(me + ">" + id)) connections.add("following");
                if (st().follows.contains(id + ">" + me)) connections.add("followed_by");
                if (connections.isEmpty()) connections.add("none");
                out.add(o("id", Long.parseLong(id), "id_str", id, "name", str(u, "full_name"), "screen_name", str(u, "username"),
                        "connections", connections));
            }
            return out;
        }, API + "friendships/lookup.json");

        // a direct message, which Twitter takes only to an account that follows the sender
        on(r -> {
            String me = caller(r), to = r.s("user_id");
            if (me == null) return error(r, 401, 89, "Invalid or expired token.");
            if (!st().users.containsKey(to)) return error(r, 404, 34, "Sorry, that page does not exist.");
            if (!st().follows.contains(to + ">" + me))
                return error(r, 403, 150, "You cannot send messages to users who are not following you.");
            SimpleDateFormat date = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
            date.setTimeZone(TimeZone.getTimeZone("UTC"));
            JsonObject dm = o("id", Long.parseLong(st().id()), "text", r.s("text"), "created_at", date.format(new Date()),
                    "sender_id", Long.parseLong(me), "sender_screen_name", str(st().users.get(me), "username"), "sender", user(me),
                    "recipient_id", Long.parseLong(to), "recipient_screen_name", str(st().users.get(to), "username"), "recipient", user(to));
            st().twitterMessages.add(dm);
            return dm;
        }, API + "direct_messages/new.json");
    }

    /** The backend user as a Twitter account. */
    static JsonObject user(String uid) {
        JsonObject u = st().users.get(uid);
        return o("id", Long.parseLong(uid), "id_str", uid, "name", str(u, "full_name"), "screen_name", str(u, "username"),
                "profile_image_url", str(u, "avatar"), "profile_image_url_https", str(u, "avatar"));
    }

    /** The user of the request's access token, or null. */
    static String caller(BackendServer.Req r) throws Exception {
        JsonObject t = st().twitterTokens.get(oauth(r, "oauth_token"));
        return t != null && str(t, "kind").equals("access") ? str(t, "uid") : null;
    }

    /**
     * An OAuth parameter: from the request's parameters, else from its "OAuth k1="v1",k2="v2"..."
     * Authorization header (which BackendServer keeps in r.token).
     */
    static String oauth(BackendServer.Req r, String k) throws Exception {
        if (r.p.containsKey(k)) return r.s(k);
        Matcher m = Pattern.compile("(?:^|[ ,])" + k + "=\"([^\"]*)\"").matcher(String.valueOf(r.token));
        return m.find() ? URLDecoder.decode(m.group(1), "UTF-8") : "";
    }

    /** Twitter's error answer, with the HTTP status set. */
    static JsonObject error(BackendServer.Req r, int status, int code, String message) {
        r.status = status;
        return o("errors", Arrays.asList(o("code", code, "message", message)));
    }

    static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

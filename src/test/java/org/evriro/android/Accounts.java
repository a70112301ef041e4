package org.evriro.android;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Scanner;

import unnamed.ChatHelper;
import unnamed.FollowResult;
import unnamed.LoginHandler;

/**
 * Test set-up of accounts: signs a user up and in on the backend stand-in, then stores the session
 * through the app's own LoginHandler, as a finished login does. Kelurahan 3174011001 is Manggarai.
 */
public final class Accounts {

    static final String BASE = "https://api.service.example/service/mobile/";
    static int count;

    private Accounts() {
    }

    /** A new user (unique name from the prefix), signed in on the app. */
    public static FollowResult signedIn(String prefix) throws Exception {
        String name = prefix + System.nanoTime() % 100000 + (count++);
        signUp(name, "secret1");
        return signedIn(signIn(name, "secret1"));
    }

    /**
     * The user signed in on the app, as on a phone with no one's chat session left (the app sets up
     * the user's own when chat opens).
     */
    public static FollowResult signedIn(FollowResult profile) {
        LoginHandler.handleLogin(profile);
        ChatHelper.clearUser();
        return profile;
    }

    public static void signUp(String username, String password) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("username", username);
        body.addProperty("email", username + "@mail.example");
        body.addProperty("password", md5(password));
        body.addProperty("gender", "m");
        body.addProperty("full_name", username);
        body.addProperty("adm_lvl_4_code", "3174011001");
        call("auth/signup", "application/json", body.toString());
    }

    public static FollowResult signIn(String username, String password) throws Exception {
        JsonObject answer = call("auth/signin", "application/x-www-form-urlencoded", "username="
                + URLEncoder.encode(username, "UTF-8") + "&password=" + md5(password));
        return new Gson().fromJson(answer.get("result"), FollowResult.class);
    }

    static JsonObject call(String path, String type, String body) throws Exception {
        return http(BASE + path, type, body);
    }

    /** Sends body to the backend stand-in at url as that content type and reads its JSON answer. */
    static JsonObject http(String url, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new JsonParser().parse(s.next()).getAsJsonObject();
        }
    }

    static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}

/*
 * Backend stand-in: the app's servers (services.example, api.example, gateway.example, ...) can't be
 * had, so this one process answers all of their endpoints from in-memory state (see Store).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Listens on port 80 (http) and 443 (https, stubs/server/server.p12, password "backend") of each
 * loopback address that stubs/server/hosts gives one of the app's hosts, and hands each request to the
 * handler registered for its host and path; uploaded files are served at their URLs, other image
 * paths get a blank PNG. As on the app's real network, where each host is its own machine, the
 * address a request reaches tells its host, not its Host header: the app's shared HTTP client
 * (loopj's AsyncHttpClient, one HttpContext for all requests) can send a request with the Host header
 * of another that runs at the same time.
 */
public class BackendServer {

    /** One endpoint: computes the answer (a JsonElement, String or PNG bytes) from the request. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A request: host, path, merged query/form/JSON parameters and the user it comes from. */
    public static class Req {
        public String host, path;
        public final Map<String, String> p = new HashMap<>();
        public JsonObject body = new JsonObject();
        public String token;
        public int status = 200;

        public String s(String k) {
            return s(k, "");
        }

        public String s(String k, String def) {
            String v = p.get(k);
            return v == null ? def : v;
        }

        public int i(String k, int def) {
            try {
                return (int) Double.parseDouble(p.get(k));
            } catch (Exception e) {
                return def;
            }
        }

        public double d(String k) {
            try {
                return Double.parseDouble(p.get(k));
            } catch (Exception e) {
                return 0;
            }
        }

        /** The caller: the uid parameter, else the user of the bearer token or session key. */
        public String uid() {
            String u = p.get("uid");
            if (u != null && Store.get().users.containsKey(u)) return u;
            String t = token != null ? token : p.get("key");
            return t == null ? null : Store.get().tokens.get(t);
        }
    }

    static final Map<String, Handler> ROUTES = new LinkedHashMap<>();
    /** The app's hosts by their loopback addresses, from stubs/server/hosts. */
    static final Map<String, String> HOSTS = new HashMap<>();
    private static final List<HttpServer> servers = new ArrayList<>();

    static {
        AccountRoutes.register();
        PostRoutes.register();
        PlaceRoutes.register();
        SocialRoutes.register();
        TwitterRoutes.register();
    }

    /** Registers handler h for each "host/path" key. */
    static void on(Handler h, String... keys) {
        for (String k : keys) ROUTES.put(k, h);
    }

    /** Starts both listeners once; later calls do nothing. */
    public static synchronized void start() throws Exception {
        if (!servers.isEmpty()) return;
        for (String line : Files.readAllLines(new File(dir(), "hosts").toPath())) {
            String[] entry = line.trim().split("\\s+");
            if (entry.length == 2 && !entry[0].startsWith("#")) HOSTS.put(entry[0], entry[1]);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File(dir(), "server.p12"))) {
            ks.load(in, "backend".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "backend".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        ExecutorService pool = Executors.newCachedThreadPool();
        for (String address : HOSTS.keySet()) {
            HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            for (HttpServer server : new HttpServer[] {HttpServer.create(new InetSocketAddress(address, 80), 50), https}) {
                server.createContext("/", BackendServer::serve);
                server.setExecutor(pool);
                server.start();
                servers.add(server);
            }
        }
    }

    /** Stops both listeners and forgets all stored state. */
    public static synchronized void stop() {
        for (HttpServer server : servers) server.stop(0);
        servers.clear();
        Store.reset();
    }

    /** The folder of this server's files (data.json, server.p12): stubs/server of the checkout. */
    static File dir() {
        File d = new File("stubs/server");
        return d.isDirectory() ? d : new File(System.getProperty("backend.dir", "."));
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("backend stand-in on ports 80 and 443 of " + HOSTS + ", " + ROUTES.size() + " endpoints");
    }

    private static void serve(HttpExchange ex) {
        try {
            Req r = new Req();
            r.host = HOSTS.get(ex.getLocalAddress().getAddress().getHostAddress());
            r.path = ex.getRequestURI().getPath();
            query(r, ex.getRequestURI().getRawQuery());
            byte[] in = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(in, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                r.body = new JsonParser().parse(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : r.body.entrySet())
                    if (!e.getValue().isJsonNull())
                        r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            } else if (type.contains("urlencoded") || (!text.isEmpty() && !type.contains("multipart"))) {
                query(r, text);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.trim().contains(" ")) r.token = auth.substring(auth.lastIndexOf(' ') + 1);
            Object out;
            byte[] kept;
            Handler h = ROUTES.get(r.host + r.path);
            if (h != null) {
                synchronized (Store.get()) {
                    // a bearer token past its lifetime gets the answer the app's TokenAuthenticator waits for, but auth/token renews it
                    if (Store.get().expired(r.token) && !(r.host + r.path).equals(AccountRoutes.TOKEN)) {
                        r.status = 401;
                        out = Store.o("success", false, "message", "Token Expired", "result", null);
                    } else {
                        out = h.handle(r);
                    }
                }
            } else if ((kept = Store.get().uploaded(r.host + r.path)) != null) {
                out = kept;
            } else if (r.host.equals("assets.example") || r.path.matches("(?i).*\\.(png|jpe?g|gif|webp)$")) {
                out = png();
            } else {
                r.status = 404;
                out = Store.o("success", false, "message", "no such endpoint: " + r.host + r.path);
            }
            byte[] bytes = out instanceof byte[] ? (byte[]) out : String.valueOf(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? type((byte[]) out)
                    : out instanceof String && !((String) out).startsWith("{") && !((String) out).startsWith("[")
                    ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
            String uid = r.uid();
            if (uid != null) ex.getResponseHeaders().set("Authorization", "Bearer " + Store.get().tokenOf(uid));
            ex.sendResponseHeaders(r.status, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        } catch (Exception e) {
            try {
                byte[] b = Store.o("success", false, "message", String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(500, b.length);
                ex.getResponseBody().write(b);
            } catch (Exception ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private static void query(Req r, String q) throws Exception {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            r.p.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    /** The media type of a served file, read from its first bytes: PNG, JPEG, GIF or else an MP4 video. */
    static String type(byte[] b) {
        String head = new String(b, 0, Math.min(b.length, 12), StandardCharsets.ISO_8859_1);
        return head.startsWith("\u0089PNG") ? "image/png" : head.startsWith("\u00ff\u00d8") ? "image/jpeg"
                : head.startsWith("GIF8") ? "image/gif" : "video/mp4";
    }

    private static byte[] pngCache;

    /** A blank 64x64 light-grey PNG, encoded here. */
    static synchronized byte[] png() throws Exception {
        if (pngCache != null) return pngCache;
        int w = 64;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w * 3; x++) raw.write(0xDD);
        }
        Deflater def = new Deflater();
        def.setInput(raw.toByteArray());
        def.finish();
        byte[] buf = new byte[65536];
        int n = def.deflate(buf);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        byte[] idat = new byte[n];
        System.arraycopy(buf, 0, idat, 0, n);
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        return pngCache = png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}

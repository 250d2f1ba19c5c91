/*
 * Stand-in for the app's backend server (can't be had): a small HTTP server on this machine serving
 * the endpoints the app calls from seed data.
 */
package com.belromex.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Requests: path relative to the root (e.g. {@code IHome/EditVersion}), fields from the query string,
 * the form-encoded body and the headers user_id/timestamp/access_token (body wins over query, query
 * over header). Replies: the app's ApiResponse shape. Each module's endpoints are registered in one
 * {@code registerXxx()} method; a handler throws {@link Fail} for an error reply.
 */
public final class StubServer {

    /** One endpoint: request fields in, whole reply (see {@link #ok}, {@link #error}) out. */
    public interface Handler {
        JsonElement handle(Map<String, String> f);
    }

    /** Thrown by a handler (or a helper such as {@link #member}) to reply responseCode 0 with its message. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public Fail(String msg) {
            super(msg);
        }
    }

    static final String NO_USER = "用户不存在";
    static final String NO_PRODUCT = "产品不存在";
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Map<String, Handler> HANDLERS = new HashMap<String, Handler>();
    private static HttpServer server;
    private static boolean started;
    /** The whole data set: the seed file's top-level object, changed in place by writes. */
    static JsonObject db;

    private StubServer() {
    }

    /** Starts the server once per classloader; returns at once if another instance holds the port. */
    public static synchronized void start() {
        if (started) return;
        int port = Integer.parseInt(System.getProperty("stub.port", "18080"));
        reload();
        registerAll();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (BindException e) {
            started = true; // the port is served by another instance in this JVM
            return;
        } catch (IOException e) {
            throw new IllegalStateException("stub server: cannot listen on " + port, e);
        }
        server.createContext("/", StubServer::serve);
        server.start();
        startTls();
        started = true;
    }

    /**
     * Outside services named by full https URL (WeChat's sns API) are reached through the JVM's proxy
     * settings (https.proxyHost/Port, set by the test and start runs): a CONNECT proxy on that port hands
     * each tunnel to an HTTPS server of this stand-in, whose certificate (stub.tls.keystore, made by the
     * build with keytool) the run trusts.
     */
    private static void startTls() {
        File keystore = new File(System.getProperty("stub.tls.keystore", "target/stub-tls.jks"));
        if (!keystore.exists()) return;
        try {
            char[] password = "changeit".toCharArray();
            KeyStore ks = KeyStore.getInstance("JKS");
            try (InputStream in = new FileInputStream(keystore)) {
                ks.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, password);
            SSLContext tls = SSLContext.getInstance("TLS");
            tls.init(kmf.getKeyManagers(), null, null);
            HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(tls));
            https.createContext("/", StubServer::serve);
            https.start();
            int httpsPort = https.getAddress().getPort();
            ServerSocket proxy = new ServerSocket(Integer.parseInt(System.getProperty("stub.proxy.port", "18081")), 50,
                    InetAddress.getLoopbackAddress());
            Thread accept = new Thread(() -> {
                while (true) {
                    try {
                        tunnel(proxy.accept(), httpsPort);
                    } catch (IOException e) {
                        return;
                    }
                }
            }, "stub-proxy");
            accept.setDaemon(true);
            accept.start();
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("stub server: cannot start the https stand-in", e);
        }
    }

    /** Answers the CONNECT request and pipes the tunnel both ways to the HTTPS server. */
    private static void tunnel(Socket client, int httpsPort) throws IOException {
        InputStream in = client.getInputStream();
        for (int last = 0, c; (c = in.read()) >= 0; ) { // the request head ends with an empty line
            if (c == '\n' && last == '\n') break;
            if (c != '\r') last = c;
        }
        client.getOutputStream().write("HTTP/1.1 200 Connection Established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
        Socket target = new Socket(InetAddress.getLoopbackAddress(), httpsPort);
        pipe(in, target.getOutputStream(), target);
        pipe(target.getInputStream(), client.getOutputStream(), client);
    }

    private static void pipe(InputStream from, OutputStream to, Socket closeAfter) {
        Thread t = new Thread(() -> {
            try {
                byte[] buf = new byte[8192];
                for (int n; (n = from.read(buf)) > 0; ) to.write(buf, 0, n);
            } catch (IOException ignored) {
                // the other side closed
            } finally {
                try {
                    closeAfter.close();
                } catch (IOException ignored) {
                    // already closed
                }
            }
        }, "stub-proxy-pipe");
        t.setDaemon(true);
        t.start();
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("stub server on http://127.0.0.1:" + System.getProperty("stub.port", "18080") + "/");
        Thread.currentThread().join();
    }

    /**
     * (Re)loads the seed files (*.json in the folder named by stub.seed), dropping every write made since.
     * Each file holds top-level collections; a collection that several files name is joined.
     */
    public static synchronized void reload() {
        File dir = new File(System.getProperty("stub.seed", "stubs/server"));
        File[] files = dir.listFiles((d, name) -> name.endsWith(".json"));
        if (files == null) throw new IllegalStateException("stub server: no seed folder " + dir);
        Arrays.sort(files);
        db = new JsonObject();
        for (File file : files) {
            try {
                String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray() && db.has(e.getKey())) rows(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    else db.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException("stub server: cannot read seed " + file, e);
            }
        }
        // a live order that the seed places at the start is dated now, so that it is inside its window to pay
        for (JsonElement e : rows("sales"))
            if (e.getAsJsonObject().remove("placed_at_start") != null) e.getAsJsonObject().addProperty("sale_date", LocalDateTime.now().format(TIME));
    }

    public static void register(String path, Handler h) {
        HANDLERS.put(path.toLowerCase(Locale.ROOT), h);
    }

    /** Each module's endpoints; a module's issue adds its class (same package) here. */
    private static void registerAll() {
        registerMain();
        HomeEndpoints.register();
        CommonEndpoints.register();
        OrderAreaEndpoints.register();
        WeChatEndpoints.register();
        BaiduEndpoints.register();
        StoreEndpoints.register();
        FindProductEndpoints.register();
        ProfileEndpoints.register();
        ThemeVideoEndpoints.register();
        LiveEndpoints.register();
    }

    // ---- bmain ------------------------------------------------------------------------------

    private static void registerMain() {
        register("IHome/EditVersion", StubServer::editVersion);
        register("IShow/GetCycleNum", StubServer::getCycleNum);
        register("IProduct/GetProductId", StubServer::getProductId);
    }

    /** Stores the device's type, token, app version and location on the member. */
    static JsonElement editVersion(Map<String, String> f) {
        JsonObject m = member(f);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"device_type", "device_token", "version_no", "jdegree", "wdegree"}) {
            d.addProperty(k, str(f, k));
        }
        d.addProperty("update_time", LocalDateTime.now().format(TIME));
        m.add("device", d);
        return ok(d);
    }

    /** Cycle number = whole cycles of cycle_days since the member's reg_date, plus one. */
    static JsonElement getCycleNum(Map<String, String> f) {
        JsonObject m = member(f);
        long days = ChronoUnit.DAYS.between(LocalDate.parse(m.get("reg_date").getAsString()), LocalDate.now());
        return ok(new JsonPrimitive(String.valueOf(Math.max(0, days) / db.get("cycle_days").getAsInt() + 1)));
    }

    static JsonElement getProductId(Map<String, String> f) {
        JsonObject p = find("products", "product_psn", str(f, "product_psn").trim());
        if (p == null) throw new Fail(NO_PRODUCT);
        return ok(new JsonPrimitive(p.get("product_id").getAsString()));
    }

    // ---- helpers for handlers ---------------------------------------------------------------

    /** The collection named (created empty if the seed lacks it). */
    static JsonArray rows(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** First row of the collection whose key (compared as a string) equals value, or null. */
    public static JsonObject find(String collection, String key, String value) {
        for (JsonElement e : rows(collection)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(value)) return o;
        }
        return null;
    }

    /** The member named by the user_id field; replies "用户不存在" if missing or unknown. */
    static JsonObject member(Map<String, String> f) {
        JsonObject m = find("members", "user_id", str(f, "user_id").trim());
        if (m == null) throw new Fail(NO_USER);
        return m;
    }

    /** The rows in the given order. */
    static JsonArray sorted(JsonArray rows, Comparator<JsonObject> order) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : rows) list.add(e.getAsJsonObject());
        list.sort(order);
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    /** The product of that id; replies "产品不存在" if unknown. */
    static JsonObject product(String productId) {
        JsonObject p = find("products", "product_id", productId.trim());
        if (p == null) throw new Fail(NO_PRODUCT);
        return p;
    }

    /** Rows matching the test. */
    static JsonArray filter(JsonArray rows, Predicate<JsonObject> test) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) if (test.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    /** Rows whose key equals the request field of the same name; all rows if that field is empty. */
    static JsonArray filterBy(JsonArray rows, Map<String, String> f, String key) {
        final String v = str(f, key).trim();
        if (v.isEmpty()) return rows;
        return filter(rows, o -> o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equals(v));
    }

    /** ok reply with the page named by currentpage (1-based) and pagesize (default 16), count = all rows. */
    static JsonElement page(JsonArray rows, Map<String, String> f) {
        int page = Math.max(1, num(f, "currentpage", 1));
        int size = Math.max(1, num(f, "pagesize", 16));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) out.add(rows.get(i));
        return ok(out, rows.size());
    }

    static String str(Map<String, String> f, String key) {
        String v = f.get(key);
        return v == null ? "" : v;
    }

    static int num(Map<String, String> f, String key, int dflt) {
        try {
            return Integer.parseInt(str(f, key).trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    static JsonObject ok(JsonElement data) {
        return reply(1, "成功", 0, data);
    }

    static JsonObject ok(JsonArray list, int count) {
        return reply(1, "成功", count, list);
    }

    static JsonObject error(String msg) {
        return reply(0, msg, 0, JsonNull.INSTANCE);
    }

    private static JsonObject reply(int code, String msg, int count, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("responseCode", code);
        r.addProperty("responseMsg", msg);
        r.addProperty("responseCount", count);
        r.add("responseData", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    // ---- HTTP -------------------------------------------------------------------------------

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "").toLowerCase(Locale.ROOT);
            Handler h = HANDLERS.get(path);
            String pathArg = null;
            if (h == null && path.lastIndexOf('/') > 0) {
                // a path ending in an argument (e.g. IBase/UploadPcImg/{userid}): the handler of the rest
                pathArg = path.substring(path.lastIndexOf('/') + 1);
                h = HANDLERS.get(path.substring(0, path.lastIndexOf('/')));
            }
            if (h == null) {
                send(ex, 404, "{\"error\":\"no such endpoint\"}");
                return;
            }
            Map<String, String> f = fields(ex);
            if (pathArg != null) f.put("_path", pathArg);
            JsonElement r;
            synchronized (StubServer.class) {
                try {
                    r = h.handle(f);
                } catch (Fail e) {
                    r = error(e.getMessage());
                }
            }
            send(ex, 200, GSON.toJson(r));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, GSON.toJson(error("stub server: " + e)));
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> fields(HttpExchange ex) throws IOException {
        Map<String, String> f = new HashMap<String, String>();
        for (String h : new String[]{"user_id", "timestamp", "access_token"}) {
            String v = ex.getRequestHeaders().getFirst(h);
            if (v != null) f.put(h, v);
        }
        parseForm(ex.getRequestURI().getRawQuery(), f);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), f);
        } else {
            // a raw body (an uploaded file, a JSON document): handed over whole, Base64-encoded, with its type
            f.put("_body", java.util.Base64.getEncoder().encodeToString(body));
            f.put("_body_type", type);
        }
        return f;
    }

    private static void parseForm(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }
}

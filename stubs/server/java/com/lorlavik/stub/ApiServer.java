// Stands in for the question-and-answer API service the app talks to: an in-process HTTP server on
// 127.0.0.1 (free port) that answers the app's JSON calls from an in-memory Store, and serves the
// update XML, the APK, face/avatar/uploaded images and the client-log upload.
package com.lorlavik.stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike a hosted service, this listens only on the loopback address at a port picked at start-up.
 * It keeps every record in the in-memory Store, which reset reloads, and it runs each API handler
 * one at a time under the store lock, so handlers never see concurrent changes.
 */
public final class ApiServer {

    /** One API call: returns the whole reply envelope. */
    interface Api {
        JsonObject handle(Req r) throws Exception;
    }

    /** A parsed request: path, headers, raw body, the decoded model and the caller's user id. */
    static final class Req {
        final String path;
        final Map<String, String> headers = new HashMap<>();
        final byte[] raw;
        final JsonObject model;
        final int userId;

        Req(String path, Map<String, List<String>> h, byte[] raw) {
            this.path = path;
            this.raw = raw;
            int uid = 0;
            for (Map.Entry<String, List<String>> e : h.entrySet()) {
                if (e.getKey() == null || e.getValue().isEmpty()) continue;
                String name = e.getKey().trim();
                headers.put(name.toLowerCase(Locale.ROOT), e.getValue().get(0).trim());
                if (name.matches("\\d+")) uid = Integer.parseInt(name);
            }
            this.model = decode(raw);
            if (model != null && model.has("UserId") && model.get("UserId").getAsInt() != 0) uid = model.get("UserId").getAsInt();
            this.userId = uid;
        }

        /** The body is a JSON string whose content is the model JSON; a plain object is taken as is. */
        private static JsonObject decode(byte[] raw) {
            String s = new String(raw, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return null;
            try {
                JsonElement e = JsonParser.parseString(s);
                if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) e = JsonParser.parseString(e.getAsString());
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            } catch (RuntimeException ex) {
                return null;
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        int i(String key) {
            JsonElement e = model == null ? null : model.get(key);
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        }

        String s(String key) {
            JsonElement e = model == null ? null : model.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        boolean b(String key) {
            JsonElement e = model == null ? null : model.get(key);
            return e != null && !e.isJsonNull() && e.getAsBoolean();
        }

        List<Integer> ints(String key) {
            List<Integer> out = new ArrayList<>();
            JsonElement e = model == null ? null : model.get(key);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsInt());
            return e == null || e.isJsonNull() ? null : out;
        }

        JsonArray array(String key) {
            JsonElement e = model == null ? null : model.get(key);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    static final Gson GSON = new Gson();
    private static ApiServer instance;

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Api> apis = new HashMap<>();
    private final Map<String, byte[]> generated = new HashMap<>();

    private ApiServer() throws IOException {
        store.reload();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        }));
        UserApis.register(this);
        PostApis.register(this);
        ForumApis.register(this);
        // The dispatcher thread takes its daemon flag from the thread that starts it, so the
        // server never keeps a JVM alive on its own.
        Thread starter = new Thread(http::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public static synchronized ApiServer start() {
        if (instance == null) {
            System.setProperty("java.awt.headless", "true");
            try {
                instance = new ApiServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("cfaq.server", instance.baseUrl());
        }
        return instance;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void reset() {
        synchronized (store) {
            store.reload();
        }
    }

    public Store store() {
        return store;
    }

    void add(String path, Api api) {
        apis.put(path.toLowerCase(Locale.ROOT), api);
    }

    /** A stored relative path (/img/...) as a full URL of this server. */
    String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : baseUrl() + path;
    }

    // ---- envelopes ----

    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ApiResultType", 1);
        o.addProperty("ResultMessage", msg);
        return o;
    }

    static JsonObject ok(String msg, Object value) {
        JsonObject o = ok(msg);
        o.add("Value", value instanceof JsonElement ? (JsonElement) value : value == null ? JsonNull.INSTANCE : GSON.toJsonTree(value));
        return o;
    }

    static JsonObject fail(int type, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("ApiResultType", type);
        o.addProperty("ResultMessage", msg);
        return o;
    }

    /** An object as JSON without the given server-side keys. */
    static JsonObject tree(Object o, String... drop) {
        JsonObject j = GSON.toJsonTree(o).getAsJsonObject();
        for (String d : drop) j.remove(d);
        return j;
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8").trim();
            byte[] raw = ex.getRequestBody().readAllBytes();
            Req req = new Req(path, ex.getRequestHeaders(), raw);
            Api api = apis.get(path.toLowerCase(Locale.ROOT));
            if (api != null) {
                JsonObject reply;
                synchronized (store) {
                    try {
                        reply = api.handle(req);
                    } catch (RuntimeException e) {
                        reply = fail(-1, "请求数据有误");
                    }
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/update/appversion.xml")) {
                send(ex, 200, "text/xml; charset=utf-8", versionXml().getBytes(StandardCharsets.UTF_8));
            } else if (path.toLowerCase(Locale.ROOT).endsWith(".apk")) {
                byte[] apk = null;
                synchronized (store) {
                    if (path.equals(store.appVersion.ApkPath)) apk = apkBytes(store.appVersion);
                }
                send(ex, apk == null ? 404 : 200, "application/vnd.android.package-archive", apk == null ? new byte[0] : apk);
            } else if (path.startsWith("/img/")) {
                byte[] img = image(path);
                send(ex, img == null ? 404 : 200, "image/png", img == null ? new byte[0] : img);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        ex.getResponseHeaders().set("Date", f.format(new Date()));
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** The update description as util/UpdateCallback reads it: one data element with attributes. */
    private String versionXml() {
        Store.AppVersion v;
        synchronized (store) {
            v = store.appVersion;
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n  <data versionCode=\"" + v.VersionCode
                + "\" versionname=\"" + esc(v.VersionName) + "\" updatetime=\"" + esc(v.UpdateTime)
                + "\" updatecontent=\"" + esc(v.UpdateContent) + "\" apppath=\"" + esc(v.ApkPath)
                + "\" forcedupdate=\"" + v.Forced + "\" />\n</update>\n";
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Some bytes for the named APK: a zip header and the version, enough for a download. */
    static byte[] apkBytes(Store.AppVersion v) {
        // Not an installable package: 4096 bytes holding the four header bytes and then the
        // version text, with the rest left zero, where a real update would serve the actual APK.
        byte[] head = {0x50, 0x4b, 0x03, 0x04};
        byte[] text = ("apk " + v.VersionName + " " + v.VersionCode).getBytes(StandardCharsets.UTF_8);
        byte[] out = new byte[4096];
        System.arraycopy(head, 0, out, 0, 4);
        System.arraycopy(text, 0, out, 4, text.length);
        return out;
    }

    private static final Pattern SIZE = Pattern.compile("-(48|72|128|180)\\.[A-Za-z]+$");

    /** Uploaded images are served as stored; face and avatar images (any size suffix) are drawn once. */
    private byte[] image(String path) throws IOException {
        synchronized (store) {
            if (store.imageFiles.containsKey(path)) return store.imageFiles.get(path);
        }
        if (!path.startsWith("/img/face/") && !path.startsWith("/img/avatar/") && !path.startsWith("/img/video/")) return null;
        synchronized (generated) {
            byte[] b = generated.get(path);
            if (b == null) {
                Matcher m = SIZE.matcher(path);
                // Face, avatar and video pictures are flat discs, not real images. A -48, -72,
                // -128 or -180 suffix sets the size; otherwise it is 24 pixels for faces and 64
                // for the rest. The hue comes from the path with that suffix removed, so every
                // size of one picture gets the same colour.
                int size = m.find() ? Integer.parseInt(m.group(1)) : path.startsWith("/img/face/") ? 24 : 64;
                BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
                Graphics2D g = img.createGraphics();
                g.setColor(new Color(Color.HSBtoRGB((SIZE.matcher(path).replaceAll("").hashCode() & 0xff) / 255f, 0.5f, 0.9f)));
                g.fillOval(0, 0, size, size);
                g.dispose();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                ImageIO.write(img, "png", bos);
                b = bos.toByteArray();
                generated.put(path, b);
            }
            return b;
        }
    }
}

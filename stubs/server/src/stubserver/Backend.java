// Backend stand-in for the app's server (which cannot be had here): JDK HttpServer on loopback.
// It decodes each request envelope the way MySingleton builds it, checks the API key and the signature,
// signs the agent in by username|password, and hands the request to the route of its endpoint. Each area's
// routes live in a class <Area>Api with `static void register(Backend)`. GET /version gives the version
// settings (uri pointing back here); GET of an image path gives a placeholder PNG.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class Backend {
    public static final int PORT = 18080;
    static final String API_KEY = System.getProperty("api.key", "sipoint-local-key");
    private static final String[] AREAS = {"HomeApi", "PurchaseApi", "BillsApi", "TicketsApi", "RemittanceApi",
            "ToolsApi", "MoneyApi", "InboxApi"};
    private static Backend running;

    public final Store store = new Store();
    /** The app version the server announces; a newer one than the app's makes the splash offer an update. */
    public volatile String version;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final HttpServer server;

    public interface Handler {
        JsonObject handle(Req req) throws Fail;
    }

    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("response", "SWT:0000");
        return o;
    }

    public static synchronized Backend start() {
        if (running == null) {
            try {
                running = new Backend();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    private Backend() throws IOException {
        version = store.seed("version").get("version").getAsString();
        route("Auth/login", req -> {
            JsonObject o = ok();
            o.addProperty("username", req.agent.username);
            o.addProperty("idpp", req.agent.idLoket);
            o.addProperty("idsetor", req.agent.idSetor);
            o.addProperty("saldo", req.agent.saldo);
            return o;
        });
        for (String area : AREAS) {
            try {
                Class.forName("stubserver." + area).getMethod("register", Backend.class).invoke(null, this);
            } catch (ClassNotFoundException absent) {
                // no such class: its routes are not served
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(area, e);
            }
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + PORT + "/";
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if ("GET".equals(ex.getRequestMethod())) {
                if (path.equals("version")) {
                    send(ex, 200, "application/json", versionJson().toString().getBytes(StandardCharsets.UTF_8));
                } else if (path.matches(".*\\.(png|jpg|jpeg|gif)$")) {
                    send(ex, 200, "image/png", placeholderPng(path));
                } else {
                    send(ex, 404, "text/plain", new byte[0]);
                }
                return;
            }
            Handler h = routes.get(path);
            if (h == null) {
                send(ex, 404, "text/plain", new byte[0]);
                return;
            }
            JsonObject answer;
            try {
                answer = h.handle(decode(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Fail f) {
                answer = new JsonObject();
                answer.addProperty("response", "KILLME:" + f.getMessage());
            }
            send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject versionJson() {
        JsonObject seed = store.seed("version");
        JsonObject v = new JsonObject();
        v.addProperty("version", version);
        for (String k : new String[]{"LinkApp", "info", "cert_api", "cert_remmit"}) v.add(k, seed.get(k));
        v.addProperty("uri", baseUrl());
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("endpoints").entrySet()) v.add(e.getKey(), e.getValue());
        return v;
    }

    /** Checks the envelope that MySingleton.apiRequest builds and signs the agent in. */
    private Req decode(String text) throws Fail {
        JsonObject body = JsonParser.parseString(text).getAsJsonObject();
        String uuid = str(body, "uuid"), dtime = str(body, "dtime"), ket = str(body, "ket"), key = str(body, "X-API-KEY");
        String ppid = new String(Base64.getUrlDecoder().decode(str(body, "ppid")), StandardCharsets.UTF_8);
        String udata = new String(Base64.getUrlDecoder().decode(str(body, "udata")), StandardCharsets.UTF_8);
        if (!API_KEY.equals(key)) {
            throw new Fail("API key tidak dikenal");
        }
        if (!md5("tele-android-" + uuid + ket + dtime + ppid + udata + key + "-indonesia").equals(str(body, "signature"))) {
            throw new Fail("Signature tidak valid");
        }
        String[] up = ppid.split("\\|", 2);
        Agent agent = store.agent(up[0]);
        if (agent == null || up.length < 2 || !agent.password.equals(up[1])) {
            throw new Fail("Username atau password salah");
        }
        return new Req(agent, ppid, udata, uuid, dtime, body);
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 32x32 solid square whose colour follows the image's name, so that different images differ. */
    static byte[] placeholderPng(String name) {
        int rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        int w = 32;
        byte[] raw = new byte[w * (1 + 3 * w)];
        for (int y = 0; y < w; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * (1 + 3 * w) + 1 + 3 * x;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(new byte[]{(byte) (data.length >> 24), (byte) (data.length >> 16), (byte) (data.length >> 8), (byte) data.length});
        out.writeBytes(t);
        out.writeBytes(data);
        long c = crc.getValue();
        out.writeBytes(new byte[]{(byte) (c >> 24), (byte) (c >> 16), (byte) (c >> 8), (byte) c});
    }
}

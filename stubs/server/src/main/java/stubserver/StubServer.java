// Stand-in for the app's backend (not the real service). A small in-memory server that speaks the
// protocol as the app's code shows it (API.md), on 127.0.0.1 only, with the JDK's HTTP server.
//
// Transport:
//  - Encrypted clients POST {"data": s}, s = Base64(UTF-8 of CryptoUtil.encrypt(wrapperJson)),
//    wrapperJson = {"header": {...}, "param": "<JSON text>"}; GET parameters arrive in "param" as
//    URL-encoded strings (decoded here for the paths the app declares as GET). They are answered with
//    Base64(UTF-8 of CryptoUtil.encrypt(envelopeJson)), the inverse of JsonResponseConverter.
//  - Plain clients (robotApi: HTTP headers access-token, d-id, ...) send JSON, form or multipart bodies
//    and get the plain envelope {"code":..,"data":..,"msg":..}. Uploads and the AI-image task posts are
//    read raw by the app and are always answered in plain JSON.
//  - Files: GET <base>img/WxH/RRGGBB/name.png (solid PNG), <base>files/<name> (uploads, chat exports),
//    <base>act/<id>.json (Lottie), <base>pages/<name>.html (contact page). <base> = /honey/.
// Start: StubServer.start(0).baseUrl() -> "http://127.0.0.1:PORT/honey/"; or main(port) from the command
// line. -Dstubserver.data=FILE keeps the state across runs.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class StubServer {
    static final String BASE_PATH = "/honey/";

    @FunctionalInterface
    interface Endpoint {
        Object handle(Req r) throws Exception;
    }

    private record Route(String method, boolean plain, Endpoint fn) {}

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(int port, Path dataFile) throws IOException {
        store = new Store(dataFile);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        store.origin = "http://127.0.0.1:" + http.getAddress().getPort();
        new AccountHandler(this);
        new DiscoverHandler(this);
        new ChatHandler(this);
        new CreateHandler(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        String data = System.getProperty("stubserver.data");
        StubServer s = new StubServer(port, data == null || data.isBlank() ? null : Path.of(data));
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    /** The API base URL, e.g. "http://127.0.0.1:PORT/honey/". */
    public String baseUrl() { return store.origin + BASE_PATH; }

    public void stop() {
        store.save();
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        System.out.println(s.baseUrl());
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(s.store::save));
    }

    void get(String path, Endpoint fn) { routes.put(path, new Route("GET", false, fn)); }

    void post(String path, Endpoint fn) { routes.put(path, new Route("POST", false, fn)); }

    /** An endpoint the app reads raw: always answered in plain JSON. */
    void raw(String path, Endpoint fn) { routes.put(path, new Route("POST", true, fn)); }

    // ---------------------------------------------------------------------------------------------

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            if (!path.startsWith(BASE_PATH)) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String rel = path.substring(BASE_PATH.length());
            if (ex.getRequestMethod().equals("GET") && Static.serve(this, ex, rel)) return;
            Route route = routes.get(rel);
            if (route == null) {
                send(ex, 404, "application/json", Store.GSON.toJson(Store.o("code", 0, "msg", "unknown endpoint " + rel)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Req req;
            try {
                req = parse(ex, rel, route);
            } catch (RuntimeException e) {
                send(ex, 400, "text/plain", ("bad request: " + e.getMessage()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object out;
            int code = 1;
            String msg = "";
            Object data;
            try {
                synchronized (store) {
                    out = route.fn.handle(req);
                }
                if (out instanceof Req.Sse sse) {
                    store.save();
                    stream(ex, sse);
                    return;
                }
                if (out instanceof Req.Reply r) {
                    code = r.code();
                    data = r.data();
                    msg = r.msg() == null ? "" : r.msg();
                } else {
                    data = out;
                }
            } catch (Req.Fail f) {
                code = f.code;
                data = f.data;
                msg = f.getMessage() == null ? "" : f.getMessage();
            } catch (Exception e) {
                e.printStackTrace();
                code = 0;
                data = null;
                msg = "server error: " + e;
            }
            store.save();
            Map<String, Object> env = new LinkedHashMap<>();
            env.put("code", code);
            if (data != null) env.put("data", data);
            env.put("msg", msg);
            String json = Store.GSON.toJson(env);
            if (req.encrypted && !route.plain) {
                String enc = unnamed.CryptoUtil.INSTANCE.encrypt(json);
                byte[] body = Base64.getEncoder().encode(enc.getBytes(StandardCharsets.UTF_8));
                send(ex, 200, "text/plain; charset=utf-8", body);
            } else {
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            // the client went away
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) { os.write(body); }
        }
    }

    private static void stream(HttpExchange ex, Req.Sse sse) throws IOException {
        Headers h = ex.getResponseHeaders();
        h.set("Content-Type", "text/event-stream; charset=utf-8");
        h.set("Cache-Control", "no-cache");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream os = ex.getResponseBody()) {
            for (String ev : sse.events()) {
                os.write(ev.getBytes(StandardCharsets.UTF_8));
                os.flush();
                if (sse.delayMs() > 0) {
                    try { Thread.sleep(sse.delayMs()); } catch (InterruptedException e) { Thread.currentThread().interrupt(); return; }
                }
            }
        }
    }

    // ---- request decoding ----

    private Req parse(HttpExchange ex, String rel, Route route) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String rawType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String ctype = rawType.toLowerCase(Locale.ROOT);
        JsonObject params = new JsonObject();
        JsonObject header = new JsonObject();
        Map<String, Req.Part> files = new LinkedHashMap<>();
        boolean encrypted = false;

        // HTTP headers (plain clients send access-token, d-id, version, app-name this way)
        for (String k : List.of("access-token", "d-id", "version", "app-name", "lang")) {
            String v = ex.getRequestHeaders().getFirst(k);
            if (v != null) header.addProperty(k, v);
        }
        // query parameters (plain GET, the absolute AI-image URL with its flattened query)
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) Form.parseInto(rawQuery, params, false);

        if (ctype.startsWith("multipart/")) {
            Form.multipart(body, rawType, params, files);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("\uFEFF")) text = text.substring(1);
            JsonElement json = null;
            if (text.startsWith("{") || text.startsWith("[")) {
                try { json = JsonParser.parseString(text); } catch (RuntimeException ignored) {}
            }
            if (json != null && json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                JsonObject wrapper = o.size() == 1 && o.has("data") && o.get("data").isJsonPrimitive() ? decrypt(o.get("data").getAsString()) : null;
                if (wrapper != null) {
                    encrypted = true;
                    if (wrapper.has("header") && wrapper.get("header").isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : wrapper.getAsJsonObject("header").entrySet()) header.add(e.getKey(), e.getValue());
                    }
                    JsonElement param = wrapper.get("param");
                    String ptext = param == null || param.isJsonNull() ? "" : param.isJsonPrimitive() ? param.getAsString() : param.toString();
                    if (!ptext.isBlank()) {
                        JsonElement pj = JsonParser.parseString(ptext);
                        if (pj.isJsonObject()) {
                            // a GET query arrives as a map of still URL-encoded strings; a typed value means a JSON body
                            boolean decode = route.method.equals("GET");
                            for (Map.Entry<String, JsonElement> e : pj.getAsJsonObject().entrySet()) {
                                JsonElement v = e.getValue();
                                if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) decode = false;
                            }
                            for (Map.Entry<String, JsonElement> e : pj.getAsJsonObject().entrySet()) {
                                JsonElement v = e.getValue();
                                if (decode && v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                                    params.addProperty(Form.pctDecode(e.getKey()), Form.pctDecode(v.getAsString()));
                                } else {
                                    params.add(e.getKey(), v);
                                }
                            }
                        } else {
                            params.add("body", pj);
                        }
                    }
                } else {
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) params.add(e.getKey(), e.getValue());
                }
            } else if (json != null) {
                params.add("body", json);
            } else if (ctype.contains("x-www-form-urlencoded") || text.contains("=")) {
                Form.parseInto(text, params, true);
            }
        }
        return new Req(ex.getRequestMethod(), rel, params, header, encrypted, files, store);
    }

    /** The wrapper inside {"data": s}, or null when s is not an encrypted wrapper. */
    private static JsonObject decrypt(String s) {
        try {
            String inner = new String(Base64.getMimeDecoder().decode(s), StandardCharsets.UTF_8);
            String plain = unnamed.CryptoUtil.INSTANCE.decrypt(inner);
            if (plain == null || plain.isEmpty()) return null;
            JsonElement w = JsonParser.parseString(plain);
            return w.isJsonObject() ? w.getAsJsonObject() : null;
        } catch (Exception | Error e) {
            return null;
        }
    }

    // ---- form and multipart bodies ----
    static final class Form {
        private Form() {}

        /** A query (plusIsSpace false: OkHttp keeps '+' literal there) or a form body (plusIsSpace true). */
        static void parseInto(String q, JsonObject into, boolean plusIsSpace) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String rk = eq < 0 ? pair : pair.substring(0, eq), rv = eq < 0 ? pair : pair.substring(eq + 1);
                if (plusIsSpace) { rk = rk.replace('+', ' '); rv = rv.replace('+', ' '); }
                String k = pctDecode(rk);
                String v = pctDecode(rv);
                // k[]=v collects a list, k[sub]=v an object (the AI-image URL flattens its map this way)
                if (k.endsWith("[]")) {
                    String name = k.substring(0, k.length() - 2);
                    if (!into.has(name) || !into.get(name).isJsonArray()) into.add(name, new com.google.gson.JsonArray());
                    into.getAsJsonArray(name).add(v);
                } else if (k.endsWith("]") && k.indexOf('[') > 0) {
                    String name = k.substring(0, k.indexOf('['));
                    String sub = k.substring(k.indexOf('[') + 1, k.length() - 1);
                    if (!into.has(name) || !into.get(name).isJsonObject()) into.add(name, new JsonObject());
                    into.getAsJsonObject(name).addProperty(sub, v);
                } else {
                    into.addProperty(k, v);
                }
            }
        }

        /** %XX decoding as UTF-8; '+' is kept (OkHttp writes a space as %20 in queries). */
        static String pctDecode(String s) {
            if (s.indexOf('%') < 0) return s;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < s.length(); ) {
                char c = s.charAt(i);
                if (c == '%' && i + 2 < s.length() && isHex(s.charAt(i + 1)) && isHex(s.charAt(i + 2))) {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 3;
                } else {
                    byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                    out.write(b, 0, b.length);
                    i++;
                }
            }
            return out.toString(StandardCharsets.UTF_8);
        }

        private static boolean isHex(char c) { return Character.digit(c, 16) >= 0; }

        static void multipart(byte[] body, String ctype, JsonObject params, Map<String, Req.Part> files) {
            int bi = ctype.toLowerCase(Locale.ROOT).indexOf("boundary=");
            if (bi < 0) return;
            String boundary = ctype.substring(bi + 9).split(";")[0].trim();
            if (boundary.startsWith("\"")) boundary = boundary.substring(1, boundary.length() - 1);
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0 || headerEnd > end) { pos = next; continue; }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, end));
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                String type = "";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase(Locale.ROOT).startsWith("content-type:")) type = line.substring(13).trim();
                }
                if (name != null) {
                    if (fileName != null) files.put(name, new Req.Part(fileName, type, content));
                    else params.addProperty(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---- files served by this server ----
    static final class Static {
        private Static() {}

        static boolean serve(StubServer s, HttpExchange ex, String rel) throws IOException {
            if (rel.startsWith("img/")) {
                // img/WxH/RRGGBB/name.png
                String[] parts = rel.split("/");
                if (parts.length < 3) return false;
                String[] wh = parts[1].split("x");
                try {
                    int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
                    int rgb = Integer.parseInt(parts[2], 16);
                    send(ex, 200, "image/png", Png.solid(w, h, rgb));
                    return true;
                } catch (RuntimeException e) {
                    send(ex, 404, "text/plain", "bad image url".getBytes(StandardCharsets.UTF_8));
                    return true;
                }
            }
            if (rel.startsWith("files/")) {
                String name = rel.substring(6);
                byte[] b = s.store.files.get(name);
                String text;
                synchronized (s.store) { text = s.store.d.texts.get(name); }
                if (b == null && text != null) b = text.getBytes(StandardCharsets.UTF_8);
                if (b == null) {
                    send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                    return true;
                }
                send(ex, 200, contentType(name), b);
                return true;
            }
            if (rel.startsWith("act/") && rel.endsWith(".json")) {
                // a minimal Lottie animation (one coloured square fading in)
                String lottie = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":200,\"h\":200,\"nm\":\"stub\",\"ddd\":0,\"assets\":[],"
                        + "\"layers\":[{\"ddd\":0,\"ind\":1,\"ty\":1,\"nm\":\"square\",\"sr\":1,\"ks\":{\"o\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[0]},{\"t\":30,\"s\":[100]}]},"
                        + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[100,100,0]},\"a\":{\"a\":0,\"k\":[100,100,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                        + "\"ao\":0,\"sw\":200,\"sh\":200,\"sc\":\"#e57373\",\"ip\":0,\"op\":30,\"st\":0,\"bm\":0}]}";
                send(ex, 200, "application/json", lottie.getBytes(StandardCharsets.UTF_8));
                return true;
            }
            if (rel.startsWith("pages/")) {
                String page = "<!doctype html><html><head><meta charset=\"utf-8\"><title>Contact us</title></head><body>"
                        + "<h1>Contact us</h1><p>This is a local stand-in server. Write to support@app.example.</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
                return true;
            }
            return false;
        }

        private static String contentType(String name) {
            String n = name.toLowerCase(Locale.ROOT);
            if (n.endsWith(".png")) return "image/png";
            if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
            if (n.endsWith(".webp")) return "image/webp";
            if (n.endsWith(".gif")) return "image/gif";
            if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
            if (n.endsWith(".json")) return "application/json";
            return "application/octet-stream";
        }
    }
}

// Stand-in for the app's backend (not the real service): one decoded API request (parameters from the
// encrypted wrapper, a plain JSON/form body, multipart fields or the query) and the answer types.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method;
    /** Path below the API base, e.g. "u/login". */
    final String path;
    /** Parameters: wrapper "param" JSON, a plain JSON/form body, multipart text fields and the query. */
    final JsonObject p;
    /** The wrapper's "header" object (encrypted clients) or the HTTP headers (plain clients). */
    final JsonObject header;
    /** True when the request came as {"data": <encrypted wrapper>}; the answer is then encrypted too. */
    final boolean encrypted;
    /** Multipart file parts by field name. */
    final Map<String, Part> files;
    final Store store;
    private Store.User user;

    record Part(String fileName, String contentType, byte[] bytes) {}

    Req(String method, String path, JsonObject p, JsonObject header, boolean encrypted, Map<String, Part> files, Store store) {
        this.method = method;
        this.path = path;
        this.p = p;
        this.header = header;
        this.encrypted = encrypted;
        this.files = files == null ? new LinkedHashMap<>() : files;
        this.store = store;
    }

    // ---- who is asking ----

    String token() {
        String t = headerStr("access-token");
        if (t.isEmpty()) t = str("access-token", str("token", ""));
        return t;
    }

    String deviceId() { return headerStr("d-id"); }

    String headerStr(String k) {
        JsonElement e = header.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The logged-in user; -2 (login expired) without a known token, -3 for a deactivated account. */
    Store.User user() {
        if (user == null) user = store.userByToken(token());
        return user;
    }

    /** The logged-in user or null, without failing. */
    Store.User userOrNull() {
        try { return user(); } catch (Fail f) { return null; }
    }

    // ---- parameters ----

    boolean has(String k) {
        JsonElement e = p.get(k);
        return e != null && !e.isJsonNull();
    }

    JsonElement el(String k) { return p.get(k); }

    String str(String k) { return str(k, ""); }

    String str(String k, String def) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return def;
        if (e.isJsonPrimitive()) return e.getAsString();
        return e.toString();
    }

    int i(String k, int def) {
        Integer v = iOrNull(k);
        return v == null ? def : v;
    }

    Integer iOrNull(String k) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive pr = e.getAsJsonPrimitive();
            if (pr.isNumber()) return (int) pr.getAsDouble();
            if (pr.isBoolean()) return pr.getAsBoolean() ? 1 : 0;
            String s = pr.getAsString().trim();
            if (s.equalsIgnoreCase("true")) return 1;
            if (s.equalsIgnoreCase("false")) return 0;
            try { return (int) Double.parseDouble(s); } catch (NumberFormatException ex) { return null; }
        }
        return null;
    }

    boolean bool(String k, boolean def) {
        Integer v = iOrNull(k);
        return v == null ? def : v != 0;
    }

    /** A list of ints from a JSON array, a JSON-array string or a comma separated string. */
    List<Integer> ints(String k) {
        List<Integer> out = new ArrayList<>();
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try { e = JsonParser.parseString(s); } catch (RuntimeException ex) { return out; }
            } else {
                for (String part : s.split("[,;\\s]+")) {
                    try { if (!part.isEmpty()) out.add((int) Double.parseDouble(part)); } catch (NumberFormatException ignored) {}
                }
                return out;
            }
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                try { out.add((int) x.getAsDouble()); } catch (RuntimeException ignored) {}
            }
        } else if (e.isJsonPrimitive()) {
            try { out.add((int) e.getAsDouble()); } catch (RuntimeException ignored) {}
        }
        return out;
    }

    /** A list of strings from a JSON array, a JSON-array string or a comma separated string. */
    List<String> strs(String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return out;
        if (e.isJsonPrimitive()) {
            String s = e.getAsString().trim();
            if (s.startsWith("[")) {
                try { e = JsonParser.parseString(s); } catch (RuntimeException ex) { out.add(s); return out; }
            } else {
                for (String part : s.split(",")) if (!part.trim().isEmpty()) out.add(part.trim());
                return out;
            }
        }
        if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
        return out;
    }

    JsonArray arr(String k) {
        JsonElement e = p.get(k);
        if (e == null || e.isJsonNull()) return new JsonArray();
        if (e.isJsonArray()) return e.getAsJsonArray();
        if (e.isJsonPrimitive() && e.getAsString().trim().startsWith("[")) {
            try { return JsonParser.parseString(e.getAsString()).getAsJsonArray(); } catch (RuntimeException ignored) {}
        }
        return new JsonArray();
    }

    JsonObject obj(String k) {
        JsonElement e = p.get(k);
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        if (e != null && e.isJsonPrimitive() && e.getAsString().trim().startsWith("{")) {
            try { return JsonParser.parseString(e.getAsString()).getAsJsonObject(); } catch (RuntimeException ignored) {}
        }
        return new JsonObject();
    }

    int page() { return Math.max(1, i("page", 1)); }

    int size(int def) { int s = i("size", def); return s <= 0 ? def : Math.min(s, 200); }

    // ---- answers ----

    /** An API failure: answered as {"code":code,"data":data,"msg":msg} with HTTP 200. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg) { this(code, msg, null); }

        Fail(int code, String msg, Object data) {
            super(msg, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    /** An envelope with an explicit code (e.g. the -61005 the password screen reads). */
    record Reply(int code, Object data, String msg) {}

    /** A server-sent-event stream: the events are written one by one, delayMs apart, after the handler returns. */
    record Sse(List<String> events, long delayMs) {}

    static Fail fail(String msg) { return new Fail(0, msg); }

    static <T> List<T> pageOf(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size() || from < 0) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }
}

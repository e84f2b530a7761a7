/*
 * Stand-in for the app's backend (the REST server behind www.travelapp.example and its other host
 * names), which cannot be had here. A small HTTP server on 127.0.0.1 with in-memory state; the
 * app's request queue points every URL at it through the system property "dralevio.backend".
 * It routes on the path only. Each part of the app registers its paths in its own class
 * (AccountRoutes, ...), listed in PARTS; a part whose class is not there yet is skipped.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {

    /** One class per part of the app (shared/notes/areas.md), each with a constructor taking this server. */
    static final String[] PARTS = {"AccountRoutes", "FeedRoutes", "TripRoutes", "MemoryRoutes", "HangoutRoutes",
            "MuseRoutes", "ChatRoutes", "PeopleRoutes", "PlaceRoutes", "BagRoutes", "CommentRoutes"};

    public final Store store = new Store();
    final List<Route> routes = new ArrayList<>();
    HttpServer http;
    ExecutorService executor;

    /** Answers a call with the JSON body (a JSONObject or JSONArray) of a 200 response, or a file (Store.Upload), or throws a Fail. */
    public interface Handler {
        Object handle(Call call) throws Exception;
    }

    static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** Path parameters by name (decoded, as a server hands them on) when the path fits this route, else null. */
        Map<String, String> match(String[] path) {
            if (path.length != segments.length) return null;
            Map<String, String> vars = new HashMap<>();
            for (int i = 0; i < path.length; i++) {
                if (segments[i].startsWith("{")) vars.put(segments[i].substring(1, segments[i].length() - 1), URLDecoder.decode(path[i], StandardCharsets.UTF_8));
                else if (!segments[i].equals(path[i])) return null;
            }
            return vars;
        }
    }

    /** One request: its path variables, its parameters (query and body), uploaded files and caller. */
    public final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new HashMap<>();
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Store.Upload> files = new HashMap<>();
        /** The body when it was JSON, else null. */
        public JSONObject json;
        /** The body as text (e.g. the chat socket's polling payloads), else null. */
        public String body;
        final String bearer;

        Call(String method, String path, String bearer) {
            this.method = method;
            this.path = path;
            this.bearer = bearer;
        }

        public String param(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        /** The value, or a 400 naming the key when it is absent or blank. */
        public String required(String key) {
            String v = param(key);
            if (v.isEmpty()) throw Fail.invalid(key, "The " + key.replace('_', ' ') + " field is required.");
            return v;
        }

        /** The user whose apiToken came as "Authorization: Bearer ...", else a 401. */
        public Store.User user() {
            Store.User u = bearer == null ? null : store.userByToken(bearer);
            if (u == null) throw Fail.unauthenticated();
            return u;
        }
    }

    /** A failure answered with an HTTP status and a JSON body in the shapes the app's error listeners read. */
    public static final class Fail extends RuntimeException {
        final int status;
        final JSONObject body;

        Fail(int status, JSONObject body) {
            super(body.optString("message"));
            this.status = status;
            this.body = body;
        }

        /** 400 {"message", "errors_keys":[key], "errors":{key:[message]}}, the validation shape. */
        public static Fail invalid(String key, String message) {
            JSONObject errors = new JSONObject();
            put(errors, key, new JSONArray().put(message));
            return new Fail(400, obj("message", message, "errors_keys", new JSONArray().put(key), "errors", errors));
        }

        /** 401 {"return":false, "message", "errors"} for a missing or unknown bearer token. */
        public static Fail unauthenticated() {
            return new Fail(401, obj("return", false, "message", "Unauthenticated.", "errors", "Unauthenticated."));
        }

        public static Fail status(int status, String message) {
            return new Fail(status, obj("return", false, "message", message));
        }
    }

    public void get(String path, Handler handler) {
        routes.add(new Route("GET", path, handler));
    }

    public void post(String path, Handler handler) {
        routes.add(new Route("POST", path, handler));
    }

    /** The code last sent by SMS to this mobile number, or null. */
    public String lastOtp(String mobile) {
        return store.lastOtp(mobile);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public static BackendServer start(int port) {
        BackendServer server = new BackendServer();
        for (String part : PARTS) {
            Class<?> type;
            try {
                type = Class.forName("backend." + part);
            } catch (ClassNotFoundException notYetWritten) {
                continue;
            }
            try {
                type.getConstructor(BackendServer.class).newInstance(server);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(part, e);
            }
        }
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("port " + port, e);
        }
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** Runs first when the server stops (the tests cancel the app's requests there, so none answers after the test). */
    public Runnable beforeStop = () -> { };

    public void stop() {
        beforeStop.run();
        http.stop(0);
        executor.shutdownNow();
    }

    void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.startsWith("uploads/")) {
                Store.Upload file = store.upload(URLDecoder.decode(path, "UTF-8"));
                if (file == null) send(exchange, 404, obj("return", false, "message", "No such file."));
                else sendBytes(exchange, 200, file.contentType, file.bytes);
                return;
            }
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
            Call call = new Call(method, path, bearer);
            parseForm(exchange.getRequestURI().getRawQuery(), call.params);
            readBody(exchange, call);

            String[] segments = path.split("/");
            boolean pathKnown = false;
            for (Route route : routes) {
                Map<String, String> vars = route.match(segments);
                if (vars == null) continue;
                pathKnown = true;
                if (!route.method.equals(method)) continue;
                call.vars.putAll(vars);
                Object answer = route.handler.handle(call);
                if (answer instanceof Store.Upload) sendBytes(exchange, 200, ((Store.Upload) answer).contentType, ((Store.Upload) answer).bytes);
                else send(exchange, 200, answer);
                return;
            }
            throw pathKnown ? Fail.status(405, "The " + method + " method is not supported for this route.")
                    : Fail.status(404, "No route for /" + path);
        } catch (Fail f) {
            send(exchange, f.status, f.body);
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, obj("return", false, "message", "Server error: " + e));
        }
    }

    /** Reads a form, JSON or multipart body into the call. */
    void readBody(HttpExchange exchange, Call call) throws Exception {
        byte[] body;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            body = out.toByteArray();
        }
        if (body.length == 0) return;
        call.body = new String(body, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), call);
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                call.json = new JSONObject(text);
                for (java.util.Iterator<String> it = call.json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    call.params.put(key, call.json.isNull(key) ? "" : String.valueOf(call.json.get(key)));
                }
            }
        } else if (!type.startsWith("text/plain")) {
            parseForm(new String(body, StandardCharsets.UTF_8), call.params);
        }
    }

    static void parseForm(String form, Map<String, String> into) throws IOException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Splits a multipart/form-data body; parts with a filename become files, the others parameters (last one wins). */
    static void parseMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentEnd = next - 2; // CRLF before the next delimiter
            byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, contentEnd));
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (name != null) {
                if (filename != null) {
                    String type = headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1");
                    call.files.put(name, new Store.Upload(filename, type.equals(headers) ? "application/octet-stream" : type.trim(), content));
                } else {
                    call.params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    static String headerValue(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    static void send(HttpExchange exchange, int status, Object body) throws IOException {
        sendBytes(exchange, status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void sendBytes(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A JSON object from key, value pairs. */
    public static JSONObject obj(Object... pairs) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) put(o, (String) pairs[i], pairs[i + 1]);
        return o;
    }

    static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value == null ? JSONObject.NULL : value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("dralevio.backend.port", "8089"));
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.url());
        System.out.println("Run the app with -Ddralevio.backend=" + server.url());
        Thread.currentThread().join();
    }
}

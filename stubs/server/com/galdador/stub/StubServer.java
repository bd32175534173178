// Stands in for the insurer's e-health API server: the one POST endpoint <base>api that takes the
// app's encrypted envelope (JSON, or multipart with an uploaded file) and answers {"Result":{...}, ...},
// the static pages under /Files/ and the uploaded images under /Img/.
package com.galdador.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {
    /** One API method: returns the extra fields of a success answer, or throws ApiError. */
    public interface Method {
        JSONObject call(Call c) throws ApiError;
    }

    private final Map<String, Method> methods = new HashMap<>();
    private final String seedPath;
    private final Path files;
    private final HttpServer http;
    private Store store;
    private boolean verbose;

    private StubServer(int port, String seedPath) throws IOException {
        this.seedPath = seedPath;
        this.store = Store.load(seedPath);
        this.files = store.seedPath().toAbsolutePath().getParent().resolve("files").normalize();
        UserMethods.register(this);
        // queries
        QueryMethods.register(this);
        // magazines
        MagazineMethods.register(this);
        // reports
        ReportMethods.register(this);
        // quick fund
        FundMethods.register(this);
        // batches
        BatchMethods.register(this);
        // more
        MoreMethods.register(this);
        // pharmacy
        PharmacyMethods.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(null);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StubServer server = new StubServer(port, args.length > 1 ? args[1] : Store.DEFAULT_SEED);
        server.verbose = true;
        System.out.println("stub server on http://localhost:" + server.port() + "/");
    }

    /** Starts on the port (0: any free port) with the default seed. */
    public static StubServer start(int port) {
        return start(port, Store.DEFAULT_SEED);
    }

    public static StubServer start(int port, String seedPath) {
        try {
            return new StubServer(port, seedPath);
        } catch (IOException e) {
            throw new IllegalStateException("stub server on port " + port, e);
        }
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://localhost:PORT/", the app's http_url. */
    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public synchronized Store store() {
        return store;
    }

    /** Drops all state and tokens and reloads the seed. */
    public synchronized void reset() {
        store = Store.load(seedPath);
    }

    /** Adds (or replaces) the handler of a method name; area classes call this from register(server). */
    public synchronized void register(String name, Method method) {
        methods.put(name, method);
    }

    /** Answers one request body {"m":..,"p":..} with the response JSON text. */
    public synchronized String handle(String body) {
        return handle(body, null, null);
    }

    /** Answers an envelope that came with an uploaded file (multipart). */
    synchronized String handle(String body, String fileName, byte[] file) {
        JSONObject answer;
        String method = "?";
        try {
            JSONObject envelope = JSON.parseObject(body);
            String m = envelope.getString("m");
            String data = Envelope.decrypt(envelope.getString("p"));
            if (m == null || !m.equals(Envelope.sign(data))) {
                throw new ApiError(1, "签名错误");
            }
            JSONObject request = JSON.parseObject(data);
            method = request.getString("method");
            Map<String, String> params = new HashMap<>();
            String param = request.getString("param");
            if (param != null && !param.isEmpty()) {
                JSONObject p = JSON.parseObject(param);
                p.keySet().forEach(k -> params.put(k, p.getString(k)));
            }
            Method handler = methods.get(method);
            if (handler == null) {
                throw new ApiError(8, "接口不存在：" + method);
            }
            JSONObject extra = handler.call(new Call(store, request.getString("token"), request.getString("version"),
                    method, params).withFile(fileName, file));
            answer = result(0, "成功");
            if (extra != null) {
                answer.putAll(extra);
            }
        } catch (ApiError e) {
            answer = result(e.code(), e.desc());
        } catch (RuntimeException e) {
            // a body that is not the envelope (bad JSON, Base64 or AES) cannot carry a valid signature
            boolean envelope = "?".equals(method);
            if (!envelope) {
                e.printStackTrace();
            }
            answer = envelope ? result(1, "签名错误") : result(99, "服务器错误：" + e);
        }
        if (verbose) {
            System.out.println(method + " -> " + answer.getJSONObject("Result").getIntValue("ResultCode"));
        }
        return answer.toJSONString();
    }

    private static JSONObject result(int code, String desc) {
        JSONObject result = new JSONObject(true);
        result.put("ResultCode", code);
        result.put("ResultDesc", desc);
        JSONObject answer = new JSONObject(true);
        answer.put("Result", result);
        return answer;
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if ("/api".equals(path) && "POST".equals(verb) && type != null && type.startsWith("multipart/form-data")) {
                byte[] raw;
                try (InputStream in = ex.getRequestBody()) {
                    raw = in.readAllBytes();
                }
                Multipart form = Multipart.parse(type, raw);
                String body = new JSONObject().fluentPut("m", form.fields.get("m")).fluentPut("p", form.fields.get("p")).toJSONString();
                send(ex, 200, "application/json; charset=utf-8", handle(body, form.fileName, form.file).getBytes(StandardCharsets.UTF_8));
            } else if ("/api".equals(path) && "POST".equals(verb)) {
                String body;
                try (InputStream in = ex.getRequestBody()) {
                    body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                send(ex, 200, "application/json; charset=utf-8", handle(body).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/Img/") && "GET".equals(verb)) {
                byte[] image = ReportMethods.image(store(), path.substring("/Img/".length()));
                send(ex, image == null ? 404 : 200, "image/jpeg", image == null ? "not found".getBytes(StandardCharsets.UTF_8) : image);
            } else if (path.startsWith("/Files/") && ("GET".equals(verb) || "HEAD".equals(verb))) {
                Path file = files.resolve(path.substring("/Files/".length())).normalize();
                if (file.startsWith(files) && Files.isRegularFile(file)) {
                    send(ex, 200, contentType(file), "HEAD".equals(verb) ? null : Files.readAllBytes(file));
                } else {
                    send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String contentType(Path file) {
        String name = file.getFileName().toString().toLowerCase();
        if (name.endsWith(".html") || name.endsWith(".htm")) {
            return "text/html; charset=utf-8";
        } else if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        } else if (name.endsWith(".txt")) {
            return "text/plain; charset=utf-8";
        } else if (name.endsWith(".pdf")) {
            return "application/pdf";
        } else if (name.endsWith(".png")) {
            return "image/png";
        } else if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        return "application/octet-stream";
    }
}

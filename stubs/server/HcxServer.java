// Stands for the app's backend, the server behind HcxAPI (not to be had): a small HTTP server on 127.0.0.1
// (the JDK's com.sun.net.httpserver plus Gson) answering every HcxAPI path with the Abs envelope, working on
// in-memory state loaded from seed.json beside it. Uploaded files are kept in memory and served back by GET.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (0 = any free port) or from the command line: {@code java server.HcxServer [port]}.
 * The app reaches it through the system property hcx.base.url = {@link #getBaseUrl()}.
 */
public class HcxServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Backend backend;

    private HcxServer(HttpServer http) throws IOException {
        this.http = http;
        this.backend = new Backend(getBaseUrl());
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    public static HcxServer start(int port) throws IOException {
        return new HcxServer(HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
    }

    public static void main(String[] args) throws IOException {
        HcxServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("backend stand-in listening on " + server.getBaseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** One request: its form or JSON fields, the token and an uploaded file, if any. */
    static final class Req {
        final String path;
        final Map<String, String> form = new HashMap<>();
        JsonObject json = new JsonObject();
        String token = "";
        byte[] file;
        String fileName = "";
        String fileType = "";

        Req(String path) {
            this.path = path;
        }

        /** A field from the form or the JSON body, "" when absent. */
        String get(String key) {
            String value = form.get(key);
            if (value == null && json.has(key) && json.get(key).isJsonPrimitive()) {
                value = json.get(key).getAsString();
            }
            return value == null ? "" : value;
        }
    }

    /** A refusal: answered as success false with this code and message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }

        Fail(String message) {
            this(400, message);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (ex.getRequestMethod().equals("GET")) {
                Backend.StoredFile f = backend.file(path);
                if (f == null) {
                    reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    reply(ex, 200, f.type, f.bytes);
                }
                return;
            }
            Req req = parse(ex, path);
            JsonObject abs = new JsonObject();
            try {
                JsonElement data = backend.call(req);
                abs.addProperty("success", true);
                abs.addProperty("resultCode", 200);
                abs.addProperty("resultMessage", "成功");
                abs.add("data", data == null ? JsonNull.INSTANCE : data);
            } catch (Fail f) {
                abs.addProperty("success", false);
                abs.addProperty("resultCode", f.code);
                abs.addProperty("resultMessage", f.getMessage());
                abs.add("data", JsonNull.INSTANCE);
            }
            reply(ex, 200, "application/json; charset=utf-8", GSON.toJson(abs).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req parse(HttpExchange ex, String path) throws IOException {
        Req req = new Req(path);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            parseMultipart(req, body, type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.contains("json")) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) req.json = new JsonParser().parse(text).getAsJsonObject();
        } else {
            parseForm(req.form, new String(body, StandardCharsets.UTF_8));
        }
        String header = ex.getRequestHeaders().getFirst("token");
        req.token = header != null && !header.isEmpty() ? header : req.get("token");
        return req;
    }

    private static void parseForm(Map<String, String> form, String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            form.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Parts are cut on the boundary; a part with a filename is the upload, the others are fields. */
    private static void parseMultipart(Req req, byte[] body, String boundary) {
        // ISO-8859-1 maps each byte to one char, so the file bytes survive the round trip.
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            String name = headers.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (headers.contains("filename=")) {
                req.file = content.getBytes(StandardCharsets.ISO_8859_1);
                req.fileName = headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1");
                req.fileType = headers.matches("(?is).*content-type:\\s*([^\\r\\n]+).*")
                        ? headers.replaceFirst("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "";
            } else {
                req.form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }
}

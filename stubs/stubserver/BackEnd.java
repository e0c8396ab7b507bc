/*
 * Stand-in for the app's back-end server, which can't be had here: a small JDK HttpServer on the
 * port of the setting namitv.server (the address HttpUrlStore.BEGIN takes), answering the
 * endpoints the app calls from the data files in stubs/data, and keeping what the app reports as
 * records. Text in the data files may name "{server}", the server's own address.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackEnd {
    /** One endpoint: answers a request, or null for "not found". */
    public interface Route {
        Object answer(Request request) throws IOException;
    }

    /** What a route sees of a request. */
    public static class Request {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public final String token;
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            URI uri = exchange.getRequestURI();
            path = uri.getPath();
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    int eq = pair.indexOf('=');
                    query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
            token = exchange.getRequestHeaders().getFirst("xToken");
            body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        }

        public String param(String name) {
            return query.get(name);
        }
    }

    private static BackEnd instance;

    public final String base;
    public final File data;
    private final HttpServer http;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String[]> records = Collections.synchronizedList(new ArrayList<String[]>());

    private BackEnd(String base, File data) throws IOException {
        this.base = base;
        this.data = data;
        URI uri = URI.create(base);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::handle);
        LaunchRoutes.register(this);
        PlayerRoutes.register(this);
        BookRoutes.register(this);
        http.start();
    }

    /** Starts the server once, at the address of the setting namitv.server. */
    public static synchronized BackEnd start() throws IOException {
        if (instance == null) {
            instance = new BackEnd(System.getProperty("namitv.server", "http://127.0.0.1:18080"), new File("stubs/data"));
        }
        return instance;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("back end at " + start().base);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Keeps what the app reported to an endpoint. */
    public void record(String endpoint, String detail) {
        records.add(new String[]{endpoint, detail});
    }

    /** What the app reported to an endpoint, oldest first. */
    public List<String> records(String endpoint) {
        List<String> out = new ArrayList<>();
        synchronized (records) {
            for (String[] record : records) {
                if (record[0].equals(endpoint)) {
                    out.add(record[1]);
                }
            }
        }
        return out;
    }

    /** A data file's JSON, with "{server}" read as this server's address. */
    public JsonObject json(String name) throws IOException {
        String text = new String(Files.readAllBytes(new File(data, name).toPath()), StandardCharsets.UTF_8);
        return JsonParser.parseString(text.replace("{server}", base)).getAsJsonObject();
    }

    /** A plain answer with a status and a message, in the app's BaseJson shape. */
    public static JsonObject status(String status, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("status", status);
        json.addProperty("msg", msg);
        return json;
    }

    /** The app's success answer carrying data. */
    public static JsonObject success(JsonElement data) {
        JsonObject json = status("0000", "ok");
        json.add("data", data);
        return json;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = new Request(exchange);
            Route route = routes.get(request.path);
            Object answer = route != null ? route.answer(request) : file(request.path);
            byte[] bytes;
            if (answer instanceof File) {
                bytes = Files.readAllBytes(((File) answer).toPath());
            } else if (answer != null) {
                bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", answer instanceof JsonElement ? "application/json; charset=utf-8" : "text/html; charset=utf-8");
            } else {
                bytes = null;
            }
            exchange.sendResponseHeaders(bytes == null ? 404 : 200, bytes == null ? -1 : bytes.length);
            if (bytes != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            }
        } finally {
            exchange.close();
        }
    }

    /** Files under stubs/data/files, e.g. /files/launch.png. */
    private File file(String path) {
        if (!path.startsWith("/files/") || path.contains("..")) {
            return null;
        }
        File file = new File(data, path.substring(1));
        return file.isFile() ? file : null;
    }

    static String decode(String s) throws IOException {
        return URLDecoder.decode(s, "UTF-8");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}

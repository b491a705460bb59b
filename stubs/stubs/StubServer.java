// Stands in for the app's backend server for local runs and tests: HTTP front, request log, start/stop.
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One received call: endpoint name, Authorization header ("" when absent) and the decoded form. */
    public static final class Request {
        public final String endpoint;
        public final String token;
        public final Map<String, String> form;

        Request(String endpoint, String token, Map<String, String> form) {
            this.endpoint = endpoint;
            this.token = token;
            this.form = Collections.unmodifiableMap(form);
        }

        @Override
        public String toString() { return endpoint + " token=" + token + " " + form; }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final Handlers handlers;
    private final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    private StubServer(int port) throws IOException {
        handlers = new Handlers(State.load(Paths.get(System.getProperty("stubs.data", "stubs/data"))));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Port 0 picks a free port. Every start reads stubs/data/seed.json again, so state starts clean. */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public List<Request> requests() {
        synchronized (log) { return new ArrayList<>(log); }
    }

    public Request last(String endpoint) {
        synchronized (log) {
            for (int i = log.size() - 1; i >= 0; i--) if (log.get(i).endpoint.equals(endpoint)) return log.get(i);
        }
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String endpoint = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
            form.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String token = ex.getRequestHeaders().getFirst("Authorization");
            token = token == null ? "" : token.replaceFirst("^Bearer\\s+", "").trim();
            log.add(new Request(endpoint, token, form));
            int status = Handlers.knows(endpoint) ? 200 : 404;
            JsonElement reply = status == 200 ? handlers.handle(endpoint, token, form)
                    : Handlers.obj("error", "Endpoint tidak dikenal: " + endpoint);
            byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        }
    }

    private static Map<String, String> parse(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** Starts on args[0] (default 8765) and blocks. */
    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}

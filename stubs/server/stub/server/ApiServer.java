// Stands in for the app's backend (not available): a loopback HTTP server answering the API paths
// the app posts to, serving the placeholder images, the pages and the app-update download.
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start(int)} (port 0 = a free port); the seed, images and download are read
 * from the directory in the system property "jc.stub.dir" (default "stubs/server", relative to the
 * working directory).
 */
public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer mHttpServer;
    private final ExecutorService mExecutor;
    private final File mDir;
    private final Store mStore;
    private final Endpoints mEndpoints;
    private final Pages mPages;
    private volatile boolean mLogRequests;

    private ApiServer(int port) throws IOException {
        mDir = new File(System.getProperty("jc.stub.dir", "stubs/server"));
        mHttpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + mHttpServer.getAddress().getPort();
        mStore = new Store(new String(Files.readAllBytes(new File(mDir, "seed.json").toPath()),
                StandardCharsets.UTF_8), base);
        mEndpoints = new Endpoints(mStore);
        mPages = new Pages(mStore);
        mExecutor = Executors.newCachedThreadPool();
        mHttpServer.setExecutor(mExecutor);
        mHttpServer.createContext("/", this::handle);
        mHttpServer.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return mHttpServer.getAddress().getPort();
    }

    /** The address to use as jc.api.prefix: "http://127.0.0.1:<port>/". */
    public String baseUrl() {
        return mStore.base() + "/";
    }

    public void stop() {
        mHttpServer.stop(0);
        mExecutor.shutdownNow();
    }

    public Store store() {
        return mStore;
    }

    /** The last SMS code "sent" to the phone, or null. */
    public String lastSmsCode(String phone) {
        return mStore.smsCode(phone);
    }

    public static void main(String[] args) {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        server.mLogRequests = true;
        System.out.println("[stub] backend stand-in listening on " + server.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (mLogRequests) {
                System.out.println("[stub] " + method + " " + exchange.getRequestURI());
            }
            if ("POST".equals(method) && path.startsWith("/api/")) {
                Map<String, String> params = parseForm(readAll(exchange.getRequestBody()));
                JsonElement reply;
                synchronized (mStore) {
                    reply = mEndpoints.call(path.substring("/api/".length()), params);
                }
                send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                        GSON.toJson(reply == null ? Endpoints.fault(-1, "接口不存在") : reply)
                                .getBytes(StandardCharsets.UTF_8));
            } else if ("GET".equals(method) && path.startsWith("/img/")) {
                sendFile(exchange, new File(mDir, "img/" + new File(path).getName()), "image/png");
            } else if ("GET".equals(method) && path.startsWith("/download/")) {
                sendFile(exchange, new File(mDir, new File(path).getName()),
                        "application/vnd.android.package-archive");
            } else if ("GET".equals(method)) {
                Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
                String html;
                String redirect = null;
                synchronized (mStore) {
                    if (path.equals("/pay/submit")) {
                        redirect = mPages.submitPayment(query.get("no"));
                    }
                    html = mPages.page(path, query);
                }
                if (redirect != null) {
                    exchange.getResponseHeaders().set("Location", redirect);
                    send(exchange, 302, "text/plain", new byte[0]);
                } else {
                    send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8",
                            (html == null ? "<html><body>404</body></html>" : html).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(exchange, 405, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    GSON.toJson(Endpoints.fault(-1, "服务器错误")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void sendFile(HttpExchange exchange, File file, String type) throws IOException {
        if (file.isFile()) {
            send(exchange, 200, type, Files.readAllBytes(file.toPath()));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Parses a URL-encoded (UTF-8) form body or query string. */
    static Map<String, String> parseForm(String body) {
        Map<String, String> params = new TreeMap<>();
        if (body == null || body.isEmpty()) {
            return params;
        }
        try {
            for (String pair : body.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(name, value);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return params;
    }
}

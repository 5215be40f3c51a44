/*
 * Stand-in API server (not the real backend): serves the app's API on 127.0.0.1 from a folder of
 * JSON files, the way an app's editor would publish them, so that the app can run here.
 * A request for /a/b answers with the file a/b.json of the folder (a/b/index.json for a folder);
 * a file named a/b.METHOD.json (POST, PUT, DELETE) answers that method only; a file a/b.location
 * answers GET a/b with a redirect (302) to the address it holds (a path starting with '/' is on this
 * server). A GET with a query answers with a/b@NAME=VALUE.json (a/b/index@NAME=VALUE.json) when the
 * folder has one for one of its parameters (the first that has one, in query order), e.g. a search's results. Calls that change
 * something are handled by the handlers registered with on(method, pathPrefix, handler), which keep
 * their own state.
 */
package li.yapp.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public final class StandInServer {
    /** Answers one request; returns null to fall through to the files. */
    public interface Handler {
        Response handle(String method, URI uri, String body, File dataDir) throws IOException;
    }

    public static final class Response {
        public final int status;
        public final String contentType;
        public final byte[] body;
        /** The Location header of a redirect, else null. */
        public String location;

        public Response(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Object[]> handlers = new ArrayList<>();
    private final List<String> requests = new ArrayList<>();

    private StandInServer(File dataDir, int port) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one. */
    public static StandInServer start(File dataDir, int port) throws IOException {
        if (!dataDir.isDirectory()) throw new IOException("no data folder: " + dataDir);
        StandInServer s = new StandInServer(dataDir, port);
        s.server.start();
        return s;
    }

    public StandInServer on(String method, String pathPrefix, Handler handler) {
        synchronized (handlers) {
            handlers.add(new Object[] {method, pathPrefix, handler});
        }
        return this;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public File dataDir() {
        return dataDir;
    }

    /** "METHOD path" of every request so far, oldest first. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(method + " " + uri);
        }
        Response response = null;
        try {
            List<Object[]> current;
            synchronized (handlers) {
                current = new ArrayList<>(handlers);
            }
            for (Object[] h : current) {
                if (h[0].equals(method) && uri.getPath().startsWith((String) h[1])) {
                    response = ((Handler) h[2]).handle(method, uri, body, dataDir);
                    if (response != null) break;
                }
            }
            if (response == null) response = fromFiles(method, uri.getPath(), uri.getQuery());
        } catch (RuntimeException | IOException e) {
            response = Response.json(500, "{\"error\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        // A JSON answer names files of this server (images) as {{server}}/path: the address it runs
        // on, which the data folder cannot know.
        if (response.contentType.startsWith("application/json")) {
            String json = new String(response.body, StandardCharsets.UTF_8);
            if (json.contains("{{server}}")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
                response = new Response(response.status, response.contentType, json.replace("{{server}}", base).getBytes(StandardCharsets.UTF_8));
            }
        }
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        if (response.location != null) {
            String location = response.location;
            if (location.startsWith("/")) location = "http://" + exchange.getRequestHeaders().getFirst("Host") + location;
            exchange.getResponseHeaders().set("Location", location);
        }
        exchange.sendResponseHeaders(response.status, response.body.length == 0 ? -1 : response.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(response.body);
        }
    }

    private Response fromFiles(String method, String path, String query) throws IOException {
        String rel = path.replaceAll("/+$", "").replaceFirst("^/+", "");
        if (rel.contains("..")) return Response.json(400, "{\"error\":\"bad path\"}");
        String suffix = method.equals("GET") || method.equals("HEAD") ? ".json" : "." + method + ".json";
        if (query != null && suffix.equals(".json")) {
            for (String param : query.split("&")) {
                if (!param.contains("=") || param.contains("/") || param.contains("..")) continue;
                for (File byQuery : new File[] {new File(dataDir, rel + "@" + param + suffix), new File(dataDir, rel + "/index@" + param + suffix)}) {
                    if (byQuery.isFile()) return new Response(200, "application/json; charset=utf-8", Files.readAllBytes(byQuery.toPath()));
                }
            }
        }
        File file = new File(dataDir, rel + suffix);
        if (!file.isFile()) file = new File(dataDir, rel + "/index" + suffix);
        File redirect = new File(dataDir, rel + ".location");
        if (!file.isFile() && suffix.equals(".json") && redirect.isFile()) {
            Response moved = new Response(302, "text/plain; charset=utf-8", new byte[0]);
            moved.location = new String(Files.readAllBytes(redirect.toPath()), StandardCharsets.UTF_8).trim();
            return moved;
        }
        if (!file.isFile()) {
            File other = new File(dataDir, rel);
            if (other.isFile() && suffix.equals(".json")) return new Response(200, contentType(other), Files.readAllBytes(other.toPath()));
            return Response.json(404, "{\"error\":\"not found\",\"path\":\"" + path.replace("\"", "") + "\"}");
        }
        return new Response(200, "application/json; charset=utf-8", Files.readAllBytes(file.toPath()));
    }

    private static String contentType(File f) {
        String n = f.getName().toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }
}

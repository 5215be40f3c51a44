/*
 * Stand-in API server (not the real backend): serves the app's API on 127.0.0.1 from a folder of
 * JSON files, the way an app's editor would publish them, so that the app can run here.
 * A request for /a/b answers with the file a/b.json of the folder (a/b/index.json for a folder);
 * a file named a/b.METHOD.json (POST, PUT, DELETE) answers that method only; a file a/b.location
 * answers GET a/b with a redirect (302) to the address it holds (a path starting with '/' is on this
 * server). What the app's calls select or change, it computes from the files and the request, as the
 * backend does: a GET of a stamp code qr/CODE whose file names a card ({"card": PATH, "stamp": IMAGE})
 * puts that stamp into the next empty stamp slot of the card at PATH from then on; POST and DELETE
 * api/favorite/ID mark and unmark ID in the marks that GET api/favorite answers (api/favorite.json
 * at first), and the favourites screen's feed api/tab/favorite/N lists only its entries so marked;
 * a GET of a/search?q=WORDS lists the pages a/NAME.json whose title or summary holds every word,
 * each linking to its page; a GET with a query of a list of "products" keeps the products
 * that its name, is_sale, in_stock, min_price and max_price select (the price is price.value) and
 * counts them; a GET of api/shop/ID/checkin?lat=..&lng=.. whose feed has a "radius" (metres) keeps
 * the entries whose "lat", "lng" lie within it; the beacon SDK's GetActionListForStoreAppSecure keeps
 * the actions of the beacon heard (beacon.beaconID = major × 65536 + minor) and
 * GetActionDetails(ForGeoFence)App the details of the actionID asked. Handlers registered with
 * on(method, pathPrefix, handler) answer before all that.
 */
package li.yapp.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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
    /** The stamps that codes gave, by card path; the favourite marks (read from the folder at first use). */
    private final Map<String, List<JsonElement>> stamps = new HashMap<>();
    private JsonObject favorites;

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
            if (response == null) response = computed(method, uri.getPath(), uri.getRawQuery());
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

    private Response fromFiles(String method, String path) throws IOException {
        String rel = path.replaceAll("/+$", "").replaceFirst("^/+", "");
        if (rel.contains("..")) return Response.json(400, "{\"error\":\"bad path\"}");
        String suffix = method.equals("GET") || method.equals("HEAD") ? ".json" : "." + method + ".json";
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

    /** The answers computed from the files and the request (see the top); the plain files otherwise. */
    private synchronized Response computed(String method, String path, String rawQuery) throws IOException {
        String rel = path.replaceAll("/+$", "").replaceFirst("^/+", "");
        Map<String, String> query = new HashMap<>();
        for (String param : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] pair = param.split("=", 2);
            query.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8), pair.length < 2 ? "" : URLDecoder.decode(pair[1], StandardCharsets.UTF_8));
        }
        if (rel.equals("api/favorite") || rel.startsWith("api/favorite/")) {
            marks();
            String id = rel.substring("api/favorite".length()).replaceFirst("^/", "");
            if (method.equals("POST") && !id.isEmpty()) favorites.addProperty(id, true);
            else if (method.equals("DELETE") && !id.isEmpty()) favorites.remove(id);
            else if (!method.equals("GET") || !id.isEmpty()) return fromFiles(method, path);
            return Response.json(200, method.equals("GET") ? favorites.toString() : "{}");
        }
        if (!method.equals("GET")) return fromFiles(method, path);
        File favoriteFeed = new File(dataDir, rel + ".json");
        if (rel.startsWith("api/tab/favorite/") && favoriteFeed.isFile()) {
            JsonObject list = read(favoriteFeed).getAsJsonObject();
            JsonArray marked = new JsonArray();
            for (JsonElement entry : list.getAsJsonObject("feed").getAsJsonArray("entry")) {
                String id = text(entry.getAsJsonObject(), "id");
                if (marks().has(id) && marks().get(id).getAsBoolean()) marked.add(entry);
            }
            list.getAsJsonObject("feed").add("entry", marked);
            return Response.json(200, list.toString());
        }
        File code = new File(dataDir, rel + ".json");
        if (rel.startsWith("qr/") && code.isFile()) {
            JsonObject given = read(code).getAsJsonObject();
            stamps.computeIfAbsent(given.get("card").getAsString(), card -> new ArrayList<>()).add(given.get("stamp"));
        }
        if (stamps.containsKey(rel)) {
            JsonObject card = read(new File(dataDir, rel + ".json")).getAsJsonObject();
            Iterator<JsonElement> stamp = stamps.get(rel).iterator();
            for (JsonElement entry : card.getAsJsonObject("feed").getAsJsonArray("entry")) {
                JsonObject image = entry.getAsJsonObject().getAsJsonObject("image");
                if (stamp.hasNext() && image.getAsJsonObject("stamp").get("_src").getAsString().isEmpty()) image.add("stamp", stamp.next());
            }
            return Response.json(200, card.toString());
        }
        // The beacon SDK's server: the heard beacon's actions (its id is major × 65536 + minor), the asked action's details.
        File actions = new File(dataDir, rel + ".json");
        boolean byBeacon = rel.endsWith("AppSDK/GetActionListForStoreAppSecure");
        if ((byBeacon || rel.matches(".*AppSDK/GetActionDetails(ForGeoFence)?App")) && actions.isFile()) {
            String name = byBeacon ? "actions" : "actionDetails";
            long wanted = byBeacon ? (Long.parseLong(query.get("major")) << 16) + Long.parseLong(query.get("minor")) : Long.parseLong(query.get("actionID"));
            JsonObject list = read(actions).getAsJsonObject();
            JsonArray kept = new JsonArray();
            for (JsonElement e : list.getAsJsonArray(name)) {
                JsonObject a = e.getAsJsonObject();
                if ((byBeacon ? a.getAsJsonObject("beacon").get("beaconID") : a.get("actionId")).getAsLong() == wanted) kept.add(e);
            }
            list.add(name, kept);
            return Response.json(200, list.toString());
        }
        File searched = new File(dataDir, rel.replaceFirst("/search$", ""));
        if (rel.endsWith("/search") && query.containsKey("q") && searched.isDirectory()) {
            JsonArray found = new JsonArray();
            File[] pages = searched.listFiles((dir, name) -> name.matches("[^.]+\\.json"));
            Arrays.sort(pages);
            for (File page : pages) {
                JsonObject entry = read(page).getAsJsonObject();
                String text = (text(entry, "title") + " " + text(entry, "summary")).toLowerCase();
                if (!Arrays.stream(query.get("q").toLowerCase().split("\\s+")).allMatch(text::contains)) continue;
                JsonObject link = new JsonObject();
                link.addProperty("_href", rel.replaceFirst("search$", "") + page.getName().replaceFirst("\\.json$", ""));
                link.addProperty("_type", "");
                link.addProperty("_rel", "alternate");
                entry.add("link", new JsonArray());
                entry.getAsJsonArray("link").add(link);
                found.add(entry);
            }
            JsonObject feed = new JsonObject();
            feed.add("entry", found);
            return Response.json(200, "{\"feed\":" + feed + "}");
        }
        File checkin = new File(dataDir, rel + ".json");
        JsonObject shops = rel.matches("api/shop/[^/]+/checkin") && checkin.isFile() ? read(checkin).getAsJsonObject().getAsJsonObject("feed") : null;
        if (shops != null && shops.has("radius") && query.containsKey("lat")) {
            double lat = Math.toRadians(Double.parseDouble(query.get("lat"))), lng = Math.toRadians(Double.parseDouble(query.get("lng")));
            JsonArray near = new JsonArray();
            for (JsonElement entry : shops.getAsJsonArray("entry")) {
                double shopLat = Math.toRadians(entry.getAsJsonObject().get("lat").getAsDouble()), shopLng = Math.toRadians(entry.getAsJsonObject().get("lng").getAsDouble());
                // Haversine: the distance in metres on a sphere of the earth's mean radius.
                double h = Math.pow(Math.sin((shopLat - lat) / 2), 2) + Math.cos(lat) * Math.cos(shopLat) * Math.pow(Math.sin((shopLng - lng) / 2), 2);
                if (2 * 6371000 * Math.asin(Math.sqrt(h)) <= shops.get("radius").getAsDouble()) near.add(entry);
            }
            shops.add("entry", near);
            return Response.json(200, "{\"feed\":" + shops + "}");
        }
        Response response = fromFiles(method, path);
        if (rawQuery == null || response.status != 200 || !response.contentType.startsWith("application/json")) return response;
        JsonElement answer = JsonParser.parseString(new String(response.body, StandardCharsets.UTF_8));
        if (!answer.isJsonObject() || !answer.getAsJsonObject().has("products")) return response;
        JsonObject list = answer.getAsJsonObject();
        JsonArray products = new JsonArray();
        for (JsonElement p : list.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject();
            long price = product.getAsJsonObject("price").get("value").getAsLong();
            if (query.containsKey("name") && !text(product, "name").toLowerCase().contains(query.get("name").toLowerCase())) continue;
            if (query.get("is_sale") != null && !product.getAsJsonObject("status").get("is_sale").getAsString().equals(query.get("is_sale"))) continue;
            if ("true".equals(query.get("in_stock")) && product.getAsJsonObject("stock").get("quantity").getAsLong() <= 0) continue;
            if (query.containsKey("min_price") && price < Long.parseLong(query.get("min_price"))) continue;
            if (query.containsKey("max_price") && price > Long.parseLong(query.get("max_price"))) continue;
            products.add(product);
        }
        String count = list.get("count").getAsString();
        list.add("products", products);
        list.addProperty("count", products.size());
        list.addProperty("count_text", text(list, "count_text").replace(count, String.valueOf(products.size())));
        list.getAsJsonObject("index").addProperty("end", list.getAsJsonObject("index").get("start").getAsLong() + products.size() - 1);
        return Response.json(200, list.toString());
    }

    private static JsonElement read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /** The favourite marks, from api/favorite.json at first. */
    private JsonObject marks() throws IOException {
        if (favorites == null) {
            File initial = new File(dataDir, "api/favorite.json");
            favorites = initial.isFile() ? read(initial).getAsJsonObject() : new JsonObject();
        }
        return favorites;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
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

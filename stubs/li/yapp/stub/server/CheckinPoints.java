/*
 * Part of the stand-in API server (not the real backend): the server's side of the GPS check-in.
 * GET /api/shop/{id}/checkin?lat=..&lng=.. answers the check-in points of {id} that lie within
 * their radius of the given position, read from api/shop/{id}/checkin_points.json: a check-in feed
 * whose entries also carry "point": {"lat", "lng", "radius"} (radius in metres).
 */
package li.yapp.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CheckinPoints implements StandInServer.Handler {
    private static final Pattern PATH = Pattern.compile("^/api/shop/([^/]+)/checkin/?$");
    private static final double EARTH_RADIUS_M = 6_371_000d;

    @Override
    public StandInServer.Response handle(String method, URI uri, String body, File dataDir) throws IOException {
        Matcher m = PATH.matcher(uri.getPath());
        if (!m.matches()) return null;
        File file = new File(dataDir, "api/shop/" + m.group(1) + "/checkin_points.json");
        if (m.group(1).contains("..") || !file.isFile()) {
            return StandInServer.Response.json(404, "{\"error\":\"not found\"}");
        }
        Map<String, String> query = query(uri.getRawQuery());
        double lat;
        double lng;
        try {
            lat = Double.parseDouble(query.get("lat"));
            lng = Double.parseDouble(query.get("lng"));
        } catch (NullPointerException | NumberFormatException e) {
            return StandInServer.Response.json(400, "{\"error\":\"lat and lng are required\"}");
        }
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject feed = json.getAsJsonObject("feed");
        JsonArray near = new JsonArray();
        for (JsonElement e : feed.getAsJsonArray("entry")) {
            JsonObject point = e.getAsJsonObject().getAsJsonObject("point");
            double d = distance(lat, lng, point.get("lat").getAsDouble(), point.get("lng").getAsDouble());
            if (d <= point.get("radius").getAsDouble()) near.add(e);
        }
        feed.add("entry", near);
        return StandInServer.Response.json(200, json.toString());
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_M * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}

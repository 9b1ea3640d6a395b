// Stand-in for the app's gps-service (not in these sources): the JSON HTTP service behind
// HttpManager's nearby lookups, on 127.0.0.1:8087 beside the IM server. Each request reports the
// caller's position; the answer lists the other accounts (and the groups, placed where their owner
// was last seen) that reported one, nearest first, leaving out those the page already holds.
package imserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okio.ByteString;

public class NearbyHttp {
    public static final int DEFAULT_PORT = 8087;
    static final int PAGE_SIZE = 20;

    private final ImServer server;
    // uid -> {latitude, longitude} last reported
    private final Map<Integer, double[]> positions = new HashMap<Integer, double[]>();
    private final Gson gson = new Gson();
    private HttpServer http;

    NearbyHttp(ImServer server) {
        this.server = server;
    }

    /**
     * Where the user's app last said it was, as a nearby request from it would report.
     */
    public void report(int uid, double latitude, double longitude) {
        synchronized (server) {
            positions.put(uid, new double[]{latitude, longitude});
        }
    }

    void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/gps-service/nearby/", this::handle);
        http.start();
    }

    void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject req = gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8),
                JsonObject.class);
        String path = exchange.getRequestURI().getPath();
        JsonObject ans = new JsonObject();
        synchronized (server) {
            Account caller = caller(exchange);
            if (caller == null) {
                ans.addProperty("result_code", ImServer.RESULT_TOKEN_ERROR);
                ans.addProperty("result_string", "登录已失效，请重新登录");
            } else {
                double[] here = {Double.parseDouble(req.get("latitude").getAsString()),
                        Double.parseDouble(req.get("longitude").getAsString())};
                positions.put(caller.uid, here);
                ans.addProperty("result_code", 0);
                ans.addProperty("result_string", "");
                if (path.endsWith("/user")) {
                    ans.add("nearby_users", users(caller, here, ids(req.get("local_uid")), num(req.get("sex"))));
                } else {
                    ans.add("nearby_groups", groups(here, ids(req.get("local_gid"))));
                }
            }
        }
        ImServer.log("http " + path + " -> " + ans);
        byte[] body = gson.toJson(ans).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The account of the uid header, when the token header is its login token (Base64).
     */
    private Account caller(HttpExchange exchange) {
        String uid = exchange.getRequestHeaders().getFirst("uid");
        String token = exchange.getRequestHeaders().getFirst("token");
        Account account = uid == null || !uid.matches("\\d{1,9}") ? null : server.account(Integer.parseInt(uid));
        if (account == null || account.token == null || token == null) {
            return null;
        }
        try {
            return account.token.equals(ByteString.of(Base64.getDecoder().decode(token)).hex()) ? account : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * sex 1 or 2 keeps only that sex; 0 keeps everyone.
     */
    private JsonArray users(Account caller, double[] here, Set<Integer> shown, int sex) {
        List<Integer> uids = new ArrayList<Integer>();
        for (int uid : positions.keySet()) {
            Account account = server.account(uid);
            if (uid != caller.uid && account != null && !shown.contains(uid) && (sex == 0 || account.sex == sex)) {
                uids.add(uid);
            }
        }
        uids.sort(Comparator.comparingDouble(uid -> meters(here, positions.get(uid))));
        JsonArray list = new JsonArray();
        for (int uid : uids.subList(0, Math.min(PAGE_SIZE, uids.size()))) {
            Account account = server.account(uid);
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("sex", account.sex);
            user.addProperty("nickname", account.nickname);
            user.addProperty("icon", account.icon);
            user.addProperty("profile", account.sign);
            user.addProperty("distance", distance(meters(here, positions.get(uid))));
            list.add(user);
        }
        return list;
    }

    private JsonArray groups(double[] here, Set<Integer> shown) {
        List<Group> found = new ArrayList<Group>();
        for (Group group : server.groups.groups.values()) {
            if (positions.containsKey(group.ownerUid) && !shown.contains(group.gid)) {
                found.add(group);
            }
        }
        found.sort(Comparator.comparingDouble(group -> meters(here, positions.get(group.ownerUid))));
        JsonArray list = new JsonArray();
        for (Group group : found.subList(0, Math.min(PAGE_SIZE, found.size()))) {
            JsonObject item = new JsonObject();
            item.addProperty("group_id", group.gid);
            item.addProperty("group_name", group.name);
            item.addProperty("group_icon", group.icon);
            item.addProperty("distance", distance(meters(here, positions.get(group.ownerUid))));
            list.add(item);
        }
        return list;
    }

    private static Set<Integer> ids(JsonElement array) {
        Set<Integer> ids = new HashSet<Integer>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement id : array.getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
        }
        return ids;
    }

    private static int num(JsonElement value) {
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    /**
     * Great-circle distance between two {latitude, longitude} points.
     */
    static double meters(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]);
        double dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a[0]))
                * Math.cos(Math.toRadians(b[0])) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.asin(Math.sqrt(h));
    }

    static String distance(double meters) {
        return meters < 1000 ? Math.round(meters) + "m" : String.format("%.1fkm", meters / 1000);
    }
}

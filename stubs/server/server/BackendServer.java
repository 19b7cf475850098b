// Stands in for the app's backends, which cannot be reached from here: the dealer's main server
// (MainApi), the loyalty server (LoyaltyApi), the Google Places nearby search and the web pages
// the WebViews open, all on one loopback port. Paths and field names come from the string-table
// values (table.txt), catalogue content from data.json; everything the app sends is kept in memory.
//   javac -d /tmp/server-classes stubs/server/server/*.java
//   java -cp /tmp/server-classes server.BackendServer 18080 [stubs/server]
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public final class BackendServer {
    static final SecureRandom RANDOM = new SecureRandom();

    final Table table;
    final Map<String, Object> data;
    final MainApi main;
    final LoyaltyApi loyalty;
    private HttpServer http;

    @SuppressWarnings("unchecked")
    BackendServer(Path dir) throws IOException {
        table = new Table(dir.resolve("table.txt"));
        data = (Map<String, Object>) table.resolve(Json.parse(Files.readString(dir.resolve("data.json"))));
        main = new MainApi(this);
        loyalty = new LoyaltyApi(this);
    }

    // For tests: start in-process on 127.0.0.1, reading stubs/server below the working directory.
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("server.dir", "stubs/server")));
    }

    public static BackendServer start(int port, Path dir) throws IOException {
        BackendServer server = new BackendServer(dir);
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.http.start();
        log("listening on http://127.0.0.1:" + port + "/");
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port, Paths.get(args.length > 1 ? args[1] : "stubs/server"));
    }

    // Lets every open loyalty session run out now, as thirty idle minutes would.
    public void expireLoyaltySessions() {
        for (Object[] session : loyalty.sessions.values()) {
            session[1] = System.currentTimeMillis() - 1;
        }
    }

    // The push token the app registered for a device (its ANDROID_ID), or null.
    public String pushToken(String device) {
        return main.pushTokens.get(device);
    }

    static void log(String line) {
        System.out.println("[server] " + line);
    }

    static String randomToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    // One request as the handlers see it.
    static final class Req {
        String method;
        String path;
        Headers headers;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        Map<String, Object> json = new HashMap<>();

        String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v;
        }

        String field(String key) {
            String v = form.get(key);
            return v == null ? "" : v;
        }

        String jsonField(String key) {
            Object v = json.get(key);
            return v == null ? "" : String.valueOf(v);
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object body) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String body) {
            return new Reply(200, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        return (List<Map<String, Object>>) data.get(key);
    }

    // Phones arrive as 0xx..., 855xx... or xx...; state keeps the local 0xx... form.
    static String localPhone(String phone) {
        String digits = phone.replaceAll("[^0-9]", "");
        if (digits.startsWith("855")) {
            digits = digits.substring(3);
        }
        return digits.startsWith("0") ? digits : "0" + digits;
    }

    boolean basicOk(Req r, int user, int secret) {
        String creds = table.get(user) + ":" + table.get(secret).replace("\"", "");
        return r.header(table.get(2)).equals(table.get(196)
                + Base64.getEncoder().encodeToString(creds.getBytes(StandardCharsets.UTF_8)));
    }

    // The text after "Bearer " in the Authorization header, or null.
    String bearer(Req r) {
        String prefix = table.get(3) + " ";
        String h = r.header(table.get(2));
        return h.startsWith(prefix) ? h.substring(prefix.length()).trim() : null;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = read(ex);
            String mainApi = URI.create(table.get(0)).getPath() + table.get(1);
            String refresh = URI.create(table.get(0)).getPath() + table.get(136) + table.get(137);
            String loyaltyRoot = URI.create(table.get(202)).getPath() + "/";
            String loyaltyApi = loyaltyRoot + table.get(203);
            log(r.method + " " + ex.getRequestURI() + (r.form.isEmpty() ? "" : " " + r.form.keySet())
                    + (r.json.isEmpty() ? "" : " " + r.json.keySet()));
            if (r.path.equals(refresh)) {
                reply = main.refresh(r);
            } else if (r.path.startsWith(mainApi)) {
                r.path = r.path.substring(mainApi.length());
                reply = main.handle(r);
            } else if (r.path.startsWith(loyaltyApi)) {
                r.path = r.path.substring(loyaltyApi.length());
                reply = loyalty.handle(r);
            } else if (r.path.equals("/maps/api/place/nearbysearch/json")) {
                reply = places(r);
            } else if (r.path.startsWith("/media/") || r.path.startsWith(loyaltyRoot + "media/")) {
                reply = image(r.path);
            } else {
                reply = page(r.path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = new Reply(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
        log("  -> " + reply.status + " " + (reply.type.startsWith("image") ? reply.body.length + " bytes"
                : new String(reply.body, StandardCharsets.UTF_8).replaceAll("(.{300}).+", "$1...")));
    }

    @SuppressWarnings("unchecked")
    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getPath();
        r.headers = ex.getRequestHeaders();
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            decodeForm(q, r.query);
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = r.header("Content-Type");
        String text = new String(body, StandardCharsets.UTF_8);
        if (type.startsWith("application/json") && !text.isBlank()) {
            r.json = (Map<String, Object>) Json.parse(text);
        } else if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (!text.isEmpty()) {
            decodeForm(text, r.form);
        }
        return r;
    }

    private static void decodeForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // Text parts go to form, file parts to files.
    private static void multipart(byte[] body, String boundary, Req r) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = attr(head, "name");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (attr(head, "filename") != null) {
                r.files.put(name, bytes);
            } else if (name != null) {
                r.form.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(" " + name + "=\"");
        if (i < 0) {
            i = head.indexOf(";" + name + "=\"");
        }
        if (i < 0) {
            return null;
        }
        int start = i + name.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }

    // Great-circle distance in km.
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // Places nearby search: the stations of the data file within the radius, nearest first.
    @SuppressWarnings("unchecked")
    private Reply places(Req r) {
        // Unlike the real Places Nearby Search, which requires a location and answers
        // INVALID_REQUEST without one, this stub falls back to 0,0. It also ignores the key
        // parameter, where the real service answers REQUEST_DENIED without a valid key.
        String[] at = r.query.getOrDefault("location", "0,0").split(",");
        double lat = Double.parseDouble(at[0]);
        double lng = Double.parseDouble(at[1]);
        // The real service wants a radius in metres unless rankby=distance is given. This stub
        // takes 5000 m when none is sent and ignores rankby and type.
        double radiusKm = Double.parseDouble(r.query.getOrDefault("radius", "5000")) / 1000;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> place : list("gas_stations")) {
            Map<String, Object> loc = (Map<String, Object>) ((Map<String, Object>) place.get(table.get(121))).get(table.get(122));
            double d = distanceKm(lat, lng, ((Number) loc.get(table.get(124))).doubleValue(), ((Number) loc.get(table.get(125))).doubleValue());
            if (d <= radiusKm) {
                place.put("_d", d);
                found.add(place);
            }
        }
        // Results are always sorted nearest first here. The real service ranks by prominence when
        // a radius is given, and only orders by distance under rankby=distance.
        found.sort((a, b) -> Double.compare((Double) a.get("_d"), (Double) b.get("_d")));
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> place : found) {
            Map<String, Object> copy = new LinkedHashMap<>(place);
            copy.remove("_d");
            results.add(copy);
        }
        // Every match within the radius comes back in this one reply, with no next_page_token. The
        // real service returns at most 20 results a page.
        return Reply.json(200, obj(table.get(120), results, "status", results.isEmpty() ? "ZERO_RESULTS" : "OK"));
    }

    // Web pages: BASE + lang + "/" + slug, from the data file's pages.
    @SuppressWarnings("unchecked")
    private Reply page(String path) {
        String[] parts = path.substring(1).split("/", 2);
        Map<String, Object> pages = (Map<String, Object>) data.get("pages");
        Map<String, Object> page = parts.length == 2 ? (Map<String, Object>) pages.get(parts[1]) : null;
        if (page == null) {
            return new Reply(404, "text/html; charset=utf-8", "<h1>Not found</h1>".getBytes(StandardCharsets.UTF_8));
        }
        List<Object> text = (List<Object>) page.getOrDefault(parts[0], page.get("en"));
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + text.get(0)
                + "</title></head><body><h1>" + text.get(0) + "</h1>");
        for (Object para : text.subList(1, text.size())) {
            html.append("<p>").append(para).append("</p>");
        }
        return new Reply(200, "text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    // Pictures named in the catalogue: a plain PNG whose colour follows the name.
    private static Reply image(String path) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.45f, 0.8f)).getRGB();
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }
}

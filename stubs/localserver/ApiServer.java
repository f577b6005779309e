// Local stand-in for the remote services TubeMap calls: the YouTube Data API v3 (search,
// videos), Google geocoding, places autocomplete, query suggestions, the app's own config JSON
// (tubemap.json, devidsxyz.json) and thumbnail images. It listens on 127.0.0.1 only and every
// answer is computed from the request and the data file /localserver/tubemap-data.json.
// VolleySingleton replaces the scheme and host of each request with the System property
// tubemap.api, so this server dispatches on the path alone.
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.*;
import java.util.zip.*;

/**
 * All state is static and shared by every request thread: start() loads the data file once, then
 * each request goes through handle(), which picks a builder by path. Each builder returns a
 * JSONObject or JSONArray that is serialised as the 200 body; an ApiError becomes a Google-style
 * error body with its own status.
 */
public final class ApiServer {
    public static final String PROPERTY = "tubemap.api";
    private static final String DATA = "/localserver/tubemap-data.json";
    /**
     * The whole radius string must fit: group 1 is the number and group 2 the unit, so "2.5km"
     * gives 2.5 and "km", and "10 km" also passes. "-5km" and "10mi" are rejected.
     */
    private static final Pattern RADIUS = Pattern.compile("([0-9]*\\.?[0-9]+)\\s*(km|m)");
    /**
     * Tested against the lower-cased path, so "/x/A.PNG" is served as an image too, and image
     * paths win over every JSON route.
     */
    private static final Pattern IMAGE = Pattern.compile(".*\\.(jpg|jpeg|png|gif|webp)");
    /**
     * Matched against the raw, case-sensitive path. Group 1 is the video id and group 2 the size
     * name, so "/vi/abc/hqdefault.jpg" gives "abc" and "hqdefault".
     */
    private static final Pattern THUMB = Pattern.compile("/vi/([^/]+)/([^/.]+)\\.[a-z]+");
    /**
     * Width and height by thumbnail name, used both for the sizes reported in snippets and for the
     * size of the PNG that is served.
     */
    private static final Map<String, int[]> THUMB_SIZES = Map.of("default", new int[] {120, 90},
            "mqdefault", new int[] {320, 180}, "hqdefault", new int[] {480, 360},
            "sddefault", new int[] {640, 480}, "maxresdefault", new int[] {1280, 720});

    /**
     * Read and written only inside the synchronized start() and stop(). base is null exactly when
     * server is null.
     */
    private static HttpServer server;
    private static String base;

    /**
     * Non-null only after loadData() has filled the lists and maps below, which are never cleared,
     * so a stop() and start() cycle reuses them.
     */
    private static JSONObject data;
    private static final List<JSONObject> videos = new ArrayList<>();
    private static final List<JSONObject> places = new ArrayList<>();
    /**
     * When ids repeat in the file, the later entry wins the map slot, but both stay in the videos
     * list.
     */
    private static final Map<String, JSONObject> videoById = new HashMap<>();
    private static final Map<String, JSONObject> placeByName = new HashMap<>();
    /**
     * Only places of type "country". Every place's countryCode needs an entry here, because
     * formatted() and geocode() read the country's name without a null check.
     */
    private static final Map<String, JSONObject> countryByCode = new HashMap<>();

    /** Starts the server once, sets tubemap.api and returns its base URL "http://127.0.0.1:PORT". */
    public static synchronized String start() {
        // On a repeat call the running server is kept, and only the property is set again and the
        // same base returned.
        if (server == null) {
            try {
                loadData();
                // Port 0 lets the operating system pick a free port, which is read back when base
                // is built.
                HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
                s.createContext("/", ApiServer::handle);
                // Request handlers run on daemon threads as well, so pending exchanges never hold
                // the JVM open.
                s.setExecutor(Executors.newCachedThreadPool(ApiServer::daemon));
                // The dispatcher thread inherits the daemon flag of the thread that starts it, so
                // a forgotten stop() never keeps the JVM alive.
                Thread starter = daemon(s::start);
                starter.start();
                // Waits until HttpServer.start has returned, so the server is dispatching before
                // start() hands out its URL.
                starter.join();
                // Assigned only after every step succeeded, so a failure leaves server null and a
                // later call tries again.
                server = s;
                base = "http://127.0.0.1:" + s.getAddress().getPort();
            } catch (IOException | InterruptedException e) {
                // Wraps the checked exceptions so callers need no throws clause.
                throw new IllegalStateException("cannot start the local API server", e);
            }
        }
        System.setProperty(PROPERTY, base);
        return base;
    }

    /** Stops the server and clears tubemap.api; start() may be called again afterwards. */
    public static synchronized void stop() {
        if (server != null) {
            // A delay of 0 stops at once without waiting for exchanges in progress. Calling stop()
            // on a stopped server does nothing.
            server.stop(0);
            server = null;
            base = null;
            System.clearProperty(PROPERTY);
        }
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "tubemap-local-api");
        t.setDaemon(true);
        return t;
    }

    private static void loadData() throws IOException {
        // The data is read at most once per class loader, even across several start() and stop()
        // cycles.
        if (data != null) {
            return;
        }
        // An absolute resource path, looked up from the root of the class path.
        try (InputStream in = ApiServer.class.getResourceAsStream(DATA)) {
            if (in == null) {
                throw new IOException(DATA + " is not on the class path");
            }
            JSONObject d = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray ps = d.getJSONArray("places");
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                places.add(p);
                placeByName.put(p.getString("name"), p);
                if ("country".equals(p.getString("type"))) {
                    countryByCode.put(p.getString("countryCode"), p);
                }
            }
            JSONArray vs = d.getJSONArray("videos");
            for (int i = 0; i < vs.length(); i++) {
                videos.add(vs.getJSONObject(i));
                videoById.put(vs.getJSONObject(i).getString("id"), vs.getJSONObject(i));
            }
            data = d;
        } catch (JSONException e) {
            throw new IOException("bad data file " + DATA, e);
        }
    }

    // ---------------------------------------------------------------- dispatch

    private static void handle(HttpExchange ex) throws IOException {
        try {
            // The raw, undecoded path, so a route matches only if it was sent without percent
            // escapes.
            String path = ex.getRequestURI().getRawPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            if (IMAGE.matcher(path.toLowerCase(Locale.ROOT)).matches()) {
                sendImage(ex, path);
                return;
            }
            Object body = switch (path) {
                case "/youtube/v3/search" -> search(q);
                case "/youtube/v3/videos" -> videosList(q);
                case "/maps/api/geocode/json" -> geocode(q);
                case "/maps/api/place/autocomplete/json" -> autocomplete(q);
                case "/complete/search" -> suggestions(q);
                // howToVideoId is optional; optString gives an empty string when it is absent.
                case "/api/tubemap/tubemap.json" -> obj("videooid", data.optString("howToVideoId"));
                case "/api/tubemap/devidsxyz.json" -> devIds();
                default -> throw new ApiError(404, "notFound", "No local stand-in for " + path);
            };
            send(ex, 200, body.toString());
        } catch (ApiError e) {
            // Mirrors the Google API error shape: error.code, error.message, and errors[0] with
            // the reason, such as "invalidPageToken".
            send(ex, e.code, obj("error", obj("code", e.code, "message", e.getMessage(),
                    "errors", new JSONArray().put(obj("reason", e.reason, "message", e.getMessage())))).toString());
        } catch (Exception e) {
            // Any other failure, such as a JSONException turned into IllegalStateException,
            // becomes a 500 carrying the exception text.
            send(ex, 500, obj("error", obj("code", 500, "message", String.valueOf(e))).toString());
        } finally {
            // Runs even when send() itself threw, so the exchange is always released.
            ex.close();
        }
    }

    /** URL-decoded query parameters; empty values are dropped and the first of repeated names wins. */
    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        // A missing query gives an empty map.
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int eq = kv.indexOf('=');
            try {
                // Only the value is trimmed, not the name. URLDecoder also turns '+' into a space.
                // For example, "q=%20cat&q=dog" gives q="cat".
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8").trim();
                // Skips "flag" with no '=' (value ""), "=x" with an empty name (eq is 0), and "q="
                // with an empty value.
                if (eq > 0 && !v.isEmpty()) {
                    m.putIfAbsent(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), v);
                }
            } catch (IllegalArgumentException | IOException e) {
                // A bad percent escape makes URLDecoder throw IllegalArgumentException.
                // IOException covers the checked encoding exception, which cannot occur for UTF-8.
                throw new ApiError(400, "badRequest", "Malformed query parameter: " + kv);
            }
        }
        return m;
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    private static JSONObject search(Map<String, String> q) {
        Set<String> words = words(q.get("q"));
        String category = q.get("videoCategoryId");
        String channel = q.get("channelId");
        String relatedId = q.get("relatedToVideoId");
        // An unknown relatedToVideoId leaves related null, and the check below then drops every
        // video, giving an empty result.
        JSONObject related = relatedId == null ? null : videoById.get(relatedId);
        // Once a location is given, locationRadius becomes required (radiusKm throws 400 without
        // it) and regionCode is ignored.
        double[] center = q.containsKey("location") ? latLng(q.get("location")) : null;
        double radiusKm = center == null ? 0 : radiusKm(q.get("locationRadius"));
        String region = center == null ? q.get("regionCode") : null;

        List<JSONObject> found = new ArrayList<>();
        for (JSONObject v : videos) {
            // The place is used only by the location and region filters.
            JSONObject place = placeByName.get(v.optString("place"));
            // Every query word must occur as a whole word in the title or description: "dhaka
            // food" matches "Food in Dhaka" but not "Dhaka foods".
            if (!words.isEmpty() && !words(v.optString("title") + " " + v.optString("description")).containsAll(words)) continue;
            if (category != null && !category.equals(v.optString("categoryId"))) continue;
            if (channel != null && !channel.equals(v.optString("channelId"))) continue;
            // Drops the seed video itself and keeps only videos that share its category or its
            // channel.
            if (relatedId != null && (related == null || relatedId.equals(v.optString("id"))
                    || !(v.optString("categoryId").equals(related.optString("categoryId"))
                    || v.optString("channelId").equals(related.optString("channelId"))))) continue;
            if (center != null && distanceKm(center, place) > radiusKm) continue;
            // Country codes are compared case-insensitively, so "bd" matches "BD".
            if (region != null && !region.equalsIgnoreCase(place.optString("countryCode"))) continue;
            found.add(v);
        }
        // Sorting the whole match list before slicing keeps pages consistent from one call to the
        // next.
        found.sort(order(q));

        // maxResults defaults to 5 and is capped at 50. A value of 0 returns no items and no
        // nextPageToken.
        int max = Math.min(50, number(q.getOrDefault("maxResults", "5"), "invalidParameter"));
        int offset = number(q.getOrDefault("pageToken", "0"), "invalidPageToken");
        // Both numbers are at most nine digits, so offset + max cannot overflow an int.
        int end = Math.min(found.size(), offset + max);
        JSONArray items = new JSONArray();
        // With 12 matches, max 5 and pageToken "10", end is 12 and items 10 and 11 are sent. A
        // token of "20" gives subList(12, 12), an empty page.
        for (JSONObject v : found.subList(Math.min(offset, end), end)) {
            items.put(obj("kind", "youtube#searchResult",
                    "id", obj("kind", "youtube#video", "videoId", v.optString("id")),
                    "snippet", snippet(v, false)));
        }
        // The next token is the offset where the next page starts: the first page of 12 matches
        // gives "5". When null, obj() leaves the field out.
        return obj("kind", "youtube#searchListResponse",
                "nextPageToken", max > 0 && end < found.size() ? String.valueOf(end) : null,
                "pageInfo", obj("totalResults", found.size(), "resultsPerPage", max),
                "items", items);
    }

    /**
     * order=date: newest first; order=viewCount: most views; order=rating: most likes;
     * order=title: A-Z. Without order, chart=mostPopular sorts by likes, anything else by views.
     * Ties go by video id, so every ordering is total and stable between pages.
     */
    private static Comparator<JSONObject> order(Map<String, String> q) {
        Comparator<JSONObject> byViews = Comparator.comparingLong((JSONObject v) -> v.optLong("viewCount")).reversed();
        Comparator<JSONObject> byLikes = Comparator.comparingLong((JSONObject v) -> v.optLong("likeCount")).reversed();
        Comparator<JSONObject> c = switch (q.getOrDefault("order", "")) {
            // publishedAt is compared as a string, which gives newest first for timestamps written
            // in one ISO-8601 form.
            case "date" -> Comparator.comparing((JSONObject v) -> v.optString("publishedAt")).reversed();
            case "viewCount" -> byViews;
            case "rating" -> byLikes;
            case "title" -> Comparator.comparing((JSONObject v) -> v.optString("title").toLowerCase(Locale.ROOT));
            default -> "mostPopular".equals(q.get("chart")) ? byLikes : byViews;
        };
        // The id tiebreak makes equal counts come out in the same order on every page.
        return c.thenComparing(v -> v.optString("id"));
    }

    /** maxResults, or a page token: the offset of the page's first result as a decimal string ("20"). */
    private static int number(String value, String reason) {
        // One to nine digits with no sign, so the value fits in an int. "-1", "" and "abc" give a
        // 400 carrying the caller's reason.
        if (!value.matches("[0-9]{1,9}")) {
            throw new ApiError(400, reason, "Invalid value: " + value);
        }
        return Integer.parseInt(value);
    }

    /** Items in the order the ids were asked; unknown ids are skipped, as the real API does. */
    private static JSONObject videosList(Map<String, String> q) {
        if (!q.containsKey("id")) {
            throw new ApiError(400, "missingRequiredParameter", "No filter selected. Expected: id");
        }
        // The parts are split on commas without trimming, so "snippet,statistics" works, but "
        // statistics" after a space is not recognised.
        List<String> parts = Arrays.asList(q.getOrDefault("part", "snippet").split(","));
        JSONArray items = new JSONArray();
        for (String id : q.get("id").split(",")) {
            // Each id is trimmed. A repeated id yields a repeated item.
            JSONObject v = videoById.get(id.trim());
            if (v != null) {
                // A part that was not asked for is null here, and obj() then leaves that key out.
                items.put(obj("kind", "youtube#video", "id", v.optString("id"),
                        "snippet", parts.contains("snippet") ? snippet(v, true) : null,
                        "statistics", parts.contains("statistics") ? obj("viewCount", v.optString("viewCount"),
                                "likeCount", v.optString("likeCount"), "dislikeCount", v.optString("dislikeCount"),
                                "favoriteCount", "0", "commentCount", String.valueOf(v.optLong("likeCount") / 20)) : null,
                        "status", parts.contains("status")
                                ? obj("uploadStatus", "processed", "privacyStatus", "public", "embeddable", true) : null));
            }
        }
        return obj("kind", "youtube#videoListResponse",
                "pageInfo", obj("totalResults", items.length(), "resultsPerPage", items.length()),
                "items", items);
    }

    /** The search snippet (full == false) or the videos.list snippet (full == true, with categoryId). */
    private static JSONObject snippet(JSONObject v, boolean full) {
        String id = v.optString("id");
        // Only default, mqdefault and hqdefault are used, and all three are keys of THUMB_SIZES,
        // so thumb() never reads a null size.
        JSONObject thumbs = obj("default", thumb(id, "default"), "medium", thumb(id, "mqdefault"), "high", thumb(id, "hqdefault"));
        // categoryId appears only in videos.list and publishTime only in search, because obj()
        // drops the null one.
        return obj("publishedAt", v.optString("publishedAt"), "channelId", v.optString("channelId"),
                "title", v.optString("title"), "description", v.optString("description"), "thumbnails", thumbs,
                "channelTitle", v.optString("channelTitle"), "categoryId", full ? v.optString("categoryId") : null,
                "liveBroadcastContent", "none", "publishTime", full ? null : v.optString("publishedAt"));
    }

    private static JSONObject thumb(String id, String name) {
        int[] size = THUMB_SIZES.get(name);
        return obj("url", "https://i.ytimg.com/vi/" + id + "/" + name + ".jpg", "width", size[0], "height", size[1]);
    }

    // ---------------------------------------------------------------- geocoding, places, suggestions, config

    private static JSONObject geocode(Map<String, String> q) {
        JSONObject place;
        // When both address and latlng are given, address wins.
        if (q.containsKey("address")) {
            place = findPlace(q.get("address"));
        } else if (q.containsKey("latlng")) {
            double[] at = latLng(q.get("latlng"));
            // Picks the nearest place of any type, countries included. With no places loaded it
            // gives null and then ZERO_RESULTS.
            place = places.stream().min(Comparator.comparingDouble(p -> distanceKm(at, p))).orElse(null);
        } else {
            return obj("status", "INVALID_REQUEST", "results", new JSONArray());
        }
        if (place == null) {
            return obj("status", "ZERO_RESULTS", "results", new JSONArray());
        }
        // A reference comparison is enough because loadData puts the same objects in both places
        // and countryByCode.
        JSONObject country = countryByCode.get(place.optString("countryCode"));
        JSONArray components = new JSONArray();
        // When the result is itself a country, only the one country component is listed.
        if (place != country) {
            components.put(obj("long_name", place.optString("name"), "short_name", place.optString("name"),
                    "types", types(place)));
        }
        // The country goes last, as the real geocoder puts it.
        components.put(obj("long_name", country.optString("name"), "short_name", country.optString("countryCode"),
                "types", types(country)));
        JSONObject result = obj("address_components", components,
                "formatted_address", formatted(place),
                "geometry", obj("location", obj("lat", place.optDouble("lat"), "lng", place.optDouble("lng")),
                        "location_type", "APPROXIMATE"),
                "place_id", placeId(place),
                "types", types(place));
        return obj("results", new JSONArray().put(result), "status", "OK");
    }

    /**
     * Exact name first (case-insensitive); else the place whose whole name appears earliest in
     * the address ("Dhaka, Bangladesh" gives Dhaka), longer names winning ties; else the first
     * place sharing a word with the address ("york" gives New York).
     */
    private static JSONObject findPlace(String address) {
        String a = address.toLowerCase(Locale.ROOT);
        JSONObject best = null;
        int bestAt = Integer.MAX_VALUE;
        for (JSONObject p : places) {
            String name = p.optString("name").toLowerCase(Locale.ROOT);
            // An exact match returns at once, even if an earlier place already matched partway
            // into the address.
            if (name.equals(a)) {
                return p;
            }
            // The lookarounds demand whole-word edges, so "york" does not match inside
            // "yorkshire". A pattern is compiled for each place on every call.
            Matcher m = Pattern.compile("(?<![\\p{L}\\p{N}])" + Pattern.quote(name) + "(?![\\p{L}\\p{N}])").matcher(a);
            // best is non-null whenever start equals bestAt, because no match starts at MAX_VALUE.
            // For "new york city", both "New York" and "New York City" start at 0, and the longer
            // name wins.
            if (m.find() && (m.start() < bestAt || m.start() == bestAt && name.length() > best.optString("name").length())) {
                best = p;
                bestAt = m.start();
            }
        }
        Set<String> words = words(a);
        // The word fallback takes the first such place in file order.
        return best != null ? best : places.stream()
                .filter(p -> words(p.optString("name")).stream().anyMatch(words::contains)).findFirst().orElse(null);
    }

    /** Places whose name or formatted address starts with the input, then those containing it; at most 5. */
    private static JSONObject autocomplete(Map<String, String> q) {
        String in = q.getOrDefault("input", "").toLowerCase(Locale.ROOT);
        JSONArray predictions = new JSONArray();
        // formatted() begins with the name, so the contains test covers the name as well. An empty
        // input matches nothing.
        places.stream().filter(p -> !in.isEmpty() && formatted(p).toLowerCase(Locale.ROOT).contains(in))
                .sorted(Comparator.comparing((JSONObject p) -> !p.optString("name").toLowerCase(Locale.ROOT).startsWith(in)
                        && !formatted(p).toLowerCase(Locale.ROOT).startsWith(in)))
                .limit(5)
                .forEach(p -> predictions.put(obj("description", formatted(p), "place_id", placeId(p), "types", types(p))));
        return obj("predictions", predictions,
                "status", in.isEmpty() ? "INVALID_REQUEST" : predictions.length() == 0 ? "ZERO_RESULTS" : "OK");
    }

    /** [q, [titles]]: titles where every word of q starts a word of the title, most viewed first, at most 10. */
    private static JSONArray suggestions(Map<String, String> q) {
        String text = q.getOrDefault("q", "");
        Set<String> typed = words(text);
        JSONArray out = new JSONArray();
        // Sorting by views before filtering and limiting makes the 10 kept titles the most viewed
        // matches.
        videos.stream().sorted(order(Map.of("order", "viewCount"))).map(v -> v.optString("title"))
                .filter(t -> !typed.isEmpty() && typed.stream().allMatch(w -> words(t).stream().anyMatch(x -> x.startsWith(w))))
                .limit(10)
                .forEach(out::put);
        // Echoes q as typed, without lower-casing it.
        return new JSONArray().put(text).put(out);
    }

    private static JSONObject devIds() {
        JSONArray ids = new JSONArray();
        // apiKeys is optional; without it, devids is an empty array.
        JSONArray keys = data.optJSONArray("apiKeys");
        for (int i = 0; keys != null && i < keys.length(); i++) {
            ids.put(obj("id", keys.optString(i)));
        }
        // Falls back to the string "false" when allnew is missing.
        return obj("allnew", data.optString("allnew", "false"), "devids", ids);
    }

    // ---------------------------------------------------------------- thumbnails

    /** A solid-colour PNG; /vi/ID/NAME.jpg takes its colour from ID and its size from NAME. */
    private static void sendImage(HttpExchange ex, String path) throws IOException {
        Matcher m = THUMB.matcher(path);
        boolean thumb = m.matches();
        // An image path that is not a thumbnail, or an unknown size name, is served at the
        // mqdefault size of 320x180.
        int[] size = thumb ? THUMB_SIZES.getOrDefault(m.group(2), THUMB_SIZES.get("mqdefault")) : THUMB_SIZES.get("mqdefault");
        // The same id always gets the same colour. A hash of 0x12345678 masks to 0x345678 and
        // becomes 0x6486A8.
        int rgb = ((thumb ? m.group(1) : path).hashCode() & 0x7F7F7F) + 0x303030; // each channel 0x30..0xAF
        send(ex, 200, "image/png", png(size[0], size[1], rgb));
    }

    /** An 8-bit RGB PNG of one colour, written by hand: signature, IHDR, one zlib IDAT, IEND. */
    static byte[] png(int w, int h, int rgb) throws IOException {
        byte[] row = new byte[1 + 3 * w]; // filter byte 0, then RGB triples
        for (int i = 1; i < row.length; i++) {
            // For i = 1, 2 and 3 the shift is 16, 8 and 0, giving red, green and blue. The byte
            // cast keeps the low 8 bits of each.
            row[i] = (byte) (rgb >> (16 - 8 * ((i - 1) % 3)));
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        // Closing the deflater finishes the zlib stream, so pixels holds complete data before it
        // is copied into IDAT.
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < h; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream d = new DataOutputStream(out);
        d.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        // width, height, bit depth 8, colour type 2 (RGB), deflate, no filter method, no interlace
        chunk(d, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(d, "IDAT", pixels.toByteArray());
        chunk(d, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream d, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        // The length counts only the body. The CRC covers the type and the body but not the
        // length, and DataOutputStream writes both big-endian, as PNG requires.
        d.writeInt(body.length);
        d.write(t);
        d.write(body);
        // The cast keeps the low 32 bits of the unsigned CRC value.
        d.writeInt((int) crc.getValue());
    }

    // ---------------------------------------------------------------- helpers

    private static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        /**
         * The HTTP status sent, which is also repeated as error.code.
         */
        final int code;
        final String reason;

        ApiError(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    /** Builds an object from name/value pairs; pairs with a null value are left out. */
    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            // Expects name/value pairs with String names. An odd count would throw
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < kv.length; i += 2) {
                if (kv[i + 1] != null) {
                    o.put((String) kv[i], kv[i + 1]);
                }
            }
        } catch (JSONException e) {
            // org.json rejects non-finite doubles, such as a NaN from a missing lat. handle() then
            // answers 500.
            throw new IllegalStateException(e);
        }
        return o;
    }

    /** Lower-case words (letters and digits) of a text; empty for null. */
    private static Set<String> words(String text) {
        Set<String> out = new LinkedHashSet<>();
        // A leading separator gives an empty first piece, which is dropped below. "Dhaka,
        // Bangladesh!" gives [dhaka, bangladesh], and repeated words are kept once in first-seen
        // order.
        for (String w : (text == null ? "" : text).toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                out.add(w);
            }
        }
        return out;
    }

    private static String formatted(JSONObject place) {
        JSONObject country = countryByCode.get(place.optString("countryCode"));
        // A country shows its bare name, while other places show "Name, Country", for example
        // "Dhaka, Bangladesh".
        return place == country ? place.optString("name") : place.optString("name") + ", " + country.optString("name");
    }

    private static String placeId(JSONObject place) {
        // Only spaces are replaced: "New York" gives "local-new-york".
        return "local-" + place.optString("name").toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    private static JSONArray types(JSONObject place) {
        return new JSONArray().put(place.optString("type")).put("political");
    }

    private static double[] latLng(String s) {
        try {
            // "23.8,90.4" gives {23.8, 90.4}, and extra parts are ignored. A missing part or a bad
            // number throws a RuntimeException, which becomes the 400.
            String[] parts = s.split(",");
            return new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            throw new ApiError(400, "invalidLocation", "Invalid location: " + s);
        }
    }

    /** "10km", "2.5km" or "800m", in kilometres. */
    private static double radiusKm(String s) {
        Matcher m = RADIUS.matcher(s == null ? "" : s);
        if (!m.matches()) {
            throw new ApiError(400, "invalidLocationRadius", "A location search needs a locationRadius such as 10km");
        }
        // "800m" gives 0.8 and "10km" gives 10.0.
        return Double.parseDouble(m.group(1)) / (m.group(2).equals("m") ? 1000 : 1);
    }

    /** Great-circle (haversine) distance from a lat/lng pair to a place, in km. */
    private static double distanceKm(double[] a, JSONObject place) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(place.optDouble("lat"));
        double dLng = Math.toRadians(place.optDouble("lng") - a[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        // Uses an Earth radius of 6371 km. The min(1, ...) keeps rounding above 1 from making asin
        // return NaN.
        return 2 * 6371.0 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        send(ex, code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The length in bytes gives an exact Content-Length. A JSON body or a PNG is never empty,
        // so the chunked mode that a length of 0 selects is never used.
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}

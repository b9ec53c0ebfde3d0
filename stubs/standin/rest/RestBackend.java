// Stand-in for the app's REST backend (https://api.games.example/): a real HTTP server on a free loopback
// port that serves every endpoint of app/api from seed.json (classpath resource standin/rest/seed.json) and
// keeps what requests change in memory. Use: RestBackend backend = RestBackend.start(); backend.baseUrl()
// ("http://127.0.0.1:<port>/"); backend.stop(). The state accessors at the end are for tests.
package standin.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RestBackend {

    private static final String SEED = "standin/rest/seed.json";
    private static final Pattern TODAY = Pattern.compile("\\{today([+-]\\d+)?\\}");
    private static final String[] PROFILE_FIELDS = {"name", "sex", "address", "phone", "date_of_birth", "country_code"};

    /** An answer that is not 2xx, in the app's error body format. */
    private static final class ApiError extends RuntimeException {
        final int status;
        final JsonObject body = new JsonObject();

        ApiError(int status, String code, String message, String detailKey, String detailText) {
            super(message);
            this.status = status;
            body.addProperty("code", code);
            body.addProperty("message", message);
            JsonObject details = new JsonObject();
            if (detailKey != null) details.addProperty(detailKey, detailText);
            body.add("details", details);
        }
    }

    private static final class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private final JsonObject seed;
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, JsonObject> leaderboards = new LinkedHashMap<>();
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    /** Linked merchant accounts: user, then merchant id. */
    private final Map<String, Map<String, JsonObject>> accounts = new LinkedHashMap<>();
    private final List<JsonObject> sessions = new ArrayList<>();
    private final List<JsonObject> installs = new ArrayList<>();
    private final List<JsonObject> receipts = new ArrayList<>();
    private final List<JsonObject> userTransactions = new ArrayList<>();
    private final Set<String> megaPlayJoined = new LinkedHashSet<>();
    private final Set<String> usedPins = new LinkedHashSet<>();
    private final List<String> media = new ArrayList<>();
    private final Map<String, Reply> uploads = new HashMap<>();
    private int nextId = 1;
    /** The token claims of the request being answered (requests are answered one at a time). */
    private JsonObject claims;

    private RestBackend(JsonObject seed) throws IOException {
        this.seed = seed;
        fill(seed);
        for (JsonElement e : seed.getAsJsonArray("games")) games.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("leaderboards")) leaderboards.put(str(e, "id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("profiles")) profiles.put(key(str(e, "email")), e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> user : seed.getAsJsonObject("merchant_accounts").entrySet()) {
            for (Map.Entry<String, JsonElement> e : user.getValue().getAsJsonObject().entrySet()) {
                accounts(key(user.getKey())).put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        for (JsonElement e : seed.getAsJsonArray("ongoing_sessions")) sessions.add(e.getAsJsonObject());
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "rest-standin");
            thread.setDaemon(true);
            return thread;
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Starts a server with a fresh copy of the seed data. */
    public static RestBackend start() throws IOException {
        InputStream in = RestBackend.class.getClassLoader().getResourceAsStream(SEED);
        if (in == null) throw new IOException("seed data not on the classpath: " + SEED);
        JsonObject seed;
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        RestBackend backend = new RestBackend(seed);
        backend.server.start();
        return backend;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            synchronized (this) {
                reply = route(exchange, body);
            }
        } catch (ApiError e) {
            reply = json(e.status, e.body);
        } catch (RuntimeException e) {
            reply = json(500, new ApiError(500, "RA500", "Internal error: " + e, null, null).body);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        if (reply.bytes.length > 0) exchange.getResponseBody().write(reply.bytes);
        exchange.close();
    }

    private Reply route(HttpExchange exchange, byte[] body) {
        String method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String path = uri.getPath().replaceAll("^/+", "");
        if (method.equals("GET") && (path.startsWith("media/") || path.startsWith("uploads/"))) return file("/" + path);

        String user = user(exchange.getRequestHeaders().getFirst("Authorization"));
        Map<String, List<String>> query = query(uri.getRawQuery());
        String[] parts = path.split("/");
        String id = parts.length == 3 ? parts[1] : null;
        String endpoint = method + " " + (parts.length == 3 ? parts[0] + "/{id}/" + parts[2] : path);
        switch (endpoint) {
            case "GET banners":
                return json(200, seed.getAsJsonArray("banners").deepCopy());
            case "GET games":
                return json(200, page(new ArrayList<>(games.values()), query));
            case "POST games/{id}/installs":
                return install(game(id), body(body), user);
            case "GET leaderboards":
                return json(200, page(leaderboards(user, query), query));
            case "GET leaderboards/active":
                return json(200, page(active(user), query));
            case "GET leaderboards/{id}/ongoing-sessions":
                return json(200, page(ongoing(leaderboard(id), user), query));
            case "GET score-summaries":
                return json(200, page(scoreSummaries(user), query));
            case "GET free-play-board":
                return json(200, leaderboardOut(seed.getAsJsonObject("free_play_board"), user));
            case "GET user-missions":
                return json(200, page(missions(query, user), query));
            case "GET profile":
                return json(200, profileOut(userProfile(user)));
            case "PATCH profile":
                return json(200, profileOut(updateProfile(userProfile(user), body(body))));
            case "PUT profile/picture":
                return json(200, profileOut(picture(user, "profile_picture", exchange, body)));
            case "PUT profile/kyc-picture":
                return json(200, profileOut(picture(user, "kyc_id_url", exchange, body)));
            case "POST session":
                return json(201, createSession(body(body), user));
            case "GET mega-play":
                return json(200, leaderboardOut(megaPlay(), user));
            case "POST mega-play/join":
                return json(200, joinMegaPlay(body(body), user));
            case "GET cashout-limits":
                return json(200, seed.getAsJsonObject("cashout_limits").deepCopy());
            case "GET faqs":
                return json(200, page(list(seed.getAsJsonArray("faqs")), query));
            case "GET transactions":
                return json(200, page(transactions(query), query));
            case "GET merchants/{id}/account":
                return json(200, account(user, id).deepCopy());
            case "DELETE merchants/{id}/account":
                account(user, id);
                return json(200, accounts(user).remove(id));
            case "PUT receipts":
                return json(201, receipt(exchange, body, user));
            case "POST user-transactions":
                return json(201, userTransaction(body(body), user));
            default:
                throw new ApiError(404, "RA006", "invalid Parameters", "path", "No endpoint " + method + " /" + path);
        }
    }

    private Reply file(String path) {
        if (uploads.containsKey(path)) return uploads.get(path);
        int index = media.indexOf(path);
        if (index < 0) throw new ApiError(404, "RA006", "invalid Parameters", "path", "No file " + path);
        try {
            if (path.endsWith(".mp4")) return new Reply(200, "video/mp4", MediaFiles.mp4());
            if (path.endsWith(".apk")) return new Reply(200, "application/vnd.android.package-archive", MediaFiles.apk(path));
            return new Reply(200, "image/png", MediaFiles.png(index));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- endpoints ----

    private Reply install(JsonObject game, JsonObject device, String user) {
        device.addProperty("game_id", str(game, "id"));
        JsonObject record = device.deepCopy();
        record.addProperty("user", user);
        installs.add(record);
        game.addProperty("downloads", game.get("downloads").getAsInt() + 1);
        return json(201, device);
    }

    private List<JsonObject> leaderboards(String user, Map<String, List<String>> query) {
        String category = first(query, "category");
        String includeActive = first(query, "include_active");
        String upload = first(query, "can_upload_receipt");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lb : leaderboards.values()) {
            if (category != null && !category.equals(str(lb, "category"))) continue;
            if ("0".equals(includeActive) && isActive(lb, user)) continue;
            if (upload != null && flag(lb, "can_upload_receipt") != "1".equals(upload)) continue;
            out.add(leaderboardOut(lb, user));
        }
        return out;
    }

    /** Each with the user's rank and score in it where the seed's score summaries give them. */
    private List<JsonObject> active(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject lb : leaderboards.values()) {
            if (!isActive(lb, user)) continue;
            JsonObject board = leaderboardOut(lb, user);
            for (JsonObject e : own(seed.getAsJsonArray("score_summaries"), user)) {
                if (!str(e, "leaderboard_id").equals(str(lb, "id"))) continue;
                board.add("rank", e.get("rank").deepCopy());
                board.add("total_score", e.get("total_score").deepCopy());
            }
            out.add(board);
        }
        return out;
    }

    private List<JsonObject> ongoing(JsonObject leaderboard, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject session : sessions) {
            if (str(leaderboard, "id").equals(str(session, "leaderboard_id")) && user.equals(str(session, "user"))
                    && "ongoing".equals(str(session, "status"))) {
                out.add(session.deepCopy());
            }
        }
        return out;
    }

    /** Each summary is its leaderboard as the user sees it, with the user's rank and score over it. */
    private List<JsonObject> scoreSummaries(String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : own(seed.getAsJsonArray("score_summaries"), user)) {
            JsonObject summary = leaderboardOut(leaderboard(str(e, "leaderboard_id")), user);
            for (Map.Entry<String, JsonElement> field : e.entrySet()) {
                if (!field.getKey().equals("leaderboard_id")) summary.add(field.getKey(), field.getValue().deepCopy());
            }
            out.add(summary);
        }
        return out;
    }

    private List<JsonObject> missions(Map<String, List<String>> query, String user) {
        List<String> statuses = query.get("status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mission : own(seed.getAsJsonArray("missions"), user)) {
            if (statuses != null && !statuses.contains(str(mission, "status"))) continue;
            JsonArray boards = new JsonArray();
            if (mission.has("rewarded_board_ids")) {
                for (JsonElement boardId : mission.remove("rewarded_board_ids").getAsJsonArray()) {
                    boards.add(leaderboardOut(leaderboard(boardId.getAsString()), user));
                }
                mission.add("rewarded_boards", boards);
            }
            out.add(mission);
        }
        return out;
    }

    private JsonObject userProfile(String user) {
        JsonObject profile = profiles.get(user);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("id", claims.has("sub") ? str(claims, "sub") : "u-" + nextId++);
            String name = (opt(claims, "given_name") + " " + opt(claims, "family_name")).trim();
            profile.addProperty("name", name);
            profile.addProperty("email", claims.has("email") ? str(claims, "email") : user);
            profile.addProperty("phone", opt(claims, "phone_number"));
            profile.addProperty("country_code", opt(claims, "custom:country_code"));
            profile.addProperty("total_credits", "0.00");
            profiles.put(user, profile);
        }
        return profile;
    }

    private JsonObject updateProfile(JsonObject profile, JsonObject changes) {
        if (changes.has("date_of_birth")) {
            LocalDate born = date(changes.get("date_of_birth"));
            if (born == null || !born.isBefore(LocalDate.now())) {
                throw new ApiError(400, "RA006", "invalid Parameters", "date_of_birth", "Enter a past date as YYYY-MM-DD.");
            }
        }
        if (changes.has("phone") && !changes.get("phone").getAsString().matches("\\+\\d{8,15}")) {
            throw new ApiError(400, "RA006", "invalid Parameters", "phone", "Enter a valid phone number.");
        }
        for (String field : PROFILE_FIELDS) {
            if (changes.has(field)) profile.add(field, changes.get(field).deepCopy());
        }
        return profile;
    }

    /** Stores the raw image body and points the profile field at it. */
    private JsonObject picture(String user, String field, HttpExchange exchange, byte[] body) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("image/")) {
            throw new ApiError(400, "RA006", "invalid Parameters", "Content-Type", "Send an image/<ext> body.");
        }
        if (body.length == 0) throw new ApiError(400, "RA006", "invalid Parameters", "body", "The image is empty.");
        JsonObject profile = userProfile(user);
        String extension = type.substring(6).split(";")[0].trim().replace("jpeg", "jpg");
        String path = store(field.equals("profile_picture") ? "picture" : "kyc", extension, body, type);
        profile.addProperty(field, path);
        return profile;
    }

    private JsonObject createSession(JsonObject request, String user) {
        JsonObject session = new JsonObject();
        String id = "s-" + nextId++;
        session.addProperty("id", id);
        if (request.has("leaderboard_id")) {
            JsonObject lb = leaderboard(str(request, "leaderboard_id"));
            if (!"available".equals(str(lb, "status"))) {
                throw new ApiError(400, "RA006", "invalid Parameters", "leaderboard_id", "This leaderboard is not open.");
            }
            session.addProperty("leaderboard_id", str(lb, "id"));
        } else if (request.has("game_id")) {
            session.addProperty("game_id", str(game(str(request, "game_id")), "id"));
        } else {
            throw new ApiError(400, "RA006", "invalid Parameters", "leaderboard_id", "Give leaderboard_id or game_id.");
        }
        session.addProperty("submit_score_url", baseUrl + "sessions/" + id + "/score");
        session.addProperty("token", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("status", "ongoing");
        session.addProperty("started_at", LocalDateTime.now().withNano(0).toString());
        JsonObject record = session.deepCopy();
        record.addProperty("user", user);
        sessions.add(record);
        return session;
    }

    private JsonObject megaPlay() {
        return leaderboard(str(seed.getAsJsonObject("mega_play"), "leaderboard_id"));
    }

    private JsonObject joinMegaPlay(JsonObject request, String user) {
        String pin = request.has("pin") && !request.get("pin").isJsonNull() ? request.get("pin").getAsString().trim() : "";
        if (pin.isEmpty()) throw new ApiError(400, "RA006", "invalid Parameters", "pin", "Enter your PIN.");
        if (!seed.getAsJsonObject("mega_play").getAsJsonArray("pins").contains(new JsonPrimitive(pin))) {
            throw new ApiError(400, "RA006", "invalid Parameters", "pin", "Invalid Mega Play PIN.");
        }
        if (!usedPins.add(pin)) throw new ApiError(400, "RA006", "invalid Parameters", "pin", "This Mega Play PIN has already been used.");
        megaPlayJoined.add(user);
        JsonObject out = new JsonObject();
        out.addProperty("leaderboard_id", str(megaPlay(), "id"));
        out.addProperty("joined", true);
        return out;
    }

    private List<JsonObject> transactions(Map<String, List<String>> query) {
        LocalDateTime start = moment(query, "start");
        LocalDateTime end = moment(query, "end");
        String order = first(query, "order");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("transactions")) {
            LocalDateTime at = LocalDateTime.parse(str(e, "transaction_at"));
            if ((start == null || !at.isBefore(start)) && (end == null || !at.isAfter(end))) out.add(e.getAsJsonObject());
        }
        boolean ascending = "transaction_at".equals(order);
        out.sort((a, b) -> (ascending ? 1 : -1) * str(a, "transaction_at").compareTo(str(b, "transaction_at")));
        return out;
    }

    private JsonObject receipt(HttpExchange exchange, byte[] body, String user) {
        Multipart image = Multipart.part(exchange.getRequestHeaders().getFirst("Content-Type"), body, "image");
        if (image == null || image.content.length == 0) {
            throw new ApiError(400, "RA006", "invalid Parameters", "image", "Attach the receipt image as part image.");
        }
        String name = image.filename != null && image.filename.contains(".") ? image.filename : "receipt.jpg";
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        String type = image.contentType != null && !image.contentType.contains("*") ? image.contentType
                : "image/" + extension.replace("jpg", "jpeg");
        JsonObject review = new JsonObject();
        review.addProperty("id", "r-" + nextId++);
        review.addProperty("approval_status", "PENDING");
        review.addProperty("image", store("receipt", extension, image.content, type));
        review.add("rejection_reason", null);
        review.add("approved_at", null);
        review.add("rejected_at", null);
        JsonObject record = review.deepCopy();
        record.addProperty("user", user);
        record.addProperty("filename", image.filename);
        record.addProperty("content_type", image.contentType);
        record.addProperty("size", image.content.length);
        receipts.add(record);
        return review;
    }

    /** Refused unless the leaderboard takes receipts and the receipt is one the caller uploaded. */
    private JsonObject userTransaction(JsonObject request, String user) {
        JsonObject lb = leaderboards.get(str(request, "leaderboard_id"));
        if (lb == null || !flag(lb, "can_upload_receipt")) {
            throw new ApiError(400, "RA006", "invalid Parameters", "leaderboard_id", "this leaderboard takes no receipts.");
        }
        String receiptId = str(request, "receipt_id");
        if (receipts.stream().noneMatch(r -> str(r, "id").equals(receiptId) && user.equals(str(r, "user")))) {
            throw new ApiError(400, "RA006", "invalid Parameters", "receipt_id", "upload the receipt first.");
        }
        request.addProperty("id", "ut-" + nextId++);
        JsonObject record = request.deepCopy();
        record.addProperty("user", user);
        userTransactions.add(record);
        return request;
    }

    // ---- data helpers ----

    private JsonObject game(String id) {
        JsonObject game = games.get(id);
        if (game == null) throw new ApiError(404, "RA006", "invalid Parameters", "game_id", "No game " + id);
        return game;
    }

    private JsonObject leaderboard(String id) {
        JsonObject lb = id.equals(str(seed.getAsJsonObject("free_play_board"), "id")) ? seed.getAsJsonObject("free_play_board") : leaderboards.get(id);
        if (lb == null) throw new ApiError(404, "RA006", "invalid Parameters", "leaderboard_id", "No leaderboard " + id);
        return lb;
    }

    private Map<String, JsonObject> accounts(String user) {
        return accounts.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private JsonObject account(String user, String merchantId) {
        JsonObject account = accounts(user).get(merchantId);
        if (account == null) throw new ApiError(404, "RA006", "invalid Parameters", "merchant_id", "No account with merchant " + merchantId);
        return account;
    }

    /** Active for the user: active in the seed, or the user has started a session in it. */
    private boolean isActive(JsonObject lb, String user) {
        if (flag(lb, "is_active")) return true;
        for (JsonObject session : sessions) {
            if (str(lb, "id").equals(str(session, "leaderboard_id")) && user.equals(str(session, "user"))) return true;
        }
        return false;
    }

    /**
     * The leaderboard as the user sees it: active, joined (Mega Play) and linked to its merchant computed;
     * the link URL only while the user has not linked that merchant.
     */
    private JsonObject leaderboardOut(JsonObject lb, String user) {
        JsonObject out = withGame(lb.deepCopy());
        out.addProperty("is_active", isActive(lb, user));
        if (lb.has("merchant_id") && !lb.get("merchant_id").isJsonNull()) {
            boolean linked = accounts(user).containsKey(str(lb, "merchant_id"));
            out.addProperty("linked_to_merchant", linked);
            if (linked) out.remove("link_merchant_url");
        }
        if (lb == megaPlay()) out.addProperty("joined", megaPlayJoined.contains(user));
        return out;
    }

    private JsonObject withGame(JsonObject item) {
        if (item.has("game_id")) item.add("game", game(item.remove("game_id").getAsString()).deepCopy());
        return item;
    }

    private JsonObject profileOut(JsonObject profile) {
        JsonObject out = profile.deepCopy();
        LocalDate born = profile.has("date_of_birth") ? date(profile.get("date_of_birth")) : null;
        out.addProperty("age", born == null ? 0 : Period.between(born, LocalDate.now()).getYears());
        return out;
    }

    private JsonObject page(List<JsonObject> items, Map<String, List<String>> query) {
        int offset = number(query, "offset", 0);
        int limit = number(query, "limit", 20);
        JsonArray array = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + limit); i++) array.add(items.get(i).deepCopy());
        JsonObject out = new JsonObject();
        out.add("items", array);
        out.addProperty("count", items.size());
        out.addProperty("limit", limit);
        out.addProperty("offset", offset);
        return out;
    }

    /** Keeps an upload and returns the path it is served under. */
    private String store(String kind, String extension, byte[] bytes, String contentType) {
        String path = "/uploads/" + kind + "-" + nextId++ + "." + extension;
        uploads.put(path, new Reply(200, contentType, bytes));
        return path;
    }

    /** Walks the seed: fills {today+N} dates and notes each /media/ path it names. */
    private void fill(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) {
                    String text = e.getValue().getAsString();
                    Matcher m = TODAY.matcher(text);
                    StringBuffer filled = new StringBuffer();
                    while (m.find()) {
                        int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                        m.appendReplacement(filled, LocalDate.now().plusDays(days).toString());
                    }
                    m.appendTail(filled);
                    e.setValue(new JsonPrimitive(filled.toString()));
                    if (text.startsWith("/media/") && !media.contains(text)) media.add(text);
                } else {
                    fill(e.getValue());
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                if (array.get(i).isJsonPrimitive()) continue;
                fill(array.get(i));
            }
        }
    }

    /** Writes the paths the data names (/media/..., /uploads/...) out absolute against the base URL. */
    private JsonElement absolute(JsonElement element) {
        if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                JsonElement value = e.getValue();
                if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString()
                        && (value.getAsString().startsWith("/media/") || value.getAsString().startsWith("/uploads/"))) {
                    e.setValue(new JsonPrimitive(baseUrl + value.getAsString().substring(1)));
                } else {
                    absolute(value);
                }
            }
        } else if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) absolute(e);
        }
        return element;
    }

    private Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", gson.toJson(absolute(body)).getBytes(StandardCharsets.UTF_8));
    }

    // ---- request helpers ----

    /** The user named in the Bearer token: the unsigned JWT's email, else its cognito:username. */
    private String user(String authorization) {
        claims = null;
        if (authorization != null && authorization.startsWith("Bearer ")) {
            String[] token = authorization.substring(7).trim().split("\\.");
            try {
                if (token.length >= 2) {
                    claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[1]), StandardCharsets.UTF_8))
                            .getAsJsonObject();
                }
            } catch (RuntimeException e) {
                claims = null;
            }
        }
        String user = claims == null ? "" : claims.has("email") ? str(claims, "email") : opt(claims, "cognito:username");
        if (user.isEmpty()) throw new ApiError(403, "RA005", "forbidden", null, null);
        return key(user);
    }

    private static JsonObject body(byte[] body) {
        try {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new ApiError(400, "RA006", "invalid Parameters", "body", "Send a JSON object.");
        }
    }

    private static Map<String, List<String>> query(String raw) {
        Map<String, List<String>> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            out.computeIfAbsent(decode(kv[0]), k -> new ArrayList<>()).add(kv.length > 1 ? decode(kv[1]) : "");
        }
        return out;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String first(Map<String, List<String>> query, String name) {
        return query.containsKey(name) ? query.get(name).get(0) : null;
    }

    private static int number(Map<String, List<String>> query, String name, int fallback) {
        String value = first(query, name);
        try {
            return value == null ? fallback : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "RA006", "invalid Parameters", name, "Not a number: " + value);
        }
    }

    /** start/end: a date-time with offset (as the app sends), a local date-time, or a date. */
    private static LocalDateTime moment(Map<String, List<String>> query, String name) {
        String value = first(query, name);
        if (value == null) return null;
        try {
            return OffsetDateTime.parse(value).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
        } catch (DateTimeParseException e) {
            try {
                return value.contains("T") ? LocalDateTime.parse(value) : LocalDate.parse(value).atStartOfDay();
            } catch (DateTimeParseException e2) {
                throw new ApiError(400, "RA006", "invalid Parameters", name, "Not a date: " + value);
            }
        }
    }

    private static LocalDate date(JsonElement value) {
        try {
            return value == null || value.isJsonNull() ? null : LocalDate.parse(value.getAsString());
        } catch (DateTimeParseException | UnsupportedOperationException e) {
            return null;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Copies of the rows of the array that belong to the user, without their "user" field. */
    private static List<JsonObject> own(JsonArray array, String user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : list(array)) {
            if (!user.equals(key(opt(row, "user")))) continue;
            JsonObject copy = row.deepCopy();
            copy.remove("user");
            out.add(copy);
        }
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private static String str(JsonElement object, String name) {
        JsonElement value = object.getAsJsonObject().get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String opt(JsonObject object, String name) {
        String value = object == null ? null : str(object, name);
        return value == null ? "" : value;
    }

    private static boolean flag(JsonObject object, String name) {
        return object.has(name) && object.get(name).getAsBoolean();
    }

    private static String key(String user) {
        return user.trim().toLowerCase(Locale.US);
    }

    // ---- state accessors for tests (copies) ----

    /** Installs recorded by POST games/{id}/installs: the DeviceInfo sent, with game_id and user. */
    public synchronized List<JsonObject> installs() {
        return copies(installs);
    }

    /** Sessions, the seed's ongoing ones and those made by POST /session (each with its user). */
    public synchronized List<JsonObject> sessions() {
        return copies(sessions);
    }

    /** The last receipt upload (ReceiptReview fields plus user, filename, content_type, size), or null. */
    public synchronized JsonObject lastReceipt() {
        return receipts.isEmpty() ? null : (JsonObject) absolute(receipts.get(receipts.size() - 1).deepCopy());
    }

    /** The bytes of an upload, by its URL or path (/uploads/...), or null. */
    public synchronized byte[] upload(String url) {
        Reply reply = uploads.get(url.startsWith(baseUrl) ? "/" + url.substring(baseUrl.length()) : url);
        return reply == null ? null : reply.bytes.clone();
    }

    /** The profile GET /profile answers for this email, or null if none was made yet. */
    public synchronized JsonObject profile(String email) {
        JsonObject profile = profiles.get(key(email));
        return profile == null ? null : (JsonObject) absolute(profileOut(profile));
    }

    public synchronized boolean hasMerchantAccount(String email, String merchantId) {
        return accounts(key(email)).containsKey(merchantId);
    }

    public synchronized boolean joinedMegaPlay(String email) {
        return megaPlayJoined.contains(key(email));
    }

    /** Bodies received by POST user-transactions (each with id and user). */
    public synchronized List<JsonObject> userTransactions() {
        return copies(userTransactions);
    }

    private static List<JsonObject> copies(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) out.add(item.deepCopy());
        return out;
    }
}

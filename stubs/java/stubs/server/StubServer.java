/*
 * Stand-in for the app's backend, which is not part of this project: a small HTTP server on
 * 127.0.0.1 that serves every endpoint the app calls (API, data, CDN and token-refresh hosts, all
 * under one root that keeps the original paths) from the data files in stubs/data. Each answer is
 * computed from the request, the data and the server's in-memory state (tokens, codes, members,
 * purchases). Started by tests and by the start command: StubServer.start(dataDir).baseUrl().
 *
 * Values this server uses where the app's code names no literal (the app's enums read them here):
 *   payment_status, portal plan (PaymentStatus): NONE, PROCESS, COMPLETED, PAYING, CANCELED, FAILED, VIP
 *       (this server hands out NONE, without a payment token: a portal login has no plan here)
 *   payment_status, store plan (GooglePaymentStatus): COMPLETED, CANCELED, FAILED
 *   member type (Member.Type), from the member JSON, first match wins:
 *       "premium" == "1" -> PREMIUM;  member[Members.TEAM] == "1" -> the team type;
 *       member[Members.LAB] == "1" -> the lab type (carrier logins, with "sbid");
 *       "google_id" set and payment token set -> GOOGLE_PAID;  "google_id" set -> GOOGLE_FREE;
 *       anything else (a device that has not logged in: only "user_id") -> NOT_LOGIN
 *   game_state (Game.Status), also the numbers of the game_state filter:
 *       "1" IN_FUTURE (a later day), "2" IN_FUTURE_ONE_DAY (later today), "3" LIVE, "4" MISSED
 *       (replay window open), "5" FINISHED, "6" CANCEL
 *   check_version status: "OK", or "UPDATE" when X-APP-VERSION is below settings.min_app_version
 *   settings.maintenance true: every request is answered 503 (the service is under maintenance)
 *
 * Logins: GET /v1/team/authorization?state&nonce[&login] and GET /oauth/authorize?redirect_uri&state
 * [&nonce][&provider=carrier][&login] answer with a redirect carrying code=<issued>&state=<state>
 * (login defaults to "demo", see accounts.json); the login endpoints take that code once.
 */
package stubs.server;

import static stubs.server.Catalog.obj;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public final class StubServer {
    static final JsonAdapter<Object> JSON = new Moshi.Builder().build().adapter(Object.class);
    private static final String TEAM_REDIRECT = "example.baseball.api:/oauth2redirect/tv-provider";

    /** An answer with an HTTP error status; the body is {"errors":[message]}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Res(int status, Object body, String location) {}

    private final HttpServer http;
    private final ExecutorService pool;
    private final Catalog catalog;
    private final Members members;

    private StubServer(Path dataDir, int port) throws IOException {
        catalog = new Catalog(dataDir, JSON);
        members = new Members(catalog);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on a free 127.0.0.1 port. */
    public static StubServer start(Path dataDir) throws IOException {
        return new StubServer(dataDir, 0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Runs it by hand: [port] [data dir], defaults 0 (free port) and stubs/data. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = new StubServer(Path.of(args.length > 1 ? args[1] : "stubs/data"), port);
        System.out.println(s.baseUrl());
    }

    // ---- plumbing ----------------------------------------------------------------------------

    private static final class Req {
        final HttpExchange ex;
        final String method, path, root;
        final Map<String, String> params = new HashMap<>();
        Matcher m;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String host = ex.getRequestHeaders().getFirst("Host");
            root = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
            parse(ex.getRequestURI().getRawQuery());
            parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) params.putIfAbsent(dec(pair.substring(0, i)), dec(pair.substring(i + 1)));
            }
        }

        private static String dec(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        boolean is(String method, String regex) {
            if (!this.method.equals(method)) return false;
            m = Pattern.compile(regex).matcher(path);
            return m.matches();
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String param(String name) {
            return params.get(name);
        }

        String required(String name) {
            String v = params.get(name);
            if (v == null || v.isBlank()) throw new Fail(400, name + " is required");
            return v;
        }

        Integer integer(String name) {
            String v = params.get(name);
            if (v == null || v.isBlank()) return null;
            try {
                return Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw new Fail(400, name + " must be a number");
            }
        }

        int[] paging() {
            Integer page = integer("page"), limit = integer("limit");
            if (page == null || limit == null || page < 1 || limit < 1 || limit > 100) throw new Fail(400, "page (from 1) and limit (1 to 100) are required");
            return new int[] {page, limit};
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            res = route(new Req(ex));
        } catch (Fail f) {
            res = new Res(f.status, obj("errors", List.of(f.getMessage())), null);
        } catch (RuntimeException e) {
            res = new Res(500, obj("errors", List.of(String.valueOf(e))), null);
        }
        if (res.location() != null) ex.getResponseHeaders().set("Location", res.location());
        boolean xml = res.body() instanceof String;
        byte[] body = res.body() == null ? new byte[0] : (xml ? (String) res.body() : JSON.toJson(res.body())).getBytes(StandardCharsets.UTF_8);
        if (res.body() != null) ex.getResponseHeaders().set("Content-Type", (xml ? "application/xml" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(res.status(), body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Res ok(Object body) {
        return new Res(200, body, null);
    }

    private static <T> T found(T value, String what) {
        if (value == null) throw new Fail(404, what + " not found");
        return value;
    }

    private static String redirect(String uri, Map<String, String> query) {
        return uri + (uri.contains("?") ? "&" : "?") + query.entrySet().stream()
                .map(e -> e.getKey() + "=" + URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8)).collect(Collectors.joining("&"));
    }

    // ---- routes ------------------------------------------------------------------------------

    private Res route(Req r) {
        if (Boolean.TRUE.equals(catalog.settings.get("maintenance"))) throw new Fail(503, "under maintenance");
        ZonedDateTime now = ZonedDateTime.now(Catalog.JST);
        String root = r.root;

        // Static files of the data and CDN hosts, and the ranking files the json_urls point at.
        if (r.is("GET", "/real/([^/]+)/(game_info|videos)\\.json")) {
            if (r.header(Members.SECRET_HEADER) == null) throw new Fail(403, "secret key header missing");
            Map<String, Object> game = found(catalog.game(r.m.group(1), now, root), "game");
            if (r.m.group(2).equals("game_info")) return ok(catalog.realGameInfo(game, root));
            return ok(obj("videos", catalog.publicVideos(now, root).stream().filter(v -> game.get("game_id").equals(v.get("game_id"))).toList()));
        }
        if (r.is("GET", "/google/signup/settings\\.json")) {
            return ok(obj("enable_google_signup", Boolean.TRUE.equals(catalog.settings.get("enable_google_signup"))));
        }
        // The angle playlist a game's multiangle.playlist_xml names: one view per angle, the first the main one.
        if (r.is("GET", "/media/games/([^/]+)/multi/playlist\\.xml")) {
            Map<String, Object> game = found(catalog.game(r.m.group(1), now, root), "game");
            List<Map<String, Object>> angles = Catalog.list(Catalog.map(found(game.get("multiangle"), "multiangle")).get("angles"));
            StringBuilder xml = new StringBuilder("<content id=\"" + game.get("game_id") + "\" title=\"angles\">");
            for (Map<String, Object> a : angles) {
                int view = Catalog.num(a, "view_id", 0);
                xml.append("<view id=\"").append(view).append("\" uri=\"").append(view).append("/index.m3u8\" main=\"")
                        .append(a == angles.get(0)).append("\"/>");
            }
            return ok(xml.append("</content>").toString());
        }
        if (r.is("GET", "/(?:rankings|api)/(\\w+)\\.json")) return ok(found(catalog.rankingFile(r.m.group(1), now), "ranking"));

        // Authorization pages the login web views open.
        if (r.is("GET", "/v1/team/authorization")) {
            String state = r.required("state");
            String code = members.authorize("team", login(r), r.param("nonce"));
            return authorized(TEAM_REDIRECT, code, state);
        }
        if (r.is("GET", "/oauth/authorize")) {
            String provider = "carrier".equals(r.param("provider")) ? "carrier" : "portal";
            return authorized(r.required("redirect_uri"), members.authorize(provider, login(r), r.param("nonce")), r.param("state"));
        }

        // Token refresh host.
        if (r.is("POST", "/api/v1/refresh")) return ok(members.refresh(r.header(Members.ACCESS_HEADER)));
        if (r.is("POST", "/api/v1/refresh/(\\w+)")) {
            String segment = r.m.group(1);
            String provider = segment.equals(Members.PORTAL) ? "portal" : segment.equals(Members.TEAM) ? "team" : null;
            return ok(members.refreshFor(found(provider, "refresh path"), r.header(Members.ACCESS_HEADER)));
        }

        if (r.is("GET", "/api/v1/check_version")) {
            String version = r.header("X-APP-VERSION");
            boolean current = version != null && compareVersions(version, Catalog.str(catalog.settings, "min_app_version")) >= 0;
            return ok(obj("status", current ? "OK" : "UPDATE"));
        }
        if (r.is("POST", "/api/v1/init")) {
            return ok(members.init(r.required("device_uuid"), r.param("firebase_token"), r.header("X-OS-TYPE")));
        }

        // Content is served to a device without a token ("- null") too, never to a stale or
        // unknown one; the member calls need a current access token.
        String header = r.header(Members.ACCESS_HEADER);
        members.device(header, false);
        Res content = content(r, now, root);
        return content != null ? content : memberRoute(r, () -> members.device(header, true));
    }

    private static String login(Req r) {
        String login = r.param("login");
        return login == null || login.isBlank() ? "demo" : login;
    }

    private static Res authorized(String redirectUri, String code, String state) {
        Map<String, String> q = new java.util.LinkedHashMap<>();
        if (code == null) {
            q.put("error", "access_denied");
            q.put("error_description", "unknown login");
        } else {
            q.put("code", code);
        }
        if (state != null) q.put("state", state);
        return new Res(302, null, redirect(redirectUri, q));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> product(String productId) {
        return Catalog.list(catalog.settings.get("products")).stream()
                .filter(p -> productId.equals(p.get("sku")) || productId.endsWith("." + p.get("sku"))).findFirst().orElse(null);
    }

    private Res content(Req r, ZonedDateTime now, String root) {
        if (r.is("GET", "/api/v6/top")) {
            r.required("os_type");
            return ok(catalog.top(now, root));
        }
        if (r.is("GET", "/api/v4/schedules/lives")) {
            String date = r.required("game_date");
            try {
                LocalDate.parse(date, Catalog.DATE);
            } catch (DateTimeParseException e) {
                throw new Fail(400, "game_date must be yyyy-MM-dd");
            }
            Integer cls = r.integer("game_class_id"), team = r.integer("team_id"), state = r.integer("game_state");
            return ok(catalog.lives(catalog.games(now, root, g -> date.equals(g.get("game_date")) && Catalog.inClass(g, cls)
                    && Catalog.playsIn(g, team) && (state == null || String.valueOf(state).equals(g.get("game_state"))))));
        }
        if (r.is("GET", "/api/v2/schedules")) {
            Integer cls = r.integer("game_class_id"), team = r.integer("team_id");
            return ok(obj("schedule", catalog.games(now, root, g -> Catalog.inClass(g, cls) && Catalog.playsIn(g, team)).stream()
                    .map(g -> (String) g.get("game_date")).distinct().sorted().toList()));
        }
        if (r.is("GET", "/api/v4/lives/([^/]+)")) {
            Map<String, Object> game = found(catalog.game(r.m.group(1), now, root), "game");
            return ok(obj("game", game, "lives", catalog.games(now, root, g -> game.get("game_date").equals(g.get("game_date")))));
        }
        if (r.is("GET", "/api/v5/missed")) {
            int[] p = r.paging();
            Integer cls = r.integer("game_class_id"), team = r.integer("team_id");
            List<Map<String, Object>> missed = new java.util.ArrayList<>(catalog.games(now, root,
                    g -> Catalog.MISSED.equals(g.get("game_state")) && Catalog.inClass(g, cls) && Catalog.playsIn(g, team)));
            java.util.Collections.reverse(missed);
            return ok(obj("games", Catalog.page(missed, p[0], p[1])));
        }
        if (r.is("GET", "/api/v1/news")) {
            int[] p = r.paging();
            List<Map<String, Object>> news = catalog.publicNews(now);
            return ok(obj("total", news.size(), "max_page", (news.size() + p[1] - 1) / p[1], "news", Catalog.page(news, p[0], p[1])));
        }
        if (r.is("GET", "/api/v2/videos")) {
            int[] p = r.paging();
            Integer cls = r.integer("game_class_id"), team = r.integer("team_id");
            String month = r.param("month");
            return ok(obj("videos", Catalog.page(catalog.publicVideos(now, root).stream().filter(v -> {
                Map<String, Object> g = catalog.gameOf(v, now, root);
                boolean filtered = cls != null || team != null;
                return Catalog.inMonth(v, month) && (!filtered || (g != null && Catalog.inClass(g, cls) && Catalog.playsIn(g, team)));
            }).toList(), p[0], p[1])));
        }
        if (r.is("GET", "/api/v2/videos/([^/]+)")) {
            Map<String, Object> video = found(catalog.videoById(r.m.group(1), now, root), "video");
            List<Map<String, Object>> related = catalog.publicVideos(now, root).stream()
                    .filter(v -> !v.get("id").equals(video.get("id"))).sorted(java.util.Comparator.comparing(
                            (Map<String, Object> v) -> java.util.Objects.equals(v.get("game_id"), video.get("game_id")) ? 0 : 1))
                    .limit(5).toList();
            return ok(obj("video", video, "related_videos", related));
        }
        if (r.is("GET", "/api/v2/menu")) return ok(obj("menus", catalog.menus));
        if (r.is("GET", "/api/v2/teams")) return ok(obj("teams", catalog.teams(root)));
        if (r.is("GET", "/api/v1/game/class")) {
            List<Map<String, Object>> classes = catalog.gameClasses(r.required("play_type"), now, root);
            if (classes == null) throw new Fail(400, "play_type must be missed or video");
            return ok(obj("game_classes", classes));
        }
        if (r.is("GET", "/api/v1/lives/banners")) return ok(obj("live_banners", catalog.banners("live_banners", root)));
        if (r.is("GET", "/api/v1/ranking/categories/(team|batter|pitcher)")) return ok(catalog.rankingCategories(r.m.group(1), root));
        if (r.is("GET", "/api/v1/items/google-play/([^/]+)")) {
            Map<String, Object> product = found(product(r.m.group(1)), "product");
            return ok(obj("amount", product.get("amount"), "name", product.get("name"), "id", r.m.group(1)));
        }
        return null;
    }

    private Res memberRoute(Req r, java.util.function.Supplier<Members.Device> d) {
        if (r.is("POST", "/api/v1/" + Members.TEAM + "/login")) {
            return ok(members.login(d.get(), "team", r.required("authorization_code"), r.required("nonce")));
        }
        if (r.is("POST", "/api/v2/app/" + Members.PORTAL + "/login")) {
            return ok(members.login(d.get(), "portal", r.required("authorization_code"), r.param("nonce")));
        }
        if (r.is("POST", "/api/v1/" + Members.CARRIER + "/login")) {
            r.required("carrier");
            return ok(members.login(d.get(), "carrier", r.required("authorization_code"), null));
        }
        if (r.is("POST", "/api/v1/app/user/google/(signup|login)")) {
            return ok(members.google(d.get(), r.required("id_token"), r.m.group(1).equals("signup")));
        }
        if (r.is("POST", "/api/v1/logout")) return ok(members.logout(d.get()));
        if (r.is("GET", "/api/v2/app/user/status")) {
            return ok(members.status(d.get(), "portal", r.header(Members.PAYMENT_HEADER), null, null));
        }
        if (r.is("GET", "/api/v1/app/user/google-play/status")) {
            return ok(members.status(d.get(), "google", r.header(Members.PAYMENT_HEADER), null, null));
        }
        if (r.is("GET", "/api/v1/" + Members.TEAM + "/user/status")) {
            return ok(members.status(d.get(), "team", null, r.param(Members.TEAM), r.param("screen")));
        }
        if (r.is("POST", "/api/v1/internal/preview/auth")) {
            return ok(obj("allow", members.previewAllowed(d.get(), r.required("member_no"))));
        }
        if (r.is("POST", "/api/v1/app/payment/google-play")) return ok(members.verify(d.get(), r.required("purchase_token")));
        if (r.is("DELETE", "/api/v1/app/payment/google-play")) {
            members.deleteGoogleMember(d.get());
            return ok(Map.of());
        }
        throw new Fail(404, r.method + " " + r.path + " not found");
    }
}

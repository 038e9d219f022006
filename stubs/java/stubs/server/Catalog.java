/*
 * Stand-in backend (content side), part of the stand-in server in this folder: reads the data
 * files in stubs/data and turns them into the app's response JSON for the moment of the request.
 * Dates in the data are offsets ("day", "start_min", "hours_ago"); they become JST dates here, so
 * today's games, live and missed states and public news work on any day.
 */
package stubs.server;

import com.squareup.moshi.JsonAdapter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Catalog {
    static final ZoneId JST = ZoneId.of("Asia/Tokyo");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final DateTimeFormatter EXPIRE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

    /** game_state codes; the schedule filter game_state takes the same numbers. */
    static final String IN_FUTURE = "1", IN_FUTURE_ONE_DAY = "2", LIVE = "3", MISSED = "4", FINISHED = "5", CANCEL = "6";

    /** Key of the league section in the lives groups (protocol literal, see Live / ScheduleLivesResponse). */
    static final String LEAGUE_KEY = "pacific_league";

    final List<Map<String, Object>> teams, classes, games, news, videos, menus, accounts;
    final Map<String, Object> banners, rankings, settings;

    Catalog(Path dir, JsonAdapter<Object> json) throws IOException {
        teams = list(read(dir, "teams.json", json));
        classes = list(read(dir, "game_classes.json", json));
        games = list(read(dir, "games.json", json));
        news = list(read(dir, "news.json", json));
        videos = list(read(dir, "videos.json", json));
        menus = list(read(dir, "menus.json", json));
        accounts = list(read(dir, "accounts.json", json));
        banners = map(read(dir, "banners.json", json));
        rankings = map(read(dir, "rankings.json", json));
        settings = map(read(dir, "settings.json", json));
    }

    // ---- data access -------------------------------------------------------------------------

    private static Object read(Path dir, String name, JsonAdapter<Object> json) throws IOException {
        return whole(json.fromJson(Files.readString(dir.resolve(name))));
    }

    /** Moshi reads every number as Double; whole ones become Long so they are written back as ints. */
    private static Object whole(Object v) {
        if (v instanceof Double d && d == Math.rint(d) && !d.isInfinite()) return d.longValue();
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            m.forEach((k, x) -> out.put((String) k, whole(x)));
            return out;
        }
        if (v instanceof List<?> l) return l.stream().map(Catalog::whole).collect(Collectors.toList());
        return v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Object v) {
        return v == null ? List.of() : (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object v) {
        return v == null ? Map.of() : (Map<String, Object>) v;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? null : String.valueOf(v);
    }

    static int num(Map<String, Object> m, String k, int def) {
        Object v = m.get(k);
        return v instanceof Number n ? n.intValue() : def;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, Object> find(List<Map<String, Object>> l, String key, Object value) {
        return l.stream().filter(m -> Objects.equals(str(m, key), String.valueOf(value))).findFirst().orElse(null);
    }

    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = (int) Math.min((long) (page - 1) * limit, all.size());
        return all.subList(from, Math.min(from + limit, all.size()));
    }

    // ---- teams and classes -------------------------------------------------------------------

    List<Map<String, Object>> teams(String root) {
        return teams.stream().map(t -> {
            Map<String, Object> out = new LinkedHashMap<>(t);
            out.putIfAbsent("team_logo_image", root + "/images/teams/" + t.get("team_id") + ".png");
            return out;
        }).collect(Collectors.toList());
    }

    Map<String, Object> team(int id) {
        return find(teams, "team_id", id);
    }

    Map<String, Object> gameClass(int id) {
        return find(classes, "game_class_id", id);
    }

    /** The classes with the number of missed games ("missed") or public videos ("video") in each. */
    List<Map<String, Object>> gameClasses(String playType, ZonedDateTime now, String root) {
        List<Map<String, Object>> counted = switch (playType) {
            case "missed" -> games(now, root, g -> MISSED.equals(g.get("game_state")));
            case "video" -> publicVideos(now, root).stream().map(v -> gameOf(v, now, root)).filter(Objects::nonNull).toList();
            default -> null;
        };
        if (counted == null) return null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : classes) {
            long n = counted.stream().filter(g -> Objects.equals(g.get("game_class_id"), c.get("game_class_id"))).count();
            out.add(obj("game_class_id", c.get("game_class_id"), "game_class_name", c.get("game_class_name"), "count", n));
        }
        return out;
    }

    // ---- games -------------------------------------------------------------------------------

    /** Every game as the app sees it now, ordered by live start. */
    List<Map<String, Object>> games(ZonedDateTime now, String root, Predicate<Map<String, Object>> keep) {
        return games.stream().map(g -> game(g, now, root)).filter(keep)
                .sorted(Comparator.comparing(g -> (String) g.get("live_start_date"))).collect(Collectors.toList());
    }

    Map<String, Object> game(String id, ZonedDateTime now, String root) {
        Map<String, Object> g = find(games, "game_id", id);
        return g == null ? null : game(g, now, root);
    }

    /** Computes the dates and the state of one data game at the given moment. */
    Map<String, Object> game(Map<String, Object> g, ZonedDateTime now, String root) {
        LocalDateTime clock = now.toLocalDateTime();
        LocalDate date = now.toLocalDate().plusDays(num(g, "day", 0));
        LocalDateTime start;
        if (g.containsKey("start_min")) {
            // Relative to now, kept inside its own day so today's games stay today's.
            start = clock.plusMinutes(num(g, "start_min", 0)).truncatedTo(ChronoUnit.MINUTES);
            LocalDateTime first = date.atStartOfDay(), last = date.atTime(23, 59);
            start = start.isBefore(first) ? first : start.isAfter(last) ? last : start;
        } else {
            start = date.atTime(LocalTime.parse(str(g, "time")));
        }
        LocalDateTime end = start.plusMinutes(num(g, "duration_min", 210));
        LocalDateTime missedEnd = end.plusHours(num(g, "missed_hours", 48));
        String state = Boolean.TRUE.equals(g.get("cancelled")) ? CANCEL
                : clock.isBefore(start) ? (date.equals(now.toLocalDate()) ? IN_FUTURE_ONE_DAY : IN_FUTURE)
                : clock.isBefore(end) ? LIVE
                : clock.isBefore(missedEnd) ? MISSED : FINISHED;
        boolean started = LIVE.equals(state) || MISSED.equals(state) || FINISHED.equals(state);
        String id = str(g, "game_id");
        Map<String, Object> cls = gameClass(num(g, "game_class_id", 0));
        Map<String, Object> home = gameTeam(num(g, "home_team_id", 0), started ? str(g, "home_score") : null, root);
        Map<String, Object> visitor = gameTeam(num(g, "visitor_team_id", 0), started ? str(g, "visitor_score") : null, root);
        String media = root + "/media/games/" + id;
        boolean replay = MISSED.equals(state);
        List<Map<String, Object>> angles = list(g.get("angles"));
        List<String> allow = paidAllow(g);

        Map<String, Object> out = obj(
                "game_id", id, "year", date.getYear(),
                "game_class_id", g.get("game_class_id"), "game_class_name", cls == null ? null : cls.get("game_class_name"),
                "game_date", date.format(DATE), "week", date.getDayOfWeek().getValue() % 7 + 1,
                "time", start.toLocalTime().toString(),
                "live_start_date", start.format(DATE_TIME), "live_end_date", end.format(DATE_TIME),
                "missed_end_date", missedEnd.format(DATE_TIME),
                "missed_url", replay ? media + "/missed.m3u8" : null,
                "stadium_id", g.get("stadium_id"), "stadium_name", g.get("stadium_name"), "stadium_name_s", g.get("stadium_name_s"),
                "round", g.get("round"), "double_header_f", 0, "day_night", start.getHour() >= 17 ? 2 : 1,
                "game_name", (visitor == null ? "" : visitor.get("name")) + " vs " + (home == null ? "" : home.get("name")),
                "title", g.get("catchphrase"), "thumbnail_image", root + "/images/games/" + id + ".png",
                "catchphrase", g.get("catchphrase"), "description", g.get("description"), "information", g.get("information"),
                "bitrate", List.of("auto", "high", "middle", "low"), "seek", 1,
                "permission", num(g, "permission", 0), "publish", 1, "game_state", state,
                "game_result", started && !LIVE.equals(state) ? result(g) : null,
                "video_json_url", root + "/real/" + id + "/videos.json",
                "home_team", home, "visitor_team", visitor,
                "is_multiangle", angles.isEmpty() ? 0 : 1,
                "copy_protection", num(g, "copy_protection", 0),
                "videoUrl", LIVE.equals(state) ? media + "/live.m3u8" : replay ? media + "/missed.m3u8" : null,
                "contentType", "application/x-mpegURL");
        if (Boolean.TRUE.equals(g.get("two_dimension"))) {
            out.put("two_dimension_game", obj("allow_member", allow,
                    "ndvr_live_url", LIVE.equals(state) ? urls(media + "/2d/ndvr") : null,
                    "live_url", LIVE.equals(state) ? urls(media + "/2d/live") : null,
                    "missed_url", replay ? urls(media + "/2d/missed") : null,
                    "permission", num(g, "permission", 0)));
        }
        if (!angles.isEmpty()) {
            out.put("multiangle", obj("playlist_xml", media + "/multi/playlist.xml",
                    "missed_start_date", end.format(DATE_TIME), "missed_end_date", missedEnd.format(DATE_TIME),
                    "permission", num(g, "permission", 0), "allow_member", allow, "angles", angles));
        }
        return out;
    }

    /** Paid content is open to the members named in allow_member (default: the portal plan only). */
    private static List<String> paidAllow(Map<String, Object> m) {
        @SuppressWarnings("unchecked") List<String> l = (List<String>) m.get("allow_member");
        return l != null ? l : num(m, "permission", 0) == 0 ? List.of() : List.of("premium");
    }

    /** 1 home win, 2 visitor win, 3 draw. */
    private static Integer result(Map<String, Object> g) {
        String h = str(g, "home_score"), v = str(g, "visitor_score");
        if (h == null || v == null) return null;
        int c = Integer.compare(Integer.parseInt(h), Integer.parseInt(v));
        return c > 0 ? 1 : c < 0 ? 2 : 3;
    }

    private static Map<String, Object> urls(String base) {
        return obj("auto", base + "/auto.m3u8", "full", base + "/full.m3u8", "high", base + "/high.m3u8",
                "middle", base + "/middle.m3u8", "low", base + "/low.m3u8");
    }

    private Map<String, Object> gameTeam(int id, String score, String root) {
        Map<String, Object> t = team(id);
        if (t == null) return null;
        return obj("id", id, "name", t.get("team_name"), "name_s", t.get("team_name_s"), "name_e", t.get("team_name_e"),
                "name_e_s", t.get("team_name_e_s"), "initial", t.get("team_initial"),
                "logo", root + "/images/teams/" + id + ".png", "score", score);
    }

    static boolean playsIn(Map<String, Object> game, Integer teamId) {
        if (teamId == null) return true;
        return teamId.equals(teamIdOf(game.get("home_team"))) || teamId.equals(teamIdOf(game.get("visitor_team")));
    }

    private static Integer teamIdOf(Object team) {
        return team instanceof Map<?, ?> t && t.get("id") instanceof Number n ? n.intValue() : null;
    }

    static boolean inClass(Map<String, Object> game, Integer classId) {
        return classId == null || (game.get("game_class_id") instanceof Number n && n.intValue() == classId);
    }

    /** Splits games into the league list, the other classes (one group each) and the special list. */
    Map<String, Object> lives(List<Map<String, Object>> games) {
        List<Map<String, Object>> league = new ArrayList<>(), special = new ArrayList<>(), other = new ArrayList<>();
        for (Map<String, Object> c : classes) {
            List<Map<String, Object>> in = games.stream().filter(g -> Objects.equals(g.get("game_class_id"), c.get("game_class_id"))).toList();
            switch (String.valueOf(c.get("section"))) {
                case "league" -> league.addAll(in);
                case "special" -> special.addAll(in);
                default -> { if (!in.isEmpty()) other.add(obj("game_class_name", c.get("game_class_name"), "games", in)); }
            }
        }
        return obj(LEAGUE_KEY, league, "other", other, "special", special);
    }

    /** Real-time game info: state and, for multi-angle games, each angle's stream. */
    Map<String, Object> realGameInfo(Map<String, Object> game, String root) {
        String state = (String) game.get("game_state");
        Map<String, Object> multi = map(game.get("multiangle"));
        String base = root + "/media/games/" + game.get("game_id") + "/angles/";
        List<Map<String, Object>> angles = new ArrayList<>();
        for (Map<String, Object> a : list(multi.get("angles"))) {
            angles.add(obj("view_id", a.get("view_id"), "angle_type", a.get("angle_type"),
                    "live_url", base + a.get("view_id") + "/live.m3u8", "live_status", LIVE.equals(state),
                    "missed_url", base + a.get("view_id") + "/missed.m3u8", "missed_status", MISSED.equals(state),
                    "label", a.get("label")));
        }
        return obj("information", game.get("information"), "live_end_date", game.get("live_end_date"), "game_state", state,
                "vr", obj("vr_status", LIVE.equals(state) ? "0" : "1", "angles", angles,
                        "permission", game.get("permission"), "allow_member", multi.get("allow_member")));
    }

    // ---- news and videos ---------------------------------------------------------------------

    /** News whose window includes now, newest first. */
    List<Map<String, Object>> publicNews(ZonedDateTime now) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : news) {
            LocalDateTime start = now.toLocalDateTime().minusHours(num(n, "hours_ago", 0)).truncatedTo(ChronoUnit.MINUTES);
            LocalDateTime end = start.plusDays(num(n, "days_valid", 30));
            if (start.isAfter(now.toLocalDateTime()) || end.isBefore(now.toLocalDateTime())) continue;
            String url = n.containsKey("game_id") ? Members.APP + "://open/contents/" + n.get("game_id") + "/2d" : str(n, "url");
            out.add(obj("id", n.get("id"), "category_name", n.get("category_name"), "body", n.get("body"),
                    "start_date", start.format(DATE_TIME), "end_date", end.format(DATE_TIME),
                    "is_browser", num(n, "is_browser", 0), "url", url));
        }
        out.sort(Comparator.comparing((Map<String, Object> n) -> (String) n.get("start_date")).reversed());
        return out;
    }

    Map<String, Object> video(Map<String, Object> v, ZonedDateTime now, String root) {
        LocalDateTime start = now.toLocalDateTime().minusHours(num(v, "hours_ago", 0)).truncatedTo(ChronoUnit.MINUTES);
        String id = str(v, "id");
        return obj("id", id, "title", v.get("title"), "thumbnail_image", root + "/images/videos/" + id + ".png",
                "catchphrase", v.get("catchphrase"), "description", v.get("description"),
                "start_date", start.format(DATE_TIME), "end_date", start.plusDays(num(v, "days_valid", 30)).format(DATE_TIME),
                "game_id", v.get("game_id"), "video_url", root + "/media/videos/" + id + "/index.m3u8",
                "copy_protection", num(v, "copy_protection", 0), "publish", 1,
                "permission", num(v, "permission", 0), "allow_member", paidAllow(v));
    }

    /** Videos whose window includes now, newest first. */
    List<Map<String, Object>> publicVideos(ZonedDateTime now, String root) {
        String clock = now.format(DATE_TIME);
        return videos.stream().map(v -> video(v, now, root))
                .filter(v -> ((String) v.get("start_date")).compareTo(clock) <= 0 && ((String) v.get("end_date")).compareTo(clock) >= 0)
                .sorted(Comparator.comparing((Map<String, Object> v) -> (String) v.get("start_date")).reversed())
                .collect(Collectors.toList());
    }

    Map<String, Object> videoById(String id, ZonedDateTime now, String root) {
        return publicVideos(now, root).stream().filter(v -> id.equals(v.get("id"))).findFirst().orElse(null);
    }

    Map<String, Object> gameOf(Map<String, Object> video, ZonedDateTime now, String root) {
        Object gameId = video.get("game_id");
        return gameId == null ? null : game(String.valueOf(gameId), now, root);
    }

    /** month "yyyy-MM" or a month number filters by the start date; anything else does not filter. */
    static boolean inMonth(Map<String, Object> video, String month) {
        String start = (String) video.get("start_date");
        if (month != null && month.matches("\\d{4}-\\d{2}")) return start.startsWith(month);
        if (month != null && month.matches("\\d{1,2}")) return Integer.parseInt(month) == Integer.parseInt(start.substring(5, 7));
        return true;
    }

    // ---- top, banners ------------------------------------------------------------------------

    Map<String, Object> top(ZonedDateTime now, String root) {
        List<Map<String, Object>> all = games(now, root, g -> true);
        String today = now.toLocalDate().format(DATE);
        List<Map<String, Object>> carousel = new ArrayList<>();
        for (Map<String, Object> b : list(banners.get("carousel_banners"))) {
            Map<String, Object> game = b.containsKey("game_id") ? game(str(b, "game_id"), now, root) : null;
            Map<String, Object> video = b.containsKey("video_id") ? videoById(str(b, "video_id"), now, root) : null;
            if ((b.containsKey("game_id") && game == null) || (b.containsKey("video_id") && video == null)) continue;
            carousel.add(obj("banner_type", b.get("banner_type"), "game_id", b.get("game_id"),
                    "is_browser", num(b, "is_browser", 0), "is_loop", num(b, "is_loop", 0), "publish", 1,
                    "thumbnail_image", root + "/images/banners/carousel" + (carousel.size() + 1) + ".png",
                    "title", b.get("title"), "transition_type", b.get("transition_type"), "url", b.get("url"),
                    "video_id", b.get("video_id"), "video_url", video == null ? null : video.get("video_url"), "game", game));
        }
        Map<String, Object> important = null;
        for (Map<String, Object> n : list(banners.get("important_news"))) {
            LocalDateTime start = now.toLocalDateTime().minusHours(num(n, "hours_ago", 0)).truncatedTo(ChronoUnit.MINUTES);
            LocalDateTime end = start.plusHours(num(n, "hours_valid", 24));
            if (important == null && end.isAfter(now.toLocalDateTime()) && !start.isAfter(now.toLocalDateTime())) {
                important = obj("id", n.get("id"), "body", n.get("body"), "start_date", start.format(DATE_TIME),
                        "end_date", end.format(DATE_TIME), "is_browser", num(n, "is_browser", 0), "url", n.get("url"));
            }
        }
        return obj("important_news", important, "carousel_banners", carousel,
                "top_banners", banners("top_banners", root),
                "lives", lives(all.stream().filter(g -> today.equals(g.get("game_date"))).toList()),
                "missed", all.stream().filter(g -> MISSED.equals(g.get("game_state"))).toList(),
                "news", page(publicNews(now), 1, 5), "videos", page(publicVideos(now, root), 1, 5));
    }

    List<Map<String, Object>> banners(String kind, String root) {
        return list(banners.get(kind)).stream().map(b -> obj("banner_image", root + "/images/banners/" + b.get("image"),
                "is_browser", num(b, "is_browser", 0), "url", b.get("url"))).collect(Collectors.toList());
    }

    // ---- rankings ----------------------------------------------------------------------------

    /** The categories of one kind (team, batter, pitcher), each json_url pointing back at this server. */
    List<Map<String, Object>> rankingCategories(String kind, String root) {
        return list(rankings.get(kind)).stream().map(c -> obj("name", c.get("name"), "data_columns", c.get("data_columns"),
                "json_url", root + "/rankings/" + c.get("file") + ".json")).collect(Collectors.toList());
    }

    /** One ranking file, ordered and ranked from its rows; null when no category names it. */
    Map<String, Object> rankingFile(String file, ZonedDateTime now) {
        String kind = null;
        for (String k : List.of("team", "batter", "pitcher")) {
            if (list(rankings.get(k)).stream().anyMatch(c -> file.equals(c.get("file")))) kind = k;
        }
        if (kind == null) return null;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : list(map(rankings.get("rows")).get(file))) {
            Map<String, Object> row = new LinkedHashMap<>(r);
            Map<String, Object> t = team(num(r, "team_cd", 0));
            if (t != null) row.put("short_name_team", t.get("team_name_s"));
            if (t != null && !kind.equals("team")) row.put("team_initial", t.get("team_initial"));
            rows.add(row);
        }
        String updated = now.truncatedTo(ChronoUnit.HOURS).format(DATE_TIME);
        switch (kind) {
            case "team" -> {
                rows.forEach(r -> {
                    int w = num(r, "win", 0), l = num(r, "lose", 0);
                    r.put("game", w + l + num(r, "draw", 0));
                    r.put("winning_percentage", rate(w, w + l, 3));
                });
                rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("winning_percentage")).reversed());
                Map<String, Object> top = rows.isEmpty() ? null : rows.get(0);
                for (int i = 0; i < rows.size(); i++) {
                    Map<String, Object> r = rows.get(i), above = i == 0 ? r : rows.get(i - 1);
                    r.put("ranking", String.valueOf(i + 1));
                    r.put("game_behind", i == 0 ? "-" : behind(above, r));
                    r.put("game_behind_top", i == 0 ? "-" : behind(top, r));
                }
                return obj("updated_at", updated, "stats", rows);
            }
            case "batter" -> {
                rows.forEach(r -> r.put("batting_average", rate(num(r, "hit", 0), num(r, "at_bat", 0), 3)));
                rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("batting_average")).reversed());
            }
            default -> {
                rows.forEach(r -> {
                    double innings = num(r, "innings_pitched", 0) + num(r, "innings_pitched_3rd", 0) / 3.0;
                    r.put("earned_run_average", innings == 0 ? "-" : String.format(Locale.ROOT, "%.2f", num(r, "earned_run", 0) * 9 / innings));
                    int w = num(r, "win", 0), l = num(r, "lose", 0);
                    r.put("winning_percentage", rate(w, w + l, 3));
                });
                rows.sort(Comparator.comparing((Map<String, Object> r) -> Double.parseDouble(
                        "-".equals(r.get("earned_run_average")) ? "99" : (String) r.get("earned_run_average"))));
            }
        }
        for (int i = 0; i < rows.size(); i++) rows.get(i).put("ranking", i + 1);
        return obj("updated_at", updated, "ranking", rows);
    }

    /** ".345" style rate; "1.000" at 1. */
    private static String rate(int part, int whole, int digits) {
        if (whole == 0) return "-";
        String s = String.format(Locale.ROOT, "%." + digits + "f", (double) part / whole);
        return s.startsWith("0") ? s.substring(1) : s;
    }

    private static String behind(Map<String, Object> ahead, Map<String, Object> r) {
        double gb = ((num(ahead, "win", 0) - num(r, "win", 0)) + (num(r, "lose", 0) - num(ahead, "lose", 0))) / 2.0;
        return gb == Math.rint(gb) ? String.valueOf((int) gb) : String.format(Locale.ROOT, "%.1f", gb);
    }
}

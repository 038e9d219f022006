/*
 * Stand-in backend (member side), part of the stand-in server in this folder: devices, tokens,
 * login codes, accounts and store purchases, all kept in memory for the life of the server.
 * The values it hands out are listed at the top of StubServer.java.
 */
package stubs.server;

import static stubs.server.Catalog.obj;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Locale;
import java.util.Map;

final class Members {
    // Protocol literals, copied from the app's API definitions (header names, paths, JSON keys).
    static final String APP = "baseballlive", TEAM = "hawks", PORTAL = "yahoo", CARRIER = "softbank", LAB = "fiveglab";
    static final String ACCESS_HEADER = "X-" + APP.toUpperCase(Locale.ROOT) + "-ACCESSTOKEN";
    static final String PAYMENT_HEADER = "X-" + APP.toUpperCase(Locale.ROOT) + "-PAYMENTTOKEN";
    static final String SECRET_HEADER = "X-" + APP.toUpperCase(Locale.ROOT) + "-SECRETKEY";
    static final String ACCESS_KEY = "x-" + APP + "-accesstoken", REFRESH_KEY = "x-" + APP + "-refreshtoken",
            PAYMENT_KEY = "x-" + APP + "-paymenttoken";

    static final String NONE = "NONE", COMPLETED = "COMPLETED", CANCELED = "CANCELED";

    static final class Device {
        String uuid, userId, firebaseToken, os, access, refresh;
        Instant accessUntil, refreshUntil;
        Account account;
    }

    static final class Account {
        String key, provider, userId, memberNo, sub, paymentToken, paymentStatus, viewExpireAt;
        boolean preview;
        Purchase purchase;
    }

    static final class Purchase {
        String token, productId, account;
        Instant issued;
        int periodDays;
        boolean canceled;
    }

    private record Code(String provider, String login, String nonce, Instant until) {}

    private final Catalog catalog;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Device> devices = new HashMap<>(), byAccess = new HashMap<>(), byRefresh = new HashMap<>();
    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Purchase> purchases = new HashMap<>();
    private int users, googleMembers;

    Members(Catalog catalog) {
        this.catalog = catalog;
    }

    private String token(String prefix) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return prefix + HexFormat.of().formatHex(b);
    }

    /** The token after the literal "- " prefix the app puts in front of it. */
    private static String bare(String header) {
        if (header == null) return null;
        String t = header.startsWith("- ") ? header.substring(2) : header;
        return t.isBlank() || t.equals("null") ? null : t;
    }

    /** The device of a current access token; none given is a guest (null) unless required. */
    synchronized Device device(String header, boolean required) {
        String t = bare(header);
        if (t == null && !required) return null;
        Device d = t == null ? null : byAccess.get(t);
        if (d == null || Instant.now().isAfter(d.accessUntil)) throw new StubServer.Fail(401, "access token is not valid");
        return d;
    }

    private void rotate(Device d) {
        if (d.access != null) byAccess.remove(d.access);
        if (d.refresh != null) byRefresh.remove(d.refresh);
        d.access = token("at-");
        d.refresh = token("rt-");
        d.accessUntil = Instant.now().plus(Duration.ofMinutes(Catalog.num(catalog.settings, "access_token_minutes", 60)));
        d.refreshUntil = Instant.now().plus(Duration.ofDays(Catalog.num(catalog.settings, "refresh_token_days", 30)));
        byAccess.put(d.access, d);
        byRefresh.put(d.refresh, d);
    }

    private static boolean is(Account a, String provider) {
        return a != null && a.provider.equals(provider);
    }

    Map<String, Object> member(Device d) {
        Account a = d.account;
        if (a == null) return obj("user_id", d.userId);
        boolean team = is(a, "team"), carrier = is(a, "carrier"), google = is(a, "google");
        return obj("user_id", a.userId, "sub", a.sub, "premium", is(a, "portal") ? "1" : null,
                LAB, carrier ? "1" : null, "sbid", carrier ? "c" + a.memberNo : null,
                TEAM, team ? "1" : null, TEAM + "_id", team ? "t" + a.memberNo : null,
                "member_no", a.memberNo, "google_id", google ? a.sub : null,
                PAYMENT_KEY, a.paymentToken, "payment_status", a.paymentStatus, "view_expire_at", a.viewExpireAt);
    }

    private Map<String, Object> session(Device d, Boolean newlyRegistered) {
        Account a = d.account;
        Map<String, Object> out = obj(ACCESS_KEY, d.access, REFRESH_KEY, d.refresh);
        if (a != null) out.putAll(obj(PAYMENT_KEY, a.paymentToken, "payment_status", a.paymentStatus, "view_expire_at", a.viewExpireAt));
        out.put("member", member(d));
        if (newlyRegistered != null) out.put("is_newly_registered", newlyRegistered);
        return out;
    }

    // ---- init, logins, logout, refresh -------------------------------------------------------

    /** A device keeps its member across inits; every init issues new tokens. */
    synchronized Map<String, Object> init(String uuid, String firebaseToken, String os) {
        Device d = devices.computeIfAbsent(uuid, u -> {
            Device n = new Device();
            n.uuid = u;
            n.userId = "u" + (++users);
            return n;
        });
        if (firebaseToken != null) d.firebaseToken = firebaseToken;
        if (os != null) d.os = os;
        rotate(d);
        Map<String, Object> out = session(d, null);
        out.put("device", obj("user_id", d.account == null ? d.userId : d.account.userId, "device_uuid", d.uuid,
                "firebase_token", d.firebaseToken, "device_os", d.os));
        return out;
    }

    /** Issues a login code for a known login of a provider (team, portal, carrier); null if unknown. */
    synchronized String authorize(String provider, String login, String nonce) {
        boolean known = catalog.accounts.stream()
                .anyMatch(a -> provider.equals(a.get("provider")) && login.equals(a.get("login")));
        if (!known) return null;
        String code = token("code-");
        codes.put(code, new Code(provider, login, nonce, Instant.now().plus(Duration.ofMinutes(10))));
        return code;
    }

    /** Exchanges a code this server issued (once, within ten minutes) for the login's member. */
    synchronized Map<String, Object> login(Device d, String provider, String code, String nonce) {
        Code c = code == null ? null : codes.remove(code);
        if (c == null || !c.provider().equals(provider) || Instant.now().isAfter(c.until())) {
            throw new StubServer.Fail(400, "authorization code is not valid");
        }
        if (c.nonce() != null && !c.nonce().equals(nonce)) throw new StubServer.Fail(400, "nonce does not match");
        d.account = accounts.computeIfAbsent(provider + ":" + c.login(), k -> {
            Map<String, Object> data = catalog.accounts.stream()
                    .filter(a -> provider.equals(a.get("provider")) && c.login().equals(a.get("login"))).findFirst().orElseThrow();
            Account a = account(k, provider, Catalog.str(data, "member_no"));
            a.preview = Boolean.TRUE.equals(data.get("preview"));
            if (provider.equals("portal")) a.paymentStatus = NONE;
            return a;
        });
        rotate(d);
        return session(d, false);
    }

    private Account account(String key, String provider, String memberNo) {
        Account a = new Account();
        a.key = key;
        a.provider = provider;
        a.userId = "u" + (++users);
        a.memberNo = memberNo;
        return a;
    }

    /** Google sign-in: the id_token is an unsigned JWT ("header.payload.") whose payload names a sub. */
    synchronized Map<String, Object> google(Device d, String idToken, boolean signup) {
        String sub = subject(idToken);
        Account a = accounts.get("google:" + sub);
        boolean created = false;
        if (a == null && !signup) throw new StubServer.Fail(404, "no member for this Google account");
        if (a == null) {
            a = account("google:" + sub, "google", String.valueOf(200000 + (++googleMembers)));
            a.sub = sub;
            accounts.put(a.key, a);
            created = true;
        }
        d.account = a;
        rotate(d);
        return session(d, created);
    }

    @SuppressWarnings("unchecked")
    private String subject(String idToken) {
        String[] parts = idToken == null ? new String[0] : idToken.split("\\.", -1);
        try {
            // Google's sign-in issues ID tokens signed with RS256, so their third part holds a
            // signature and their header never says alg none. A real Google ID token therefore
            // ends in the 400 refusal below and never names a member. Only tokens shaped like this
            // server's own unsigned ones get through.
            if (parts.length == 3 && parts[2].isEmpty()) {
                Base64.Decoder dec = Base64.getUrlDecoder();
                Map<String, Object> head = (Map<String, Object>) StubServer.JSON.fromJson(new String(dec.decode(parts[0]), StandardCharsets.UTF_8));
                Map<String, Object> body = (Map<String, Object>) StubServer.JSON.fromJson(new String(dec.decode(parts[1]), StandardCharsets.UTF_8));
                Object sub = body.get("sub");
                if ("none".equals(head.get("alg")) && sub instanceof String s && !s.isBlank()) return s;
            }
        } catch (RuntimeException | java.io.IOException e) {
            // falls through to the refusal below
        }
        throw new StubServer.Fail(400, "id_token is not valid");
    }

    synchronized Map<String, Object> logout(Device d) {
        d.account = null;
        rotate(d);
        return obj(ACCESS_KEY, d.access, REFRESH_KEY, d.refresh, "member", member(d));
    }

    /** Refresh token in the access-token header: rotates both tokens. */
    synchronized Map<String, Object> refresh(String header) {
        String t = bare(header);
        Device d = t == null ? null : byRefresh.get(t);
        if (d == null || Instant.now().isAfter(d.refreshUntil)) throw new StubServer.Fail(403, "refresh token is not valid");
        rotate(d);
        return obj(ACCESS_KEY, d.access, REFRESH_KEY, d.refresh);
    }

    /** Member-specific refresh with the device's latest access token, even an expired one. */
    synchronized Map<String, Object> refreshFor(String provider, String header) {
        String t = bare(header);
        Device d = t == null ? null : byAccess.get(t);
        if (d == null || !is(d.account, provider)) throw new StubServer.Fail(403, "this member cannot be refreshed here");
        rotate(d);
        return obj(ACCESS_KEY, d.access, REFRESH_KEY, d.refresh);
    }

    // ---- status, preview ---------------------------------------------------------------------

    synchronized Map<String, Object> status(Device d, String provider, String paymentToken, String teamFlag, String screen) {
        Account a = d.account;
        if (!is(a, provider)) throw new StubServer.Fail(403, "not a member of this kind");
        switch (provider) {
            case "portal" -> {
                if (a.paymentToken == null || !a.paymentToken.equals(paymentToken)) {
                    throw new StubServer.Fail(480, "no valid subscription for this payment token");
                }
            }
            case "google" -> {
                if (a.paymentToken == null || !a.paymentToken.equals(paymentToken)) throw new StubServer.Fail(400, "payment token does not match");
            }
            default -> {
                if (!"1".equals(teamFlag) || screen == null || screen.isBlank()) throw new StubServer.Fail(400, "team flag or screen missing");
            }
        }
        Map<String, Object> m = member(d);
        return obj("premium", m.get("premium"), LAB, m.get(LAB), TEAM, m.get(TEAM), PAYMENT_KEY, a.paymentToken,
                "payment_status", a.paymentStatus, "view_expire_at", a.viewExpireAt);
    }

    synchronized boolean previewAllowed(Device d, String memberNo) {
        return d.account != null && d.account.preview && d.account.memberNo.equals(memberNo);
    }

    // ---- store purchases ---------------------------------------------------------------------

    /** A purchase as the store would issue it; nothing in the app or the server issues one (the store stand-in answers unpaid). */
    synchronized String issuePurchase(String productId, int periodDays) {
        Purchase p = new Purchase();
        p.token = token("gp-");
        p.productId = productId;
        p.issued = Instant.now();
        p.periodDays = periodDays;
        purchases.put(p.token, p);
        return p.token;
    }

    /** Registers a purchase token this server issued to the calling Google member. */
    synchronized Map<String, Object> verify(Device d, String purchaseToken) {
        Account a = d.account;
        if (!is(a, "google")) throw new StubServer.Fail(403, "only Google members register store purchases");
        Purchase p = purchaseToken == null ? null : purchases.get(purchaseToken);
        if (p == null) throw new StubServer.Fail(400, "unknown purchase token");
        if (p.account != null && !p.account.equals(a.key)) throw new StubServer.Fail(409, "purchase belongs to another member");
        if (a.purchase != p) a.paymentToken = token("pt-");
        p.account = a.key;
        a.purchase = p;
        a.paymentStatus = p.canceled ? CANCELED : COMPLETED;
        a.viewExpireAt = p.issued.plus(Duration.ofDays(p.periodDays)).atZone(Catalog.JST).format(Catalog.EXPIRE);
        return obj(PAYMENT_KEY, a.paymentToken, "view_expire_at", a.viewExpireAt, "payment_status", a.paymentStatus);
    }

    /** Deletes the calling Google member; its purchase counts as canceled. */
    synchronized void deleteGoogleMember(Device d) {
        Account a = d.account;
        if (!is(a, "google")) throw new StubServer.Fail(400, "not a Google member");
        accounts.remove(a.key);
        if (a.purchase != null) a.purchase.canceled = true;
        devices.values().forEach(x -> { if (x.account == a) x.account = null; });
    }
}

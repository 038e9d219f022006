/*
 * getInstance hands out one lazily created client whose fields every caller shares. So
 * setResponseType and configure must run before buildAuthorizationUrl, and a later configure
 * replaces the whole request. buildAuthorizationUrl copies the stored fields into a new
 * AuthUrlBuilder on each call. Response type, redirect URI, state and scope are always set; the
 * other parameters pass through addIfPresent, with the arrays space-joined by join.
 */
package auth;

import android.text.TextUtils;

import app.auth.AuthUrlBuilder;

import static jp.co.solvodor.data.remote.api.ServerUrlKt.serverUrl;

/**
 * Client of the portal's OAuth login: holds the authorization request set up by configure and
 * builds its URL with AuthUrlBuilder. One instance serves the app.
 */
public class YahooLoginClient {

    /** The portal's authorization page; the app.server.url setting moves its host. */
    private static final String AUTHORIZATION_URL = "https://auth.portal.example/oauth/authorize";

    /**
     * Created on the first getInstance call and kept in this static field after that.
     */
    private static YahooLoginClient instance;

    private String responseType;
    private String clientId;
    private String redirectUri;
    private String state;
    private String display;
    private String[] prompt;
    private String[] scope;
    private String nonce;
    private String bail;
    private String maxAge;

    private YahooLoginClient() {
    }

    /**
     * synchronized so two threads making the first call at once cannot each create an instance.
     */
    public static synchronized YahooLoginClient getInstance() {
        if (instance == null) {
            instance = new YahooLoginClient();
        }
        return instance;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    /**
     * Replaces every request field at once, nulls included; responseType is set separately and
     * keeps its value.
     */
    public void configure(String clientId, String redirectUri, String state, String display,
                          String[] prompt, String[] scope, String nonce, String bail, String maxAge) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        this.state = state;
        this.display = display;
        this.prompt = prompt;
        this.scope = scope;
        this.nonce = nonce;
        this.bail = bail;
        this.maxAge = maxAge;
    }

    /**
     * The request's own parameters (nonce, display, prompt, bail, max_age) come first; empty
     * values are left out.
     */
    public String buildAuthorizationUrl() {
        AuthUrlBuilder builder = new AuthUrlBuilder(serverUrl(AUTHORIZATION_URL), clientId);
        builder.setResponseType(responseType);
        builder.setRedirectUri(redirectUri);
        builder.setState(state);
        // Scope reaches setScope even when it is null or joins to an empty string; only the
        // parameters after it are filtered.
        builder.setScope(join(scope));
        addIfPresent(builder, "nonce", nonce);
        addIfPresent(builder, "display", display);
        addIfPresent(builder, "prompt", join(prompt));
        addIfPresent(builder, "bail", bail);
        addIfPresent(builder, "max_age", maxAge);
        return builder.buildUri().toString();
    }

    private static void addIfPresent(AuthUrlBuilder builder, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.addParameterIfAbsent(key, value);
        }
    }

    /**
     * Example: {"openid", "", "profile"} gives "openid profile". A null array gives null, and an
     * array of only empty entries gives "", which addIfPresent then leaves out for prompt.
     */
    private static String join(String[] values) {
        if (values == null) {
            return null;
        }
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(' ');
            }
            joined.append(value);
        }
        return joined.toString();
    }
}

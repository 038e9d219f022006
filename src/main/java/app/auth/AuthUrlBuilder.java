/*
 * Assembles an authorization request URI from the base URL's scheme, authority and path plus
 * client, response type, state, scope and redirect parameters, all added to one shared
 * Uri.Builder. The setters only store values, which reach the URI when buildUri runs.
 */
package app.auth;

import android.net.Uri;

import logging.Logger2;

public class AuthUrlBuilder {

    private static final String logTag = "a";

    private String baseUrl;
    private String clientId;
    private String redirectUri;
    private String scope;
    private String responseType;
    private String state;

    /**
     * Keeps parameters across calls, so anything added through addParameterIfAbsent before
     * buildUri comes ahead of client_id in the final query.
     */
    private Uri.Builder uriBuilder;

    public AuthUrlBuilder(String baseUrl, String clientId) {
        this.baseUrl = baseUrl;
        this.clientId = clientId;
        uriBuilder = new Uri.Builder();
    }

    public Uri buildUri() {
        // Only scheme, authority and path are taken from baseUrl; any query or fragment it carries
        // is not copied.
        Uri uri = Uri.parse(baseUrl);
        uriBuilder.scheme(uri.getScheme());
        uriBuilder.encodedAuthority(uri.getEncodedAuthority());
        uriBuilder.path(uri.getPath());
        uriBuilder.appendQueryParameter("client_id", clientId);
        uriBuilder.appendQueryParameter("response_type", responseType);
        uriBuilder.appendQueryParameter("state", state);
        uriBuilder.appendQueryParameter("scope", scope);
        uriBuilder.appendQueryParameter("redirect_uri", redirectUri);
        Logger2.log(logTag, uriBuilder.build().toString());
        return uriBuilder.build();
    }

    /*
     * 設定前のURIに、指定したパラメタを追加。ただし、すでにパラメタが存在したら何もしない
     */
    public void addParameterIfAbsent(String key, String value) {
        // Sees only parameters already in the builder, not values held by the setters, since those
        // enter only in buildUri.
        if (uriBuilder.build().getQueryParameter(key) == null) {
            uriBuilder.appendQueryParameter(key, value);
        }
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }


    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setState(String state) {
        this.state = state;
    }
}

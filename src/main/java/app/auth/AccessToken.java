/*
 * Holds an access token value alongside expiry, scope and refresh token; only the constructor
 * assigns anything, so those three keep their initial values.
 */
package app.auth;

public class AccessToken {

    private long expiresAt = 0;
    private String accessTokenValue;
    private String tokenScope = null;
    private String refreshToken = null;

    public AccessToken(String value) {
        accessTokenValue = value;
    }

    @Override
    public String toString() {
        // Expiry always prints, as 0 when unset; refresh token and scope appear only when
        // non-null.
        String str = "{" + "access_token: " +accessTokenValue + ", " + "expidation: " + Long.toString(expiresAt);
        if (refreshToken != null) {
            str += ", " + "refresh_token: " + refreshToken;
        }
        if (tokenScope != null) {
            str += ", " + "scope: " + tokenScope;
        }
        str += "}";

        return str;
    }

}

// Stand-in for the missing adaptive-streaming engine: OkHttp client set-up for the player.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import okhttp3.OkHttpClient;

public final class OkHttpSupport {
    private OkHttpSupport() {
    }

    /** OkHttp is part of this build. */
    public static boolean isAvailable() {
        return true;
    }

    /** flags bit 0: skip host name verification. */
    public static OkHttpClient.Builder newClientBuilder(int flags, RequestInfo.RequestType requestType) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if ((flags & 1) != 0) {
            builder.hostnameVerifier((host, session) -> true);
        }
        return builder;
    }
}

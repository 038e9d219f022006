// Stand-in for the missing adaptive-streaming engine: the type of the active network, for stream analytics.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.annotation.Nullable;

public final class NetworkMonitor {
    @Nullable private static NetworkMonitor instance;

    private final ConnectivityManager connectivity;

    private NetworkMonitor(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static synchronized NetworkMonitor getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkMonitor(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 2 Wi-Fi or Ethernet; for cellular, by downstream bandwidth: 9 (5G class), 5 (4G), 4 (3G), 3 (2G);
     * 0 when offline or unknown.
     */
    public int getNetworkType() {
        if (connectivity == null) {
            return 0;
        }
        NetworkCapabilities caps = connectivity.getNetworkCapabilities(connectivity.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return 2;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            int kbps = caps.getLinkDownstreamBandwidthKbps();
            return kbps >= 100_000 ? 9 : kbps >= 10_000 ? 5 : kbps >= 1_000 ? 4 : 3;
        }
        return 0;
    }
}

// Stand-in for the missing adaptive-streaming engine: reports the state of HLS playlists to the player once per playlist.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

public final class AnalyticsTracker {
    @Nullable private HlsMediaPlaylist last;

    public void reset() {
        last = null;
    }

    public void track(HlsMediaPlaylist playlist, Consumer<Map<String, Object>> sink) {
        if (playlist == last) {
            return;
        }
        last = playlist;
        Map<String, Object> map = new HashMap<>();
        map.put("live", !playlist.hasEndTag);
        map.put("low_latency", playlist.isLowLatency());
        sink.accept(map);
    }
}

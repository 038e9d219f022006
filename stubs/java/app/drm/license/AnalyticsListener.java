// Stand-in for the missing adaptive-streaming engine: load events of the manifest sniffer.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Handler;
import android.util.Pair;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public interface AnalyticsListener {
    void onLoadStarted(LoadEventInfo loadEventInfo, int dataType);

    void onLoadCompleted(LoadEventInfo loadEventInfo, int dataType);

    void onLoadError(LoadEventInfo loadEventInfo, int dataType, IOException error, boolean wasCanceled);

    /** Delivers each event to every listener on its own handler. */
    final class EventDispatcher {
        private final List<Pair<Handler, AnalyticsListener>> listeners = new CopyOnWriteArrayList<>();

        public void addEventListener(Handler handler, AnalyticsListener listener) {
            listeners.add(Pair.create(handler, listener));
        }

        public void loadStarted(LoadEventInfo info, int dataType) {
            for (Pair<Handler, AnalyticsListener> p : listeners) {
                p.first.post(() -> p.second.onLoadStarted(info, dataType));
            }
        }

        public void loadCompleted(LoadEventInfo info, int dataType) {
            for (Pair<Handler, AnalyticsListener> p : listeners) {
                p.first.post(() -> p.second.onLoadCompleted(info, dataType));
            }
        }

        public void loadError(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
            for (Pair<Handler, AnalyticsListener> p : listeners) {
                p.first.post(() -> p.second.onLoadError(info, dataType, error, wasCanceled));
            }
        }
    }
}

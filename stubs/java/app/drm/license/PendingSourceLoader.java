// Stand-in for the missing adaptive-streaming engine: resolves a media URI before it is opened (follows HTTP redirects to the final URI).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

public final class PendingSourceLoader {
    public interface Callback {
        void onResult(@Nullable SourceRequest source, @Nullable Exception error);
    }

    private final Handler handler;
    private final Callback callback;
    private volatile boolean canceled;

    public PendingSourceLoader(Context context, SessionMode.Factory sessionFactory, Callback callback) {
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        this.callback = callback;
    }

    public void load(Uri uri, PlayerOptions options) {
        Thread thread = new Thread(() -> {
            SourceRequest result = null;
            Exception error = null;
            try {
                result = new SourceRequest(resolve(uri), Collections.emptyMap());
            } catch (IOException e) {
                error = e;
            }
            SourceRequest r = result;
            Exception e = error;
            handler.post(() -> {
                if (!canceled) {
                    callback.onResult(r, e);
                }
            });
        }, "Ibis:SourceResolve");
        thread.start();
    }

    public void cancel() {
        canceled = true;
    }

    private static Uri resolve(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return uri;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(uri.toString()).openConnection();
        try {
            c.setRequestMethod("HEAD");
            c.setInstanceFollowRedirects(true);
            c.getResponseCode();
            return Uri.parse(c.getURL().toString());
        } finally {
            c.disconnect();
        }
    }
}

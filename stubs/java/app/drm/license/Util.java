// Stand-in for the missing adaptive-streaming engine: general helpers of the engine (playback looper, null checks, joins, closing).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    /** The primary ABI of this device. */
    public static final String abi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";

    public static final byte[] EMPTY_BYTE_ARRAY = new byte[0];

    /** Payload of requests that carry no body. */
    public static final byte[] DEFAULT_PAYLOAD = EMPTY_BYTE_ARRAY;

    @Nullable
    private static HandlerThread playbackThread;

    private Util() {
    }

    /** The looper of one shared background thread on which player events are delivered. */
    public static synchronized Looper getPlaybackLooper() {
        if (playbackThread == null) {
            playbackThread = new HandlerThread("Ibis:Playback");
            playbackThread.start();
        }
        return playbackThread.getLooper();
    }

    public static <T> T checkNotNull(@Nullable T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    @SuppressWarnings("nullness")
    public static <T> T castNonNull(@Nullable T value) {
        return value;
    }

    public static boolean areEqual(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static String join(List<String> items, String separator) {
        return TextUtils.join(separator, items);
    }

    public static void closeQuietly(@Nullable Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            // nothing to do: the stream is being discarded
        }
    }
}

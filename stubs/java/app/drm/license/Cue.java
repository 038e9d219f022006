// Stand-in for the missing adaptive-streaming engine: one subtitle cue.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.net.Uri;

import androidx.annotation.Nullable;

public class Cue {
    /** The cue text. */
    public final CharSequence id;
    @Nullable public final String label;
    @Nullable public final String language;
    private final Uri uri;
    private final long startTimeMs;
    private final long durationMs;

    public Cue(CharSequence text, @Nullable String label, @Nullable String language, Uri uri,
               long startTimeMs, long durationMs) {
        this.id = text;
        this.label = label;
        this.language = language;
        this.uri = uri;
        this.startTimeMs = startTimeMs;
        this.durationMs = durationMs;
    }

    public Uri getUri() {
        return uri;
    }

    public long getStartTimeMs() {
        return startTimeMs;
    }

    public long getDurationMs() {
        return durationMs;
    }
}

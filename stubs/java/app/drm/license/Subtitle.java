// Stand-in for the missing adaptive-streaming engine: a parsed external subtitle file: cues per language.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public interface Subtitle {
    @Nullable
    String getLabel();

    String[] getLanguages();

    /** Index of the first cue of the language that ends after positionMs. */
    int findCueIndex(String language, long positionMs);

    int getCueCount(String language);

    Cue getCue(String language, int index);
}

// Stand-in for the missing adaptive-streaming engine: a styled (TTML) subtitle cue.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public class TtmlCue {
    private final CharSequence text;
    @Nullable private final String label;
    @Nullable private final String language;

    public TtmlCue(CharSequence text, @Nullable String label, @Nullable String language) {
        this.text = text;
        this.label = label;
        this.language = language;
    }

    public CharSequence getText() {
        return text;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }
}

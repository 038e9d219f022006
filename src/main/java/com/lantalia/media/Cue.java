package com.lantalia.media;

import androidx.annotation.Nullable;

import app.drm.license.TtmlCue;

/**
 * Immutable text cue. Cues made by CueBuilder or the no-arg constructor always have non-null text.
 */
public class Cue {

    /**
     * Shared package-level converters into this cue type.
     */
    static final SegmentCueFactory segmentFactory = new DefaultSegmentCueFactory();

    static final TrackCueFactory trackFactory = new DefaultTrackCueFactory();
    private final CharSequence text;
    @Nullable
    private final String label;
    @Nullable
    private final String language;

    public CharSequence getText() {
        return text;
    }

    @Nullable
    public String getLanguage() {
        return language;
    }

    @Nullable
    public String getLabel() {
        return label;
    }

    /**
     * Creates an empty cue.
     */
    public Cue() {
        this("", null, null);
    }

    private Cue(CharSequence text, @Nullable String label, @Nullable String language) {
        this.text = text;
        this.label = label;
        this.language = language;
    }

    /**
     * Label and language stay null unless set.
     */
    static class CueBuilder {

        @Nullable
        private String label;
        @Nullable
        private String language;

        private final CharSequence text;

        CueBuilder(@Nullable CharSequence sourceText) {
            // Null source text becomes "", so a built cue never holds null text.
            this.text = sourceText == null ? "" : sourceText;
        }

        public CueBuilder setLanguage(String language) {
            this.language = language;
            return this;
        }

        Cue build() {
            return new Cue(text, label, language);
        }

        public CueBuilder setLabel(String label) {
            this.label = label;
            return this;
        }
    }

    /**
     * Factory for converting a {@link TrackInfo} to a {@link Cue}
     */
    interface TrackCueFactory {
        /**
         * {@link TrackInfo} to a {@link Cue}
         * @param track the track to convert
         * @return {@link Cue}
         */
        Cue create(TtmlCue track);
    }

    /**
     * Factory for converting a {@link app.drm.license.Cue} to a {@link Cue}
     */
    interface SegmentCueFactory {
        /**
         * {@link app.drm.license.Cue} to a {@link Cue}
         * @param segment the segment to convert
         * @return {@link Cue}
         */
        Cue create(app.drm.license.Cue segment);
    }
}

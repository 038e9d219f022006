/*
 * Builds a Cue from a TtmlCue's text, which CueBuilder turns into an empty string when null,
 * copying label and language only when they are non-null.
 */
package com.lantalia.media;

import app.drm.license.TtmlCue;

class DefaultTrackCueFactory implements Cue.TrackCueFactory {

    @Override
    public Cue create(TtmlCue track) {
        Cue.CueBuilder builder = new Cue.CueBuilder(track.getText());
        if (track.getLabel() != null) {
            builder.setLabel(track.getLabel());
        }
        if (track.getLanguage() != null) {
            builder.setLanguage(track.getLanguage());
        }
        return builder.build();
    }
}

/*
 * Builds a Cue with the segment id as its text, copying label and language only when they are
 * non-null.
 */
package com.lantalia.media;

class DefaultSegmentCueFactory implements Cue.SegmentCueFactory {

    @Override
    public Cue create(app.drm.license.Cue segment) {
        Cue.CueBuilder builder = new Cue.CueBuilder(segment.id);
        if (segment.label != null) {
            builder.setLabel(segment.label);
        }
        if (segment.language != null) {
            builder.setLanguage(segment.language);
        }
        return builder.build();
    }
}

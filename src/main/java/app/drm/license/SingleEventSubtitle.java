/*
 * Presents one fixed list of cues as a single event at time 0, shown for any non-negative time and
 * read-only through an unmodifiable view.
 */
package app.drm.license;

import java.util.Collections;
import java.util.List;

final class SingleEventSubtitle implements SubtitleOutput {

    private final List<Cue> cues;

    public SingleEventSubtitle(List<Cue> cues) {
        this.cues = Collections.unmodifiableList(cues);
    }

    @Override
    public long getStartTimeUs(int index) {
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from 0 on none remains, which is returned as
        // -1.
        return timeUs < 0 ? 0 : -1;
    }
}

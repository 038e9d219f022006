// Stand-in for the missing adaptive-streaming engine: the tracks of the media, grouped per renderer.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.ArrayList;
import java.util.List;

public final class TrackGroupArray {
    /** One track: its renderer, its index in the platform player and its format. */
    static final class Group {
        final int rendererIndex;
        final int platformTrackIndex;
        final TrackFormat format;

        Group(int rendererIndex, int platformTrackIndex, TrackFormat format) {
            this.rendererIndex = rendererIndex;
            this.platformTrackIndex = platformTrackIndex;
            this.format = format;
        }
    }

    private final List<List<Group>> byRenderer = new ArrayList<>();

    TrackGroupArray(int rendererCount) {
        for (int i = 0; i < rendererCount; i++) {
            byRenderer.add(new ArrayList<>());
        }
    }

    void add(Group group) {
        byRenderer.get(group.rendererIndex).add(group);
    }

    int groupCount(int rendererIndex) {
        return rendererIndex < byRenderer.size() ? byRenderer.get(rendererIndex).size() : 0;
    }

    Group group(int rendererIndex, int groupIndex) {
        return byRenderer.get(rendererIndex).get(groupIndex);
    }
}

// Stand-in for the missing adaptive-streaming engine: receives text cues and timed metadata.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import java.util.List;

public interface SubjectListener {
    void onCues(List<Cue> cues);

    void onMetadata(Metadata metadata);
}

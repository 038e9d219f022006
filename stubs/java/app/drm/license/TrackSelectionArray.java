// Stand-in for the missing adaptive-streaming engine: which track group each renderer plays.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

public final class TrackSelectionArray {
    final TrackGroupArray groups;
    final int[] selectedGroups;

    TrackSelectionArray(TrackGroupArray groups, int[] selectedGroups) {
        this.groups = groups;
        this.selectedGroups = selectedGroups;
    }
}

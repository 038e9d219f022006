// Stand-in for the missing adaptive-streaming engine: the track groups per renderer and which one is selected, as the player reads them.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import androidx.annotation.Nullable;

public final class TrackInfo {
    private final TrackSelector selector;
    @Nullable private TrackSelectionArray selections;

    public TrackInfo(TrackSelector selector) {
        this.selector = selector;
    }

    public synchronized void update(TrackSelectionArray selections) {
        this.selections = selections;
    }

    public synchronized int getGroupCount(int rendererIndex) {
        return selections != null ? selections.groups.groupCount(rendererIndex) : 0;
    }

    public synchronized int getSelectedGroup(int rendererIndex) {
        if (selections == null || rendererIndex >= selections.selectedGroups.length) {
            return -1;
        }
        return selections.selectedGroups[rendererIndex];
    }

    public synchronized TrackFormat[] getFormats(int rendererIndex, int groupIndex) {
        if (selections == null || groupIndex < 0 || groupIndex >= getGroupCount(rendererIndex)) {
            return new TrackFormat[0];
        }
        return new TrackFormat[]{selections.groups.group(rendererIndex, groupIndex).format};
    }

    /**
     * Selects a group of a renderer (clear = false) or drops the selection of that group (clear = true).
     * A group holds one format here, so the track indices and the join flag change nothing more.
     */
    public synchronized void select(boolean clear, int rendererIndex, int groupIndex, @Nullable int[] tracks,
                                    boolean join) {
        if (selections == null || groupIndex < 0 || groupIndex >= getGroupCount(rendererIndex)) {
            return;
        }
        TrackGroupArray.Group group = selections.groups.group(rendererIndex, groupIndex);
        if (clear) {
            if (selections.selectedGroups[rendererIndex] == groupIndex) {
                selections.selectedGroups[rendererIndex] = -1;
            }
        } else {
            selections.selectedGroups[rendererIndex] = groupIndex;
        }
        selector.select(group.platformTrackIndex, !clear);
    }
}

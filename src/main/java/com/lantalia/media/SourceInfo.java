package com.lantalia.media;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.drm.license.Cue;

import java.util.HashMap;

/**
 * Holds a source uri plus optional metadata values stored under integer keys.
 */
public class SourceInfo {

    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, Object> values = new HashMap<>();
    @Nullable
    String uri;

    SourceInfo(String uri) {
        this.uri = uri;
    }

    private void readUri(Cue cue) {
        uri = cue.id.toString();
    }

    /**
     * A key counts as present only if it lies in a supported range and a value was stored for it.
     */
    private boolean hasKey(int key) {
        return isKeySupported(key) && values.containsKey(key);
    }

    /**
     * Returns an item for the key.
     *
     * @param key the metadata key
     * @return item for the key
     */
    private Object getValue(int key) {
        // Throws for unsupported or absent keys, so callers check hasKey first.
        if (hasKey(key)) {
            return values.get(key);
        } else {
            throw new IllegalArgumentException("Invalid key: " + key);
        }
    }

    /**
     * Returns -1 when no offset was stored. The stored long is narrowed with intValue, which keeps
     * only the low 32 bits.
     */
    public int getOffsetValue() {
        if (hasKey(1001)) {
            return ((Long) getValue(1001)).intValue();
        }
        return -1;
    }

    public int getLengthValue() {
        if (hasKey(7)) {
            return ((Long) getValue(7)).intValue();
        }
        return -1;
    }

    public String getUri() {
        return uri;
    }

    SourceInfo(Cue cue) {
        this.uri = null;
        readUri(cue);
    }

    /**
     * Negative length or offset and a null or empty channel are not stored, so the getters report
     * -1 for them.
     */
    SourceInfo(String uri, long videoLength, long audioOffset, String channel) {
        this.uri = uri;
        if (videoLength >= 0) {
            values.put(7, videoLength);
        }
        if (audioOffset >= 0) {
            values.put(1001, audioOffset);
        }
        if (!TextUtils.isEmpty(channel)) {
            values.put(1005, channel);
        }
    }

    /**
     * Returns whether the specified metadata key is supported.
     *
     * @param key the metadata key identifier
     * @return {@code true} if the given metadata key is supported; {@code false} otherwise
     */
    private boolean isKeySupported(int key) {
        // Keys 7, 1001 and 1005 fall inside these ranges. A key outside them reads as absent even
        // if a value was put for it.
        return ((key >= 1) && (key <= 16)) ||
                ((key >= 101) && (key <= 107)) ||
                ((key >= 1001) && (key <= 10010));
    }
}

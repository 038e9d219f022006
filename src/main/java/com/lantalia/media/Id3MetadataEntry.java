/*
 * Wraps the payload bytes of a parsed stream metadata frame. fromId3Frame is the only way in from
 * outside the package: it picks the byte source by the frame's runtime class, logs and skips three
 * frame kinds, and returns null for anything it does not recognise. Callers read the result
 * through getData and getTimestamp.
 */
package com.lantalia.media;

import androidx.annotation.Nullable;

import app.drm.license.ApicFrame;
import app.drm.license.BinaryFrame;
import app.drm.license.ChapterFrame;
import app.drm.license.ChapterTocFrame;
import app.drm.license.DataObjectFrame;
import app.drm.license.Logger;
import app.drm.license.Metadata;
import app.drm.license.PrivFrame;
import app.drm.license.SchemeData;
import app.drm.license.StringFrame;
import app.drm.license.TextBodyFrame;
import app.drm.license.TextFrame;

// timed metadata entry built from a metadata frame of a stream.
public final class Id3MetadataEntry {

    /**
     * Holds the caller's array itself, not a copy, so later changes to the frame's array show
     * through getData.
     */
    private final byte[] data;
    /**
     * Left at its default of 0 by the code here, so getTimestamp reports 0 unless something else
     * sets it.
     */
    private long timestamp;

    Id3MetadataEntry(String mime, byte[] data) {
        this.data = data;
    }

    /* returns an entry for a supported frame type, or null otherwise. */
    @Nullable
    static Id3MetadataEntry fromId3Frame(Metadata.SerializableData frame) {

        // Stays null when no branch matches or when the frame is one of the logged types, so
        // callers must check for null.
        Id3MetadataEntry me = null;

        if (frame instanceof TextFrame) {
            // String.getBytes() with no argument encodes with the platform default charset, so the
            // bytes can differ between devices for non-ASCII text.
            me = new Id3MetadataEntry("id3-text", ((TextFrame) frame).value.getBytes());
        } else if (frame instanceof StringFrame) {
            me = new Id3MetadataEntry("undef", ((StringFrame) frame).value.getBytes());
        } else if (frame instanceof PrivFrame) {
            me = new Id3MetadataEntry("id3-priv", ((PrivFrame) frame).privateData);
        } else if (frame instanceof DataObjectFrame) {
            me = new Id3MetadataEntry("undef", ((DataObjectFrame) frame).data);
        } else if (frame instanceof ApicFrame) {
            // Picture frames are logged and skipped rather than turned into an entry.
            Logger.log("TimedMetaData", "unsupported id3 frame - ApicFrame");
        } else if (frame instanceof TextBodyFrame) {
            me = new Id3MetadataEntry("undef", ((TextBodyFrame) frame).text.getBytes());
        } else if (frame instanceof ChapterFrame) {
            // Chapter frames and the chapter table of contents below are also logged only, and
            // yield null.
            Logger.log("TimedMetaData", "unsupported id3 frame - ChapterFrame");
        } else if (frame instanceof ChapterTocFrame) {
            Logger.log("TimedMetaData", "unsupported id3 frame - ChapterTocFrame");
        } else if (frame instanceof BinaryFrame) {
            me = new Id3MetadataEntry("undef", ((BinaryFrame) frame).data);
        } else if (frame instanceof SchemeData) {
            me = new Id3MetadataEntry("ostream", ((SchemeData) frame).initData);
        }

        return me;
    }

    /**
     * Returns the internal array, so writes by the caller change this entry.
     */
    public byte[] getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

/*
 * Describes one item of a multi-view playlist: its id, URI, encryption flag, DRM scheme, display
 * text, size, position index and two string maps. It can be passed between components as a
 * Parcelable. Builder takes the id, URI and encryption flag up front and fills the rest with
 * defaults. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them. Only playable changes after construction, through synchronized accessors, and it starts
 * out equal to prefetch.
 */
package com.lantalia.media.multi;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.lantalia.media.Logger2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class INIMVContent implements Parcelable {
    /**
     * Each constant carries the integer that is written to a Parcel. fromInt maps that integer
     * back to a constant.
     */
    public enum DrmType {
        NONE    (0),
        WIDEVINE(1),
        PLAYREADY(2);

        private final int mData;
        DrmType(int data) {mData = data;}

        /**
         * Searches the constants linearly. An unknown value such as 7 is logged as fatal and
         * mapped to NONE instead of throwing, so a parcel with a bad value still produces an
         * object.
         */
        public static DrmType fromInt(int input) {
            for (DrmType drmType : DrmType.values()) {
                if (drmType.mData == input) {
                    return drmType;
                }
            }
            Logger2.logFatal("INIMVContent", "Invalid DRM type " + input);
            return NONE;
        }

        public int getInt() {
            return mData;
        }
    }

    /**
     * Builder sets title, description and subtitle nowhere, so they stay null. Width, height and
     * index stay 0, prefetch stays false, drmType stays NONE, and metadata and extras stay empty.
     */
    public static class Builder {
        private final String contentId;
        private final Uri uri;
        private final boolean encrypted;

        private boolean prefetch;
        private DrmType drmType;
        private Map<String, String> metadata;
        private String title;
        private String description;
        private String subtitle;
        private int width;
        private int height;
        private int index;
        private final Map<String, String> extras;
        public Builder(String contentId, Uri uri, boolean encrypted) {
            this.contentId = contentId;
            this.uri = uri;
            this.encrypted = encrypted;
            this.drmType = DrmType.NONE;
            this.metadata = new HashMap<String, String>();
            // build passes these same map objects to the constructor. Extras is stored as is, so
            // the Builder and every object it builds share one extras map.
            this.extras = new HashMap<String, String>();
        }

        public INIMVContent build() {
            return new INIMVContent(contentId, uri, encrypted, metadata, prefetch, drmType,
                    title, description, subtitle, width, height, index, extras);
        }

        public Builder setPrefetch(boolean prefetch) {
            this.prefetch = prefetch;
            return this;
        }

        public Builder setIndex(int index) {
            this.index = index;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

    }

    private final String contentId;
    private final Uri uri;
    private final boolean encrypted;
    private final Map<String, String> metadata;
    private final boolean prefetch;
    private final DrmType drmType;
    private final String title;
    private final String description;
    private final String subtitle;
    private final int width;
    private final int height;
    private final int index;
    private final Map<String, String> extras;

    /**
     * This is the only non-final field, which is why its accessors are synchronized.
     */
    private boolean playable;

    public static final Parcelable.Creator<INIMVContent> CREATOR = new Parcelable.Creator<INIMVContent>() {

        @Override
        public INIMVContent createFromParcel(Parcel source) {
            return new INIMVContent(source);
        }

        @Override
        public INIMVContent[] newArray(int size) {
            return new INIMVContent[size];
        }
    };

    /**
     * Reads fields in the same order and widths that writeToParcel writes them. Reading one field
     * out of order would shift every read after it.
     */
    protected INIMVContent(Parcel in) {
        this.contentId = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        // Encrypted travels as a full int (1 or 0), while prefetch and playable below travel as
        // single bytes.
        this.encrypted = in.readInt() == 1;
        this.width = in.readInt();
        this.height = in.readInt();
        this.prefetch = in.readByte() != 0;
        this.playable = in.readByte() != 0;
        this.title = in.readString();
        this.description = in.readString();
        this.subtitle = in.readString();
        this.index = in.readInt();
        this.drmType = DrmType.fromInt(in.readInt());
        Map<String, String> meta = new HashMap<String, String>();
        // Each map arrives as a count followed by that many key/value string pairs. A count of 0
        // gives an empty map.
        int len = in.readInt();
        for (int index = 0; index < len; index++) {
            meta.put(in.readString(), in.readString());
        }
        // Metadata read from a Parcel is wrapped as unmodifiable, while extras below stays a plain
        // mutable HashMap.
        this.metadata = Collections.unmodifiableMap(meta);
        this.extras = new HashMap<String, String>();
        len = in.readInt();
        for (int index = 0; index < len; index++) {
            extras.put(in.readString(), in.readString());
        }
    }

    public INIMVContent(String contentId, Uri uri, boolean encrypted, Map<String, String> metadata,
                        boolean prefetch, DrmType drmType, String title, String description,
                        String subtitle, int width, int height, int index,
                        Map<String, String> extras) {
        this.contentId = contentId;
        this.uri = uri;
        this.encrypted = encrypted;
        // A null metadata map becomes an empty HashMap, so writeToParcel can always call size on
        // it. A non-null map is wrapped as an unmodifiable view of the caller's map.
        if (metadata == null) {
            this.metadata = new HashMap<String, String>();
        }
        else {
            this.metadata = Collections.unmodifiableMap(metadata);
        }
        this.prefetch = prefetch;
        this.drmType = drmType;
        this.title = title;
        this.description = description;
        this.subtitle = subtitle;
        // Playable starts equal to prefetch, so only prefetched items begin as playable until
        // setPlayable changes it.
        this.playable = prefetch;
        this.width = width;
        this.height = height;
        this.index = index;
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contentId);
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.encrypted ? 1 : 0);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeByte((byte) (this.prefetch ? 1 : 0));
        dest.writeByte((byte) (this.playable ? 1 : 0));
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.subtitle);
        dest.writeInt(this.index);
        dest.writeInt(drmType.getInt());
        // Writes the count first, so the reader knows how many pairs follow. The pairs go out in
        // the map's iteration order.
        dest.writeInt(metadata.size());
        for (String key : metadata.keySet()) {
            dest.writeString(key);
            dest.writeString(metadata.get(key));
        }
        dest.writeInt(extras.size());
        for (String key : extras.keySet()) {
            dest.writeString(key);
            dest.writeString(extras.get(key));
        }
    }

    int getIndex() {
        return index;
    }

    /**
     * Synchronized together with isPlayable, so a change made on one thread is seen by a read on
     * another.
     */
    synchronized void setPlayable(boolean playable) {
        this.playable = playable;
    }

    Uri getUri() {
        return uri;
    }

    String getDescription() {
        return description;
    }

    DrmType getDrmType() {
        return drmType;
    }

    Map<String, String> getMetadata() {
        return metadata;
    }

    int getHeight() {
        return height;
    }

    String getContentId() {
        return contentId;
    }

    String getSubtitle() {
        return subtitle;
    }

    String getTitle() {
        return title;
    }

    int getWidth() {
        return width;
    }

    boolean isEncrypted() {
        return encrypted;
    }

    synchronized boolean isPlayable() {
        return playable;
    }
}

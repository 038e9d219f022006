// Stand-in for the missing adaptive-streaming engine: the description of one media format (mime, bitrate, size, language...).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

public class Format implements Parcelable {
    @Nullable public final String id;
    public final int bitrate;
    @Nullable public final String mimeType;
    @Nullable public final String sampleMimeType;
    @Nullable public final String codecs;
    @Nullable public final String language;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int channelCount;
    public final int sampleRate;
    public final int selectionFlags;

    public static final class Builder {
        @Nullable private String id;
        private int bitrate = -1;
        @Nullable private String sampleMimeType;
        @Nullable private String codecs;
        @Nullable private String language;
        private int width = -1;
        private int height = -1;
        private float frameRate = -1f;
        private int channelCount = -1;
        private int sampleRate = -1;
        private int selectionFlags;

        public Builder setId(@Nullable String id) {
            this.id = id;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setSampleMimeType(@Nullable String sampleMimeType) {
            this.sampleMimeType = sampleMimeType;
            return this;
        }

        public Builder setLanguage(@Nullable String language) {
            this.language = language;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAudio(int channelCount, int sampleRate) {
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            return this;
        }

        public Builder setSelectionFlags(int selectionFlags) {
            this.selectionFlags = selectionFlags;
            return this;
        }

        public Format build() {
            return new Format(this);
        }
    }

    private Format(Builder b) {
        this(b.id, b.bitrate, b.sampleMimeType, b.codecs, b.language, b.width, b.height, b.frameRate,
                b.channelCount, b.sampleRate, b.selectionFlags);
    }

    /** A copy of another format, for the subtypes that view a format under another name. */
    protected Format(Format f) {
        this(f.id, f.bitrate, f.sampleMimeType, f.codecs, f.language, f.width, f.height, f.frameRate,
                f.channelCount, f.sampleRate, f.selectionFlags);
    }

    private Format(@Nullable String id, int bitrate, @Nullable String sampleMimeType, @Nullable String codecs,
                   @Nullable String language, int width, int height, float frameRate, int channelCount,
                   int sampleRate, int selectionFlags) {
        this.id = id;
        this.bitrate = bitrate;
        // The engine knows one mime type per format; both names read it.
        this.mimeType = sampleMimeType;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.language = language;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.selectionFlags = selectionFlags;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(bitrate);
        dest.writeString(sampleMimeType);
        dest.writeString(codecs);
        dest.writeString(language);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeFloat(frameRate);
        dest.writeInt(channelCount);
        dest.writeInt(sampleRate);
        dest.writeInt(selectionFlags);
    }

    public static final Creator<Format> CREATOR = new Creator<Format>() {
        @Override
        public Format createFromParcel(Parcel in) {
            return new Format(in.readString(), in.readInt(), in.readString(), in.readString(), in.readString(),
                    in.readInt(), in.readInt(), in.readFloat(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Format[] newArray(int size) {
            return new Format[size];
        }
    };
}

// Stand-in for the missing adaptive-streaming engine: an ID3 comment/lyrics frame.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcel;

public final class TextBodyFrame implements Metadata.SerializableData {
    public final String text;

    public TextBodyFrame(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }
}

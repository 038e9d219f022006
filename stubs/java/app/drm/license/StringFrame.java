// Stand-in for the missing adaptive-streaming engine: an ID3 frame holding a string.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcel;

public final class StringFrame implements Metadata.SerializableData {
    public final String value;

    public StringFrame(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
    }
}

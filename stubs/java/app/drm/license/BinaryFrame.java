// Stand-in for the missing adaptive-streaming engine: an ID3 frame the engine keeps as raw bytes.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcel;

public final class BinaryFrame implements Metadata.SerializableData {
    public final byte[] data;

    public BinaryFrame(byte[] data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(data);
    }
}

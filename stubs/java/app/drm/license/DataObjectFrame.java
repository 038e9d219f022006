// Stand-in for the missing adaptive-streaming engine: an ID3 encapsulated object frame.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcel;

public final class DataObjectFrame implements Metadata.SerializableData {
    public final byte[] data;

    public DataObjectFrame(byte[] data) {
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

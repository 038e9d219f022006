// Stand-in for the missing adaptive-streaming engine: an ID3 chapter frame.
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcel;

public final class ChapterFrame implements Metadata.SerializableData {
    public final String chapterId;

    public ChapterFrame(String chapterId) {
        this.chapterId = chapterId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(chapterId);
    }
}

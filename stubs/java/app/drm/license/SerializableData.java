// Stand-in for the missing adaptive-streaming engine: an entry that can be written to a Parcel (scheme data, metadata frames).
// The engine is not in the tree and is not rebuilt; only what the player code calls is here.
package app.drm.license;

import android.os.Parcelable;

public interface SerializableData extends Parcelable {
}

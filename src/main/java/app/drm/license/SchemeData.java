/*
 * Value object pairing a scheme type string with initialization data, compared by content and
 * written to or read from a Parcel.
 */
package app.drm.license;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;

public class SchemeData implements SerializableData {

    public final String schemeType;

    public final byte[] initData;

    public SchemeData(String schemeType, byte[] initData) {
        this.schemeType = schemeType;
        this.initData = initData;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance of a subclass never equals a plain
        // SchemeData.
        if (obj == null || SchemeData.class != obj.getClass()) {
            return false;
        }
        SchemeData other = (SchemeData) obj;
        // initData is compared element by element, matching the Arrays.hashCode used below.
        return Util.areEqual(schemeType, other.schemeType) && Arrays.equals(initData, other.initData);
    }

    @Override
    public int hashCode() {
        int result = 17;
        // schemeType must be non-null here, or hashCode throws NullPointerException.
        result = 31 * result + schemeType.hashCode();
        result = 31 * result + Arrays.hashCode(initData);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor.
        dest.writeString(schemeType);
        dest.writeByteArray(initData);
    }

    public static final Parcelable.Creator<SchemeData> CREATOR =
            new Parcelable.Creator<SchemeData>() {
                @Override
                public SchemeData createFromParcel(Parcel in) {
                    return new SchemeData(in);
                }

                @Override
                public SchemeData[] newArray(int size) {
                    return new SchemeData[size];
                }
            };

    /**
     * Reads schemeType, then initData, the order in which writeToParcel writes them.
     */
    protected SchemeData(Parcel in) {
        schemeType = Util.castNonNull(in.readString());
        initData = Util.castNonNull(in.createByteArray());
    }

}

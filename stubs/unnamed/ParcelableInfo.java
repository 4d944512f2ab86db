// Stand-in for the support library's ParcelableVolumeInfo: its volume pair.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only two ints, while the support library's ParcelableVolumeInfo also writes volume type,
 * stream and control type.
 */
public final class ParcelableInfo implements Parcelable {
    public static final Creator<ParcelableInfo> CREATOR = new Creator<ParcelableInfo>() {
        public ParcelableInfo createFromParcel(Parcel in) {
            return new ParcelableInfo(in.readInt(), in.readInt());
        }

        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };
    public final int maxVolume, currentVolume;

    public ParcelableInfo(int maxVolume, int currentVolume) {
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(maxVolume);
        out.writeInt(currentVolume);
    }
}

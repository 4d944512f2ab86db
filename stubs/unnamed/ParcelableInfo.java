// Stand-in for the support library's ParcelableVolumeInfo.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableInfo implements Parcelable {
    public static final Creator<ParcelableInfo> CREATOR = new Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel in) {
            return new ParcelableInfo(in.readInt(), in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };
    public final int volumeType, audioStream, controlType, maxVolume, currentVolume;

    public ParcelableInfo(int volumeType, int audioStream, int controlType, int maxVolume, int currentVolume) {
        this.volumeType = volumeType;
        this.audioStream = audioStream;
        this.controlType = controlType;
        this.maxVolume = maxVolume;
        this.currentVolume = currentVolume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(volumeType);
        out.writeInt(audioStream);
        out.writeInt(controlType);
        out.writeInt(maxVolume);
        out.writeInt(currentVolume);
    }
}

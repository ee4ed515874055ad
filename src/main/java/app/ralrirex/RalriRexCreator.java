package app.ralrirex;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Arrays are created as RalriRex[], so callers can cast them to that type.
 */
public final class RalriRexCreator implements Parcelable.Creator {
    public RalriRexCreator() {
    }

    @Override
    public Object[] newArray(int i) {
        return new RalriRex[i];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        return new RalriRex(parcel);
    }
}

/*
 * Parcelable that carries no data: writeToParcel leaves the parcel untouched and the Parcel
 * constructor ignores it, so every instance goes through CREATOR as an empty object and
 * describeContents reports no special contents.
 */
package app.ralrirex;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Parcelable with no fields of its own; RalriRexCreator rebuilds it from a Parcel.
 */
public class RalriRex implements Parcelable {
    public static final Parcelable.Creator CREATOR = new RalriRexCreator();

    public RalriRex(Parcel parcel) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}

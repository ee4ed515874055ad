package d.d.b.a.e.a;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Stand-in for the Google Mobile Ads SDK's parcel helper (obfuscated NR): a(Parcel, IInterface)
 * writes the interface's binder, or null.
 */
public class NR {
    public static void a(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}

package d.d.b.a.e.a;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the Google Mobile Ads SDK's binder proxy base (obfuscated LR): a() obtains a parcel
 * that carries the interface token, b(int, Parcel) sends it to the remote binder as a one-way call
 * and recycles it.
 */
public class LR implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public LR(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public Parcel a() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public void b(int code, Parcel data) {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }
}

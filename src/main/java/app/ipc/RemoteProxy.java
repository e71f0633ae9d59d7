/*
 * Client side of a Binder interface: builds request parcels tagged with the interface descriptor
 * and sends them to the remote binder, returning the reply.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final String descriptor;
    public final IBinder remote;

    /**
     * The request parcel is recycled here in every case, so callers must not reuse it; on success
     * the caller owns the reply and must recycle it, while a RuntimeException recycles it before
     * rethrowing.
     */
    public final Parcel transactRequest(int method, Parcel request) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(method, request, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            request.recycle();
        }
    }

    public final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(descriptor);
        return request;
    }

    public RemoteProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }
}

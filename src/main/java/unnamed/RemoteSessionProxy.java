/*
 * Client side of a Binder interface. Each call writes the interface token into a fresh data
 * Parcel, sends a fixed transaction code to remote with flags 0 so the caller blocks until the
 * reply arrives, and then reads the reply. Nothing here assigns remote, so it must be set from
 * outside before any call.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteSessionProxy implements RemoteSession {
    public IBinder remote;

    @Override
    public final void registerCallback(Callback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            // Only CallbackBinder implementations can be passed. Any other Callback makes this
            // cast throw ClassCastException before the transaction is sent.
            data.writeStrongBinder((CallbackBinder)callback);
            this.remote.transact(3, data, reply, 0);
            // readException must come first: it consumes the reply's status header and rethrows
            // locally any exception the remote side reported, before any result is read.
            reply.readException();
        } finally {
            // Both parcels return to the pool in every case, including when transact or
            // readException throws; the other methods follow the same pattern.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final ParcelableInfo getParcelableInfo() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            this.remote.transact(28, data, reply, 0);
            reply.readException();
            // The reply carries an int flag before the object. A nonzero flag means a
            // ParcelableInfo follows and is read with its CREATOR; zero yields null.
            return (reply.readInt() != 0) ? ParcelableInfo.CREATOR.createFromParcel(reply) : null;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getIntResult() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            this.remote.transact(37, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final int getSecondaryIntResult() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            this.remote.transact(47, data, reply, 0);
            reply.readException();
            return reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final boolean getBooleanFlag() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            this.remote.transact(45, data, reply, 0);
            reply.readException();
            // The boolean travels as an int, and any nonzero value counts as true.
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void unregisterCallback(Callback callback) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("android.support.v4.media.session.IMediaSession");
            data.writeStrongBinder((CallbackBinder)callback);
            this.remote.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}

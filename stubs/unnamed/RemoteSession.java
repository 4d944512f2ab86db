// Stand-in for the support library's IMediaSession AIDL interface.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Declares only six calls, far fewer than IMediaSession.
 */
public interface RemoteSession extends IInterface {
    void registerCallback(Callback callback) throws RemoteException;

    void unregisterCallback(Callback callback) throws RemoteException;

    ParcelableInfo getParcelableInfo() throws RemoteException;

    int getIntResult() throws RemoteException;

    int getSecondaryIntResult() throws RemoteException;

    boolean getBooleanFlag() throws RemoteException;
}

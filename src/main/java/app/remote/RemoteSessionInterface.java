/*
 * Binder-style session contract: creating and acquiring a session return a RemoteParcel, setting
 * state and checking a permission return an int, and the protocol version is reported as an int.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.ipc.RemoteParcel;

public interface RemoteSessionInterface extends IInterface {
    public RemoteParcel createSession(RemoteParcel rp, String args, int whatever)
        throws RemoteException;
    public int setSessionState(RemoteParcel rp, String sessionId, boolean state)
        throws RemoteException;
    public RemoteParcel acquireSession(RemoteParcel rp, String args, int whatever)
        throws RemoteException;
    public int checkPermission(RemoteParcel rp, String permissionId, boolean issKtool)
        throws RemoteException;
    public int getProtocolVersion() throws RemoteException;
}

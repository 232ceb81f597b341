/*
 * Binder-style contract with two calls, each taking two RemoteParcel values, a session id and an
 * int, and returning a RemoteParcel.
 */
package app.remote;

import android.os.IInterface;
import android.os.RemoteException;

import app.ipc.RemoteParcel;

public interface RemoteCallbackInterface extends IInterface {
    public RemoteParcel dispatchCallback(RemoteParcel rp, String sessionId, int whatever,
        RemoteParcel rp2) throws RemoteException;
    public RemoteParcel listenCallback(RemoteParcel rp, String sessionId, int whatever,
        RemoteParcel rp2) throws RemoteException;
}

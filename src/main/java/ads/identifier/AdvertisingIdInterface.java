/*
 * Declares the two calls a client can make on the advertising-id service; either call can fail
 * with RemoteException.
 */
package ads.identifier;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    boolean isAdTrackingLimited(boolean flag) throws RemoteException;
    String getId() throws RemoteException;
}

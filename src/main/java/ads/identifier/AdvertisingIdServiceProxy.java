/*
 * A client-side proxy that turns each interface call into a binder transaction. It builds a
 * request parcel tagged with the service descriptor, then sends it with a fixed code through
 * BinderProxyBase. It reads the single result from the reply and recycles the reply.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxyBase implements AdvertisingIdInterface {

    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    /**
     * Asks the service whether ad tracking is limited. The request always sends true.
     *
     * @return boolean
     * @throws RemoteException if the remote call fails
     */
    @Override
    public final boolean isAdTrackingLimited(boolean flag) throws RemoteException {
        Parcel request = createRequestParcel();
        ParcelUtil.writeBoolean(request, true);
        // Code 2 selects the tracking query. By the time this returns, the request is already
        // recycled and the reply has been checked for a remote exception.
        Parcel reply = transactForReply(2, request);
        boolean limited = ParcelUtil.readBoolean(reply);
        reply.recycle();
        return limited;
    }

    /**
     * Gets the Advertisement Id.
     *
     * @return advertisement id
     * @throws RemoteException if the remote call fails
     */
    @Override
    public final String getId() throws RemoteException {
        // Code 1 selects the id query, and the request carries only the interface token.
        Parcel reply = transactForReply(1, createRequestParcel());
        String id = reply.readString();
        reply.recycle();
        return id;
    }
}

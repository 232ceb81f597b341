package ads.identifier;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends BinderProxyBase implements AdvertisingIdInterface {

    AdvertisingIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    /**
     * Asks the service whether ad tracking is limited. The request always sends true.
     *
     * @return boolean
     * @throws RemoteException if the remote call fails
     */
    @Override
    public final boolean isAdTrackingLimited(boolean flag) throws RemoteException {
        Parcel createRequestParcel = createRequestParcel();
        ParcelUtil.writeBoolean(createRequestParcel, true);
        Parcel transactForReply = transactForReply(2, createRequestParcel);
        boolean readBoolean = ParcelUtil.readBoolean(transactForReply);
        transactForReply.recycle();
        return readBoolean;
    }

    /**
     * Gets the Advertisement Id.
     *
     * @return advertisement id
     * @throws RemoteException if the remote call fails
     */
    @Override
    public final String getId() throws RemoteException {
        Parcel transactForReply = transactForReply(1, createRequestParcel());
        String readString = transactForReply.readString();
        transactForReply.recycle();
        return readString;
    }
}

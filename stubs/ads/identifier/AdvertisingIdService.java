package ads.identifier;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the advertising-id service of a phone (not part of the app): a Binder that answers
 * transaction 1 with the id and 2 with the limit-ad-tracking flag it was given.
 */
public class AdvertisingIdService extends Binder {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    private final String id;
    private final boolean limitAdTracking;

    public AdvertisingIdService(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeString(id);
                return true;
            case 2:
                data.enforceInterface(DESCRIPTOR);
                reply.writeNoException();
                reply.writeInt(limitAdTracking ? 1 : 0);
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}

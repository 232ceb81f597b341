package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BinderStub implements AdvertisingIdInterface {

    /**
     * Returns the local service interface for the binder, or a proxy for a remote one.
     *
     * @param iBinder binder interface to connect to service
     * @return service interface to invoke remote methods, or null if the binder is null
     */
    public static AdvertisingIdInterface asInterface(IBinder iBinder) {

        if(iBinder == null)
            return null;

        IInterface iInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return (iInterface instanceof AdvertisingIdInterface) ? (AdvertisingIdInterface) iInterface : new AdvertisingIdServiceProxy(iBinder);
    }
}

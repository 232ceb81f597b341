/*
 * Turns a binder into the advertising-id interface, preferring an in-process implementation over a
 * proxy.
 */
package ads.identifier;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BinderStub implements AdvertisingIdInterface {

    /**
     * Returns the local service interface for the binder, or a proxy for a remote one.
     *
     * @param binder binder interface to connect to service
     * @return service interface to invoke remote methods, or null if the binder is null
     */
    public static AdvertisingIdInterface asInterface(IBinder binder) {

        if(binder == null)
            return null;

        // A binder from the same process can return its own object for this descriptor. Anything
        // else, including a local object of another type, is wrapped in a proxy that goes through
        // transact.
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return (local instanceof AdvertisingIdInterface) ? (AdvertisingIdInterface) local : new AdvertisingIdServiceProxy(binder);
    }
}

/*
 * Returns itself from asBinder, so one object is both the Binder and its IInterface for local
 * callers.
 */
package ads.identifier;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * A Binder that is its own IInterface; the base of the service-side stubs.
 */
public class BinderStub extends Binder implements IInterface {

    public BinderStub() {
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}

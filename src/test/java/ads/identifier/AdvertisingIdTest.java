/*
 * Wraps an AdvertisingIdService in the binder interface returned by
 * AdvertisingIdServiceStub.asInterface and checks that the id and the limit flag come back through
 * that interface.
 */
package ads.identifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Reads the advertising id and the limit flag over a binder, from the stand-in service.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdTest {

	@Test
	public void proxyReadsIdAndFlagFromService() throws RemoteException {
		AdvertisingIdInterface service = AdvertisingIdServiceStub.asInterface(new AdvertisingIdService("38400000-8cf0-11bd-b23e-10b96e40000d", true));
		assertEquals("38400000-8cf0-11bd-b23e-10b96e40000d", service.getId());
		assertTrue(service.isAdTrackingLimited(false));
		// The argument passed to isAdTrackingLimited does not change the answer: the service built
		// with false reports false even when true is passed.
		assertFalse(AdvertisingIdServiceStub.asInterface(new AdvertisingIdService("id", false)).isAdTrackingLimited(true));
		// A null binder yields a null interface, not a proxy.
		assertNull(AdvertisingIdServiceStub.asInterface(null));
	}
}

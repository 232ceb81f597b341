/*
 * Stores a boolean as int 1 or 0; reading treats any nonzero int as true, so reads must follow
 * write order.
 */
package ads.identifier;

import android.os.Parcel;

/**
 * Booleans in a Parcel, written as the int 1 or 0.
 */
public final class ParcelUtil {

    public static void writeBoolean(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}

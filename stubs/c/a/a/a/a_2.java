package c.a.a.a;

import android.os.Bundle;
import android.os.RemoteException;

/** Stand-in for the Play Store's install referrer client, which needs the Play Store app. */
public abstract class a_2 {
    /** Starts the connection; the listener hears its response code. */
    public abstract void b(c_2 listener);

    /** The install's referrer details. */
    public abstract Details a() throws RemoteException;

    public static final class Details {
        /** Holds "install_referrer". */
        public final Bundle a;

        public Details(Bundle values) {
            a = values;
        }
    }
}

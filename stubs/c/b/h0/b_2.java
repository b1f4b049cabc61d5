package c.b.h0;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for the ad network's deferred app link, whose SDK asks the network's servers: the
 * deferred link of this install is {@link #deferred}, none unless a test sets one.
 */
public class b_2 {
    public static b_2 deferred;

    /** The link's target. */
    public final Uri b;

    public b_2(Uri target) {
        b = target;
    }

    /** Hands the handler, on a background thread, the deferred link of this install, or null when there is none. */
    public static void a(Context context, a_2 handler) {
        new Thread(() -> handler.a(deferred)).start();
    }

    public interface a_2 {
        void a(b_2 appLinkData);
    }
}

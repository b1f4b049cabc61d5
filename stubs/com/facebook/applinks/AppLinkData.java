package com.facebook.applinks;

import android.content.Context;
import android.net.Uri;

/**
 * Stand-in for Facebook's deferred app link, whose SDK asks Facebook's servers: the deferred link
 * of this install is {@link #deferred}, none unless a test sets one.
 */
public class AppLinkData {
    public static AppLinkData deferred;

    private final Uri targetUri;

    public AppLinkData(Uri targetUri) {
        this.targetUri = targetUri;
    }

    /** The link's target. */
    public Uri getTargetUri() {
        return targetUri;
    }

    /** Hands the handler, on a background thread, the deferred link of this install, or null when there is none. */
    public static void fetchDeferredAppLinkData(Context context, CompletionHandler handler) {
        // Context is ignored here; the real SDK reads the app ID from it before querying Facebook.
        new Thread(() -> handler.onDeferredAppLinkDataFetched(deferred)).start();
    }

    public interface CompletionHandler {
        void onDeferredAppLinkDataFetched(AppLinkData appLinkData);
    }
}

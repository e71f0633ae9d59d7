// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): PendingDynamicLinkData.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final String deepLink;

    public PendingDynamicLinkData(String deepLink) {
        this.deepLink = deepLink;
    }

    public Uri getLink() {
        return deepLink == null ? null : Uri.parse(deepLink);
    }
}

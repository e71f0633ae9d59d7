// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links): FirebaseDynamicLinks.
package com.google.firebase.dynamiclinks;

import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks() {
            };
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        // Any intent data URI becomes the link at once, unlike Firebase, which resolves links
        // asynchronously.
        source.setResult(intent == null || intent.getData() == null ? null : new PendingDynamicLinkData(intent.getData().toString()));
        return source.getTask();
    }
}

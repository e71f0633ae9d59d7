// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics): AnalyticsConnectorRegistrar.
package com.google.firebase.analytics.connector.internal;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import java.util.Collections;
import java.util.List;

public class AnalyticsConnectorRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        // Registers a null Object instance, not Firebase's analytics connector.
        return Collections.singletonList(Component.of(null, Object.class));
    }
}

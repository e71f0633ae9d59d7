/*
 * Declares one feature and an array of required features that holds it.
 */
package internal;

import feature.Feature;

public class Features {
    public static final Feature TELEMETRY = new Feature("CLIENT_TELEMETRY", 1L);
    public static final Feature[] REQUIRED = {TELEMETRY};
}
